/*
 * Binds a layout whose ConstraintLayout root contains one RecyclerView with id tabRecyclerView.
 * inflate builds the view tree from its resource, and bind resolves that child, throwing a
 * NullPointerException that names tabRecyclerView when it is absent.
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

public final class TabRecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView tabRecyclerView;

    public TabRecyclerBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.tabRecyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static TabRecyclerBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tabRecyclerView);
        if (recyclerView != null) {
            // The root view itself is cast to ConstraintLayout rather than searched for, so it
            // must be one.
            return new TabRecyclerBinding((ConstraintLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tabRecyclerView)));
    }

    public static TabRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false during inflation. A true z adds the view to viewGroup
        // afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.vh_pd_bn_tab_n01_tab, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
