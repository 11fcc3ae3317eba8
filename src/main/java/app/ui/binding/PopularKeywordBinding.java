/*
 * Holds typed references to the views of R.layout.vh_popular_keyword, whose root is a
 * ConstraintLayout. inflate creates the layout under an optional parent and passes its root to
 * bind. bind checks twelve child ids in a fixed order, each inside the previous null check, and
 * builds the binding once all are present; otherwise it throws with the first missing id's
 * resource name. The constructor then resolves one more view, pageIndicator, by itself with
 * findViewById, so that view is outside bind's checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.core.ui.loopviewpager.VerticalLoopViewPager;
import com.renlavel.on.ui.recyclerview.viewholder.PopularKeywordPageIndicator;
import com.renlavel.on.ui.recyclerview.viewholder.PopularKeywordViewPager;

public final class PopularKeywordBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout only after all twelve children are found.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout arrowContainer;
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final TextView collapseTitleView;
    /**
     * A VerticalLoopViewPager, a different class from the PopularKeywordViewPager used for
     * expandViewPager; the two pagers cannot be swapped in the layout without changing these field
     * types.
     */
    @NonNull
    public final VerticalLoopViewPager collapseViewPager;
    @NonNull
    public final LinearLayout expandHeaderView;
    @NonNull
    public final ImageView expandImageView;
    @NonNull
    public final TextView expandTitleView;
    @NonNull
    public final PopularKeywordViewPager expandViewPager;
    @NonNull
    public final LinearLayout keywordCollapseContainer;
    @NonNull
    public final ConstraintLayout keywordExpandContainer;
    @NonNull
    public final TextView keywordUpdateTextView;
    /**
     * The last id bind checks; reaching it means the eleven earlier lookups succeeded.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The only field not passed into the constructor: it is looked up there from rootView.
     * findViewById returns null when no view has the id, and bind does not look for it, so its
     * absence never makes bind throw.
     */
    @NonNull
    public final PopularKeywordPageIndicator pageIndicator;

    /**
     * Takes the root and the twelve children bind found, in bind's lookup order; constructing the
     * binding directly still runs the pageIndicator lookup below against rootView.
     */
    public PopularKeywordBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout arrowContainer, @NonNull ImageView arrowImageView, @NonNull TextView collapseTitleView, @NonNull VerticalLoopViewPager collapseViewPager, @NonNull LinearLayout expandHeaderView, @NonNull ImageView expandImageView, @NonNull TextView expandTitleView, @NonNull PopularKeywordViewPager expandViewPager, @NonNull LinearLayout keywordCollapseContainer, @NonNull ConstraintLayout keywordExpandContainer, @NonNull TextView keywordUpdateTextView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.arrowContainer = arrowContainer;
        this.arrowImageView = arrowImageView;
        this.collapseTitleView = collapseTitleView;
        this.collapseViewPager = collapseViewPager;
        this.expandHeaderView = expandHeaderView;
        this.expandImageView = expandImageView;
        this.expandTitleView = expandTitleView;
        this.expandViewPager = expandViewPager;
        this.keywordCollapseContainer = keywordCollapseContainer;
        this.keywordExpandContainer = keywordExpandContainer;
        this.keywordUpdateTextView = keywordUpdateTextView;
        this.progressBar = progressBar;
        // findViewById checks rootView and all its descendants, so the indicator is found inside
        // nested containers as well.
        this.pageIndicator = rootView.findViewById(R.id.pageIndicator);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflation always uses attachToRoot false so the returned view is the layout root, and it is
     * added to viewGroup separately only when attachToParent is true; in that case viewGroup must
     * be non-null, since addView is called on it.
     */
    @NonNull
    public static PopularKeywordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.vh_popular_keyword, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopularKeywordBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress; the first lookup passes R.id.arrowContainer
        // directly, so the else branch at the end sets i for it.
        int i;
        // Each lookup sits inside the previous null check, so the search stops at the first
        // missing view.
        FrameLayout arrowContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.arrowContainer);
        if (arrowContainer != null) {
            i = R.id.arrowImageView;
            ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (arrowImageView != null) {
                i = R.id.collapseTitleView;
                TextView collapseTitleView = (TextView) ViewBindings.findChildViewById(view, i);
                if (collapseTitleView != null) {
                    i = R.id.collapseViewPager;
                    VerticalLoopViewPager collapseViewPager = (VerticalLoopViewPager) ViewBindings.findChildViewById(view, i);
                    if (collapseViewPager != null) {
                        i = R.id.expandHeaderView;
                        LinearLayout expandHeaderView = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (expandHeaderView != null) {
                            i = R.id.expandImageView;
                            ImageView expandImageView = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (expandImageView != null) {
                                i = R.id.expandTitleView;
                                TextView expandTitleView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (expandTitleView != null) {
                                    i = R.id.expandViewPager;
                                    PopularKeywordViewPager expandViewPager = (PopularKeywordViewPager) ViewBindings.findChildViewById(view, i);
                                    if (expandViewPager != null) {
                                        i = R.id.keywordCollapseContainer;
                                        LinearLayout keywordCollapseContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (keywordCollapseContainer != null) {
                                            i = R.id.keywordExpandContainer;
                                            ConstraintLayout keywordExpandContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (keywordExpandContainer != null) {
                                                i = R.id.keywordUpdateTextView;
                                                TextView keywordUpdateTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (keywordUpdateTextView != null) {
                                                    i = R.id.progressBar;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                    if (progressBar != null) {
                                                        // The root is cast here, so a root that is not a
                                                        // ConstraintLayout fails with ClassCastException
                                                        // only after every child was found.
                                                        return new PopularKeywordBinding((ConstraintLayout) view, arrowContainer, arrowImageView, collapseTitleView, collapseViewPager, expandHeaderView, expandImageView, expandTitleView, expandViewPager, keywordCollapseContainer, keywordExpandContainer, keywordUpdateTextView, progressBar);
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
        } else {
            // Covers the first lookup, whose id was not stored in i before the call.
            i = R.id.arrowContainer;
        }
        // Example: if only keywordExpandContainer is missing, nine lookups succeed, i becomes
        // R.id.keywordExpandContainer, its lookup returns null, and the message names that id;
        // keywordUpdateTextView and progressBar are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
