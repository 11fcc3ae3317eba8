/*
 * Binds a layout whose ConstraintLayout root contains a single RecyclerView with id rvList,
 * exposed as list. inflate creates the view from its resource, and bind looks up that one child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class RecyclerListBinding implements ViewBinding {
    public final RecyclerView list;
    public final ConstraintLayout root;

    public RecyclerListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.list = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static RecyclerListBinding bind(View view) {
        // With only one child there is no running id variable, so the error path names rvList
        // directly.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvList);
        if (recyclerView != null) {
            return new RecyclerListBinding((ConstraintLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvList)));
    }

    public static RecyclerListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed only to supply layout params. The view is attached to viewGroup
        // only when z is true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.vh_bn_n07, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
