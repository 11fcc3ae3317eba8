/*
 * Binds the two text views of R.layout.view_title_main_all_view_with_custom_title, a plain
 * TextView and a CharWrapTextView, under a ConstraintLayout root. inflate creates and optionally
 * attaches the tree before calling bind. bind returns a binding only if both views exist and
 * otherwise throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class TitleAllViewBinding2 implements ViewBinding {

    public final TextView arrowAllText;

    public final ConstraintLayout rootView;

    /**
     * Typed as CharWrapTextView. The cast in bind fails with ClassCastException if the layout
     * declares another type for R.id.tvTitleAllView.
     */
    public final CharWrapTextView titleAllText;

    public TitleAllViewBinding2(ConstraintLayout rootView, TextView arrowAllText, CharWrapTextView titleAllText) {
        this.rootView = rootView;
        this.arrowAllText = arrowAllText;
        this.titleAllText = titleAllText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TitleAllViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_title_main_all_view_with_custom_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleAllViewBinding2 bind(View rootView) {
        // If tvArrowAllView is missing, tvTitleAllView is never searched and the message names
        // tvArrowAllView. The second id is reported only when the first one is found.
        int id = R.id.tvArrowAllView;
        TextView arrowAllText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvArrowAllView);
        if (arrowAllText != null) {
            id = R.id.tvTitleAllView;
            CharWrapTextView titleAllText = (CharWrapTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitleAllView);
            if (titleAllText != null) {
                return new TitleAllViewBinding2((ConstraintLayout) rootView, arrowAllText, titleAllText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
