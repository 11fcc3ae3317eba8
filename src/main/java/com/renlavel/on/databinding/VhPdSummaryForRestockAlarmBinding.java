/*
 * Binds the restock-alarm summary layout, a ConstraintLayout root with a divider View, an
 * ImageView and two text views. Whether the views come from one of the inflate overloads or from
 * an existing tree passed to bind, bind is the single place that resolves them: it looks each ID
 * up in a fixed order, throws a NullPointerException carrying the resource name of the first one
 * absent, and only then builds the binding through the private constructor.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * ViewBinding for the R.layout.vh_pd_summary_for_restock_alarm layout.
 */
public final class VhPdSummaryForRestockAlarmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as plain View, so the lookup accepts any view class under this ID.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView restockImage;

    @NonNull
    public final TextView restockOptionNames;

    @NonNull
    public final TextView restockPdName;

    /**
     * Private so that instances come only from bind, after every view has been checked.
     */
    private VhPdSummaryForRestockAlarmBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull View divider, @NonNull ImageView restockImage,
                                              @NonNull TextView restockOptionNames,
                                              @NonNull TextView restockPdName) {
        this.rootView = rootView;
        this.divider = divider;
        this.restockImage = restockImage;
        this.restockOptionNames = restockOptionNames;
        this.restockPdName = restockPdName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent container and binds the views.
     */
    @NonNull
    public static VhPdSummaryForRestockAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; getRoot must be added to a container by the
        // caller.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent, then binds the views.
     */
    @NonNull
    public static VhPdSummaryForRestockAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from that parent
        // without adding it; the addView below does the attaching when requested.
        View root = inflater.inflate(R.layout.vh_pd_summary_for_restock_alarm, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to this binding class.
     */
    @NonNull
    public static VhPdSummaryForRestockAlarmBinding bind(@NonNull View rootView) {
        // Find divider by its ID.
        int dividerId = R.id.divider;
        View divider = rootView.findViewById(dividerId);
        // findViewById returns null when neither rootView nor any descendant has this ID;
        // getResourceName then turns the int ID into the full resource name for the message.
        if (divider == null) {
            String missingId = rootView.getResources().getResourceName(dividerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find restockImage by its ID.
        int restockImageId = R.id.restockImage;
        ImageView restockImage = rootView.findViewById(restockImageId);
        if (restockImage == null) {
            String missingId = rootView.getResources().getResourceName(restockImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find restockOptionNames by its ID.
        int restockOptionNamesId = R.id.restockOptionNames;
        TextView restockOptionNames = rootView.findViewById(restockOptionNamesId);
        if (restockOptionNames == null) {
            String missingId = rootView.getResources().getResourceName(restockOptionNamesId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find restockPdName by its ID.
        int restockPdNameId = R.id.restockPdName;
        TextView restockPdName = rootView.findViewById(restockPdNameId);
        if (restockPdName == null) {
            String missingId = rootView.getResources().getResourceName(restockPdNameId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException unless rootView is a ConstraintLayout.
        return new VhPdSummaryForRestockAlarmBinding((ConstraintLayout) rootView, divider, restockImage,
                restockOptionNames, restockPdName);
    }
}
