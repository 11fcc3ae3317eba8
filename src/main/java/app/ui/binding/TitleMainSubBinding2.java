/*
 * Binds the vh_title_middle_mainsub layout. inflate creates it, and bind finds a main title and a
 * sub title text view by id under the ConstraintLayout root. bind then returns them in final
 * fields, or throws naming the first id it could not find.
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

public final class TitleMainSubBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CharWrapTextView tvTitleMain;

    public final CharWrapTextView tvTitleSub;

    public TitleMainSubBinding2(ConstraintLayout rootView,
            CharWrapTextView tvTitleMain, CharWrapTextView tvTitleSub) {
        this.rootView = rootView;
        this.tvTitleMain = tvTitleMain;
        this.tvTitleSub = tvTitleSub;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitleMainSubBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and added to parent by hand only on request, so
        // bind gets the layout root. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.vh_title_middle_mainsub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleMainSubBinding2 bind(View rootView) {
        // A missing view breaks out of the block with its ID left in id.
        int id;
        // tvTitleMain is checked first, so if both are missing only it is named. When only
        // tvTitleSub is missing, id holds R.id.tvTitleSub at the break.
        missingId: {
            id = R.id.tvTitleMain;
            CharWrapTextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMain == null) {
                break missingId;
            }

            id = R.id.tvTitleSub;
            CharWrapTextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSub == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, and a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new TitleMainSubBinding2((ConstraintLayout) rootView, tvTitleMain, tvTitleSub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
