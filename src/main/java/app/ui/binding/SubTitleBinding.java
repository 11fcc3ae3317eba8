/*
 * Wraps an already inflated LinearLayout and exposes it as container along with its subtitle
 * TextView. bind is the only entry point, and it throws a NullPointerException naming the id when
 * the text view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class SubTitleBinding implements ViewBinding {
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView subTitleTextView;

    public SubTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView subTitleTextView) {
        this.rootView = rootView;
        this.container = container;
        this.subTitleTextView = subTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // findChildViewById skips the root, so container is the root cast directly. A root of
            // another type fails here with ClassCastException before any id is checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.subTitleTextView;
            TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTextView == null) {
                break missingId;
            }

            // rootView and container end up as the same object.
            return new SubTitleBinding((LinearLayout) rootView, container, subTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
