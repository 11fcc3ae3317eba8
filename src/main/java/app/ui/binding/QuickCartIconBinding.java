/*
 * Binds a layout whose ConstraintLayout root holds two ImageViews and a TextView, exposed as
 * backgroundView, imgCart and txtCart. inflate produces the view tree from its layout resource,
 * and bind resolves the three children in order. The binding is built only when all three resolve;
 * otherwise a NullPointerException names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class QuickCartIconBinding implements ViewBinding {
    public final ImageView backgroundView;
    public final ImageView imgCart;
    public final ConstraintLayout root;
    public final TextView txtCart;

    /**
     * Both ImageView parameters share a type, so their order matters: the first becomes
     * backgroundView and the second becomes imgCart.
     */
    public QuickCartIconBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView) {
        this.root = constraintLayout;
        this.backgroundView = imageView;
        this.imgCart = imageView2;
        this.txtCart = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static QuickCartIconBinding bind(View view) {
        // Each failed check leaves i at the id just searched. For example, a missing txtCart after
        // both images resolve gives a message naming txtCart.
        int i = R.id.backgroundView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (imageView != null) {
            i = R.id.imgCart;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCart);
            if (imageView2 != null) {
                i = R.id.txtCart;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtCart);
                if (textView != null) {
                    return new QuickCartIconBinding((ConstraintLayout) view, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static QuickCartIconBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.content_quickcart_icon, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
