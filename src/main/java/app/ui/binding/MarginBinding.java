/*
 * Wraps a layout that has no child views to bind, so both fields refer to the root view itself.
 * inflate creates the view from its layout resource, and bind accepts any non-null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

import java.util.Objects;

public final class MarginBinding implements ViewBinding {
    public final View rootView;
    public final View view2;

    public MarginBinding(View view, View view2) {
        this.rootView = view;
        this.view2 = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MarginBinding bind(View view) {
        // A null view fails here with a NullPointerException whose message is rootView, instead of
        // failing later on first use.
        Objects.requireNonNull(view, "rootView");
        return new MarginBinding(view, view);
    }

    public static MarginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.vh_margin, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
