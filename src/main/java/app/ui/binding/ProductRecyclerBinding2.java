/*
 * inflate creates the tree with the parent's LayoutParams but unattached, and adds it to the
 * parent only when asked. It then calls bind, which resolves productRecyclerView or throws a
 * NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/** ViewBinding for vh_pd_n01_product with a RecyclerView. */
public final class ProductRecyclerBinding2 implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView productRecyclerView;

    public ProductRecyclerBinding2(FrameLayout root, RecyclerView productRecyclerView) {
        this.root = root;
        this.productRecyclerView = productRecyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ProductRecyclerBinding2 bind(View rootView) {
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.productRecyclerView);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.productRecyclerView)));
        }
        // The root is cast inside the constructor call, so a root that is not a FrameLayout fails
        // only after the RecyclerView has been found.
        return new ProductRecyclerBinding2((FrameLayout) rootView, recycler);
    }

    public static ProductRecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vh_pd_n01_product, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
