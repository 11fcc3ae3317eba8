/*
 * Binds the size-guide layout to a typed holder for its single text view. inflate adds the
 * layout's views straight into the caller's parent and then binds against that parent, so the
 * parent itself becomes the root that getRoot returns; bind looks the text view up by ID and fails
 * fast if it is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

import java.util.Objects;

/**
 * ViewBinding for the R.layout.vh_pd_size_guide layout.
 */
public final class VhPdSizeGuideBinding implements ViewBinding {
    /**
     * The parent passed to inflate, or whatever view was given to bind; this class never creates
     * it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView textSizeGuide;

    private VhPdSizeGuideBinding(@NonNull View rootView,
                                 @NonNull TextView textSizeGuide) {
        this.rootView = rootView;
        this.textSizeGuide = textSizeGuide;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout into the given parent container and binds the views.
     */
    @NonNull
    public static VhPdSizeGuideBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, which is why bind is run
        // on parent rather than on a returned child.
        inflater.inflate(R.layout.vh_pd_size_guide, parent);
        return bind(parent);
    }

    /**
     * Binds the given root view to this binding class.
     */
    @NonNull
    public static VhPdSizeGuideBinding bind(@NonNull View rootView) {
        // Find the TextView by its ID.
        int textSizeGuide = R.id.textSizeGuide;

        TextView textSizeGuideView = rootView.findViewById(textSizeGuide);
        // findViewById returns null when neither rootView nor any descendant carries this ID.
        if (textSizeGuideView == null) {
            String missingId = rootView.getResources().getResourceName(textSizeGuide);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new VhPdSizeGuideBinding(rootView, textSizeGuideView);
    }
}
