/*
 * Wraps an already inflated card layout and exposes its inner ConstraintLayout and RecyclerView.
 * Only bind is offered, so callers supply the root view themselves, and that root must be a
 * CardView. The module container is looked up before the list, and whichever is missing first is
 * reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ModuleRecyclerBinding implements ViewBinding {
    public final CardView rootView;

    @NonNull
    public final ConstraintLayout moduleContainer;

    @NonNull
    public final RecyclerView recyclerView;

    public ModuleRecyclerBinding(@NonNull CardView rootView, @NonNull ConstraintLayout moduleContainer,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.moduleContainer = moduleContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleRecyclerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block lets both lookups share one error path: a break keeps the failing id
        // in id for the message below.
        missingId: {
            id = R.id.moduleContainer;
            ConstraintLayout moduleContainer = ViewBindings.findChildViewById(rootView, id);
            if (moduleContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This line runs only once both children are found, so every field of the binding is
            // non-null.
            return new ModuleRecyclerBinding((CardView) rootView, moduleContainer, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
