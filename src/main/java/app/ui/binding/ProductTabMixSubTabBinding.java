/*
 * Binds R.layout.vh_product_tab_mix_sub_tab: a ConstraintLayout root with two required
 * RecyclerView children. inflate builds the layout, optionally attaches it, and passes the root to
 * bind. bind finds both lists, building the binding when both are present and otherwise throwing
 * with the missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ProductTabMixSubTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView: bind passes the cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView subRecyclerView;

    /**
     * Parameter order is root, recyclerView, container, subRecyclerView, which differs from the
     * field order, so positional arguments must follow this signature.
     */
    public ProductTabMixSubTabBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout container, @NonNull RecyclerView subRecyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.subRecyclerView = subRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because addView is called on it.
     */
    @NonNull
    public static ProductTabMixSubTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.vh_product_tab_mix_sub_tab, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductTabMixSubTabBinding bind(@NonNull View view) {
        int i;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            // The root is cast after recyclerView is found but before subRecyclerView is looked
            // up, so a non-ConstraintLayout root fails here with ClassCastException even when
            // subRecyclerView is missing.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            RecyclerView subRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.subRecyclerView);
            if (subRecyclerView != null) {
                return new ProductTabMixSubTabBinding(rootLayout, recyclerView, rootLayout, subRecyclerView);
            }
            // Reached when recyclerView was found but subRecyclerView was not, so the message
            // names subRecyclerView.
            i = R.id.subRecyclerView;
        } else {
            i = R.id.recyclerView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
