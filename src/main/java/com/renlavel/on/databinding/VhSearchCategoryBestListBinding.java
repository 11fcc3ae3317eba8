/*
 * Binds the vh_search_category_best_list layout: a RecyclerView plus a title and a subtitle
 * TextView. Callers either use inflate, which passes the root to bind, or call bind on an existing
 * view. bind looks the three ids up in field order and builds the binding only when all of them
 * are found. The first absent id is reported by name in a NullPointerException.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhSearchCategoryBestListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as RecyclerView, so a view of another type under this id fails bind with a
     * ClassCastException, not the missing-view exception.
     */
    @NonNull
    public final RecyclerView searchBestRecyclerView;

    @NonNull
    public final TextView tvSearchBestSubTitle;

    @NonNull
    public final TextView tvSearchBestTitle;

    private VhSearchCategoryBestListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView searchBestRecyclerView,
            @NonNull TextView tvSearchBestSubTitle, @NonNull TextView tvSearchBestTitle) {
        this.rootView = rootView;
        this.searchBestRecyclerView = searchBestRecyclerView;
        this.tvSearchBestSubTitle = tvSearchBestSubTitle;
        this.tvSearchBestTitle = tvSearchBestTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhSearchCategoryBestListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhSearchCategoryBestListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the layout root that bind expects. parent, if any,
        // only supplies layout params before the optional addView.
        View root = inflater.inflate(R.layout.vh_search_category_best_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhSearchCategoryBestListBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing one breaks out with its id.
        int id;
        // Order matters only for the error message. If both title views are missing, the message
        // names tvSearchBestSubTitle, because it is checked before tvSearchBestTitle.
        missingId: {
            id = R.id.searchBestRecyclerView;
            RecyclerView searchBestRecyclerView = rootView.findViewById(id);
            if (searchBestRecyclerView == null) {
                break missingId;
            }

            id = R.id.tvSearchBestSubTitle;
            TextView tvSearchBestSubTitle = rootView.findViewById(id);
            if (tvSearchBestSubTitle == null) {
                break missingId;
            }

            id = R.id.tvSearchBestTitle;
            TextView tvSearchBestTitle = rootView.findViewById(id);
            if (tvSearchBestTitle == null) {
                break missingId;
            }

            return new VhSearchCategoryBestListBinding((ConstraintLayout) rootView,
                    searchBestRecyclerView, tvSearchBestSubTitle, tvSearchBestTitle);
        }
        // getResourceName gives the package:type/entry name, for example one ending in
        // id/tvSearchBestTitle when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
