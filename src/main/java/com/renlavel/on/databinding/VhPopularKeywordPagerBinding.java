/*
 * Binds a view holder whose layout is a ConstraintLayout around a single RecyclerView. inflate
 * builds the tree and hands its root to bind, which finds the RecyclerView by id and either
 * returns the holder or throws a NullPointerException naming the id if the view is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhPopularKeywordPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This must be a RecyclerView or a subclass of it. A view of another type under this id makes
     * the assignment in bind throw a ClassCastException.
     */
    @NonNull
    public final RecyclerView pagerRecyclerView;

    private VhPopularKeywordPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView pagerRecyclerView) {
        this.rootView = rootView;
        this.pagerRecyclerView = pagerRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhPopularKeywordPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhPopularKeywordPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. attachToParent true needs a non-null
        // parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.vh_popular_keyword_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhPopularKeywordPagerBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.pagerRecyclerView;
            RecyclerView pagerRecyclerView = rootView.findViewById(id);
            if (pagerRecyclerView == null) {
                break missingId;
            }

            // With only one lookup, reaching this line means pagerRecyclerView was found. The cast
            // of the root to ConstraintLayout can still throw a ClassCastException.
            return new VhPopularKeywordPagerBinding((ConstraintLayout) rootView, pagerRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
