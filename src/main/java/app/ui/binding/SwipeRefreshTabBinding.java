/*
 * Binds the vh_product_tab_twohalfx2_swipe_refresh_sub_tab layout, a ConstraintLayout root with
 * one RecyclerView. inflate creates the tree against the parent, attaches it only if asked and
 * hands it to bind. bind throws a NullPointerException naming recyclerView if that child is
 * missing.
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

public final class SwipeRefreshTabBinding implements ViewBinding {

    /**
     * Same instance as contentLayout, because bind passes the cast root for both.
     */
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;

    public SwipeRefreshTabBinding(ConstraintLayout root, RecyclerView recyclerView, ConstraintLayout contentLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SwipeRefreshTabBinding bind(View view) {
        // findChildViewById searches the views beneath the root, not the root itself, so a
        // recyclerView id set on the root view would not be found.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.recyclerView)));
        }

        ConstraintLayout contentLayout = (ConstraintLayout) view;
        return new SwipeRefreshTabBinding(contentLayout, recyclerView, contentLayout);
    }

    public static SwipeRefreshTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vh_product_tab_twohalfx2_swipe_refresh_sub_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
