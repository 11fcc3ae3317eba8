/*
 * Binds a LinearLayout-rooted layout that holds one required char-wrapping text view. inflate
 * builds it detached, optionally attaches it, and passes it to bind.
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

public final class TitleSubLeftBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final CharWrapTextView titleSubLeft;

    public TitleSubLeftBinding(LinearLayout linearLayout, CharWrapTextView charWrapTextView) {
        this.rootView = linearLayout;
        this.titleSubLeft = charWrapTextView;
    }

    public static TitleSubLeftBinding bind(View view) {
        // With a single required child the id is used directly, and if it is missing the message
        // names tvTitleSubLeft. The root cast below requires a LinearLayout, matching getRoot's
        // return type; any other root type fails with ClassCastException.
        CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.tvTitleSubLeft);
        if (charWrapTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitleSubLeft)));
        }
        return new TitleSubLeftBinding((LinearLayout) view, charWrapTextView);
    }

    public static TitleSubLeftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment happens solely through addView
        // when attachToParent is true, which then needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.view_title_sub_left, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
