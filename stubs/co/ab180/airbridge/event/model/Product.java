// Stand-in for the Airbridge SDK's event Product: named attributes plus a list position.
package co.ab180.airbridge.event.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Product {
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private int position;

    public void put(String key, Object value) {
        attributes.put(key, value);
    }

    public int size() {
        return attributes.size();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Object get(String key) {
        return attributes.get(key);
    }

    @Override
    public String toString() {
        return "Product" + attributes + "@" + position;
    }
}
