/*
 * Binds a layout with one required child: bind finds the RecyclerView by id under rootView and
 * casts the root to ConstraintLayout, and inflate creates the layout before calling bind.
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

// View binding for vh_qmu_n01: a ConstraintLayout root holding a RecyclerView
public final class QmuRecyclerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public QmuRecyclerBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override public ConstraintLayout getRoot() { return root; }

    /**
     * Inflates without attaching, then adds the view to parent only when attach is true; parent
     * must be non-null in that case.
     */
    public static QmuRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.vh_qmu_n01, parent, false);
        if (attach) parent.addView(view);
        return bind(view);
    }

    public static QmuRecyclerBinding bind(View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            // With a single lookup there is no id tracking; the message always names recyclerView.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        return new QmuRecyclerBinding((ConstraintLayout) rootView, recyclerView);
    }
}
