/*
 * Static setters that put a user event poster and an item adapter into fields of a product detail
 * activity. Each writes one field directly and checks nothing, so a null argument is stored as
 * null.
 */
package app.camera2;

import com.renlavel.on.product.activity.ProductDetailActivity;

import dagger.MembersInjector;

import app.injection.ItemAdapter;

import moloco.UserEventPoster;

public abstract class ProductDetailMembersInjector implements MembersInjector<ProductDetailActivity> {
    public static void injectUserEventPoster(ProductDetailActivity instance, UserEventPoster userEventPoster) {
        instance.userEventPoster = userEventPoster;
    }

    public static void injectItemAdapter(ProductDetailActivity instance, ItemAdapter itemAdapter) {
        instance.itemAdapter = itemAdapter;
    }
}
