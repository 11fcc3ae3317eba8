/*
 * Gives typed access to a ConstraintLayout-rooted view holding a bold text, an icon and a second
 * text, and exposes the root under two names. bind takes an already inflated root and resolves
 * each child by id. It throws a NullPointerException naming the first id it cannot find, so a
 * binding built by bind has no null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class NoResultBinding implements ViewBinding {
    /**
     * root and contentLayout are the same ConstraintLayout instance, both set from the view handed
     * to bind.
     */
    public final ConstraintLayout root;
    public final TextView boldTextView;
    public final ConstraintLayout contentLayout;
    public final ImageView noresultIcon;
    public final TextView textView;

    public NoResultBinding(
            ConstraintLayout root,
            TextView boldTextView,
            ConstraintLayout contentLayout,
            ImageView noresultIcon,
            TextView textView
    ) {
        this.root = root;
        this.boldTextView = boldTextView;
        this.contentLayout = contentLayout;
        this.noresultIcon = noresultIcon;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static NoResultBinding bind(View view) {
        TextView boldTextView = ViewBindings.findChildViewById(view, R.id.boldTextView);
        if (boldTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.boldTextView)));
        }

        // This casts the bound view itself rather than looking it up. A root of another type fails
        // with ClassCastException, after boldTextView has already been found.
        ConstraintLayout contentLayout = (ConstraintLayout) view;

        ImageView noresultIcon = ViewBindings.findChildViewById(view, R.id.noresultIcon);
        if (noresultIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.noresultIcon)));
        }

        // A match of another class under this id is not caught by the null check. It fails with
        // ClassCastException at the typed assignment, because findChildViewById returns whatever
        // view carries the id.
        TextView textView = ViewBindings.findChildViewById(view, R.id.textView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.textView)));
        }

        return new NoResultBinding(contentLayout, boldTextView, contentLayout, noresultIcon, textView);
    }

}
