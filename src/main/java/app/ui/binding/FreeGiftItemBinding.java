/*
 * Binds the free-gift row layout, giving callers typed fields for its arrow, item container,
 * divider and title, and for the root. inflate builds the view tree and hands it to bind. bind
 * checks every required child in turn and builds the instance only when all of them are present;
 * otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * A view binding class for the layout file [vh_pd_free_gift.xml].
 */
public final class FreeGiftItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final View divider;

    /**
     * This is the same object as rootView, because bind assigns the cast root to both fields.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    public FreeGiftItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView arrow,
            @NonNull LinearLayout itemContainer,
            @NonNull View divider,
            @NonNull ConstraintLayout container,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.itemContainer = itemContainer;
        this.divider = divider;
        this.container = container;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FreeGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params for the
        // root, and any requested attachment happens explicitly on the next lines. parent must be
        // non-null whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.vh_pd_free_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FreeGiftItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        // The labeled block lets any failed lookup jump straight past the return to the throw
        // below. The label and the String of the same name live in separate namespaces, so they do
        // not clash.
        missingId: {
            id = R.id.btnArrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.freeGiftItemContainer;
            LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.lineDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast runs before the title lookup, so a root that is not a ConstraintLayout
            // fails here with ClassCastException even when the title view is also missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.textFreeGiftTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FreeGiftItemBinding((ConstraintLayout) rootView, arrow, itemContainer, divider,
                    container, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
