/*
 * Inflates or wraps the sub_vh_coupon_comb_item layout and exposes its ConstraintLayout root with
 * two ConstraintLayouts and three text views. Only the three-argument inflate exists, and it
 * passes its inflated view to bind. bind walks nested if blocks, one per child, and returns from
 * the innermost block once all five are found. Otherwise control falls through every block to a
 * single throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * View binding of R.layout.sub_vh_coupon_comb_item, one coupon of the coupon list: its background
 * container, the download button with its status text, and the coupon's title and description.
 */
public final class SubVhCouponCombItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the given view, so the layout's top element
     * must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * bind constructs the object only after each of these five lookups returned a view, so none is
     * null when built there; the public constructor itself performs no check.
     */
    public final ConstraintLayout couponContainer;
    public final ConstraintLayout couponDownloader;
    public final TextView tvCouponDesc;
    public final TextView tvCouponStatus;
    public final TextView tvCouponTitle;

    public SubVhCouponCombItemBinding(@NonNull ConstraintLayout root,
                                      @NonNull ConstraintLayout couponContainer,
                                      @NonNull ConstraintLayout couponDownloader,
                                      @NonNull TextView tvCouponDesc,
                                      @NonNull TextView tvCouponStatus,
                                      @NonNull TextView tvCouponTitle) {
        this.root = root;
        this.couponContainer = couponContainer;
        this.couponDownloader = couponDownloader;
        this.tvCouponDesc = tvCouponDesc;
        this.tvCouponStatus = tvCouponStatus;
        this.tvCouponTitle = tvCouponTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() { return root; }

    /**
     * A caller without a parent passes null with attach false; with null the root gets no
     * container layout params.
     */
    @NonNull
    public static SubVhCouponCombItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attach) {
        // attachToRoot is false so inflate returns the coupon view itself; attaching happens below
        // and needs a non-null parent when attach is true.
        View v = inflater.inflate(R.layout.sub_vh_coupon_comb_item, parent, false);
        if (attach) {
            parent.addView(v);
        }
        return bind(v);
    }

    /** Throws NullPointerException naming the first of the five views that is missing. */
    @NonNull
    public static SubVhCouponCombItemBinding bind(@NonNull View rootView) {
        // idx is overwritten before each lookup, so when any if fails, control leaves all
        // enclosing blocks with idx holding that view's id.
        int idx = R.id.couponContainer;
        ConstraintLayout couponContainer = ViewBindings.findChildViewById(rootView, idx);
        if (couponContainer != null) {
            idx = R.id.couponDownloader;
            ConstraintLayout couponDownloader = ViewBindings.findChildViewById(rootView, idx);
            if (couponDownloader != null) {
                idx = R.id.tvCouponDesc;
                TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, idx);
                if (tvCouponDesc != null) {
                    idx = R.id.tvCouponStatus;
                    TextView tvCouponStatus = ViewBindings.findChildViewById(rootView, idx);
                    if (tvCouponStatus != null) {
                        idx = R.id.tvCouponTitle;
                        TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, idx);
                        if (tvCouponTitle != null) {
                            // Reached only when all five lookups succeeded; a root that is not a
                            // ConstraintLayout throws ClassCastException here.
                            return new SubVhCouponCombItemBinding((ConstraintLayout) rootView, couponContainer,
                                    couponDownloader, tvCouponDesc, tvCouponStatus, tvCouponTitle);
                        }
                    }
                }
            }
        }
        // If couponContainer and couponDownloader exist but tvCouponDesc does not, idx is
        // R.id.tvCouponDesc here, and tvCouponStatus and tvCouponTitle were never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
    }
}
