/*
 * Holds direct references to the views of the fashion-magazine banner layout, so callers can reach
 * the pager, the counter text, the navigation group and two buttons without repeated lookups. The
 * only entry point is bind, which takes a root that is already inflated and looks up each required
 * child in a fixed order. It either returns a fully populated instance or throws an exception
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerFashionMagazineSwipeViewPager;

/**
 * 패션매거진 배너 전용 뷰바인딩.
 */
public final class FashionMagazineBannerBinding implements ViewBinding {
    /**
     * Root of the bound layout. bind casts the view it is given to ConstraintLayout, so a root of
     * any other class fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    public final ImageBannerFashionMagazineSwipeViewPager bannerPager;
    public final TextView countText;
    public final Group navGroup;
    public final ImageButton rollingButton;
    public final AppCompatButton viewAllButton;

    public FashionMagazineBannerBinding(@NonNull ConstraintLayout root,
                                         @NonNull ImageBannerFashionMagazineSwipeViewPager bannerPager,
                                         @NonNull TextView countText,
                                         @NonNull Group navGroup,
                                         @NonNull ImageButton rollingButton,
                                         @NonNull AppCompatButton viewAllButton) {
        this.root = root;
        this.bannerPager = bannerPager;
        this.countText = countText;
        this.navGroup = navGroup;
        this.rollingButton = rollingButton;
        this.viewAllButton = viewAllButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FashionMagazineBannerBinding bind(@NonNull View rootView) {
        // idx is overwritten just before each lookup, so when a lookup returns null and control
        // falls out of the nested ifs, idx still holds that view's id. For example, if the pager
        // and the counter are found but navGroup is absent, idx equals R.id.navGroup and the
        // message names it.
        int idx = R.id.bannerPager;
        ImageBannerFashionMagazineSwipeViewPager bannerPager = ViewBindings.findChildViewById(rootView, R.id.bannerPager);
        if (bannerPager != null) {
            idx = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, R.id.countText);
            if (countText != null) {
                idx = R.id.navGroup;
                Group navGroup = ViewBindings.findChildViewById(rootView, R.id.navGroup);
                if (navGroup != null) {
                    idx = R.id.rollingBtn;
                    ImageButton rollingButton = ViewBindings.findChildViewById(rootView, R.id.rollingBtn);
                    if (rollingButton != null) {
                        idx = R.id.viewAllBtn;
                        AppCompatButton viewAllButton = ViewBindings.findChildViewById(rootView, R.id.viewAllBtn);
                        if (viewAllButton != null) {
                            return new FashionMagazineBannerBinding((ConstraintLayout) rootView, bannerPager, countText, navGroup, rollingButton, viewAllButton);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded int id
        // into its readable resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
    }
}
