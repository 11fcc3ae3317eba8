/*
 * Builds a binding for the vh_velrito2_menu_present layout. The layoutMenu subtree is delegated to
 * VhVelritoMenuBinding.bind, and the other three views are found directly. inflate creates the
 * tree and hands it to bind, which checks views in the order layoutMenu, tvPresentReceived,
 * tvPresentSent, viewDivider. It throws NullPointerException naming the first one that is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Binding for vh_velrito2_menu_present. layoutMenu is a nested VhVelritoMenuBinding, and the other
 * three fields are direct child views.
 */
public final class VhVelrito2MenuPresentBinding implements ViewBinding {

    /**
     * Nested binding whose fields are filled by a separate bind call on the layoutMenu view.
     */
    @NonNull
    public final VhVelritoMenuBinding layoutMenu;

    @NonNull
    public final ExcludeFontPaddingTextView tvPresentReceived;

    @NonNull
    public final ExcludeFontPaddingTextView tvPresentSent;

    /**
     * Stored as a plain View with no cast, so its declared type in the layout does not matter to
     * bind.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so the only path to an instance is bind, and every field is non-null once
     * constructed.
     */
    private VhVelrito2MenuPresentBinding(@NonNull ConstraintLayout root, @NonNull VhVelritoMenuBinding layoutMenu, @NonNull ExcludeFontPaddingTextView tvPresentReceived, @NonNull ExcludeFontPaddingTextView tvPresentSent, @NonNull View viewDivider) {
        this.rootView = root;
        this.layoutMenu = layoutMenu;
        this.tvPresentReceived = tvPresentReceived;
        this.tvPresentSent = tvPresentSent;
        this.viewDivider = viewDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VhVelrito2MenuPresentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result has no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhVelrito2MenuPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only supplies layout params; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.vh_velrito2_menu_present, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhVelrito2MenuPresentBinding bind(@NonNull View rootView) {
        // Starts the chain; id always holds the ID of the most recent lookup, which is what the
        // error message uses.
        int id = R.id.layoutMenu;
        View layoutMenu = rootView.findViewById(R.id.layoutMenu);
        if (layoutMenu != null) {
            // Only the presence of layoutMenu is checked at this level. Its inner views are left
            // to VhVelritoMenuBinding.bind, which runs before tvPresentReceived is looked up.
            VhVelritoMenuBinding binding_layoutMenu = VhVelritoMenuBinding.bind(layoutMenu);
            id = R.id.tvPresentReceived;
            ExcludeFontPaddingTextView tvPresentReceived = (ExcludeFontPaddingTextView) rootView.findViewById(R.id.tvPresentReceived);
            if (tvPresentReceived != null) {
                id = R.id.tvPresentSent;
                ExcludeFontPaddingTextView tvPresentSent = (ExcludeFontPaddingTextView) rootView.findViewById(R.id.tvPresentSent);
                if (tvPresentSent != null) {
                    id = R.id.viewDivider;
                    View viewDivider = rootView.findViewById(R.id.viewDivider);
                    if (viewDivider != null) {
                        // Root cast: rootView must be a ConstraintLayout, or ClassCastException is
                        // thrown here after all four children were found.
                        return new VhVelrito2MenuPresentBinding((ConstraintLayout) rootView, binding_layoutMenu, tvPresentReceived, tvPresentSent, viewDivider);
                    }
                }
            }
        }
        // Example: if tvPresentSent is missing, id is R.id.tvPresentSent and the message ends with
        // that resource's name; viewDivider is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
