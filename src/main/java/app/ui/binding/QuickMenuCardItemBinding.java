/*
 * Binds an already inflated quick menu card, whose root is a ConstraintLayout, to typed references
 * for its card container, image, new-icon view and title. Only bind is offered, so the caller
 * inflates the layout elsewhere and passes its root in. Lookups run in the order
 * cardViewContainer, quickMenuImageView, quickMenuNewIconView, quickMenuTitleView. The first one
 * not found ends bind with an exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class QuickMenuCardItemBinding implements ViewBinding {
    
    public final ConstraintLayout rootLayout;
    
    public final CardView cardContainer;
    
    public final ImageView imageView;
    
    /**
     * This is held as a plain View, so a view of any class may carry the quickMenuNewIconView ID.
     */
    public final View newIconView;
    
    public final ExcludeFontPaddingTextView titleView;
    
    public QuickMenuCardItemBinding(ConstraintLayout rootLayout, CardView cardContainer, ImageView imageView, View newIconView,
            ExcludeFontPaddingTextView titleView) {
        this.rootLayout = rootLayout;
        this.cardContainer = cardContainer;
        this.imageView = imageView;
        this.newIconView = newIconView;
        this.titleView = titleView;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    
    public static QuickMenuCardItemBinding bind(View view) {
        
        int id;
        // Each break jumps past the return to the error path, leaving id at the ID that failed.
        missingId:
        {
            id = R.id.cardViewContainer;
            CardView cardContainer = ViewBindings.findChildViewById(view, id);
            if (cardContainer == null) {
                break missingId;
            }
            
            id = R.id.quickMenuImageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }
            
            id = R.id.quickMenuNewIconView;
            View newIconView = ViewBindings.findChildViewById(view, id);
            if (newIconView == null) {
                break missingId;
            }
            
            id = R.id.quickMenuTitleView;
            ExcludeFontPaddingTextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }
            
            // The cast to ConstraintLayout is the last check made, after all four children have
            // been found.
            return new QuickMenuCardItemBinding((ConstraintLayout) view, cardContainer, imageView, newIconView, titleView);
        }
        // If the title lookup fails after the other three succeed, id is quickMenuTitleView and
        // that name appears in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
