/*
 * Binds an already inflated layout with a ConstraintLayout root holding a HorizontalRecyclerView,
 * a LinearLayout and a plain View, exposed as recyclerView, scrollView and scrollbarView. Only
 * bind is offered, so callers inflate the layout themselves and pass the root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.recyclerview.viewholder.HorizontalRecyclerView;

public final class ScrollableRecyclerBinding2 implements ViewBinding {
    public final HorizontalRecyclerView recyclerView;
    public final LinearLayout scrollView;
    /**
     * Typed as a plain View, so bind stores the lookup result without any cast.
     */
    public final View scrollbarView;
    public final ConstraintLayout root;

    public ScrollableRecyclerBinding2(ConstraintLayout constraintLayout, HorizontalRecyclerView horizontalRecyclerView, LinearLayout linearLayout, View view) {
        this.root = constraintLayout;
        this.recyclerView = horizontalRecyclerView;
        this.scrollView = linearLayout;
        this.scrollbarView = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ScrollableRecyclerBinding2 bind(View view) {
        // Lookups run in the order recyclerView, scrollView, scrollbarView, with i tracking the
        // current id. If scrollView is missing, the message names scrollView and scrollbarView is
        // never searched.
        int i = R.id.recyclerView;
        HorizontalRecyclerView horizontalRecyclerView = (HorizontalRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (horizontalRecyclerView != null) {
            i = R.id.scrollView;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.scrollView);
            if (linearLayout != null) {
                i = R.id.scrollbarView;
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.scrollbarView);
                if (findChildViewById != null) {
                    // The root is cast rather than looked up, so a root that is not a
                    // ConstraintLayout throws ClassCastException.
                    return new ScrollableRecyclerBinding2((ConstraintLayout) view, horizontalRecyclerView, linearLayout, findChildViewById);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
