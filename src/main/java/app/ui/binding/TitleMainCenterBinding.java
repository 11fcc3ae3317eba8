/*
 * Wraps a centered main title: a LinearLayout root with one CharWrapTextView. inflate builds
 * view_title_main_center, adds it to parent if asked, and calls bind. bind finds tvTitleMainCenter
 * and throws with its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class TitleMainCenterBinding implements ViewBinding {
    
    public final LinearLayout rootLayout;
    
    public final CharWrapTextView titleText;
    
    public TitleMainCenterBinding(LinearLayout rootLayout, CharWrapTextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
    
    public static TitleMainCenterBinding bind(View view) {
        
        int id;
        missingId:
        {
            id = R.id.tvTitleMainCenter;
            // findChildViewById searches only below the given root, so the root itself carrying
            // this ID would not satisfy the lookup.
            CharWrapTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            
            return new TitleMainCenterBinding((LinearLayout) view, titleText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public static TitleMainCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the LinearLayout root that bind casts. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_title_main_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
