package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binds a layout holding two wish product items, item01 and item02. Each is exposed as its own
 * ProductItemBinding5 rather than a plain view.
 */
public final class ProductWishTwoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final Space dividerSpace;

    @NonNull
    public final ProductItemBinding5 item01;

    @NonNull
    public final ProductItemBinding5 item02;

    @NonNull
    public final ConstraintLayout container;

    public ProductWishTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Space dividerSpace,
            @NonNull ProductItemBinding5 item01, @NonNull ProductItemBinding5 item02,
            @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.dividerSpace = dividerSpace;
        this.item01 = item01;
        this.item02 = item02;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductWishTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_product_wish_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductWishTwoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.dividerSpace;
            Space dividerSpace = ViewBindings.findChildViewById(rootView, id);
            if (dividerSpace == null) {
                break missingId;
            }

            // Only the root of the included item is looked up here. Its contents are bound by
            // ProductItemBinding5.bind on that root, and the id is checked before that nested
            // bind runs.
            id = R.id.item01;
            View item01 = ViewBindings.findChildViewById(rootView, id);
            if (item01 == null) {
                break missingId;
            }
            ProductItemBinding5 binding_item01 = ProductItemBinding5.bind(item01);

            id = R.id.item02;
            View item02 = ViewBindings.findChildViewById(rootView, id);
            if (item02 == null) {
                break missingId;
            }
            // The nested bind for item02 runs only after item01 was found and bound.
            ProductItemBinding5 binding_item02 = ProductItemBinding5.bind(item02);

            // container is the root itself rather than a child lookup, so it cannot trigger the
            // missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new ProductWishTwoBinding((ConstraintLayout) rootView, dividerSpace, binding_item01,
                    binding_item02, container);
        }
        // id names the first of dividerSpace, item01 or item02 that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
