/*
 * Binds the top image banner layout, which holds a VerticalLoopViewPager, a LoopViewPager, a
 * PDPageIndicator, an ImageView and two Lottie animation views. There is no parentless inflate:
 * the layout's views are inflated straight into the caller's parent, and bind then searches that
 * parent, so the binding's root is the parent supplied by the caller rather than a newly created
 * view. bind checks the six IDs in declaration order and throws a NullPointerException naming the
 * first one it cannot find, so every field of a constructed binding refers to a view present under
 * the root.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.R;
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager;
import com.renlavel.on.core.ui.loopviewpager.VerticalLoopViewPager;
import com.renlavel.on.product.recyclerview.viewholder.PDPageIndicator;

import java.util.Objects;

/**
 * ViewBinding for the R.layout.vh_pd_top_image_banner layout.
 */
public final class VhPdTopImageBannerBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever was passed to bind, the parent when called from
     * inflate; no cast is made.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final VerticalLoopViewPager otherPeopleViewPager;

    @NonNull
    public final ImageView pdImageDimView;

    @NonNull
    public final PDPageIndicator pdImageIndicator;

    /**
     * Both animation views come from the Lottie library and are only looked up here; the binding
     * does not start or configure any animation.
     */
    @NonNull
    public final LottieAnimationView pdImageStyleIcon;

    @NonNull
    public final LottieAnimationView pdRecipeLottieView;

    @NonNull
    public final LoopViewPager topImageViewPager;

    /**
     * Private so that bind, after all six lookups succeed, is the only way to create an instance.
     */
    private VhPdTopImageBannerBinding(@NonNull View rootView,
                                      @NonNull VerticalLoopViewPager otherPeopleViewPager,
                                      @NonNull ImageView pdImageDimView,
                                      @NonNull PDPageIndicator pdImageIndicator,
                                      @NonNull LottieAnimationView pdImageStyleIcon,
                                      @NonNull LottieAnimationView pdRecipeLottieView,
                                      @NonNull LoopViewPager topImageViewPager) {
        this.rootView = rootView;
        this.otherPeopleViewPager = otherPeopleViewPager;
        this.pdImageDimView = pdImageDimView;
        this.pdImageIndicator = pdImageIndicator;
        this.pdImageStyleIcon = pdImageStyleIcon;
        this.pdRecipeLottieView = pdRecipeLottieView;
        this.topImageViewPager = topImageViewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout into the given parent container and binds the views.
     */
    @NonNull
    public static VhPdTopImageBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        // Fails early with a NullPointerException whose message is "parent", before anything is
        // inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, so the views live under
        // parent and bind is called on parent, not on a returned child.
        inflater.inflate(R.layout.vh_pd_top_image_banner, parent);
        // Calling inflate twice on the same parent adds the views twice, and findViewById then
        // returns the first match it reaches for each ID.
        return bind(parent);
    }

    /**
     * Binds the given root view to this binding class.
     */
    @NonNull
    public static VhPdTopImageBannerBinding bind(@NonNull View rootView) {
        // Find otherPeopleViewPager by its ID.
        int otherPeopleViewPagerId = R.id.otherPeopleViewPager;
        // findViewById searches rootView and its descendants and casts to the declared type, so a
        // view of another class under this ID fails with ClassCastException.
        VerticalLoopViewPager otherPeopleViewPager = rootView.findViewById(otherPeopleViewPagerId);
        // The message uses the full resource name of the missing ID, produced by getResourceName.
        if (otherPeopleViewPager == null) {
            String missingId = rootView.getResources().getResourceName(otherPeopleViewPagerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find pdImageDimView by its ID.
        int pdImageDimViewId = R.id.pdImageDimView;
        ImageView pdImageDimView = rootView.findViewById(pdImageDimViewId);
        if (pdImageDimView == null) {
            String missingId = rootView.getResources().getResourceName(pdImageDimViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find pdImageIndicator by its ID.
        int pdImageIndicatorId = R.id.pdImageIndicator;
        PDPageIndicator pdImageIndicator = rootView.findViewById(pdImageIndicatorId);
        if (pdImageIndicator == null) {
            String missingId = rootView.getResources().getResourceName(pdImageIndicatorId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find pdImageStyleIcon by its ID.
        int pdImageStyleIconId = R.id.pdImageStyleIcon;
        LottieAnimationView pdImageStyleIcon = rootView.findViewById(pdImageStyleIconId);
        if (pdImageStyleIcon == null) {
            String missingId = rootView.getResources().getResourceName(pdImageStyleIconId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find pdRecipeLottieView by its ID.
        int pdRecipeLottieViewId = R.id.pdRecipeLottieView;
        LottieAnimationView pdRecipeLottieView = rootView.findViewById(pdRecipeLottieViewId);
        if (pdRecipeLottieView == null) {
            String missingId = rootView.getResources().getResourceName(pdRecipeLottieViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find topImageViewPager by its ID.
        int topImageViewPagerId = R.id.topImageViewPager;
        LoopViewPager topImageViewPager = rootView.findViewById(topImageViewPagerId);
        if (topImageViewPager == null) {
            String missingId = rootView.getResources().getResourceName(topImageViewPagerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is passed through uncast, so bind accepts any view that contains the six IDs.
        return new VhPdTopImageBannerBinding(rootView, otherPeopleViewPager, pdImageDimView,
                pdImageIndicator, pdImageStyleIcon, pdRecipeLottieView, topImageViewPager);
    }
}
