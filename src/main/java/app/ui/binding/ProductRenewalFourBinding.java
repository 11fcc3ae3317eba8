/*
 * Binds the vh_product_renewal_main_four layout. inflate creates it, optionally attaches it to a
 * parent, and passes the inflated root to bind. bind collects four required children beneath the
 * ConstraintLayout root and also exposes the root twice, as rootView and rootLayout. Children are
 * checked in a fixed order, and the first absent one aborts binding with a NullPointerException
 * naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ProductRenewalFourBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imgAlcoholItem19;

    public final ImageView imgItem19;

    /**
     * Holds the same instance as rootView, because bind casts the root once and passes it to both
     * parameters.
     */
    public final ConstraintLayout rootLayout;

    public final ImageView productImageView;

    /**
     * Typed as RelativeLayout here, so a layout whose rRatedContainer element is of another type
     * fails the cast in bind.
     */
    public final RelativeLayout rRatedContainer;

    /**
     * Typed as CardView, so it must be a CardView element in the layout for bind to succeed.
     */
    public final CardView topContentContainer;

    public ProductRenewalFourBinding(ConstraintLayout rootView1, ImageView imgAlcoholItem2, ImageView imgItem2, ConstraintLayout rootLayout2, ImageView productImage2, RelativeLayout rRatedContainer2, CardView topContentContainer2) {
        this.rootView = rootView1;
        this.imgAlcoholItem19 = imgAlcoholItem2;
        this.imgItem19 = imgItem2;
        this.rootLayout = rootLayout2;
        this.productImageView = productImage2;
        this.rRatedContainer = rRatedContainer2;
        this.topContentContainer = topContentContainer2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProductRenewalFourBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root,
        // which bind casts. Passing true would return parent instead. parent must be non-null
        // whenever attachToRoot is true.
        View root = inflater.inflate(R.layout.vh_product_renewal_main_four, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductRenewalFourBinding bind(View rootView1) {
        int id = R.id.imgAlcoholItem19;
        ImageView imgAlcoholItem2 = (ImageView) ViewBindings.findChildViewById(rootView1, R.id.imgAlcoholItem19);
        if (imgAlcoholItem2 != null) {
            id = R.id.imgItem19;
            ImageView imgItem2 = (ImageView) ViewBindings.findChildViewById(rootView1, R.id.imgItem19);
            if (imgItem2 != null) {
                // The root is cast between the second and third lookups without changing id. A
                // root that is not a ConstraintLayout throws ClassCastException after imgItem19 is
                // found and before productImageView is searched.
                ConstraintLayout rootLayout2 = (ConstraintLayout) rootView1;
                id = R.id.productImageView;
                ImageView productImage2 = (ImageView) ViewBindings.findChildViewById(rootView1, R.id.productImageView);
                if (productImage2 != null) {
                    id = R.id.rRatedContainer;
                    RelativeLayout rRatedContainer2 = (RelativeLayout) ViewBindings.findChildViewById(rootView1, R.id.rRatedContainer);
                    if (rRatedContainer2 != null) {
                        id = R.id.topContentContainer;
                        CardView topContentContainer2 = (CardView) ViewBindings.findChildViewById(rootView1, R.id.topContentContainer);
                        if (topContentContainer2 != null) {
                            return new ProductRenewalFourBinding(rootLayout2, imgAlcoholItem2, imgItem2, rootLayout2, productImage2, rRatedContainer2, topContentContainer2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView1.getResources().getResourceName(id)));
    }
}
