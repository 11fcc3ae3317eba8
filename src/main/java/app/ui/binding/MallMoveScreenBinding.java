/*
 * Gives typed access to the image and text of the content_mall_move_screen layout, whose root is a
 * RelativeLayout. inflate creates the view unattached, adds it to the parent on request and passes
 * it to bind. bind finds the image first and then the text. The first one missing ends the search
 * and raises a NullPointerException with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class MallMoveScreenBinding implements ViewBinding {
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView mallMoveImage;

    @NonNull
    public final TextView mallMoveText;

    public MallMoveScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mallMoveImage,
            @NonNull TextView mallMoveText) {
        this.rootView = rootView;
        this.mallMoveImage = mallMoveImage;
        this.mallMoveText = mallMoveText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MallMoveScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Because attachToRoot is false, inflate returns the layout's own root rather than the
        // parent. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.content_mall_move_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallMoveScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.mallMoveImage;
            ImageView mallMoveImage = ViewBindings.findChildViewById(rootView, id);
            if (mallMoveImage == null) {
                break missingId;
            }

            id = R.id.mallMoveText;
            TextView mallMoveText = ViewBindings.findChildViewById(rootView, id);
            if (mallMoveText == null) {
                break missingId;
            }

            return new MallMoveScreenBinding((RelativeLayout) rootView, mallMoveImage, mallMoveText);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
