/*
 * Binds the vh_style_title layout, a ConstraintLayout root holding an arrow TextView, a
 * CharWrapTextView and a second TextView. inflate creates the view tree and passes its root to
 * bind. bind resolves the three children in a fixed order and throws a NullPointerException naming
 * the first absent one.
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

public final class StyleTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView arrow;

    public final CharWrapTextView titleAll;

    public final TextView titleSub;

    public StyleTitleBinding(ConstraintLayout rootView2, TextView arrow2, CharWrapTextView titleAll2, TextView titleSub2) {
        this.rootView = rootView2;
        this.arrow = arrow2;
        this.titleAll = titleAll2;
        this.titleSub = titleSub2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static StyleTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the inflated root rather than parent, which
        // bind expects. parent must be non-null when attachToRoot is true.
        View root = inflater.inflate(R.layout.vh_style_title, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StyleTitleBinding bind(View rootView2) {
        // id follows the current lookup, so the error names the failing view. For example, if
        // tvArrowAllView and tvTitleAllView exist but tvTitleSub does not, the message names
        // tvTitleSub.
        int id = R.id.tvArrowAllView;
        TextView arrow2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvArrowAllView);
        if (arrow2 != null) {
            id = R.id.tvTitleAllView;
            // The title is cast to CharWrapTextView, so the layout must declare that exact widget
            // type under tvTitleAllView.
            CharWrapTextView titleAll2 = (CharWrapTextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitleAllView);
            if (titleAll2 != null) {
                id = R.id.tvTitleSub;
                TextView titleSub2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitleSub);
                if (titleSub2 != null) {
                    // The root is cast only after all three children are found, so a
                    // non-ConstraintLayout root fails with ClassCastException at this point.
                    return new StyleTitleBinding((ConstraintLayout) rootView2, arrow2, titleAll2, titleSub2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
