/*
 * Gives typed access to the icon image and main message text of the view_camera_guide_message
 * layout, whose root is a LinearLayout. Both inflate paths inflate without attaching, add the root
 * to the parent only on request, and then pass the root to bind. bind looks up each child by id
 * and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class CameraGuideMessageBinding implements ViewBinding {
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ExcludeFontPaddingTextView txtMainMsg;

    public CameraGuideMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
            @NonNull ExcludeFontPaddingTextView txtMainMsg) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.txtMainMsg = txtMainMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraGuideMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static CameraGuideMessageBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.view_camera_guide_message, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraGuideMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup leaves the block with id still set to the id that failed, for example
        // R.id.txtMainMsg when only the text view is missing.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.txtMainMsg;
            ExcludeFontPaddingTextView txtMainMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMainMsg == null) {
                break missingId;
            }

            return new CameraGuideMessageBinding((LinearLayout) rootView, iconImage, txtMainMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
