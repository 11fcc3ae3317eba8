/*
 * Binds the view_title_sub_center layout, a LinearLayout root containing one CharWrapTextView.
 * inflate creates the view and passes it to bind. bind requires that title view and otherwise
 * throws a NullPointerException naming tvTitleSubCenter.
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

public final class TitleSubCenterBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final CharWrapTextView title;

    public TitleSubCenterBinding(LinearLayout rootView2, CharWrapTextView title2) {
        this.rootView = rootView2;
        this.title = title2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TitleSubCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // attachToRoot false keeps the inflated root as the return value for bind. parent must be
        // non-null when attachToRoot is true.
        View root = inflater.inflate(R.layout.view_title_sub_center, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleSubCenterBinding bind(View rootView2) {
        // The only lookup. On success, the root is cast to LinearLayout, which throws
        // ClassCastException if the layout's root is another type.
        CharWrapTextView title2 = (CharWrapTextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitleSubCenter);
        if (title2 != null) {
            return new TitleSubCenterBinding((LinearLayout) rootView2, title2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.tvTitleSubCenter)));
    }
}
