/*
 * Wraps the bottom tab bar layout, whose single required child is a Compose host view, in a
 * binding with typed fields. inflate creates the layout detached, optionally attaches it, and
 * passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class BottomTabBarBinding implements ViewBinding {

    public final ComposeView bottomTabBar;

    public final ConstraintLayout rootView;

    public BottomTabBarBinding(ConstraintLayout constraintLayout, ComposeView composeView) {
        this.rootView = constraintLayout;
        this.bottomTabBar = composeView;
    }

    public static BottomTabBarBinding bind(View view) {
        // With only one required child, the id is used directly instead of being tracked in a
        // variable. If the child is absent, the message names bottomTabBarView. A root that is not
        // a ConstraintLayout fails at the cast with ClassCastException.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.bottomTabBarView);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bottomTabBarView)));
        }
        return new BottomTabBarBinding((ConstraintLayout) view, composeView);
    }

    public static BottomTabBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.content_bottom_tab, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
