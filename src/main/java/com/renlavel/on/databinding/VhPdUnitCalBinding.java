package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * ViewBinding for the R.layout.vh_pd_unit_cal layout.
 */
public final class VhPdUnitCalBinding implements ViewBinding {
    /**
     * bind() casts the root to ConstraintLayout, so the layout's root element must match.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutUnitCal;

    private VhPdUnitCalBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutUnitCal) {
        this.rootView = rootView;
        this.layoutUnitCal = layoutUnitCal;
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
    public static VhPdUnitCalBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are not applied until the caller attaches
        // the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent, then binds the views.
     */
    @NonNull
    public static VhPdUnitCalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot stays false so parent only supplies layout params before the optional
        // addView.
        View root = inflater.inflate(R.layout.vh_pd_unit_cal, parent, false);
        // Passing true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to this binding class.
     */
    @NonNull
    public static VhPdUnitCalBinding bind(@NonNull View rootView) {
        // Find layoutUnitCal LinearLayout by its ID.
        int layoutUnitCalId = R.id.layoutUnitCal;
        LinearLayout layoutUnitCal = rootView.findViewById(layoutUnitCalId);
        // A missing ID fails here with the resource name rather than at first use.
        if (layoutUnitCal == null) {
            String missingId = rootView.getResources().getResourceName(layoutUnitCalId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if rootView is not a ConstraintLayout.
        return new VhPdUnitCalBinding((ConstraintLayout) rootView, layoutUnitCal);
    }
}
