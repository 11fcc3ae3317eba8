/*
 * Binds the side-menu special theme item layout, a LinearLayout root with two text views, to typed
 * fields. inflate creates the view and hands it to bind; bind casts the root, finds the item text
 * and its tag by id, and returns a binding that only holds these references.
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
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ViewSideMenuSpecialThemeItemBinding implements ViewBinding {
    /**
     * Holds the same LinearLayout as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout rootItemContainer;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ExcludeFontPaddingTextView tvSpecialThemeItem;
    @NonNull
    public final ExcludeFontPaddingTextView tvSpecialThemeItemTag;

    private ViewSideMenuSpecialThemeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootItemContainer, @NonNull ExcludeFontPaddingTextView tvSpecialThemeItem, @NonNull ExcludeFontPaddingTextView tvSpecialThemeItemTag) {
        this.rootView = rootView;
        this.rootItemContainer = rootItemContainer;
        this.tvSpecialThemeItem = tvSpecialThemeItem;
        this.tvSpecialThemeItemTag = tvSpecialThemeItemTag;
    }

    @NonNull
    public static ViewSideMenuSpecialThemeItemBinding bind(@NonNull View view) {
        // Unlike the other bindings' order, the root cast runs first here, so a root of another
        // type fails with ClassCastException before any child is looked up.
        LinearLayout linearLayout = (LinearLayout) view;
        ExcludeFontPaddingTextView itemText = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvSpecialThemeItem);
        if (itemText != null) {
            ExcludeFontPaddingTextView itemTagText = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvSpecialThemeItemTag);
            if (itemTagText != null) {
                return new ViewSideMenuSpecialThemeItemBinding(linearLayout, linearLayout, itemText, itemTagText);
            }
            // Each missing id has its own throw; the item text is checked first, so if both
            // children are absent the message names tvSpecialThemeItem.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvSpecialThemeItemTag)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvSpecialThemeItem)));
    }

    @NonNull
    public static ViewSideMenuSpecialThemeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewSideMenuSpecialThemeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params and the returned view is
        // the root itself; when attachToParent is true, addView attaches it and viewGroup must not
        // be null.
        View inflate = layoutInflater.inflate(R.layout.view_side_menu_special_theme_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
