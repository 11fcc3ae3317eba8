/*
 * Wraps R.layout.view_floating_popup_extendable. inflate builds the view tree, and bind looks up
 * three required children and returns a binding with typed fields for them. The root view is
 * exposed twice, as rootView through getRoot and as rootLayout; both point at the same
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class FloatingPopupExtendableBinding implements ViewBinding {

    public final ImageView closeImage;

    public final CardView imageCard;

    public final ImageView ivExtended;

    public final ConstraintLayout rootView;

    /**
     * Same object as rootView. bind casts the passed root again for this field instead of looking
     * up a child.
     */
    public final ConstraintLayout rootLayout;

    public FloatingPopupExtendableBinding(ConstraintLayout rootView, ImageView closeImage, CardView imageCard, ImageView ivExtended, ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.imageCard = imageCard;
        this.ivExtended = ivExtended;
        this.rootLayout = rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FloatingPopupExtendableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_floating_popup_extendable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FloatingPopupExtendableBinding bind(View rootView) {
        // Locals are named differently from the fields they fill: ivCloseBtn goes into closeImage,
        // imageCardView into imageCard and ivImage into ivExtended. id tracks the current lookup,
        // so the exception below names the first absent one.
        int id = R.id.closeImageFloatingPopup;
        ImageView ivCloseBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeImageFloatingPopup);
        if (ivCloseBtn != null) {
            id = R.id.imageCardLayout;
            CardView imageCardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.imageCardLayout);
            if (imageCardView != null) {
                id = R.id.ivExtended;
                ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivExtended);
                if (ivImage != null) {
                    // The root has no child lookup, so it never triggers the missing-view
                    // exception. A root of another type throws ClassCastException here instead.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    return new FloatingPopupExtendableBinding((ConstraintLayout) rootView, ivCloseBtn, imageCardView, ivImage, rootLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
