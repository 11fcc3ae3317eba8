/*
 * Gives callers typed access to the root and player view of R.layout.activity_fullscreen_video
 * without their own findViewById calls. inflate builds that layout, adds it to a parent only on
 * request, and hands the root to bind, which finds the player view and builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExoPlayerView;

public final class FullscreenVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView: bind passes the root layout for both, so either field reaches the
     * one view.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ExoPlayerView playerView;

    public FullscreenVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ExoPlayerView playerView) {
        this.rootView = rootView;
        this.container = container;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so no parent supplies layout params for the
     * root.
     */
    @NonNull
    public static FullscreenVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FullscreenVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation always uses attachToRoot false so the returned View is the layout root, not
        // the parent; attaching happens separately below. When attachToParent is true, viewGroup
        // must be non-null, because addView is called on it.
        View root = layoutInflater.inflate(R.layout.activity_fullscreen_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullscreenVideoBinding bind(@NonNull View view) {
        // This cast runs before the child lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException instead of the missing-view error.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        ExoPlayerView playerView = (ExoPlayerView) ViewBindings.findChildViewById(view, R.id.player_view);
        if (playerView != null) {
            return new FullscreenVideoBinding(rootLayout, rootLayout, playerView);
        }
        // getResourceName gives the full name in package:id/player_view form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.player_view)));
    }
}
