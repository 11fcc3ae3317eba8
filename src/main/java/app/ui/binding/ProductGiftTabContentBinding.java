/*
 * Wraps the gift tab content layout, a ConstraintLayout holding a RecyclerView and a
 * HorizontalScrollBarView, as typed fields. inflate builds vh_product_gift_tab_content and passes
 * its root to bind. bind looks up hScrollbar first and recyclerView second, and throws naming the
 * first one that is absent.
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
import com.renlavel.on.ui.view.HorizontalScrollBarView;

public final class ProductGiftTabContentBinding implements ViewBinding {
    
    public final ConstraintLayout rootLayout;
    
    public final HorizontalScrollBarView hScrollbar;
    
    public final RecyclerView recyclerView;
    
    public ProductGiftTabContentBinding(ConstraintLayout rootLayout, HorizontalScrollBarView hScrollbar,
            RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.hScrollbar = hScrollbar;
        this.recyclerView = recyclerView;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    
    public static ProductGiftTabContentBinding bind(View view) {
        
        // id is updated before each lookup so the exception after the block names the missing
        // view. If both views are missing, hScrollbar is reported because it is tried first.
        int id;
        missingId:
        {
            id = R.id.hScrollbar;
            HorizontalScrollBarView hScrollbar = ViewBindings.findChildViewById(view, id);
            if (hScrollbar == null) {
                break missingId;
            }
            
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            
            // This line is reached only when both children were found. The root must be a
            // ConstraintLayout or the cast throws.
            return new ProductGiftTabContentBinding((ConstraintLayout) view, hScrollbar, recyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public static ProductGiftTabContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind expects. When
        // attachment is requested it is done right after, which needs a non-null parent.
        View root = inflater.inflate(R.layout.vh_product_gift_tab_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
