/*
 * Gives typed access to six required child views of R.layout.dialog_rich_media_ad under a
 * ConstraintLayout root. inflate creates the tree, optionally attaches it and passes the root to
 * bind. bind looks the children up in alphabetical order of id and returns a binding only when all
 * six are present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExoPlayerView;

public final class RichMediaAdBinding implements ViewBinding {

    public final ImageView buttonClose;

    public final CardView cardMediaContainer;

    public final ImageView imageViewMedia;

    public final LinearLayout layoutNotShowToday;

    /**
     * Typed as ExoPlayerView, and bind casts to exactly this class. The layout element for
     * R.id.playerView must therefore be that widget or a subclass, or bind throws
     * ClassCastException.
     */
    public final ExoPlayerView playerView;

    public final ConstraintLayout rootView;

    public final TextView textViewDoNotShowToday;

    public RichMediaAdBinding(ConstraintLayout rootView, ImageView buttonClose, CardView cardMediaContainer, ImageView imageViewMedia, LinearLayout layoutNotShowToday, ExoPlayerView playerView, TextView textViewDoNotShowToday) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.cardMediaContainer = cardMediaContainer;
        this.imageViewMedia = imageViewMedia;
        this.layoutNotShowToday = layoutNotShowToday;
        this.playerView = playerView;
        this.textViewDoNotShowToday = textViewDoNotShowToday;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static RichMediaAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, because with true, addView is
        // called on it after inflation. bind runs on the same root either way.
        View root = inflater.inflate(R.layout.dialog_rich_media_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RichMediaAdBinding bind(View rootView) {
        // id moves forward before each lookup, so when one returns null the exception reports that
        // id. For instance, a layout lacking the player view fails with a message ending
        // ":id/playerView", after the first four views were found.
        int id = R.id.buttonClose;
        ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.buttonClose);
        if (buttonClose != null) {
            id = R.id.cardMediaContainer;
            CardView cardMediaContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardMediaContainer);
            if (cardMediaContainer != null) {
                id = R.id.imageViewMedia;
                ImageView imageViewMedia = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewMedia);
                if (imageViewMedia != null) {
                    id = R.id.layoutNotShowToday;
                    LinearLayout layoutNotShowToday = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutNotShowToday);
                    if (layoutNotShowToday != null) {
                        id = R.id.playerView;
                        ExoPlayerView playerView = (ExoPlayerView) ViewBindings.findChildViewById(rootView, R.id.playerView);
                        if (playerView != null) {
                            id = R.id.textViewDoNotShowToday;
                            TextView textViewDoNotShowToday = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDoNotShowToday);
                            if (textViewDoNotShowToday != null) {
                                // The root cast is unchecked. A root that is not a
                                // ConstraintLayout throws ClassCastException here, even though all
                                // six children were found.
                                return new RichMediaAdBinding((ConstraintLayout) rootView, buttonClose, cardMediaContainer, imageViewMedia, layoutNotShowToday, playerView, textViewDoNotShowToday);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into "package:id/name" text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
