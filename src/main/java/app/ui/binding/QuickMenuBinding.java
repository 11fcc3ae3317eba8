/*
 * Binds the vh_quick_menu_15 layout, which is a ConstraintLayout root holding one RecyclerView.
 * inflate creates the views and passes the root to bind. bind looks up the list by id and returns
 * a binding, or throws with the id's resource name when the list is absent.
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

public final class QuickMenuBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public QuickMenuBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static QuickMenuBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with false and the root is added by hand, so bind always receives
        // the layout root. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.vh_quick_menu_15, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuickMenuBinding bind(View rootView) {
        // A missing view breaks out of the block with its ID left in id.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a missing list is reported
            // before a wrong root type would be.
            return new QuickMenuBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
