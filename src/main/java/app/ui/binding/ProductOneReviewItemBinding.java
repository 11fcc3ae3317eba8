/*
 * Wraps a review item laid out in a ConstraintLayout that holds an ImageButton and a TextView.
 * bind checks imageButton, then casts the root, then checks tvItemMenssion, and throws with the
 * resource name of the first ID it cannot find. inflate builds product_one_review_item and calls
 * bind on its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Typed view references for product_one_review_item. rootLayout and container are the same
 * object.
 */
public final class ProductOneReviewItemBinding implements ViewBinding {
    
    public final ConstraintLayout rootLayout;
    
    public final ImageButton imageButton;
    
    public final ConstraintLayout container;
    
    public final TextView missionText;
    
    public ProductOneReviewItemBinding(ConstraintLayout rootLayout, ImageButton imageButton, ConstraintLayout container,
            TextView missionText) {
        this.rootLayout = rootLayout;
        this.imageButton = imageButton;
        this.container = container;
        this.missionText = missionText;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    
    public static ProductOneReviewItemBinding bind(View view) {
        
        int id;
        // The labeled block lets each failed lookup jump straight to the shared error path, with
        // id still set to the view that was not found.
        missingId:
        {
            id = R.id.imageButton;
            ImageButton imageButton = ViewBindings.findChildViewById(view, id);
            if (imageButton == null) {
                break missingId;
            }
            
            // the root view is also exposed as the container
            ConstraintLayout container = (ConstraintLayout) view;
            
            // The root has already been cast by this point, so a root of the wrong type has
            // already failed with ClassCastException even if tvItemMenssion is also absent.
            id = R.id.tvItemMenssion;
            TextView missionText = ViewBindings.findChildViewById(view, id);
            if (missionText == null) {
                break missingId;
            }
            
            return new ProductOneReviewItemBinding((ConstraintLayout) view, imageButton, container, missionText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public static ProductOneReviewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the item's own ConstraintLayout, which bind casts.
        // parent still supplies layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.product_one_review_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
