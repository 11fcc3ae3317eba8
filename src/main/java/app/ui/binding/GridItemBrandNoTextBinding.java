/*
 * Wraps a grid item whose whole layout is a single ResponsiveImageView and exposes that view both
 * as the root and as brandImage. inflate builds view_grid_item_brand_no_text, adds it to parent if
 * asked, and hands the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class GridItemBrandNoTextBinding implements ViewBinding {
    
    public final ResponsiveImageView rootView;
    
    public final ResponsiveImageView brandImage;
    
    public GridItemBrandNoTextBinding(ResponsiveImageView rootView, ResponsiveImageView brandImage) {
        this.rootView = rootView;
        this.brandImage = brandImage;
    }
    
    @Override
    public ResponsiveImageView getRoot() {
        return rootView;
    }
    
    public static GridItemBrandNoTextBinding bind(View rootView) {
        // No child lookup happens here, so null is the only case rejected with a message. A root
        // of any other type fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // the root view is itself the brand image
        ResponsiveImageView brandImage = (ResponsiveImageView) rootView;
        
        // Both fields receive the same object, so any change made through brandImage also changes
        // the root view.
        return new GridItemBrandNoTextBinding(brandImage, brandImage);
    }
    
    public static GridItemBrandNoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_grid_item_brand_no_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
