/*
 * Binds a coupon item layout whose ConstraintLayout root contains a logo image, three nested
 * ConstraintLayouts and four ExcludeFontPaddingTextView views, keeping each as a public final
 * field. inflate builds the view tree from the layout resource and passes it to bind. bind looks
 * up the eight children one after another and builds the binding only when every one is present. A
 * missing child stops the chain at that point and surfaces as a NullPointerException whose message
 * carries the resource name of that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class CouponTitleItemBinding implements ViewBinding {
    public final ExcludeFontPaddingTextView balloonText;
    public final ConstraintLayout buttonLayout;
    public final ConstraintLayout couponInsideLayout;
    public final ConstraintLayout couponLayout;
    public final ExcludeFontPaddingTextView downloadButtonText;
    public final ImageView logoImage;
    public final ExcludeFontPaddingTextView mainText;
    public final ConstraintLayout root;
    public final ExcludeFontPaddingTextView subText;

    /**
     * Constructor arguments are positional: the three ConstraintLayouts go to buttonLayout,
     * couponLayout and couponInsideLayout in that order, and the four text views go to mainText,
     * subText, balloonText and downloadButtonText. Swapping arguments of the same type still
     * compiles but binds the wrong view.
     */
    public CouponTitleItemBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ExcludeFontPaddingTextView excludeFontPaddingTextView, ExcludeFontPaddingTextView excludeFontPaddingTextView2, ExcludeFontPaddingTextView excludeFontPaddingTextView3, ExcludeFontPaddingTextView excludeFontPaddingTextView4) {
        this.root = constraintLayout;
        this.logoImage = imageView;
        this.buttonLayout = constraintLayout2;
        this.couponLayout = constraintLayout3;
        this.couponInsideLayout = constraintLayout4;
        this.mainText = excludeFontPaddingTextView;
        this.subText = excludeFontPaddingTextView2;
        this.balloonText = excludeFontPaddingTextView3;
        this.downloadButtonText = excludeFontPaddingTextView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static CouponTitleItemBinding bind(View view) {
        // i is updated before each lookup, so it always names the id most recently tried. If
        // ivLogo, layoutButton and layoutCoupon resolve but layoutCouponInside does not, the
        // thrown message names layoutCouponInside and the later ids are never searched.
        int i = R.id.ivLogo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
        if (imageView != null) {
            i = R.id.layoutButton;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutButton);
            if (constraintLayout != null) {
                i = R.id.layoutCoupon;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutCoupon);
                if (constraintLayout2 != null) {
                    i = R.id.layoutCouponInside;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutCouponInside);
                    if (constraintLayout3 != null) {
                        i = R.id.mainText;
                        ExcludeFontPaddingTextView excludeFontPaddingTextView = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, R.id.mainText);
                        if (excludeFontPaddingTextView != null) {
                            i = R.id.subText;
                            ExcludeFontPaddingTextView excludeFontPaddingTextView2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, R.id.subText);
                            if (excludeFontPaddingTextView2 != null) {
                                i = R.id.tvBalloon;
                                ExcludeFontPaddingTextView excludeFontPaddingTextView3 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, R.id.tvBalloon);
                                if (excludeFontPaddingTextView3 != null) {
                                    i = R.id.tvDownloadBtn;
                                    ExcludeFontPaddingTextView excludeFontPaddingTextView4 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, R.id.tvDownloadBtn);
                                    if (excludeFontPaddingTextView4 != null) {
                                        // Lookup ids and field names differ: ivLogo becomes
                                        // logoImage, tvBalloon becomes balloonText and
                                        // tvDownloadBtn becomes downloadButtonText. The root is
                                        // cast rather than looked up, so it must itself be a
                                        // ConstraintLayout.
                                        return new CouponTitleItemBinding((ConstraintLayout) view, imageView, constraintLayout, constraintLayout2, constraintLayout3, excludeFontPaddingTextView, excludeFontPaddingTextView2, excludeFontPaddingTextView3, excludeFontPaddingTextView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CouponTitleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the root comes back unattached. When z is true it is added to
        // viewGroup afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.vh_coupon_title_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
