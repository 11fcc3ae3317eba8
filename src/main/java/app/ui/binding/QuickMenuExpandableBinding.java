/*
 * Binds the vh_quick_menu_expandable layout: a ConstraintLayout root, a ConstraintLayout under the
 * btnExpand id and a RecyclerView. inflate builds the tree against the parent without attaching
 * it, adds it when asked and passes the root to bind. bind resolves both children and fails with a
 * NullPointerException naming the first missing id, checking btnExpand first.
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

public final class QuickMenuExpandableBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout btnExpand;
    public final RecyclerView quickMenuRecyclerView;

    public QuickMenuExpandableBinding(
            ConstraintLayout root,
            ConstraintLayout btnExpand,
            RecyclerView quickMenuRecyclerView
    ) {
        this.root = root;
        this.btnExpand = btnExpand;
        this.quickMenuRecyclerView = quickMenuRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static QuickMenuExpandableBinding bind(View view) {
        // btnExpand is typed as a ConstraintLayout, so a view of any other class placed under that
        // id throws ClassCastException here.
        ConstraintLayout btnExpand = ViewBindings.findChildViewById(view, R.id.btnExpand);
        if (btnExpand == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.btnExpand)));
        }

        RecyclerView quickMenuRecyclerView = ViewBindings.findChildViewById(view, R.id.quickMenuRecyclerView);
        if (quickMenuRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.quickMenuRecyclerView)));
        }

        return new QuickMenuExpandableBinding((ConstraintLayout) view, btnExpand, quickMenuRecyclerView);
    }

    /**
     * Passing false to inflate still lets a non-null parent supply LayoutParams, and addView then
     * attaches the view. A null parent with attachToParent true throws at addView.
     */
    public static QuickMenuExpandableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vh_quick_menu_expandable, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
