/*
 * Wraps an already-inflated ConstraintLayout together with its logo image and two text views. bind
 * looks up each child in a fixed order and builds the holder only when all three are present;
 * otherwise it throws a NullPointerException that names the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class MallTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView arrowMall;

    public final ImageView logo;

    public final TextView title;

    public MallTitleBinding(ConstraintLayout rootView2, ImageView logo2, TextView title2, TextView arrowMall2) {
        this.rootView = rootView2;
        this.logo = logo2;
        this.title = title2;
        this.arrowMall = arrowMall2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MallTitleBinding bind(View rootView2) {
        // id always holds the ID currently being searched, so the exception after the nested
        // checks names the view that failed. For example, a layout with logoView but no titleView
        // reports titleView, and tvArrowMallMove is never looked up.
        int id = R.id.logoView;
        ImageView logo2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.logoView);
        if (logo2 != null) {
            id = R.id.titleView;
            TextView title2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.titleView);
            if (title2 != null) {
                id = R.id.tvArrowMallMove;
                TextView arrowMall2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvArrowMallMove);
                if (arrowMall2 != null) {
                    // The root is cast, not searched, so a root that is not a ConstraintLayout
                    // throws ClassCastException, and only after all three children were found.
                    return new MallTitleBinding((ConstraintLayout) rootView2, logo2, title2, arrowMall2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
