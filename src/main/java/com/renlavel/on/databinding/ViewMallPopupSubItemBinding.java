/*
 * Wraps the inflated view_mall_popup_sub_item layout so callers reach its icon, name text and root
 * through typed fields instead of repeated lookups. Either inflate overload loads the layout and
 * hands the result to bind, which finds each child by ID, checks it and builds the immutable
 * binding. bind can also wrap a view tree that was inflated elsewhere.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ViewMallPopupSubItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivMallSubItemIcon;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rlMallPopupSubItem;
    @NonNull
    public final ExcludeFontPaddingTextView tvMallSubItemName;

    /**
     * bind passes the same root object as the first and third arguments, so rootView and
     * rlMallPopupSubItem are one view.
     */
    private ViewMallPopupSubItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout2, @NonNull ExcludeFontPaddingTextView excludeFontPaddingTextView) {
        this.rootView = relativeLayout;
        this.ivMallSubItemIcon = imageView;
        this.rlMallPopupSubItem = relativeLayout2;
        this.tvMallSubItemName = excludeFontPaddingTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewMallPopupSubItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMallPopupSubItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater never attaches the view here; attaching is left to addView below, so a true
        // z needs a non-null viewGroup. The parent still supplies layout params during inflation.
        View inflate = layoutInflater.inflate(R.layout.view_mall_popup_sub_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewMallPopupSubItemBinding bind(@NonNull View view) {
        // i tracks the ID being checked, so the exception names the first missing view. It stays
        // on the icon ID if that lookup fails, and moves to tvMallSubItemName only after the icon
        // is found.
        int i = R.id.ivMallSubItemIcon;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivMallSubItemIcon);
        if (imageView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            ExcludeFontPaddingTextView excludeFontPaddingTextView = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvMallSubItemName);
            if (excludeFontPaddingTextView != null) {
                return new ViewMallPopupSubItemBinding(relativeLayout, imageView, relativeLayout, excludeFontPaddingTextView);
            }
            i = R.id.tvMallSubItemName;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
