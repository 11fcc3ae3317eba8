/*
 * Binds an already inflated timer info layout, a LinearLayout holding three text views for the
 * remaining text, the timer flag and the timer. No inflate method exists, so the caller supplies
 * the root. bind checks remainTextView, casts the root, then checks timerFlagTextView and
 * timerTextView, and throws naming the first ID not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class TimerInfoBinding implements ViewBinding {
    
    public final LinearLayout rootLayout;
    
    public final ExcludeFontPaddingTextView remainText;
    
    /**
     * This is the same object as rootLayout, because bind passes the one cast root view for both.
     */
    public final LinearLayout container;
    
    public final ExcludeFontPaddingTextView timerFlagText;
    
    public final ExcludeFontPaddingTextView timerText;
    
    public TimerInfoBinding(LinearLayout rootLayout, ExcludeFontPaddingTextView remainText, LinearLayout container,
            ExcludeFontPaddingTextView timerFlagText, ExcludeFontPaddingTextView timerText) {
        this.rootLayout = rootLayout;
        this.remainText = remainText;
        this.container = container;
        this.timerFlagText = timerFlagText;
        this.timerText = timerText;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
    
    public static TimerInfoBinding bind(View view) {
        
        int id;
        missingId:
        {
            id = R.id.remainTextView;
            // remainTextView is checked before the root cast, so a missing remainTextView is
            // reported even if the root has the wrong type.
            ExcludeFontPaddingTextView remainText = ViewBindings.findChildViewById(view, id);
            if (remainText == null) {
                break missingId;
            }
            
            // the root view is also exposed as the container
            LinearLayout container = (LinearLayout) view;
            
            // The root has already been cast here, so a root that is not a LinearLayout fails with
            // ClassCastException before this lookup and the next one run.
            id = R.id.timerFlagTextView;
            ExcludeFontPaddingTextView timerFlagText = ViewBindings.findChildViewById(view, id);
            if (timerFlagText == null) {
                break missingId;
            }
            
            id = R.id.timerTextView;
            ExcludeFontPaddingTextView timerText = ViewBindings.findChildViewById(view, id);
            if (timerText == null) {
                break missingId;
            }
            
            return new TimerInfoBinding(container, remainText, container, timerFlagText, timerText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
