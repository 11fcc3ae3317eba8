/*
 * Binds the view_my_story_01 layout, exposing an image container, an image view and an
 * ExoPlayerView under a ConstraintLayout root. Inflation goes through bind, which looks up the
 * three children in order. It then either returns a filled binding or throws an exception naming
 * the missing one.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExoPlayerView;

public final class ViewMyStory01Binding implements ViewBinding {
    @NonNull
    public final FrameLayout containerImage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout llbodyAdapter;
    @NonNull
    public final ExoPlayerView playerView;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind passes the root twice, so llbodyAdapter and rootView refer to the same
     * ConstraintLayout.
     */
    private ViewMyStory01Binding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull ExoPlayerView exoPlayerView) {
        this.rootView = constraintLayout;
        this.containerImage = frameLayout;
        this.imageView = imageView;
        this.llbodyAdapter = constraintLayout2;
        this.playerView = exoPlayerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewMyStory01Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMyStory01Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated unattached and is only added to viewGroup when z is true, which
        // requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_my_story_01, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewMyStory01Binding bind(@NonNull View view) {
        // Children are checked in the order containerImage, image_view, player_view. Because i is
        // updated before each lookup, the error always reports the first ID that came back null.
        int i = R.id.containerImage;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.containerImage);
        if (frameLayout != null) {
            i = R.id.image_view;
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            if (imageView != null) {
                // The root is cast only after the first two lookups succeed, so a wrong root type
                // is detected, as a ClassCastException, only when both of those views are present.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.player_view;
                ExoPlayerView exoPlayerView = (ExoPlayerView) view.findViewById(R.id.player_view);
                if (exoPlayerView != null) {
                    return new ViewMyStory01Binding(constraintLayout, frameLayout, imageView, constraintLayout, exoPlayerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
