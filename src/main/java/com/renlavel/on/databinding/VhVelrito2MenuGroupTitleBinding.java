/*
 * Turns the vh_velrito2_menu_group_title view tree into a binding with one arrow image and two
 * text views, all found by ID under a ConstraintLayout root. Either inflate overload creates the
 * tree and defers to bind, which checks imgArrow, tvGoDirect and tvMenu in that order.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Binding for vh_velrito2_menu_group_title, with three required children. bind returns a complete
 * binding or throws.
 */
public final class VhVelrito2MenuGroupTitleBinding implements ViewBinding {

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ExcludeFontPaddingTextView tvGoDirect;

    @NonNull
    public final ExcludeFontPaddingTextView tvMenu;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, passing views it has already found to be non-null.
     */
    private VhVelrito2MenuGroupTitleBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgArrow, @NonNull ExcludeFontPaddingTextView tvGoDirect, @NonNull ExcludeFontPaddingTextView tvMenu) {
        this.rootView = root;
        this.imgArrow = imgArrow;
        this.tvGoDirect = tvGoDirect;
        this.tvMenu = tvMenu;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VhVelrito2MenuGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhVelrito2MenuGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent supply layout params; the add below runs only when
        // attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.vh_velrito2_menu_group_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhVelrito2MenuGroupTitleBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the throw below reports whichever ID was being
        // checked when a null came back.
        int id = R.id.imgArrow;
        ImageView imgArrow = (ImageView) rootView.findViewById(R.id.imgArrow);
        if (imgArrow != null) {
            id = R.id.tvGoDirect;
            ExcludeFontPaddingTextView tvGoDirect = (ExcludeFontPaddingTextView) rootView.findViewById(R.id.tvGoDirect);
            if (tvGoDirect != null) {
                id = R.id.tvMenu;
                ExcludeFontPaddingTextView tvMenu = (ExcludeFontPaddingTextView) rootView.findViewById(R.id.tvMenu);
                if (tvMenu != null) {
                    // rootView must be a ConstraintLayout; any other root type throws
                    // ClassCastException at this cast.
                    return new VhVelrito2MenuGroupTitleBinding((ConstraintLayout) rootView, imgArrow, tvGoDirect, tvMenu);
                }
            }
        }
        // Example: if only tvMenu is missing, id is R.id.tvMenu here, and its resource name ends
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
