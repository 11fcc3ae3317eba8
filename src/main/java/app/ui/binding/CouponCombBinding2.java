/*
 * Binds the thirteen child views of R.layout.item_coupon_comb_03 into final fields, so callers
 * reach them without repeated lookups. inflate creates the tree and hands it to bind. bind looks
 * each child up in turn and descends one nested level per view found; only the innermost level
 * constructs the binding. Any lookup that returns null drops straight to the shared exception,
 * which names the id being searched at that moment. The root must be a ConstraintLayout, because
 * bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class CouponCombBinding2 implements ViewBinding {

    public final ImageView bannerImage;

    /**
     * Bound from R.id.couponDownloadSingleContainer. This field and the next two omit "Download"
     * from their ids, so search the layout by id, not by field name.
     */
    public final LinearLayout couponSingleContainer;

    public final ImageView couponSingleImage;

    public final ExcludeFontPaddingTextView couponSingleText;

    public final ExcludeFontPaddingTextView couponText;

    public final ExcludeFontPaddingTextView descText;

    public final LinearLayout discountContainer;

    public final ExcludeFontPaddingTextView discountCouponText;

    public final ExcludeFontPaddingTextView discountPercentText;

    public final ExcludeFontPaddingTextView discountTitleText;

    public final LinearLayout normalContainer;

    /**
     * Typed RelativeLayout, because bind casts the view found under R.id.separatorImageView to
     * RelativeLayout. Giving that element another type in the layout makes bind throw
     * ClassCastException.
     */
    public final RelativeLayout separatorImage;

    /**
     * Holds the layout's top-level view, which getRoot returns. Unlike the other fields, it is not
     * looked up; it is taken from the view passed to bind.
     */
    public final ConstraintLayout rootView;

    public final ExcludeFontPaddingTextView titleText;

    /**
     * Stores references only and performs no checks. bind is the path that guarantees every
     * argument is non-null, so direct callers must uphold that themselves.
     */
    public CouponCombBinding2(ConstraintLayout rootView, ImageView bannerImage, LinearLayout couponSingleContainer, ImageView couponSingleImage, ExcludeFontPaddingTextView couponSingleText, ExcludeFontPaddingTextView couponText, ExcludeFontPaddingTextView descText, LinearLayout discountContainer, ExcludeFontPaddingTextView discountCouponText, ExcludeFontPaddingTextView discountPercentText, ExcludeFontPaddingTextView discountTitleText, LinearLayout normalContainer, RelativeLayout separatorImage, ExcludeFontPaddingTextView titleText) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.couponSingleContainer = couponSingleContainer;
        this.couponSingleImage = couponSingleImage;
        this.couponSingleText = couponSingleText;
        this.couponText = couponText;
        this.descText = descText;
        this.discountContainer = discountContainer;
        this.discountCouponText = discountCouponText;
        this.discountPercentText = discountPercentText;
        this.discountTitleText = discountTitleText;
        this.normalContainer = normalContainer;
        this.separatorImage = separatorImage;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CouponCombBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps inflation apart from attachment.
        // parent still supplies layout params for the root, and bind runs on the finished tree. A
        // null parent works only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_coupon_comb_03, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CouponCombBinding2 bind(View rootView) {
        // Lookups run in alphabetical order of id name, and id is advanced before each one. When
        // several views are missing, the exception reports the first in that order; for example,
        // if both descTextView and titleTextView are absent, the message names descTextView.
        int id = R.id.bannerImageView;
        // ViewBindings.findChildViewById searches only below rootView, never rootView itself. It
        // returns null rather than throwing when the id is absent, which is what each nested if
        // tests.
        ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bannerImageView);
        if (bannerImage != null) {
            id = R.id.couponDownloadSingleContainer;
            LinearLayout couponSingleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.couponDownloadSingleContainer);
            if (couponSingleContainer != null) {
                id = R.id.couponDownloadSingleImageView;
                ImageView couponSingleImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.couponDownloadSingleImageView);
                if (couponSingleImage != null) {
                    id = R.id.couponDownloadSingleTextView;
                    ExcludeFontPaddingTextView couponSingleText = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView, R.id.couponDownloadSingleTextView);
                    if (couponSingleText != null) {
                        id = R.id.couponTextView;
                        ExcludeFontPaddingTextView couponText = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView, R.id.couponTextView);
                        if (couponText != null) {
                            id = R.id.descTextView;
                            ExcludeFontPaddingTextView descText = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView, R.id.descTextView);
                            if (descText != null) {
                                id = R.id.discountContainer;
                                LinearLayout discountContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.discountContainer);
                                if (discountContainer != null) {
                                    id = R.id.discountCouponTextView;
                                    ExcludeFontPaddingTextView discountCouponText = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView, R.id.discountCouponTextView);
                                    if (discountCouponText != null) {
                                        id = R.id.discountPercentTextView;
                                        ExcludeFontPaddingTextView discountPercentText = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView, R.id.discountPercentTextView);
                                        if (discountPercentText != null) {
                                            id = R.id.discountTitleTextView;
                                            ExcludeFontPaddingTextView discountTitleText = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView, R.id.discountTitleTextView);
                                            if (discountTitleText != null) {
                                                id = R.id.normalContainer;
                                                LinearLayout normalContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.normalContainer);
                                                if (normalContainer != null) {
                                                    id = R.id.separatorImageView;
                                                    RelativeLayout separatorImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.separatorImageView);
                                                    if (separatorImage != null) {
                                                        id = R.id.titleTextView;
                                                        ExcludeFontPaddingTextView titleText = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
                                                        if (titleText != null) {
                                                            // Every local is non-null here. The unchecked cast
                                                            // of rootView throws ClassCastException if the
                                                            // layout root is not a ConstraintLayout, even when
                                                            // all thirteen children were found.
                                                            return new CouponCombBinding2((ConstraintLayout) rootView, bannerImage, couponSingleContainer, couponSingleImage, couponSingleText, couponText, descText, discountContainer, discountCouponText, discountPercentText, discountTitleText, normalContainer, separatorImage, titleText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName expands id into its "package:id/name"
        // form, so a missing title view gives a message ending in ":id/titleTextView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
