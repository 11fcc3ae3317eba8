/*
 * Binds the delivery selection layout. inflate creates view_pd_delivery_select and hands its root
 * to bind, which looks up eighteen child views by id and stores them, with the root, in one object
 * of public final fields. bind also works on a view that was inflated elsewhere. There are four
 * rows that each have a selector image, a selector container and a label, plus four tooltip
 * images, a QR info image and a divider. The only state is the set of references captured at bind
 * time, and the binding never searches the tree again, so views replaced later are not seen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Every field is final and set once in the constructor, and callers read the views straight from
 * these public fields.
 */
public final class DeliverySelectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView btnQrInfo;

    /**
     * Holds the same object as rootView, because bind casts the root instead of looking up a
     * child, so both references point at one view.
     */
    public final ConstraintLayout contentLayout;

    public final View divider;

    public final ImageView firstDeliveryCaseSelector;

    public final LinearLayout firstDeliveryCaseSelectorLayout;

    public final ExcludeFontPaddingTextView firstDeliveryText;

    public final ImageView fourthDeliveryCaseSelector;

    public final LinearLayout fourthDeliveryCaseSelectorLayout;

    public final ExcludeFontPaddingTextView fourthDeliveryText;

    public final ImageView secondDeliveryCaseSelector;

    public final LinearLayout secondDeliveryCaseSelectorLayout;

    public final ExcludeFontPaddingTextView secondDeliveryText;

    public final ImageView thirdDeliveryCaseSelector;

    public final LinearLayout thirdDeliveryCaseSelectorLayout;

    public final ExcludeFontPaddingTextView thirdDeliveryText;

    public final ImageView tooltipButton1;

    public final ImageView tooltipButton2;

    public final ImageView tooltipButton3;

    public final ImageView tooltipButton4;

    /**
     * Arguments are positional, and contentLayout comes tenth, after fourthDeliveryText, which is
     * not field order. Because rootView and contentLayout share a type, swapping them would still
     * compile, so the call in bind must keep this order.
     */
    public DeliverySelectBinding(ConstraintLayout rootView, ImageView btnQrInfo,
            View divider, ImageView firstDeliveryCaseSelector,
            LinearLayout firstDeliveryCaseSelectorLayout,
            ExcludeFontPaddingTextView firstDeliveryText,
            ImageView fourthDeliveryCaseSelector,
            LinearLayout fourthDeliveryCaseSelectorLayout,
            ExcludeFontPaddingTextView fourthDeliveryText,
            ConstraintLayout contentLayout,
            ImageView secondDeliveryCaseSelector,
            LinearLayout secondDeliveryCaseSelectorLayout,
            ExcludeFontPaddingTextView secondDeliveryText,
            ImageView thirdDeliveryCaseSelector,
            LinearLayout thirdDeliveryCaseSelectorLayout,
            ExcludeFontPaddingTextView thirdDeliveryText, ImageView tooltipButton1,
            ImageView tooltipButton2, ImageView tooltipButton3,
            ImageView tooltipButton4) {
        this.rootView = rootView;
        this.btnQrInfo = btnQrInfo;
        this.divider = divider;
        this.firstDeliveryCaseSelector = firstDeliveryCaseSelector;
        this.firstDeliveryCaseSelectorLayout = firstDeliveryCaseSelectorLayout;
        this.firstDeliveryText = firstDeliveryText;
        this.fourthDeliveryCaseSelector = fourthDeliveryCaseSelector;
        this.fourthDeliveryCaseSelectorLayout = fourthDeliveryCaseSelectorLayout;
        this.fourthDeliveryText = fourthDeliveryText;
        this.contentLayout = contentLayout;
        this.secondDeliveryCaseSelector = secondDeliveryCaseSelector;
        this.secondDeliveryCaseSelectorLayout = secondDeliveryCaseSelectorLayout;
        this.secondDeliveryText = secondDeliveryText;
        this.thirdDeliveryCaseSelector = thirdDeliveryCaseSelector;
        this.thirdDeliveryCaseSelectorLayout = thirdDeliveryCaseSelectorLayout;
        this.thirdDeliveryText = thirdDeliveryText;
        this.tooltipButton1 = tooltipButton1;
        this.tooltipButton2 = tooltipButton2;
        this.tooltipButton3 = tooltipButton3;
        this.tooltipButton4 = tooltipButton4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is always given false, and the root is then added by hand, so the value passed
     * to bind is the inflated layout root and not parent. When attachToParent is true, parent must
     * not be null because addView is called on it.
     */
    public static DeliverySelectBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is still passed so the inflater can build the root's layout parameters from it,
        // even though the view is not attached here.
        View root = inflater.inflate(R.layout.view_pd_delivery_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeliverySelectBinding bind(View rootView) {
        // A missing view breaks out of the block with its ID left in id.
        int id;
        // Lookups run in a fixed order and stop at the first miss, so each call reports only one
        // missing id even when several are absent.
        missingId: {
            id = R.id.btnQrInfo;
            // findChildViewById is generic, so its result is cast to the variable's type. A view
            // of another class under this id raises ClassCastException instead of the missing-view
            // message.
            ImageView btnQrInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnQrInfo == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.firstDeliveryCaseSelector;
            ImageView firstDeliveryCaseSelector = ViewBindings.findChildViewById(rootView, id);
            if (firstDeliveryCaseSelector == null) {
                break missingId;
            }

            id = R.id.firstDeliveryCaseSelectorLayout;
            LinearLayout firstDeliveryCaseSelectorLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstDeliveryCaseSelectorLayout == null) {
                break missingId;
            }

            id = R.id.firstDeliveryText;
            ExcludeFontPaddingTextView firstDeliveryText = ViewBindings.findChildViewById(rootView, id);
            if (firstDeliveryText == null) {
                break missingId;
            }

            id = R.id.fourthDeliveryCaseSelector;
            ImageView fourthDeliveryCaseSelector = ViewBindings.findChildViewById(rootView, id);
            if (fourthDeliveryCaseSelector == null) {
                break missingId;
            }

            id = R.id.fourthDeliveryCaseSelectorLayout;
            LinearLayout fourthDeliveryCaseSelectorLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthDeliveryCaseSelectorLayout == null) {
                break missingId;
            }

            id = R.id.fourthDeliveryText;
            ExcludeFontPaddingTextView fourthDeliveryText = ViewBindings.findChildViewById(rootView, id);
            if (fourthDeliveryText == null) {
                break missingId;
            }

            // The cast happens here, between the fourth and second rows. A root that is not a
            // ConstraintLayout therefore throws ClassCastException before the second, third and
            // tooltip lookups run.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.secondDeliveryCaseSelector;
            ImageView secondDeliveryCaseSelector = ViewBindings.findChildViewById(rootView, id);
            if (secondDeliveryCaseSelector == null) {
                break missingId;
            }

            id = R.id.secondDeliveryCaseSelectorLayout;
            LinearLayout secondDeliveryCaseSelectorLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondDeliveryCaseSelectorLayout == null) {
                break missingId;
            }

            id = R.id.secondDeliveryText;
            ExcludeFontPaddingTextView secondDeliveryText = ViewBindings.findChildViewById(rootView, id);
            if (secondDeliveryText == null) {
                break missingId;
            }

            id = R.id.thirdDeliveryCaseSelector;
            ImageView thirdDeliveryCaseSelector = ViewBindings.findChildViewById(rootView, id);
            if (thirdDeliveryCaseSelector == null) {
                break missingId;
            }

            id = R.id.thirdDeliveryCaseSelectorLayout;
            LinearLayout thirdDeliveryCaseSelectorLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdDeliveryCaseSelectorLayout == null) {
                break missingId;
            }

            id = R.id.thirdDeliveryText;
            ExcludeFontPaddingTextView thirdDeliveryText = ViewBindings.findChildViewById(rootView, id);
            if (thirdDeliveryText == null) {
                break missingId;
            }

            id = R.id.tooltipButton1;
            ImageView tooltipButton1 = ViewBindings.findChildViewById(rootView, id);
            if (tooltipButton1 == null) {
                break missingId;
            }

            id = R.id.tooltipButton2;
            ImageView tooltipButton2 = ViewBindings.findChildViewById(rootView, id);
            if (tooltipButton2 == null) {
                break missingId;
            }

            id = R.id.tooltipButton3;
            ImageView tooltipButton3 = ViewBindings.findChildViewById(rootView, id);
            if (tooltipButton3 == null) {
                break missingId;
            }

            id = R.id.tooltipButton4;
            ImageView tooltipButton4 = ViewBindings.findChildViewById(rootView, id);
            if (tooltipButton4 == null) {
                break missingId;
            }

            // This line is reached only when all eighteen lookups found a view, so no field of the
            // returned binding is null.
            return new DeliverySelectBinding((ConstraintLayout) rootView, btnQrInfo, divider,
                    firstDeliveryCaseSelector, firstDeliveryCaseSelectorLayout, firstDeliveryText,
                    fourthDeliveryCaseSelector, fourthDeliveryCaseSelectorLayout, fourthDeliveryText,
                    contentLayout, secondDeliveryCaseSelector, secondDeliveryCaseSelectorLayout,
                    secondDeliveryText, thirdDeliveryCaseSelector, thirdDeliveryCaseSelectorLayout,
                    thirdDeliveryText, tooltipButton1, tooltipButton2, tooltipButton3,
                    tooltipButton4);
        }
        // Example: if tooltipButton3 is absent, id still holds R.id.tooltipButton3,
        // getResourceName yields a name of the form package:id/tooltipButton3, and the message
        // ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
