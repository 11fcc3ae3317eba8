/*
 * Holds typed references to the views of the vh_product_comb_flag layout. A binding is built
 * either by bind from an existing root or by inflate, which inflates the layout and then calls
 * bind. bind resolves eight children by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Only when every lookup succeeds is the binding constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class ProductCombFlagBinding implements ViewBinding {

    public final ImageView bannerImage;

    /**
     * Plain View, stored from the lookup without a cast.
     */
    public final View dimImage;

    public final ImageView linkArrowImageView;

    public final LottieAnimationView lottieSwipe;

    public final CharWrapTextView mainTextView;

    public final CharWrapTextView mktFlagTextView;

    public final RecyclerView recyclerView;

    /**
     * The root. bind casts the given view to ConstraintLayout, so a root of another type fails
     * with ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final CharWrapTextView subTextView;

    /**
     * Takes the root first and then the children in field declaration order, storing each as
     * given.
     */
    public ProductCombFlagBinding(ConstraintLayout constraintLayout, ImageView bannerImage, View dimImage, ImageView linkArrowImageView, LottieAnimationView lottieSwipe, CharWrapTextView mainTextView, CharWrapTextView mktFlagTextView, RecyclerView recyclerView, CharWrapTextView subTextView) {
        this.rootView = constraintLayout;
        this.bannerImage = bannerImage;
        this.dimImage = dimImage;
        this.linkArrowImageView = linkArrowImageView;
        this.lottieSwipe = lottieSwipe;
        this.mainTextView = mainTextView;
        this.mktFlagTextView = mktFlagTextView;
        this.recyclerView = recyclerView;
        this.subTextView = subTextView;
    }

    public static ProductCombFlagBinding bind(View view) {
        // i tracks the id sought at each step so the exception can name it. For example, if
        // bannerImage, dimImage and linkArrowImageView resolve but lottieSwipe does not, i is
        // R.id.lottieSwipe when the exception is built.
        int i = R.id.bannerImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bannerImage);
        if (imageView != null) {
            i = R.id.dimImage;
            View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.dimImage);
            if (viewFindChildViewById != null) {
                i = R.id.linkArrowImageView;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.linkArrowImageView);
                if (imageView2 != null) {
                    i = R.id.lottieSwipe;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieSwipe);
                    if (lottieAnimationView != null) {
                        i = R.id.mainTextView;
                        CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.mainTextView);
                        if (charWrapTextView != null) {
                            i = R.id.mktFlagTextView;
                            CharWrapTextView charWrapTextView2 = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.mktFlagTextView);
                            if (charWrapTextView2 != null) {
                                i = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                if (recyclerView != null) {
                                    i = R.id.subTextView;
                                    CharWrapTextView charWrapTextView3 = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.subTextView);
                                    if (charWrapTextView3 != null) {
                                        // Reached only after all eight lookups succeed.
                                        return new ProductCombFlagBinding((ConstraintLayout) view, imageView, viewFindChildViewById, imageView2, lottieAnimationView, charWrapTextView, charWrapTextView2, recyclerView, charWrapTextView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing id by its full resource name, such as one ending in
        // id/mainTextView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProductCombFlagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so viewGroup only informs layout parameters. Attachment happens
        // through addView below and only if z is true, which then requires a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.vh_product_comb_flag, viewGroup, false);
        // The view is added before bind, so it stays attached even if bind then throws.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the ConstraintLayout root, narrowed from ViewBinding's View type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
