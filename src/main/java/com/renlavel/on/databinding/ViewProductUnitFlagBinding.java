/*
 * Gives typed access to the views of the view_product_unit_flag layout: two RecyclerViews and the
 * LinearLayout root. Both inflate overloads build the view tree and pass its root to bind, which
 * looks up each required child and fills the final fields. bind can also be called alone on a tree
 * inflated elsewhere. flagLayout and the private rootView returned by getRoot are the same object.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ViewProductUnitFlagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final LinearLayout flagLayout;

    @NonNull
    public final RecyclerView secondRecyclerView;

    private ViewProductUnitFlagBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView firstRecyclerView,
            @NonNull LinearLayout flagLayout, @NonNull RecyclerView secondRecyclerView) {
        this.rootView = rootView;
        this.firstRecyclerView = firstRecyclerView;
        this.flagLayout = flagLayout;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProductUnitFlagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProductUnitFlagBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it. Attaching
        // is done by hand because inflating with attach set to true returns the parent rather than
        // this layout's root, which bind needs. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_product_unit_flag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProductUnitFlagBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out to the throw below, with id still holding the ID just tried.
        // For example, if firstRecyclerView is found and secondRecyclerView is absent, the message
        // names secondRecyclerView.
        missingId: {
            id = R.id.firstRecyclerView;
            RecyclerView firstRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (firstRecyclerView == null) {
                break missingId;
            }

            // flagLayout is not looked up, since it is the root itself. A root that is not a
            // LinearLayout therefore throws ClassCastException here, after firstRecyclerView was
            // found.
            LinearLayout flagLayout = (LinearLayout) rootView;

            id = R.id.secondRecyclerView;
            RecyclerView secondRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            return new ViewProductUnitFlagBinding((LinearLayout) rootView, firstRecyclerView, flagLayout,
                    secondRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
