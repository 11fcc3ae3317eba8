/*
 * Binds the store layout to typed fields for an ImageView, a divider View, a ConstraintLayout
 * section and a text view, under a LinearLayout root. Callers either inflate through one of the
 * two inflate overloads or wrap an existing view with bind; every route ends in bind, which
 * resolves the four views in declaration order and stops at the first missing ID with a
 * NullPointerException naming it. Fields are final and set once in the private constructor, so a
 * binding stays tied to the view tree it was built from.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * ViewBinding for the R.layout.vh_pd_store layout.
 */
public final class VhPdStoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnMore;

    /**
     * Typed as plain View, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout layoutOfStore;

    @NonNull
    public final TextView tvBenefitInfo;

    private VhPdStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMore,
                             @NonNull View dividerView, @NonNull ConstraintLayout layoutOfStore,
                             @NonNull TextView tvBenefitInfo) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.dividerView = dividerView;
        this.layoutOfStore = layoutOfStore;
        this.tvBenefitInfo = tvBenefitInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent container and binds the views.
     */
    @NonNull
    public static VhPdStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not turned into layout
        // params; the container the caller later adds the view to supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent, then binds the views.
     */
    @NonNull
    public static VhPdStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Always inflates unattached so the returned view is the layout's own root, not the
        // parent; attaching with addView afterwards keeps it that way.
        View root = inflater.inflate(R.layout.vh_pd_store, parent, false);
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
    public static VhPdStoreBinding bind(@NonNull View rootView) {
        // Find btnMore ImageView by its ID.
        int btnMore = R.id.btnMore;
        // findViewById searches rootView and its descendants and casts to the declared type, so a
        // view of another class under this ID fails with ClassCastException.
        ImageView btnMoreView = rootView.findViewById(btnMore);
        if (btnMoreView == null) {
            String missingId = rootView.getResources().getResourceName(btnMore);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find dividerView by its ID.
        int dividerViewId = R.id.dividerView;
        View dividerViewView = rootView.findViewById(dividerViewId);
        if (dividerViewView == null) {
            String missingId = rootView.getResources().getResourceName(dividerViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find layoutOfStore ConstraintLayout by its ID.
        int layoutOfStore = R.id.layoutOfStore;
        ConstraintLayout layoutOfStoreView = rootView.findViewById(layoutOfStore);
        if (layoutOfStoreView == null) {
            String missingId = rootView.getResources().getResourceName(layoutOfStore);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find tvBenefitInfo TextView by its ID.
        int tvBenefitInfoId = R.id.tvBenefitInfo;
        TextView tvBenefitInfoView = rootView.findViewById(tvBenefitInfoId);
        if (tvBenefitInfoView == null) {
            String missingId = rootView.getResources().getResourceName(tvBenefitInfoId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a LinearLayout; binding a view of another class throws
        // ClassCastException.
        return new VhPdStoreBinding((LinearLayout) rootView, btnMoreView, dividerViewView,
                layoutOfStoreView, tvBenefitInfoView);
    }
}
