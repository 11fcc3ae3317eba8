/*
 * Wraps an already inflated select layer whose root is a LinearLayout and gives typed references
 * to its arrow image, selected-item area, bottom area, recycler, option title and a nested binding
 * for the top bar. inflate builds view_additional_product_select_layer, attaches it to parent if
 * asked, and then calls bind, so both entry points end in the same lookups. bind finds each child
 * by ID in a fixed order and stops at the first one that is absent, reporting its resource name.
 * The root cast and the constructor run only after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.product.ui.view.ProductRecyclerViewInSlideUpLayer;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Instances only hold references: each final field is set once by the constructor and points into
 * the view tree that was given to bind.
 */
public final class AdditionalProductSelectLayerBinding implements ViewBinding {
    
    public final LinearLayout rootLayout;
    
    public final ImageView arrowImage;
    
    public final ConstraintLayout selectedItemLayout;
    
    public final LinearLayout bottomLayout;
    
    public final ProductRecyclerViewInSlideUpLayer bottomSheetRecycler;
    
    public final CollapsedButtonBinding topBar;
    
    public final ExcludeFontPaddingTextView optionTitleText;
    
    public AdditionalProductSelectLayerBinding(LinearLayout rootLayout, ImageView arrowImage,
            ConstraintLayout selectedItemLayout, LinearLayout bottomLayout,
            ProductRecyclerViewInSlideUpLayer bottomSheetRecycler, CollapsedButtonBinding topBar,
            ExcludeFontPaddingTextView optionTitleText) {
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.selectedItemLayout = selectedItemLayout;
        this.bottomLayout = bottomLayout;
        this.bottomSheetRecycler = bottomSheetRecycler;
        this.topBar = topBar;
        this.optionTitleText = optionTitleText;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
    
    public static AdditionalProductSelectLayerBinding bind(View view) {
        
        // id always holds the ID of the lookup being tried, so when a break leaves the labeled
        // block it names the first view that was not found. For example, if ivArrow is present but
        // layoutForItemSelected is absent, the message reports layoutForItemSelected and the later
        // lookups never run.
        int id;
        missingId:
        {
            id = R.id.ivArrow;
            ImageView arrowImage = ViewBindings.findChildViewById(view, id);
            if (arrowImage == null) {
                break missingId;
            }
            
            id = R.id.layoutForItemSelected;
            ConstraintLayout selectedItemLayout = ViewBindings.findChildViewById(view, id);
            if (selectedItemLayout == null) {
                break missingId;
            }
            
            id = R.id.llBottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) {
                break missingId;
            }
            
            id = R.id.recyclerViewInBottomSheet;
            ProductRecyclerViewInSlideUpLayer bottomSheetRecycler = ViewBindings.findChildViewById(view, id);
            if (bottomSheetRecycler == null) {
                break missingId;
            }
            
            id = R.id.rlTop;
            // rlTop is looked up as a plain View because its own children are bound separately by
            // CollapsedButtonBinding, and that result is stored in topBar.
            View topBarView = ViewBindings.findChildViewById(view, id);
            if (topBarView == null) {
                break missingId;
            }
            // The nested binding is built before textViewOfOptionTitle is checked, so it runs even
            // if that later lookup fails.
            CollapsedButtonBinding topBar = CollapsedButtonBinding.bind(topBarView);
            
            id = R.id.textViewOfOptionTitle;
            ExcludeFontPaddingTextView optionTitleText = ViewBindings.findChildViewById(view, id);
            if (optionTitleText == null) {
                break missingId;
            }
            
            // The root is cast only here, so a root that is not a LinearLayout throws
            // ClassCastException instead of the missing-ID error.
            return new AdditionalProductSelectLayerBinding((LinearLayout) view, arrowImage, selectedItemLayout, bottomLayout, bottomSheetRecycler, topBar,
                    optionTitleText);
        }
        // getResourceName turns the numeric ID into its readable resource name so the message
        // shows which view is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public static AdditionalProductSelectLayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed so the layout root can take layout params from it. attachToRoot is
        // false, so the returned View is the layout root itself rather than parent, which is what
        // bind needs.
        View root = inflater.inflate(R.layout.view_additional_product_select_layer, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation gives the same tree as attaching during inflate.
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
