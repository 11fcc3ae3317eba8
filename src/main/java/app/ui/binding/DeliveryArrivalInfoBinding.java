/*
 * Binds the expanded arrival-date info layout: a dotted-line image and two char-wrapping text
 * views for date and percent. Both inflate overloads end in bind, which requires all three
 * children and otherwise throws naming the missing one. The one-argument form builds a standalone
 * view with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class DeliveryArrivalInfoBinding implements ViewBinding {

    public final CharWrapTextView arrivalDateInfo;

    public final CharWrapTextView arrivalPercentInfo;

    public final ImageView dottedLine;

    public final ConstraintLayout rootView;

    /**
     * The two CharWrapTextView parameters are easy to swap unnoticed. The first becomes
     * arrivalDateInfo and the second arrivalPercentInfo, matching the lookup order in bind.
     */
    public DeliveryArrivalInfoBinding(ConstraintLayout constraintLayout, ImageView imageView, CharWrapTextView charWrapTextView, CharWrapTextView charWrapTextView2) {
        this.rootView = constraintLayout;
        this.dottedLine = imageView;
        this.arrivalDateInfo = charWrapTextView;
        this.arrivalPercentInfo = charWrapTextView2;
    }

    public static DeliveryArrivalInfoBinding bind(View view) {
        int i = R.id.ivDottedLine;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tvExpandedArrivalDateInfo;
            CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, i);
            if (charWrapTextView != null) {
                i = R.id.tvExpandedArrivalPercentInfo;
                CharWrapTextView charWrapTextView2 = (CharWrapTextView) ViewBindings.findChildViewById(view, i);
                if (charWrapTextView2 != null) {
                    return new DeliveryArrivalInfoBinding((ConstraintLayout) view, imageView, charWrapTextView, charWrapTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DeliveryArrivalInfoBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and no attachment, the inflater has no parent to generate layout
        // params from. The root therefore comes back without them until a caller adds it to a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DeliveryArrivalInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.item_pd_delivery_expanded_arrival_date_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
