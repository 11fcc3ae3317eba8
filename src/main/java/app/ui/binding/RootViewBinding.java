/*
 * Wraps an existing view that has no children to look up, storing it as both rootView and view2.
 * bind rejects null with a NullPointerException carrying the message rootView.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class RootViewBinding implements ViewBinding {
    public final View rootView;
    public final View view2;

    public RootViewBinding(View view, View view2) {
        this.rootView = view;
        this.view2 = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static RootViewBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new RootViewBinding(view, view);
    }
}
