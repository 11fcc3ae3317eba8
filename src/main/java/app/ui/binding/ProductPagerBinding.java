/*
 * Binds a ConstraintLayout root holding two arrow ImageViews and a LockableViewPager, and exposes
 * them along with the root under two field names. bind checks the left arrow, the right arrow and
 * the pager in that order, throwing a NullPointerException that names the first missing id. Only
 * after all three are found is the root cast and the binding built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.LockableViewPager;

/** ViewBinding holding the product ViewPager and its arrow buttons. */
public final class ProductPagerBinding implements ViewBinding {
    /**
     * bind sets this to the same instance as contentLayout.
     */
    public final ConstraintLayout root;

    public final ImageView llArrowLeft;
    public final ImageView llArrowRight;
    public final LockableViewPager pagerProduct;
    public final ConstraintLayout contentLayout;

    public ProductPagerBinding(ConstraintLayout root,
                                ImageView llArrowLeft,
                                ImageView llArrowRight,
                                LockableViewPager pagerProduct,
                                ConstraintLayout contentLayout) {
        this.root = root;
        this.llArrowLeft = llArrowLeft;
        this.llArrowRight = llArrowRight;
        this.pagerProduct = pagerProduct;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Both arrow ids must resolve to ImageViews and pagerProduct to a LockableViewPager. Another
     * class under those ids throws ClassCastException at the typed assignment rather than the
     * NullPointerException.
     */
    public static ProductPagerBinding bind(View rootView) {
        ImageView left = ViewBindings.findChildViewById(rootView, R.id.llArrowLeft);
        if (left == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.llArrowLeft)));
        }

        ImageView right = ViewBindings.findChildViewById(rootView, R.id.llArrowRight);
        if (right == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.llArrowRight)));
        }

        LockableViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pagerProduct);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pagerProduct)));
        }

        // The cast comes last, so a root of the wrong type is reported only after all three
        // children exist.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        return new ProductPagerBinding(contentLayout, left, right, pager, contentLayout);
    }

}
