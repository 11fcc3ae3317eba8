/*
 * Binds a video banner layout and keeps thirteen views as public final fields: the
 * ConstraintLayout root, an ImageView, a TextView, an ExoPlayerView, a ResponsiveImageView, a
 * CardView, two RelativeLayouts, three ExcludeFontPaddingTextViews, a nested ConstraintLayout and
 * a MaterialCardView. inflate creates the view tree from its layout resource and passes it to
 * bind, which searches the twelve child ids in a fixed order. Each lookup must succeed before the
 * next one runs. The first failure ends the search as a NullPointerException naming that id, so a
 * binding is never built with only some of its views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class VideoBannerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView videoPreviewImage;
    public final TextView videoRentalPriceLabel;
    public final ExoPlayerView videoVideoPlayerView;
    public final ResponsiveImageView videoVideoProductImage;
    public final CardView videoVideoProductImageContainer;
    public final RelativeLayout videoVideoProductInfoLayout;
    public final RelativeLayout videoVideoProductLayout;
    public final ExcludeFontPaddingTextView videoVideoProductPrice;
    public final ExcludeFontPaddingTextView videoVideoProductPriceUnit;
    public final ExcludeFontPaddingTextView videoVideoProductTitle;
    public final ConstraintLayout videoVideoViewFrame;
    public final MaterialCardView videoVideoViewLayout;

    /**
     * Parameters are positional, and several share a type. The two RelativeLayouts go to
     * videoVideoProductInfoLayout and then videoVideoProductLayout, the three
     * ExcludeFontPaddingTextViews go to price, price unit and title in that order, and the second
     * ConstraintLayout goes to videoVideoViewFrame. Reordering arguments of the same type still
     * compiles but binds the wrong views.
     */
    public VideoBannerBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ExoPlayerView exoPlayerView, ResponsiveImageView responsiveImageView, CardView cardView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ExcludeFontPaddingTextView excludeFontPaddingTextView, ExcludeFontPaddingTextView excludeFontPaddingTextView2, ExcludeFontPaddingTextView excludeFontPaddingTextView3, ConstraintLayout constraintLayout2, MaterialCardView materialCardView) {
        this.root = constraintLayout;
        this.videoPreviewImage = imageView;
        this.videoRentalPriceLabel = textView;
        this.videoVideoPlayerView = exoPlayerView;
        this.videoVideoProductImage = responsiveImageView;
        this.videoVideoProductImageContainer = cardView;
        this.videoVideoProductInfoLayout = relativeLayout;
        this.videoVideoProductLayout = relativeLayout2;
        this.videoVideoProductPrice = excludeFontPaddingTextView;
        this.videoVideoProductPriceUnit = excludeFontPaddingTextView2;
        this.videoVideoProductTitle = excludeFontPaddingTextView3;
        this.videoVideoViewFrame = constraintLayout2;
        this.videoVideoViewLayout = materialCardView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static VideoBannerBinding bind(View view) {
        // i is reassigned just before each lookup, so after any failed check it holds the id that
        // was missing. For example, if the first seven views resolve but vb4VideoProductPrice does
        // not, the message names vb4VideoProductPrice and the remaining four ids are skipped.
        int i = R.id.ivVideoPreviewImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivVideoPreviewImage);
        if (imageView != null) {
            i = R.id.labelRentalPrice;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.labelRentalPrice);
            if (textView != null) {
                i = R.id.vb4VideoPlayerView;
                // Ids carry a vb4 prefix while the fields use videoVideo, so vb4VideoPlayerView
                // fills videoVideoPlayerView. ivVideoPreviewImage and labelRentalPrice map to
                // videoPreviewImage and videoRentalPriceLabel.
                ExoPlayerView exoPlayerView = (ExoPlayerView) ViewBindings.findChildViewById(view, R.id.vb4VideoPlayerView);
                if (exoPlayerView != null) {
                    i = R.id.vb4VideoProductImage;
                    ResponsiveImageView responsiveImageView = (ResponsiveImageView) ViewBindings.findChildViewById(view, R.id.vb4VideoProductImage);
                    if (responsiveImageView != null) {
                        i = R.id.vb4VideoProductImageContainer;
                        // The container is cast to CardView, and vb4VideoViewLayout is later cast
                        // to MaterialCardView. A view of an unrelated type at either id throws
                        // ClassCastException rather than the missing-view exception.
                        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.vb4VideoProductImageContainer);
                        if (cardView != null) {
                            i = R.id.vb4VideoProductInfoLayout;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.vb4VideoProductInfoLayout);
                            if (relativeLayout != null) {
                                i = R.id.vb4VideoProductLayout;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.vb4VideoProductLayout);
                                if (relativeLayout2 != null) {
                                    i = R.id.vb4VideoProductPrice;
                                    ExcludeFontPaddingTextView excludeFontPaddingTextView = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, R.id.vb4VideoProductPrice);
                                    if (excludeFontPaddingTextView != null) {
                                        i = R.id.vb4VideoProductPriceUnit;
                                        ExcludeFontPaddingTextView excludeFontPaddingTextView2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, R.id.vb4VideoProductPriceUnit);
                                        if (excludeFontPaddingTextView2 != null) {
                                            i = R.id.vb4VideoProductTitle;
                                            ExcludeFontPaddingTextView excludeFontPaddingTextView3 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, R.id.vb4VideoProductTitle);
                                            if (excludeFontPaddingTextView3 != null) {
                                                i = R.id.vb4VideoViewFrame;
                                                // This local constraintLayout is the child
                                                // vb4VideoViewFrame. The root is cast separately
                                                // from view at construction time, so the two
                                                // ConstraintLayout arguments must not be confused.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.vb4VideoViewFrame);
                                                if (constraintLayout != null) {
                                                    i = R.id.vb4VideoViewLayout;
                                                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.vb4VideoViewLayout);
                                                    if (materialCardView != null) {
                                                        return new VideoBannerBinding((ConstraintLayout) view, imageView, textView, exoPlayerView, responsiveImageView, cardView, relativeLayout, relativeLayout2, excludeFontPaddingTextView, excludeFontPaddingTextView2, excludeFontPaddingTextView3, constraintLayout, materialCardView);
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
        // getResourceName turns the numeric id into its full resource name for the message, which
        // is why the id of the failed lookup is kept in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static VideoBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation uses viewGroup for layout params only, and the view is attached only when z is
        // true, in which case viewGroup must be non-null. bind then runs on the root whether or
        // not it was attached.
        View inflate = layoutInflater.inflate(R.layout.view_video_banner_4, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
