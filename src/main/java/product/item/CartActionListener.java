/*
 * Callbacks for product items: one takes a cart result with the item's identifiers, attribution
 * data and lifecycle owner, and the other links an item to an owner.
 */
package product.item;

import androidx.lifecycle.LifecycleOwner;

import com.renlavel.on.cart.Cart;
import com.renlavel.on.retrofit.model.ModuleAttribution;

import product.display.ProductItem;

public interface CartActionListener {
    void handleCartResult(ProductItem productItem, String goodsNo, String bundleNo, String saleCloseDateTime, String dlapSquareshNo, Cart.CartResult cartResult, ModuleAttribution kikMetaData, LifecycleOwner lifecycleOwner);

    void observeLifecycle(LifecycleOwner owner, ProductItem data);
}
