/*
 * Binds the views of one banner item layout to typed final fields, so callers can reach them
 * without repeated id lookups. inflate builds the layout detached, optionally adds it to the
 * parent, then hands it to bind. bind looks up each required child by id and either returns a
 * fully filled binding or throws. Fields are set once in the constructor, so a binding stays tied
 * to the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class BannerN04ItemBinding implements ViewBinding {

    public final ImageView bannerImage;

    public final CardView bannerImageContainer;

    public final ExcludeFontPaddingTextView mainText;

    public final ConstraintLayout mktFlagLayout;

    public final ExcludeFontPaddingTextView mktFlagText;

    public final ConstraintLayout rootView;

    public final ExcludeFontPaddingTextView subText;

    /**
     * Parameters are positional and three of them share the ExcludeFontPaddingTextView type, so
     * the compiler will not catch a swap. Keep this order in step with the call in bind, which
     * passes main, flag and sub text in that sequence.
     */
    public BannerN04ItemBinding(ConstraintLayout constraintLayout, ImageView imageView, CardView cardView, ExcludeFontPaddingTextView excludeFontPaddingTextView, ConstraintLayout constraintLayout2, ExcludeFontPaddingTextView excludeFontPaddingTextView2, ExcludeFontPaddingTextView excludeFontPaddingTextView3) {
        this.rootView = constraintLayout;
        this.bannerImage = imageView;
        this.bannerImageContainer = cardView;
        this.mainText = excludeFontPaddingTextView;
        this.mktFlagLayout = constraintLayout2;
        this.mktFlagText = excludeFontPaddingTextView2;
        this.subText = excludeFontPaddingTextView3;
    }

    public static BannerN04ItemBinding bind(View view) {
        // i always holds the id being looked up, so when a lookup fails the exception below names
        // that id. For example, if the image is found but the card container is not, i is
        // bannerImageViewContainer when control falls through.
        int i = R.id.bannerImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.bannerImageViewContainer;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
            if (cardView != null) {
                i = R.id.mainTextView;
                ExcludeFontPaddingTextView excludeFontPaddingTextView = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, i);
                if (excludeFontPaddingTextView != null) {
                    i = R.id.mktFlagLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        i = R.id.mktFlagTextView;
                        ExcludeFontPaddingTextView excludeFontPaddingTextView2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, i);
                        if (excludeFontPaddingTextView2 != null) {
                            i = R.id.subTextView;
                            ExcludeFontPaddingTextView excludeFontPaddingTextView3 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, i);
                            if (excludeFontPaddingTextView3 != null) {
                                // The root cast happens only after every child is found. A root
                                // that is not a ConstraintLayout fails here with
                                // ClassCastException rather than with the missing-view error.
                                return new BannerN04ItemBinding((ConstraintLayout) view, imageView, cardView, excludeFontPaddingTextView, constraintLayout, excludeFontPaddingTextView2, excludeFontPaddingTextView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BannerN04ItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply the root's layout params.
        // Attachment is left to the explicit addView below, which needs a non-null viewGroup when
        // attachToParent is true.
        View viewInflate = layoutInflater.inflate(R.layout.vh_bn_n04_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
