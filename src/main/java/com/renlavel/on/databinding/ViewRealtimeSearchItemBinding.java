/*
 * Binds the view_realtime_search_item layout: a LinearLayout root holding nested LinearLayouts, an
 * ImageView, a TextView and two ExcludeFontPaddingTextViews. inflate builds the tree and passes
 * its root to bind. bind looks up six children by ID, fails on the first missing one, and stores
 * the results in final fields that stay fixed for the binding's life. containerItemRealtimeSearch
 * is never looked up, since it is the root itself and the same object that getRoot returns.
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
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ViewRealtimeSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerItemRealtimeSearch;

    @NonNull
    public final ImageView ivItemType;

    @NonNull
    public final LinearLayout llItemRealtimeSearch;

    @NonNull
    public final LinearLayout llSubItemRealtimeSearch;

    @NonNull
    public final TextView tvItemTypeNew;

    @NonNull
    public final ExcludeFontPaddingTextView tvOrderNum;

    @NonNull
    public final ExcludeFontPaddingTextView tvSearchWord;

    private ViewRealtimeSearchItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerItemRealtimeSearch, @NonNull ImageView ivItemType,
            @NonNull LinearLayout llItemRealtimeSearch, @NonNull LinearLayout llSubItemRealtimeSearch,
            @NonNull TextView tvItemTypeNew, @NonNull ExcludeFontPaddingTextView tvOrderNum,
            @NonNull ExcludeFontPaddingTextView tvSearchWord) {
        this.rootView = rootView;
        this.containerItemRealtimeSearch = containerItemRealtimeSearch;
        this.ivItemType = ivItemType;
        this.llItemRealtimeSearch = llItemRealtimeSearch;
        this.llSubItemRealtimeSearch = llSubItemRealtimeSearch;
        this.tvItemTypeNew = tvItemTypeNew;
        this.tvOrderNum = tvOrderNum;
        this.tvSearchWord = tvSearchWord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRealtimeSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and without parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRealtimeSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params during inflation. Attachment is done separately so
        // that bind receives this layout's root rather than the parent. Passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_realtime_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRealtimeSearchItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is taken as containerItemRealtimeSearch before any lookup. The LinearLayout
            // cast therefore runs first, and a wrong root type throws ClassCastException before
            // any ID is checked.
            LinearLayout containerItemRealtimeSearch = (LinearLayout) rootView;

            id = R.id.ivItemType;
            // Each lookup sets id first, so a null result breaks out with id naming that view. For
            // example, if ivItemType and tvSearchWord are both absent, only ivItemType is
            // reported.
            ImageView ivItemType = (ImageView) rootView.findViewById(id);
            if (ivItemType == null) {
                break missingId;
            }

            id = R.id.llItemRealtimeSearch;
            LinearLayout llItemRealtimeSearch = (LinearLayout) rootView.findViewById(id);
            if (llItemRealtimeSearch == null) {
                break missingId;
            }

            id = R.id.llSubItemRealtimeSearch;
            LinearLayout llSubItemRealtimeSearch = (LinearLayout) rootView.findViewById(id);
            if (llSubItemRealtimeSearch == null) {
                break missingId;
            }

            id = R.id.tvItemTypeNew;
            // Cast to plain TextView, so any TextView subclass is accepted at this ID. In
            // contrast, tvOrderNum and tvSearchWord below must be ExcludeFontPaddingTextView or a
            // subclass, or a ClassCastException is thrown.
            TextView tvItemTypeNew = (TextView) rootView.findViewById(id);
            if (tvItemTypeNew == null) {
                break missingId;
            }

            id = R.id.tvOrderNum;
            ExcludeFontPaddingTextView tvOrderNum = (ExcludeFontPaddingTextView) rootView.findViewById(id);
            if (tvOrderNum == null) {
                break missingId;
            }

            id = R.id.tvSearchWord;
            ExcludeFontPaddingTextView tvSearchWord = (ExcludeFontPaddingTextView) rootView.findViewById(id);
            if (tvSearchWord == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views, which the constructor
            // stores as they are.
            return new ViewRealtimeSearchItemBinding((LinearLayout) rootView, containerItemRealtimeSearch, ivItemType,
                    llItemRealtimeSearch, llSubItemRealtimeSearch, tvItemTypeNew, tvOrderNum, tvSearchWord);
        }
        // The numeric id is converted to its full resource name so the exception identifies the
        // first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
