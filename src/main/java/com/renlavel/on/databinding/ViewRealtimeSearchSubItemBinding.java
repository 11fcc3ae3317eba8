/*
 * Binds the view_realtime_search_sub_item layout, which holds three parallel slots named First,
 * Middle and Last. Each slot has a ResponsiveImageView, a LinearLayout, an
 * ExcludeFontPaddingTextView and a CharWrapTextView, and the layout also has a tvMoreBtn text
 * view. bind resolves thirteen children by ID, fails on the first one absent, and then builds the
 * immutable holder. inflate only creates the tree and hands its root to bind.
 * rootSubItemRealtimeSearch is the root itself, the same object getRoot returns.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ViewRealtimeSearchSubItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ResponsiveImageView ivSubItemFirst;

    @NonNull
    public final ResponsiveImageView ivSubItemLast;

    @NonNull
    public final ResponsiveImageView ivSubItemMiddle;

    @NonNull
    public final LinearLayout llSubItemFirst;

    @NonNull
    public final LinearLayout llSubItemLast;

    @NonNull
    public final LinearLayout llSubItemMiddle;

    /**
     * Same object as the private rootView, exposed publicly as a field alongside getRoot.
     */
    @NonNull
    public final LinearLayout rootSubItemRealtimeSearch;

    @NonNull
    public final ExcludeFontPaddingTextView tvMoreBtn;

    @NonNull
    public final ExcludeFontPaddingTextView tvPriceSubItemFirst;

    @NonNull
    public final ExcludeFontPaddingTextView tvPriceSubItemLast;

    @NonNull
    public final ExcludeFontPaddingTextView tvPriceSubItemMiddle;

    @NonNull
    public final CharWrapTextView tvProductSubItemFirst;

    @NonNull
    public final CharWrapTextView tvProductSubItemLast;

    @NonNull
    public final CharWrapTextView tvProductSubItemMiddle;

    /**
     * Private, so instances come only from bind, which has already checked each looked-up view for
     * null. The constructor stores its arguments without further checks.
     */
    private ViewRealtimeSearchSubItemBinding(@NonNull LinearLayout rootView,
            @NonNull ResponsiveImageView ivSubItemFirst, @NonNull ResponsiveImageView ivSubItemLast,
            @NonNull ResponsiveImageView ivSubItemMiddle, @NonNull LinearLayout llSubItemFirst,
            @NonNull LinearLayout llSubItemLast, @NonNull LinearLayout llSubItemMiddle,
            @NonNull LinearLayout rootSubItemRealtimeSearch, @NonNull ExcludeFontPaddingTextView tvMoreBtn,
            @NonNull ExcludeFontPaddingTextView tvPriceSubItemFirst,
            @NonNull ExcludeFontPaddingTextView tvPriceSubItemLast,
            @NonNull ExcludeFontPaddingTextView tvPriceSubItemMiddle, @NonNull CharWrapTextView tvProductSubItemFirst,
            @NonNull CharWrapTextView tvProductSubItemLast, @NonNull CharWrapTextView tvProductSubItemMiddle) {
        this.rootView = rootView;
        this.ivSubItemFirst = ivSubItemFirst;
        this.ivSubItemLast = ivSubItemLast;
        this.ivSubItemMiddle = ivSubItemMiddle;
        this.llSubItemFirst = llSubItemFirst;
        this.llSubItemLast = llSubItemLast;
        this.llSubItemMiddle = llSubItemMiddle;
        this.rootSubItemRealtimeSearch = rootSubItemRealtimeSearch;
        this.tvMoreBtn = tvMoreBtn;
        this.tvPriceSubItemFirst = tvPriceSubItemFirst;
        this.tvPriceSubItemLast = tvPriceSubItemLast;
        this.tvPriceSubItemMiddle = tvPriceSubItemMiddle;
        this.tvProductSubItemFirst = tvProductSubItemFirst;
        this.tvProductSubItemLast = tvProductSubItemLast;
        this.tvProductSubItemMiddle = tvProductSubItemMiddle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRealtimeSearchSubItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to resolve the root's layout attributes against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRealtimeSearchSubItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies fitting layout params. Attaching is done below, so bind gets
        // this layout's root and not the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_realtime_search_sub_item, parent, false);
        if (attachToParent) {
            // addView without an index appends the root after the parent's current children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRealtimeSearchSubItemBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the throw after this block. Because id is set just before
        // each lookup, it always names the view that was not found.
        missingId: {
            // Within each kind of view, lookups run First, Last, Middle. For example, with both
            // ivSubItemLast and ivSubItemMiddle absent, the error names ivSubItemLast.
            id = R.id.ivSubItemFirst;
            ResponsiveImageView ivSubItemFirst = (ResponsiveImageView) rootView.findViewById(id);
            if (ivSubItemFirst == null) {
                break missingId;
            }

            id = R.id.ivSubItemLast;
            ResponsiveImageView ivSubItemLast = (ResponsiveImageView) rootView.findViewById(id);
            if (ivSubItemLast == null) {
                break missingId;
            }

            id = R.id.ivSubItemMiddle;
            ResponsiveImageView ivSubItemMiddle = (ResponsiveImageView) rootView.findViewById(id);
            if (ivSubItemMiddle == null) {
                break missingId;
            }

            id = R.id.llSubItemFirst;
            LinearLayout llSubItemFirst = (LinearLayout) rootView.findViewById(id);
            if (llSubItemFirst == null) {
                break missingId;
            }

            id = R.id.llSubItemLast;
            LinearLayout llSubItemLast = (LinearLayout) rootView.findViewById(id);
            if (llSubItemLast == null) {
                break missingId;
            }

            id = R.id.llSubItemMiddle;
            LinearLayout llSubItemMiddle = (LinearLayout) rootView.findViewById(id);
            if (llSubItemMiddle == null) {
                break missingId;
            }

            // The root cast sits between the LinearLayout lookups and tvMoreBtn. If one of the six
            // earlier views is missing, the missing-ID error comes first; otherwise a
            // non-LinearLayout root throws ClassCastException here, before tvMoreBtn is checked.
            LinearLayout rootSubItemRealtimeSearch = (LinearLayout) rootView;

            id = R.id.tvMoreBtn;
            ExcludeFontPaddingTextView tvMoreBtn = (ExcludeFontPaddingTextView) rootView.findViewById(id);
            if (tvMoreBtn == null) {
                break missingId;
            }

            id = R.id.tvPriceSubItemFirst;
            // Each cast needs the exact class named, or a subclass. A view of another type at one
            // of these IDs throws ClassCastException instead of the missing-ID message.
            ExcludeFontPaddingTextView tvPriceSubItemFirst = (ExcludeFontPaddingTextView) rootView.findViewById(id);
            if (tvPriceSubItemFirst == null) {
                break missingId;
            }

            id = R.id.tvPriceSubItemLast;
            ExcludeFontPaddingTextView tvPriceSubItemLast = (ExcludeFontPaddingTextView) rootView.findViewById(id);
            if (tvPriceSubItemLast == null) {
                break missingId;
            }

            id = R.id.tvPriceSubItemMiddle;
            ExcludeFontPaddingTextView tvPriceSubItemMiddle = (ExcludeFontPaddingTextView) rootView.findViewById(id);
            if (tvPriceSubItemMiddle == null) {
                break missingId;
            }

            id = R.id.tvProductSubItemFirst;
            // The three CharWrapTextView lookups are the last checks. A missing
            // tvProductSubItemMiddle is reported only after all twelve earlier views were found.
            CharWrapTextView tvProductSubItemFirst = (CharWrapTextView) rootView.findViewById(id);
            if (tvProductSubItemFirst == null) {
                break missingId;
            }

            id = R.id.tvProductSubItemLast;
            CharWrapTextView tvProductSubItemLast = (CharWrapTextView) rootView.findViewById(id);
            if (tvProductSubItemLast == null) {
                break missingId;
            }

            id = R.id.tvProductSubItemMiddle;
            CharWrapTextView tvProductSubItemMiddle = (CharWrapTextView) rootView.findViewById(id);
            if (tvProductSubItemMiddle == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list. Several neighbouring
            // parameters share a type, so swapped arguments compile without error and bind views
            // to the wrong fields.
            return new ViewRealtimeSearchSubItemBinding((LinearLayout) rootView, ivSubItemFirst, ivSubItemLast,
                    ivSubItemMiddle, llSubItemFirst, llSubItemLast, llSubItemMiddle, rootSubItemRealtimeSearch,
                    tvMoreBtn, tvPriceSubItemFirst, tvPriceSubItemLast, tvPriceSubItemMiddle, tvProductSubItemFirst,
                    tvProductSubItemLast, tvProductSubItemMiddle);
        }
        // getResourceName gives the full name of the ID left in id, so the exception names the
        // first absent view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
