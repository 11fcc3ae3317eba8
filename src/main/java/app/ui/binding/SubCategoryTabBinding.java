/*
 * Binds the view_best_sub_category_tab layout, a ConstraintLayout root with a single
 * ExcludeFontPaddingTextView. inflate creates the view and passes it to bind. bind requires that
 * one child and otherwise throws a NullPointerException naming tabTextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class SubCategoryTabBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ExcludeFontPaddingTextView tabText;

    public SubCategoryTabBinding(ConstraintLayout rootView2, ExcludeFontPaddingTextView tabText2) {
        this.rootView = rootView2;
        this.tabText = tabText2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SubCategoryTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Uses attachToRoot false so the returned view is the tab's own root and not parent.
        // parent must be non-null when attachToRoot is true.
        View root = inflater.inflate(R.layout.view_best_sub_category_tab, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubCategoryTabBinding bind(View rootView2) {
        // A single required child, so no id tracking is needed. The error message always names
        // tabTextView.
        ExcludeFontPaddingTextView tabText2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView2, R.id.tabTextView);
        if (tabText2 != null) {
            return new SubCategoryTabBinding((ConstraintLayout) rootView2, tabText2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.tabTextView)));
    }
}
