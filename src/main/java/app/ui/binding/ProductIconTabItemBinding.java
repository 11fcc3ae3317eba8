/*
 * Gives typed access to the five child views of the vh_product_icontab_twohalf_sub_tab_item
 * layout, whose root is a ConstraintLayout. inflate builds the view unattached, adds it to the
 * parent on request and hands it to bind. bind looks up the children in a fixed order and builds
 * the binding only when all five are found. The first missing one ends the search and is reported
 * by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ProductIconTabItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgItem19;

    @NonNull
    public final ImageView productImageView;

    @NonNull
    public final RelativeLayout rRatedContainer;

    @NonNull
    public final ImageView selectCircleView;

    @NonNull
    public final CardView topContentContainer;

    public ProductIconTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgItem19,
            @NonNull ImageView productImageView, @NonNull RelativeLayout rRatedContainer,
            @NonNull ImageView selectCircleView, @NonNull CardView topContentContainer) {
        this.rootView = rootView;
        this.imgItem19 = imgItem19;
        this.productImageView = productImageView;
        this.rRatedContainer = rRatedContainer;
        this.selectCircleView = selectCircleView;
        this.topContentContainer = topContentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductIconTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflater returns the item root itself, which bind requires.
        // A non-null parent is needed whenever attachToParent is true.
        View root = inflater.inflate(R.layout.vh_product_icontab_twohalf_sub_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductIconTabItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in constructor-argument order. If two views are missing, only the earlier
        // one appears in the message, for example productImageView ahead of selectCircleView.
        missingId: {
            id = R.id.imgItem19;
            ImageView imgItem19 = ViewBindings.findChildViewById(rootView, id);
            if (imgItem19 == null) {
                break missingId;
            }

            id = R.id.productImageView;
            ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
            if (productImageView == null) {
                break missingId;
            }

            id = R.id.rRatedContainer;
            // The target variable fixes the type of each lookup. A view with this id but a
            // different class therefore fails with ClassCastException rather than the missing-view
            // error.
            RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
            if (rRatedContainer == null) {
                break missingId;
            }

            id = R.id.selectCircleView;
            ImageView selectCircleView = ViewBindings.findChildViewById(rootView, id);
            if (selectCircleView == null) {
                break missingId;
            }

            id = R.id.topContentContainer;
            CardView topContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContentContainer == null) {
                break missingId;
            }

            // This line runs only after every lookup succeeds, so no field of the binding is null.
            return new ProductIconTabItemBinding((ConstraintLayout) rootView, imgItem19, productImageView,
                    rRatedContainer, selectCircleView, topContentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
