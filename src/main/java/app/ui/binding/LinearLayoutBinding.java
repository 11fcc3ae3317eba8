/*
 * Wraps an existing LinearLayout as a ViewBinding; bind only rejects null and casts, so a root of
 * another class fails with ClassCastException, and no child views are looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

// View binding whose root view is a LinearLayout
public final class LinearLayoutBinding implements ViewBinding {

    public final LinearLayout root;

    public LinearLayoutBinding(LinearLayout root) {
        this.root = root;
    }

    @Override public LinearLayout getRoot() { return root; }

    public static LinearLayoutBinding bind(View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        return new LinearLayoutBinding((LinearLayout) rootView);
    }
}
