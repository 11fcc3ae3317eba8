// Stand-in for the Airbridge SDK's SemanticAttributes (the products of an event).
package co.ab180.airbridge.event.model;

import java.util.ArrayList;
import java.util.List;

public class SemanticAttributes {
    private List<Product> products = new ArrayList<>();

    public void setProducts(List<Product> products) {
        this.products = new ArrayList<>(products);
    }

    public List<Product> getProducts() {
        return products;
    }

    @Override
    public String toString() {
        return "SemanticAttributes{products=" + products + "}";
    }
}
