/*
 * Binds the view_regular_store_item layout: a FrameLayout root containing a CardView, a
 * LinearLayout and two TextViews. inflate creates the tree and hands it to bind. bind looks up the
 * four children in field order, stops at the first one absent, and otherwise returns a holder
 * whose fields are final.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ViewRegularStoreItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvStoreInfo;

    @NonNull
    public final LinearLayout llStoreInfo;

    @NonNull
    public final TextView tvStoreArea;

    @NonNull
    public final TextView tvStoreName;

    private ViewRegularStoreItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cvStoreInfo,
            @NonNull LinearLayout llStoreInfo, @NonNull TextView tvStoreArea, @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.cvStoreInfo = cvStoreInfo;
        this.llStoreInfo = llStoreInfo;
        this.tvStoreArea = tvStoreArea;
        this.tvStoreName = tvStoreName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRegularStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root stays detached and its layout attributes are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRegularStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params. Attaching is done after inflation so that bind
        // wraps this layout's root, not the parent. A true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_regular_store_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRegularStoreItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set to the ID just tried. For example, if
        // tv_store_area is missing, the message names it and tv_store_name is never looked up.
        missingId: {
            // These layout IDs mix styles: cv_store_info, tv_store_area and tv_store_name use
            // underscores, while llStoreInfo does not. Each R.id reference must match the layout's
            // spelling, not the field name.
            id = R.id.cv_store_info;
            CardView cvStoreInfo = (CardView) rootView.findViewById(id);
            if (cvStoreInfo == null) {
                break missingId;
            }

            id = R.id.llStoreInfo;
            LinearLayout llStoreInfo = (LinearLayout) rootView.findViewById(id);
            if (llStoreInfo == null) {
                break missingId;
            }

            id = R.id.tv_store_area;
            TextView tvStoreArea = (TextView) rootView.findViewById(id);
            if (tvStoreArea == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView tvStoreName = (TextView) rootView.findViewById(id);
            if (tvStoreName == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all four children were found, so a wrong root
            // type surfaces only when nothing is missing.
            return new ViewRegularStoreItemBinding((FrameLayout) rootView, cvStoreInfo, llStoreInfo, tvStoreArea,
                    tvStoreName);
        }
        // The numeric ID is turned into its full resource name so the exception identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
