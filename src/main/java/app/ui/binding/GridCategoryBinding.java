/*
 * Binds the grid category layout, whose one required child is a ButtonGroupGridLayout used as the
 * category container. inflate creates it detached, optionally attaches it, and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.view.ButtonGroupGridLayout;

public final class GridCategoryBinding implements ViewBinding {

    public final ButtonGroupGridLayout categoryContainer;

    public final ConstraintLayout rootView;

    public GridCategoryBinding(ConstraintLayout constraintLayout, ButtonGroupGridLayout buttonGroupGridLayout) {
        this.rootView = constraintLayout;
        this.categoryContainer = buttonGroupGridLayout;
    }

    public static GridCategoryBinding bind(View view) {
        // The lookup searches the root's children, not the root itself, so this layout needs a
        // child with the categoryContainer id. A missing child produces a message naming
        // categoryContainer, and only a ConstraintLayout root passes the cast below.
        ButtonGroupGridLayout buttonGroupGridLayout = (ButtonGroupGridLayout) ViewBindings.findChildViewById(view, R.id.categoryContainer);
        if (buttonGroupGridLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.categoryContainer)));
        }
        return new GridCategoryBinding((ConstraintLayout) view, buttonGroupGridLayout);
    }

    public static GridCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.vh_grid_category, viewGroup, false);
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
