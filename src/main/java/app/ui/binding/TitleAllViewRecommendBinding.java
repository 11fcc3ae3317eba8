/*
 * Binds the two CharWrapTextView children of vh_title_all_view_recommend under a ConstraintLayout
 * root; field arrowAllText comes from id tvArrowAllView and titleAllText from tvTitleAllView.
 * inflate builds the layout and calls bind, which looks up the arrow text first and throws for the
 * first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

// View binding for vh_title_all_view_recommend: title text and "view all" arrow text
public final class TitleAllViewRecommendBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final CharWrapTextView arrowAllText;
    public final CharWrapTextView titleAllText;

    public TitleAllViewRecommendBinding(ConstraintLayout root, CharWrapTextView arrowAllText, CharWrapTextView titleAllText) {
        this.root = root;
        this.arrowAllText = arrowAllText;
        this.titleAllText = titleAllText;
    }

    @Override public ConstraintLayout getRoot() { return root; }

    /**
     * Passes attachToRoot false to the inflater and attaches manually only when attach is true;
     * parent must then be non-null.
     */
    public static TitleAllViewRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.vh_title_all_view_recommend, parent, false);
        if (attach) parent.addView(view);
        return bind(view);
    }

    public static TitleAllViewRecommendBinding bind(View rootView) {
        // id starts at the arrow view's id; if that view is missing, the title is never searched
        // and the message names tvArrowAllView.
        int id = R.id.tvArrowAllView;
        CharWrapTextView arrowAllText = ViewBindings.findChildViewById(rootView, R.id.tvArrowAllView);
        if (arrowAllText != null) {
            id = R.id.tvTitleAllView;
            CharWrapTextView titleAllText = ViewBindings.findChildViewById(rootView, R.id.tvTitleAllView);
            if (titleAllText != null) {
                return new TitleAllViewRecommendBinding((ConstraintLayout) rootView, arrowAllText, titleAllText);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
