/*
 * Binds the vh_search_category_keyword layout, whose root is a RelativeLayout, so getRoot returns
 * RelativeLayout. It gives typed access to a background ImageView, two RecyclerViews, two
 * LinearLayouts and three TextViews. inflate inflates the layout and hands it to bind. bind
 * resolves all eight ids in order and builds the binding only when every one is present, otherwise
 * it throws a NullPointerException with the name of the first missing id. The root must be a
 * RelativeLayout for the final cast to pass.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhSearchCategoryKeywordBinding implements ViewBinding {
    /**
     * A RelativeLayout here, so getRoot narrows to RelativeLayout and bind's final cast requires
     * that root type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cateBackGroundImageView;

    /**
     * Typed as RecyclerView, like cateTabLayout, so a view of another type under either id fails
     * bind with a ClassCastException.
     */
    @NonNull
    public final RecyclerView cateSubTabLayout;

    @NonNull
    public final RecyclerView cateTabLayout;

    @NonNull
    public final LinearLayout llSearchMainTitle;

    /**
     * The field name differs from its id: bind fills it from R.id.ll_title, so renaming that id in
     * the layout means changing that lookup.
     */
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView searchDate;

    @NonNull
    public final TextView searchMainText;

    @NonNull
    public final TextView searchMainTitle;

    private VhSearchCategoryKeywordBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView cateBackGroundImageView, @NonNull RecyclerView cateSubTabLayout,
            @NonNull RecyclerView cateTabLayout, @NonNull LinearLayout llSearchMainTitle,
            @NonNull LinearLayout llTitle, @NonNull TextView searchDate,
            @NonNull TextView searchMainText, @NonNull TextView searchMainTitle) {
        this.rootView = rootView;
        this.cateBackGroundImageView = cateBackGroundImageView;
        this.cateSubTabLayout = cateSubTabLayout;
        this.cateTabLayout = cateTabLayout;
        this.llSearchMainTitle = llSearchMainTitle;
        this.llTitle = llTitle;
        this.searchDate = searchDate;
        this.searchMainText = searchMainText;
        this.searchMainTitle = searchMainTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhSearchCategoryKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhSearchCategoryKeywordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the view passed to bind is the RelativeLayout root itself,
        // not the parent.
        View root = inflater.inflate(R.layout.vh_search_category_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhSearchCategoryKeywordBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing one breaks out with its id.
        int id;
        // Checked in the order below. For example, if both RecyclerViews are missing, the message
        // names cateSubTabLayout, which is looked up first.
        missingId: {
            id = R.id.cateBackGroundImageView;
            ImageView cateBackGroundImageView = rootView.findViewById(id);
            if (cateBackGroundImageView == null) {
                break missingId;
            }

            id = R.id.cateSubTabLayout;
            RecyclerView cateSubTabLayout = rootView.findViewById(id);
            if (cateSubTabLayout == null) {
                break missingId;
            }

            id = R.id.cateTabLayout;
            RecyclerView cateTabLayout = rootView.findViewById(id);
            if (cateTabLayout == null) {
                break missingId;
            }

            id = R.id.llSearchMainTitle;
            LinearLayout llSearchMainTitle = rootView.findViewById(id);
            if (llSearchMainTitle == null) {
                break missingId;
            }

            // This lookup uses the snake_case id ll_title, unlike the camelCase ids around it, and
            // stores the result in llTitle.
            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.searchDate;
            TextView searchDate = rootView.findViewById(id);
            if (searchDate == null) {
                break missingId;
            }

            id = R.id.searchMainText;
            TextView searchMainText = rootView.findViewById(id);
            if (searchMainText == null) {
                break missingId;
            }

            id = R.id.searchMainTitle;
            TextView searchMainTitle = rootView.findViewById(id);
            if (searchMainTitle == null) {
                break missingId;
            }

            // A root of any other type passes all eight lookups and then throws a
            // ClassCastException at this cast.
            return new VhSearchCategoryKeywordBinding((RelativeLayout) rootView,
                    cateBackGroundImageView, cateSubTabLayout, cateTabLayout, llSearchMainTitle,
                    llTitle, searchDate, searchMainText, searchMainTitle);
        }
        // The id is resolved to its resource name, so the message names the missing view, such as
        // one ending in id/searchDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
