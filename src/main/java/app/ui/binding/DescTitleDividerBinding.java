/*
 * Binds a layout that has a title text, a description text and a divider under a ConstraintLayout
 * root. There is no inflate, so the caller supplies a view that is already inflated. bind looks up
 * the three children by id and either returns a binding that holds them or throws, naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class DescTitleDividerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ExcludeFontPaddingTextView descTextView;

    public final View divider;

    public final ExcludeFontPaddingTextView titleTextView;

    public DescTitleDividerBinding(ConstraintLayout rootView,
            ExcludeFontPaddingTextView descTextView, View divider,
            ExcludeFontPaddingTextView titleTextView) {
        this.rootView = rootView;
        this.descTextView = descTextView;
        this.divider = divider;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DescTitleDividerBinding bind(View rootView) {
        // A missing view breaks out of the block with its ID left in id.
        int id;
        // The checks run in the order descTextView, divider, titleTextView. If both text views are
        // missing, only descTextView is named in the exception.
        missingId: {
            id = R.id.descTextView;
            ExcludeFontPaddingTextView descTextView = ViewBindings.findChildViewById(rootView, id);
            if (descTextView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            ExcludeFontPaddingTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a missing child is
            // reported before a wrong root type would be.
            return new DescTitleDividerBinding((ConstraintLayout) rootView, descTextView, divider,
                    titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
