/*
 * Binds the status layout, whose root is a LinearLayout, to typed fields for one nested
 * LinearLayout and two text views. Both inflate overloads end in bind, which looks up each view by
 * ID in a fixed order and throws on the first one missing, so a constructed binding always holds
 * three non-null views.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * ViewBinding for the R.layout.vh_pd_status layout.
 */
public final class VhPdStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLineOne;

    @NonNull
    public final TextView tvProductStatus;

    @NonNull
    public final TextView tvStatus;

    private VhPdStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLineOne,
                              @NonNull TextView tvProductStatus, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.llLineOne = llLineOne;
        this.tvProductStatus = tvProductStatus;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhPdStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhPdStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout params without
        // adding the view; attaching, if requested, happens in the next step.
        View root = inflater.inflate(R.layout.vh_pd_status, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhPdStatusBinding bind(@NonNull View rootView) {
        int llLineOne = R.id.llLineOne;

        LinearLayout llLineOneView = (LinearLayout) rootView.findViewById(llLineOne);
        // The message carries the missing view's full resource name from getResourceName, so a
        // layout that loses this ID is easy to trace.
        if (llLineOneView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(llLineOne));
        }

        int tvProductStatus = R.id.tvProductStatus;
        TextView tvProductStatusView = rootView.findViewById(tvProductStatus);
        if (tvProductStatusView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(tvProductStatus));
        }

        int tvStatus = R.id.tvStatus;
        TextView tvStatusView = rootView.findViewById(tvStatus);
        if (tvStatusView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(tvStatus));
        }

        // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
        return new VhPdStatusBinding((LinearLayout) rootView, llLineOneView, tvProductStatusView, tvStatusView);
    }
}
