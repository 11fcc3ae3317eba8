/*
 * Wraps a LinearLayout-rooted view tree and exposes its two divider views, its text view and the
 * root layout as typed final fields. bind takes a view that is already inflated and finds each
 * child once. It throws a NullPointerException naming the first id it cannot find, so a binding
 * built by bind never holds a null field. It casts the view it was given to the root type rather
 * than looking it up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ExpandFoldBinding implements ViewBinding {
    /**
     * Same object as expandFoldLayout, because bind passes the cast root view for both constructor
     * parameters.
     */
    public final LinearLayout root;
    public final View dividerExpandFoldOfBrand;
    public final View dividerExpandFoldOfTheme;
    public final LinearLayout expandFoldLayout;
    public final ExcludeFontPaddingTextView tvExpandFold;

    public ExpandFoldBinding(
            LinearLayout root,
            View dividerExpandFoldOfBrand,
            View dividerExpandFoldOfTheme,
            LinearLayout expandFoldLayout,
            ExcludeFontPaddingTextView tvExpandFold
    ) {
        this.root = root;
        this.dividerExpandFoldOfBrand = dividerExpandFoldOfBrand;
        this.dividerExpandFoldOfTheme = dividerExpandFoldOfTheme;
        this.expandFoldLayout = expandFoldLayout;
        this.tvExpandFold = tvExpandFold;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in field order, so when several children are missing the exception names the
     * first one: dividerExpandFoldOfBrand before dividerExpandFoldOfTheme before tvExpandFold.
     */
    public static ExpandFoldBinding bind(View view) {
        View dividerExpandFoldOfBrand = ViewBindings.findChildViewById(view, R.id.dividerExpandFoldOfBrand);
        if (dividerExpandFoldOfBrand == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.dividerExpandFoldOfBrand)));
        }

        View dividerExpandFoldOfTheme = ViewBindings.findChildViewById(view, R.id.dividerExpandFoldOfTheme);
        if (dividerExpandFoldOfTheme == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.dividerExpandFoldOfTheme)));
        }

        // The root itself is the layout, so this is a cast and not a lookup. A view that is not a
        // LinearLayout throws ClassCastException here, and only after both divider lookups have
        // passed.
        LinearLayout expandFoldLayout = (LinearLayout) view;

        ExcludeFontPaddingTextView tvExpandFold = ViewBindings.findChildViewById(view, R.id.tvExpandFold);
        if (tvExpandFold == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tvExpandFold)));
        }

        return new ExpandFoldBinding(expandFoldLayout, dividerExpandFoldOfBrand, dividerExpandFoldOfTheme,
                expandFoldLayout, tvExpandFold);
    }

}
