/*
 * Builds the popular-keyword view holder, whose layout holds two looping pagers (one
 * VerticalLoopViewPager and one LoopViewPager) along with containers, images, a text view and a
 * page indicator. inflate builds the view tree from the layout resource and hands the root to
 * bind. bind resolves ten children by id in a fixed order and builds the holder only if every one
 * is found. A missing child ends the lookups at once with a NullPointerException naming it. The
 * root must be a ConstraintLayout, but that cast is checked only after all lookups succeed.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager;
import com.renlavel.on.core.ui.loopviewpager.VerticalLoopViewPager;
import com.renlavel.on.ui.recyclerview.viewholder.PopularKeywordPageIndicator;

public final class VhPopularKeywordBinding implements ViewBinding {
    /**
     * This is the inflated layout root. It is kept private and exposed only through getRoot, while
     * every public field below is a view that bind found by id under it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout arrowContainer;

    @NonNull
    public final ImageView arrowImageView;

    /**
     * The layout view under this id must be this project class or a subclass of it. findViewById's
     * generic result is cast at the assignment in bind, so any other class throws a
     * ClassCastException there, not the missing-view exception.
     */
    @NonNull
    public final VerticalLoopViewPager collapseViewPager;

    @NonNull
    public final LinearLayout expandHeaderView;

    @NonNull
    public final ImageView expandImageView;

    @NonNull
    public final LoopViewPager expandViewPager;

    @NonNull
    public final LinearLayout keywordCollapseContainer;

    @NonNull
    public final ConstraintLayout keywordExpandContainer;

    @NonNull
    public final TextView keywordUpdateTextView;

    @NonNull
    public final PopularKeywordPageIndicator pageIndicator;

    private VhPopularKeywordBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout arrowContainer,
            @NonNull ImageView arrowImageView, @NonNull VerticalLoopViewPager collapseViewPager,
            @NonNull LinearLayout expandHeaderView, @NonNull ImageView expandImageView,
            @NonNull LoopViewPager expandViewPager, @NonNull LinearLayout keywordCollapseContainer,
            @NonNull ConstraintLayout keywordExpandContainer, @NonNull TextView keywordUpdateTextView,
            @NonNull PopularKeywordPageIndicator pageIndicator) {
        this.rootView = rootView;
        this.arrowContainer = arrowContainer;
        this.arrowImageView = arrowImageView;
        this.collapseViewPager = collapseViewPager;
        this.expandHeaderView = expandHeaderView;
        this.expandImageView = expandImageView;
        this.expandViewPager = expandViewPager;
        this.keywordCollapseContainer = keywordCollapseContainer;
        this.keywordExpandContainer = keywordExpandContainer;
        this.keywordUpdateTextView = keywordUpdateTextView;
        this.pageIndicator = pageIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhPopularKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach. The result is a detached tree
        // whose root carries no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhPopularKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent shape the root's layout
        // params. Attaching happens only by the explicit addView below, which needs a non-null
        // parent whenever the flag is true.
        View root = inflater.inflate(R.layout.vh_popular_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhPopularKeywordBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be named in the exception.
        int id;
        // Each step stores the id before calling findViewById, so on a null result the break
        // leaves id pointing at the failed lookup. The order of the steps therefore decides which
        // view is reported when several are absent.
        missingId: {
            id = R.id.arrowContainer;
            FrameLayout arrowContainer = rootView.findViewById(id);
            if (arrowContainer == null) {
                break missingId;
            }

            id = R.id.arrowImageView;
            ImageView arrowImageView = rootView.findViewById(id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.collapseViewPager;
            VerticalLoopViewPager collapseViewPager = rootView.findViewById(id);
            if (collapseViewPager == null) {
                break missingId;
            }

            id = R.id.expandHeaderView;
            LinearLayout expandHeaderView = rootView.findViewById(id);
            if (expandHeaderView == null) {
                break missingId;
            }

            id = R.id.expandImageView;
            ImageView expandImageView = rootView.findViewById(id);
            if (expandImageView == null) {
                break missingId;
            }

            id = R.id.expandViewPager;
            LoopViewPager expandViewPager = rootView.findViewById(id);
            if (expandViewPager == null) {
                break missingId;
            }

            id = R.id.keywordCollapseContainer;
            LinearLayout keywordCollapseContainer = rootView.findViewById(id);
            if (keywordCollapseContainer == null) {
                break missingId;
            }

            id = R.id.keywordExpandContainer;
            ConstraintLayout keywordExpandContainer = rootView.findViewById(id);
            if (keywordExpandContainer == null) {
                break missingId;
            }

            id = R.id.keywordUpdateTextView;
            TextView keywordUpdateTextView = rootView.findViewById(id);
            if (keywordUpdateTextView == null) {
                break missingId;
            }

            id = R.id.pageIndicator;
            // pageIndicator is the last lookup, so getting past this check means all ten views
            // were found.
            PopularKeywordPageIndicator pageIndicator = rootView.findViewById(id);
            if (pageIndicator == null) {
                break missingId;
            }

            // The root is cast here, after the lookups. A root of another type therefore throws a
            // ClassCastException only when every child exists.
            return new VhPopularKeywordBinding((ConstraintLayout) rootView, arrowContainer, arrowImageView,
                    collapseViewPager, expandHeaderView, expandImageView, expandViewPager, keywordCollapseContainer,
                    keywordExpandContainer, keywordUpdateTextView, pageIndicator);
        }
        // getResourceName gives the package:type/entry form, e.g. "com.renlavel:id/pageIndicator"
        // when the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull return contract. Callers never
        // receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
