/*
 * Builds a binding for vh_velrito2_menu_refund. The layoutMenu child goes through
 * VhVelritoMenuBinding.bind and tvRefund is looked up directly; if either is absent, bind throws
 * NullPointerException naming the first one missing.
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
 * Binding for vh_velrito2_menu_refund: a nested menu binding plus one text view. bind fills both
 * or throws.
 */
public final class VhVelrito2MenuRefundBinding implements ViewBinding {

    /**
     * Separate binding object produced by VhVelritoMenuBinding.bind on the layoutMenu view.
     */
    @NonNull
    public final VhVelritoMenuBinding layoutMenu;

    @NonNull
    public final ExcludeFontPaddingTextView tvRefund;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Called only from bind, with views already checked for null.
     */
    private VhVelrito2MenuRefundBinding(@NonNull ConstraintLayout root, @NonNull VhVelritoMenuBinding layoutMenu, @NonNull ExcludeFontPaddingTextView tvRefund) {
        this.rootView = root;
        this.layoutMenu = layoutMenu;
        this.tvRefund = tvRefund;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VhVelrito2MenuRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhVelrito2MenuRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent goes to the inflater only for layout params, with the add done below; a true
        // attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.vh_velrito2_menu_refund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhVelrito2MenuRefundBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so a failure reports layoutMenu or tvRefund depending on
        // which check failed.
        int id = R.id.layoutMenu;
        View layoutMenu = rootView.findViewById(R.id.layoutMenu);
        if (layoutMenu != null) {
            // Inner menu views are resolved by VhVelritoMenuBinding.bind before tvRefund is
            // checked.
            VhVelritoMenuBinding binding_layoutMenu = VhVelritoMenuBinding.bind(layoutMenu);
            id = R.id.tvRefund;
            ExcludeFontPaddingTextView tvRefund = (ExcludeFontPaddingTextView) rootView.findViewById(R.id.tvRefund);
            if (tvRefund != null) {
                // The root must be a ConstraintLayout for this cast to succeed.
                return new VhVelrito2MenuRefundBinding((ConstraintLayout) rootView, binding_layoutMenu, tvRefund);
            }
        }
        // Example: with tvRefund absent, id is R.id.tvRefund and the message ends with its full
        // resource name; an inner menu failure throws from the nested bind and never reaches this
        // line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
