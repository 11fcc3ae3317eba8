/*
 * Binds an already inflated layout whose ConstraintLayout root holds one RecyclerView with ID
 * recyclerView. There is no inflate method, so callers inflate the layout themselves and pass its
 * root to bind. bind throws with the resource name if the RecyclerView is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class RecyclerViewContainerBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public RecyclerViewContainerBinding(ConstraintLayout rootLayout,
            RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static RecyclerViewContainerBinding bind(View view) {

        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Because the cast comes after the lookup, a root of another type throws
            // ClassCastException only once the child is known to exist.
            return new RecyclerViewContainerBinding((ConstraintLayout) view, recyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
