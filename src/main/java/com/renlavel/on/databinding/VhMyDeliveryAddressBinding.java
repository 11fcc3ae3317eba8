/*
 * Collects the views of the vh_my_delivery_address layout into one object whose final fields hold
 * each child, so callers read views through fields instead of calling findViewById themselves.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * every instance holds eight non-null children plus the root. bind checks the ids in a fixed order
 * and stops at the first one not found, turning that id into its resource name for a
 * NullPointerException.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * MyDeliveryAddress ViewBinding
 */
public final class VhMyDeliveryAddressBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind fills it by casting the view it was given,
     * so that view must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout addressContainer;

    @NonNull
    public final ExcludeFontPaddingTextView addressTextView;

    @NonNull
    public final ExcludeFontPaddingTextView btnTextView;

    @NonNull
    public final AppCompatButton changeBtn;

    @NonNull
    public final View iconView;

    @NonNull
    public final ExcludeFontPaddingTextView infoTextView;

    @NonNull
    public final RelativeLayout settingBtn;

    @NonNull
    public final ConstraintLayout settingContainer;

    /**
     * Private so that instances only come from bind, after every lookup has succeeded.
     */
    private VhMyDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout addressContainer,
            @NonNull ExcludeFontPaddingTextView addressTextView,
            @NonNull ExcludeFontPaddingTextView btnTextView,
            @NonNull AppCompatButton changeBtn, @NonNull View iconView,
            @NonNull ExcludeFontPaddingTextView infoTextView, @NonNull RelativeLayout settingBtn,
            @NonNull ConstraintLayout settingContainer) {
        this.rootView = rootView;
        this.addressContainer = addressContainer;
        this.addressTextView = addressTextView;
        this.btnTextView = btnTextView;
        this.changeBtn = changeBtn;
        this.iconView = iconView;
        this.infoTextView = infoTextView;
        this.settingBtn = settingBtn;
        this.settingContainer = settingContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhMyDeliveryAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VhMyDeliveryAddressBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so this call returns the inflated root itself, which
        // bind needs; a non-null parent only supplies layout params here, and attaching happens
        // separately below.
        View root = layoutInflater.inflate(R.layout.vh_my_delivery_address, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhMyDeliveryAddressBinding bind(@NonNull View rootView) {
        // Keeps the id being checked, so after a break it still names the view that was not found.
        int id;
        // Each failed lookup breaks out of this block to the throw below. For example, if
        // btnTextView is absent, id equals R.id.btnTextView at the break, the two views already
        // found are dropped, and the later ids are never checked.
        missingId: {
            id = R.id.addressContainer;
            ConstraintLayout addressContainer = rootView.findViewById(id);
            if (addressContainer == null) {
                break missingId;
            }

            id = R.id.addressTextView;
            ExcludeFontPaddingTextView addressTextView = rootView.findViewById(id);
            if (addressTextView == null) {
                break missingId;
            }

            id = R.id.btnTextView;
            ExcludeFontPaddingTextView btnTextView = rootView.findViewById(id);
            if (btnTextView == null) {
                break missingId;
            }

            id = R.id.changeBtn;
            AppCompatButton changeBtn = rootView.findViewById(id);
            if (changeBtn == null) {
                break missingId;
            }

            id = R.id.iconView;
            View iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.infoTextView;
            ExcludeFontPaddingTextView infoTextView = rootView.findViewById(id);
            if (infoTextView == null) {
                break missingId;
            }

            id = R.id.settingBtn;
            RelativeLayout settingBtn = rootView.findViewById(id);
            if (settingBtn == null) {
                break missingId;
            }

            id = R.id.settingContainer;
            ConstraintLayout settingContainer = rootView.findViewById(id);
            if (settingContainer == null) {
                break missingId;
            }

            // The cast is reached only after all eight lookups pass, and throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new VhMyDeliveryAddressBinding((ConstraintLayout) rootView, addressContainer,
                    addressTextView, btnTextView, changeBtn, iconView, infoTextView, settingBtn,
                    settingContainer);
        }
        // getResourceName gives the full package:type/entry name of the missing id, so the message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
