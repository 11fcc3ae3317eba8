/*
 * Holds typed references to the views of the activity_on_main layout, and holds the layout's
 * included network-error block as its own NetworkErrorBinding. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind. Both paths end in
 * bind, which looks up every required child by id and builds the binding only once all are found.
 * The fields are final and set once by the constructor, so a binding always reflects the one view
 * tree it was built from. The first absent child stops the lookup with a NullPointerException
 * naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renlavel.R;
import com.renlavel.on.main.view.ExtendableFloatingPopupView;
import com.renlavel.on.main.view.OnMainHeaderView;
import com.renlavel.on.main.view.OnTabLayout;
import com.renlavel.on.ui.view.LotteLoadingProgressView;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public final class ActivityOnMainBinding implements ViewBinding {

    public final ComposeView actionBarComposeView;

    public final BlurTarget blurTargetView;

    public final AppCompatImageView fabMoveTopBtn;

    public final ExtendableFloatingPopupView floatingPopupView;

    public final BlurView headerBlurView;

    public final OnMainHeaderView headerView;

    public final LinearLayout layoutBottomMenu;

    public final LinearLayout layoutHeaderAndTab;

    public final LotteLoadingProgressView loadingProgress;

    /**
     * Not a view but a nested binding over the included network-error layout.
     * NetworkErrorBinding.bind builds it from the child found under R.id.main_network_error.
     */
    public final NetworkErrorBinding mainNetworkError;

    public final AppCompatImageView recentProductIcon;

    public final FrameLayout recentProductIconLayout;

    /**
     * The inflated root itself. bind casts the passed view to ConstraintLayout in the first
     * constructor argument, so a root of another type fails with ClassCastException before the
     * constructor runs.
     */
    public final ConstraintLayout rootView;

    public final LinearLayout tabContainer;

    public final OnTabLayout tabLayout;

    /**
     * Kept as a plain View because bind stores the lookup result without casting it.
     */
    public final View tabLayoutHorizontalLine;

    public final ViewPager viewPager;

    /**
     * Stores the already resolved views as given. bind, the only caller shown, passes the root
     * first and then the children in the order the fields are declared, leaving out rootView.
     */
    public ActivityOnMainBinding(ConstraintLayout constraintLayout, ComposeView actionBarComposeView, BlurTarget blurTargetView, AppCompatImageView fabMoveTopBtn, ExtendableFloatingPopupView floatingPopupView, BlurView headerBlurView, OnMainHeaderView headerView, LinearLayout layoutBottomMenu, LinearLayout layoutHeaderAndTab, LotteLoadingProgressView loadingProgress, NetworkErrorBinding mainNetworkError, AppCompatImageView recentProductIcon, FrameLayout recentProductIconLayout, LinearLayout tabContainer, OnTabLayout tabLayout, View tabLayoutHorizontalLine, ViewPager viewPager) {
        this.rootView = constraintLayout;
        this.actionBarComposeView = actionBarComposeView;
        this.blurTargetView = blurTargetView;
        this.fabMoveTopBtn = fabMoveTopBtn;
        this.floatingPopupView = floatingPopupView;
        this.headerBlurView = headerBlurView;
        this.headerView = headerView;
        this.layoutBottomMenu = layoutBottomMenu;
        this.layoutHeaderAndTab = layoutHeaderAndTab;
        this.loadingProgress = loadingProgress;
        this.mainNetworkError = mainNetworkError;
        this.recentProductIcon = recentProductIcon;
        this.recentProductIconLayout = recentProductIconLayout;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.tabLayoutHorizontalLine = tabLayoutHorizontalLine;
        this.viewPager = viewPager;
    }

    public static ActivityOnMainBinding bind(View view) {
        // i holds the id being looked up and is updated before each lookup, so when a lookup
        // returns null the exception below reports exactly that id. For example, if
        // actionBarComposeView and blurTargetView are found but fabMoveTopBtn is not, i is
        // R.id.fabMoveTopBtn when control falls out of the nesting.
        int i = R.id.actionBarComposeView;
        // ViewBindings.findChildViewById searches the children of view and their descendants, not
        // view itself. A child whose id matches but whose class differs from the cast type raises
        // ClassCastException here rather than the missing-view error.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.actionBarComposeView);
        if (composeView != null) {
            i = R.id.blurTargetView;
            BlurTarget blurTarget = (BlurTarget) ViewBindings.findChildViewById(view, R.id.blurTargetView);
            if (blurTarget != null) {
                i = R.id.fabMoveTopBtn;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.fabMoveTopBtn);
                if (appCompatImageView != null) {
                    i = R.id.floatingPopupView;
                    ExtendableFloatingPopupView extendableFloatingPopupView = (ExtendableFloatingPopupView) ViewBindings.findChildViewById(view, R.id.floatingPopupView);
                    if (extendableFloatingPopupView != null) {
                        i = R.id.headerBlurView;
                        BlurView blurView = (BlurView) ViewBindings.findChildViewById(view, R.id.headerBlurView);
                        if (blurView != null) {
                            i = R.id.headerView;
                            OnMainHeaderView onMainHeaderView = (OnMainHeaderView) ViewBindings.findChildViewById(view, R.id.headerView);
                            if (onMainHeaderView != null) {
                                i = R.id.layoutBottomMenu;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutBottomMenu);
                                if (linearLayout != null) {
                                    i = R.id.layoutHeaderAndTab;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutHeaderAndTab);
                                    if (linearLayout2 != null) {
                                        i = R.id.loadingProgress;
                                        LotteLoadingProgressView lotteLoadingProgressView = (LotteLoadingProgressView) ViewBindings.findChildViewById(view, R.id.loadingProgress);
                                        if (lotteLoadingProgressView != null) {
                                            i = R.id.main_network_error;
                                            // The include's root is fetched as a plain View and
                                            // then bound on its own. That inner bind may throw for
                                            // its own missing children even after this lookup
                                            // succeeded.
                                            View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.main_network_error);
                                            if (viewFindChildViewById != null) {
                                                NetworkErrorBinding networkErrorBindingBind = NetworkErrorBinding.bind(viewFindChildViewById);
                                                i = R.id.recentProductIcon;
                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.recentProductIcon);
                                                if (appCompatImageView2 != null) {
                                                    i = R.id.recentProductIconLayout;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.recentProductIconLayout);
                                                    if (frameLayout != null) {
                                                        i = R.id.tabContainer;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tabContainer);
                                                        if (linearLayout3 != null) {
                                                            i = R.id.tabLayout;
                                                            OnTabLayout onTabLayout = (OnTabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                                                            if (onTabLayout != null) {
                                                                i = R.id.tabLayoutHorizontalLine;
                                                                View viewFindChildViewById2 = ViewBindings.findChildViewById(view, R.id.tabLayoutHorizontalLine);
                                                                if (viewFindChildViewById2 != null) {
                                                                    i = R.id.viewPager;
                                                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
                                                                    if (viewPager != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null. The nesting fixes the order, so no later
                                                                        // view is searched for once an earlier one is
                                                                        // missing.
                                                                        return new ActivityOnMainBinding((ConstraintLayout) view, composeView, blurTarget, appCompatImageView, extendableFloatingPopupView, blurView, onMainHeaderView, linearLayout, linearLayout2, lotteLoadingProgressView, networkErrorBindingBind, appCompatImageView2, frameLayout, linearLayout3, onTabLayout, viewFindChildViewById2, viewPager);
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
                }
            }
        }
        // Every null branch falls through to here. getResourceName gives the full package:id/name
        // form, so a missing headerView yields a message ending in id/headerView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Convenience form that inflates without a parent and leaves the result detached.
     */
    public static ActivityOnMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityOnMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false even when attaching is requested, so viewGroup only
        // supplies layout parameters here. Attaching is done by the explicit addView below.
        View viewInflate = layoutInflater.inflate(R.layout.activity_on_main, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it. The view is
        // added before bind runs, so a bind failure leaves it attached.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the same ConstraintLayout the binding was built from, narrowed from ViewBinding's
     * View return type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
