/*
 * Binds the vh_my_info_non_login layout: one object holds the root, six children looked up by id,
 * and moduleRoot, which is the root itself. Callers go through inflate, which inflates, optionally
 * attaches to a parent and then calls bind, or call bind directly on an existing view. bind checks
 * each id in turn and throws NullPointerException naming the first missing one, so an instance
 * only exists when all views are present.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerPageIndicator;

public final class VhMyInfoNonLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageBannerPageIndicator imageIndicator;

    @NonNull
    public final LoopViewPager imageViewPager;

    /**
     * Assigned from the root view, not from a lookup, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout moduleRoot;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLoginBtn;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is its only caller and passes views in field order.
     */
    private VhMyInfoNonLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageBannerPageIndicator imageIndicator,
            @NonNull LoopViewPager imageViewPager, @NonNull ConstraintLayout moduleRoot,
            @NonNull TextView tvDesc, @NonNull TextView tvLoginBtn, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageIndicator = imageIndicator;
        this.imageViewPager = imageViewPager;
        this.moduleRoot = moduleRoot;
        this.tvDesc = tvDesc;
        this.tvLoginBtn = tvLoginBtn;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhMyInfoNonLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent: the root gets no parent layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VhMyInfoNonLoginBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root; the parent, if any, supplies
        // layout params only.
        View root = layoutInflater.inflate(R.layout.vh_my_info_non_login, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhMyInfoNonLoginBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw with id still holding that view's id; later views are
        // not checked.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imageIndicator;
            ImageBannerPageIndicator imageIndicator = rootView.findViewById(id);
            if (imageIndicator == null) {
                break missingId;
            }

            id = R.id.imageViewPager;
            LoopViewPager imageViewPager = rootView.findViewById(id);
            if (imageViewPager == null) {
                break missingId;
            }

            // No lookup and no id update: a root that is not a ConstraintLayout throws
            // ClassCastException here, once the first three lookups have succeeded.
            ConstraintLayout moduleRoot = (ConstraintLayout) rootView;

            id = R.id.tvDesc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvLoginBtn;
            TextView tvLoginBtn = rootView.findViewById(id);
            if (tvLoginBtn == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new VhMyInfoNonLoginBinding((ConstraintLayout) rootView, divider, imageIndicator,
                    imageViewPager, moduleRoot, tvDesc, tvLoginBtn, tvTitle);
        }
        // The numeric id becomes its package:type/entry name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
