/*
 * Wraps a timer swipe product item: a ConstraintLayout holding brand, title, price and marketing
 * texts, an emblem card with its text, a flags view, a product image, and adult and alcohol images
 * with their layout. inflate builds vh_product_timer_swipe_item and passes the root to bind. bind
 * finds the eleven children one after another in the order brand, emblemCard, emblemText,
 * extraFlagsView, image, imageAdult, imageAlcohol, layoutAdult, marketingText, price, title, and
 * stops at the first one not found. The root is cast and the binding built only when all eleven
 * exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Every field is final and set only by the constructor, so a binding refers to one view tree for
 * its whole life.
 */
public final class ProductTimerSwipeItemBinding implements ViewBinding {
    
    public final ConstraintLayout rootLayout;
    
    public final CharWrapTextView brand;
    
    public final CardView emblemCard;
    
    public final TextView emblemText;
    
    public final FlexibleFlagsView extraFlagsView;
    
    public final ImageView image;
    
    public final ImageView imageAdult;
    
    public final ImageView imageAlcohol;
    
    public final RelativeLayout layoutAdult;
    
    public final CharWrapTextView marketingText;
    
    public final CharWrapTextView price;
    
    public final CharWrapTextView title;
    
    public ProductTimerSwipeItemBinding(ConstraintLayout rootLayout, CharWrapTextView brand, CardView emblemCard,
            TextView emblemText, FlexibleFlagsView extraFlagsView, ImageView image, ImageView imageAdult,
            ImageView imageAlcohol, RelativeLayout layoutAdult, CharWrapTextView marketingText, CharWrapTextView price,
            CharWrapTextView title) {
        this.rootLayout = rootLayout;
        this.brand = brand;
        this.emblemCard = emblemCard;
        this.emblemText = emblemText;
        this.extraFlagsView = extraFlagsView;
        this.image = image;
        this.imageAdult = imageAdult;
        this.imageAlcohol = imageAlcohol;
        this.layoutAdult = layoutAdult;
        this.marketingText = marketingText;
        this.price = price;
        this.title = title;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    
    public static ProductTimerSwipeItemBinding bind(View view) {
        
        // id tracks the ID being looked up, and a break leaves it pointing at the missing view.
        // For example, if brand through imageAlcohol are found but layoutAdult is not, the message
        // names layoutAdult and marketingText, price and title are never tried.
        int id;
        missingId:
        {
            id = R.id.brand;
            CharWrapTextView brand = ViewBindings.findChildViewById(view, id);
            if (brand == null) {
                break missingId;
            }
            
            id = R.id.emblemCard;
            CardView emblemCard = ViewBindings.findChildViewById(view, id);
            if (emblemCard == null) {
                break missingId;
            }
            
            id = R.id.emblemText;
            TextView emblemText = ViewBindings.findChildViewById(view, id);
            if (emblemText == null) {
                break missingId;
            }
            
            // findChildViewById returns its result as the type declared on the left, so a child
            // with this ID but a different class fails with ClassCastException at the assignment,
            // not with the missing-ID message. The same holds for every lookup here.
            id = R.id.extraFlagsView;
            FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(view, id);
            if (extraFlagsView == null) {
                break missingId;
            }
            
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }
            
            id = R.id.imageAdult;
            ImageView imageAdult = ViewBindings.findChildViewById(view, id);
            if (imageAdult == null) {
                break missingId;
            }
            
            id = R.id.imageAlcohol;
            ImageView imageAlcohol = ViewBindings.findChildViewById(view, id);
            if (imageAlcohol == null) {
                break missingId;
            }
            
            id = R.id.layoutAdult;
            RelativeLayout layoutAdult = ViewBindings.findChildViewById(view, id);
            if (layoutAdult == null) {
                break missingId;
            }
            
            id = R.id.marketingText;
            CharWrapTextView marketingText = ViewBindings.findChildViewById(view, id);
            if (marketingText == null) {
                break missingId;
            }
            
            id = R.id.price;
            CharWrapTextView price = ViewBindings.findChildViewById(view, id);
            if (price == null) {
                break missingId;
            }
            
            id = R.id.title;
            CharWrapTextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            
            // Arguments follow the constructor's parameter order. The root is cast only now, after
            // every lookup has passed.
            return new ProductTimerSwipeItemBinding((ConstraintLayout) view, brand, emblemCard, emblemText, extraFlagsView, image, imageAdult,
                    imageAlcohol, layoutAdult, marketingText, price, title);
        }
        // The name is resolved through the view's own Resources, so the message shows the ID name
        // used in the layout rather than a raw integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public static ProductTimerSwipeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false returns the item root with layout params
        // taken from parent. attachToParent then adds the root by hand, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.vh_product_timer_swipe_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
