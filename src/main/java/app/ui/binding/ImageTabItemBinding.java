/*
 * Binds the image tab item layout, exposing its category icon and its wrapping category text
 * together with the root. inflate creates the tree and passes it to bind, which confirms that both
 * children exist before building the instance and otherwise throws an exception naming the first
 * id whose lookup returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * A view binding class for the layout file [vh_product_comb08_image_tab_item.xml].
 *
 */
public final class ImageTabItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView categoryIcon;

    @NonNull
    public final CharWrapTextView categoryText;

    public ImageTabItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView categoryIcon,
            @NonNull CharWrapTextView categoryText
    ) {
        this.rootView = rootView;
        this.categoryIcon = categoryIcon;
        this.categoryText = categoryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still derives the root's layout params from that
        // parent. Attachment is then done explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.vh_product_comb08_image_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTabItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        missingId: {
            id = R.id.ivDealCategory;
            ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (categoryIcon == null) {
                break missingId;
            }

            id = R.id.tvDealCategory;
            // findChildViewById is generic, so the assignment casts the view it finds. A view with
            // this id that is not a CharWrapTextView throws ClassCastException instead of reaching
            // the null check.
            CharWrapTextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            return new ImageTabItemBinding((ConstraintLayout) rootView, categoryIcon, categoryText);
        }
        // Reached only through a break, so id holds the lookup that returned null. For example, it
        // is R.id.tvDealCategory when the icon was found but the text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
