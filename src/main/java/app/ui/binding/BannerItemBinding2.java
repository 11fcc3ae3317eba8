/*
 * Wraps an inflated item layout with a ConstraintLayout root and exposes its banner image and
 * title views as final fields. inflate creates the view tree and hands it to bind. bind resolves
 * each child id in order and fails fast with a NullPointerException naming the first id it cannot
 * find.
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

public final class BannerItemBinding2 implements ViewBinding {
    public final ImageView itemBannerImage;
    public final TextView itemBannerTitle;
    public final ConstraintLayout root;

    public BannerItemBinding2(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.root = constraintLayout;
        this.itemBannerImage = imageView;
        this.itemBannerTitle = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static BannerItemBinding2 bind(View view) {
        int i = R.id.ivBannerImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBannerImage);
        if (imageView != null) {
            i = R.id.tvBannerTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBannerTitle);
            if (textView != null) {
                // The cast requires the passed root itself to be a ConstraintLayout; any other
                // root type throws ClassCastException here.
                return new BannerItemBinding2((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BannerItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with the parent but with attachToRoot false lets the root take layout params
        // from viewGroup, while the z flag alone decides attachment. When z is true, viewGroup
        // must be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_qmu_n02, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
