/*
 * Binds an option item layout whose root is a LinearLayout holding a ForbiddenLineView, a color
 * ImageView, a FrameLayout and a CharWrapTextView name view. inflate creates the view tree, and
 * bind fetches the four children in a fixed order, building the binding only when all of them are
 * found. The first id that cannot be found ends the search and is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.product.ui.view.customview.ForbiddenLineView;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class OptionItemBinding implements ViewBinding {
    public final ForbiddenLineView forbiddenLineView;
    public final ImageView optionColorImage;
    public final FrameLayout optionColorLayout;
    public final CharWrapTextView optionNameText;
    public final LinearLayout root;

    public OptionItemBinding(LinearLayout linearLayout, ForbiddenLineView forbiddenLineView, ImageView imageView, FrameLayout frameLayout, CharWrapTextView charWrapTextView) {
        this.root = linearLayout;
        this.forbiddenLineView = forbiddenLineView;
        this.optionColorImage = imageView;
        this.optionColorLayout = frameLayout;
        this.optionNameText = charWrapTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static OptionItemBinding bind(View view) {
        // For example, if forbiddenLineView and ivOptionColor are present but layoutOptionColor is
        // absent, i is R.id.layoutOptionColor when the chain falls through. That name appears in
        // the message, and tvOptionName is never looked up.
        int i = R.id.forbiddenLineView;
        ForbiddenLineView forbiddenLineView = (ForbiddenLineView) ViewBindings.findChildViewById(view, R.id.forbiddenLineView);
        if (forbiddenLineView != null) {
            i = R.id.ivOptionColor;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivOptionColor);
            if (imageView != null) {
                i = R.id.layoutOptionColor;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutOptionColor);
                if (frameLayout != null) {
                    i = R.id.tvOptionName;
                    CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.tvOptionName);
                    if (charWrapTextView != null) {
                        // Unlike the ConstraintLayout roots elsewhere, this root is cast to
                        // LinearLayout; passing a view of another type throws ClassCastException.
                        return new OptionItemBinding((LinearLayout) view, forbiddenLineView, imageView, frameLayout, charWrapTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static OptionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated against viewGroup without attaching to it. z alone decides
        // whether the view is added, and a true z needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.vh_pd_prm_option_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
