/*
 * Binds the price summary layout: a ConstraintLayout root with a TextView, an EditText, two
 * FrameLayouts, two ImageViews, two divider Views and three nested ConstraintLayouts. Inflation
 * through either overload ends in bind, which looks up all eleven views by ID one after another
 * and throws a NullPointerException naming the first ID it cannot find; the constructor runs only
 * after every lookup has succeeded. Callers read the public final fields, and getRoot gives the
 * view to place in a container.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * ViewBinding for the R.layout.vh_pd_summary_price layout.
 */
public final class VhPdSummaryPriceBinding implements ViewBinding {
    /**
     * The layout's root, the same object getRoot returns, typed as ConstraintLayout so callers
     * need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both division lines are typed as plain View, so any view class with these IDs passes the
     * lookup.
     */
    @NonNull
    public final View divisionLineOfMinusBtn;

    @NonNull
    public final View divisionLineOfPlusBtn;

    @NonNull
    public final ImageView imageMinusBtn;

    @NonNull
    public final ImageView imagePlusBtn;

    /**
     * Views in the layout whose IDs are not listed in this class are not exposed by the binding.
     */
    @NonNull
    public final ConstraintLayout layoutQuantityController;

    /**
     * minusBtn and plusBtn are FrameLayouts; imageMinusBtn and imagePlusBtn are bound as separate
     * fields.
     */
    @NonNull
    public final FrameLayout minusBtn;

    @NonNull
    public final ConstraintLayout notifyToPurchaceOnlyInProductDetailLayout;

    @NonNull
    public final FrameLayout plusBtn;

    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final TextView tvPrice;

    /**
     * Typed as EditText, so the layout must use an EditText or a subclass under this ID, or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final EditText tvQuantity;

    /**
     * Parameter order matches the field order and the order bind passes views in; adding a view
     * means changing all three together.
     */
    private VhPdSummaryPriceBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull View divisionLineOfMinusBtn,
                                    @NonNull View divisionLineOfPlusBtn,
                                    @NonNull ImageView imageMinusBtn, @NonNull ImageView imagePlusBtn,
                                    @NonNull ConstraintLayout layoutQuantityController,
                                    @NonNull FrameLayout minusBtn,
                                    @NonNull ConstraintLayout notifyToPurchaceOnlyInProductDetailLayout,
                                    @NonNull FrameLayout plusBtn,
                                    @NonNull ConstraintLayout priceLayout, @NonNull TextView tvPrice,
                                    @NonNull EditText tvQuantity) {
        this.rootView = rootView;
        this.divisionLineOfMinusBtn = divisionLineOfMinusBtn;
        this.divisionLineOfPlusBtn = divisionLineOfPlusBtn;
        this.imageMinusBtn = imageMinusBtn;
        this.imagePlusBtn = imagePlusBtn;
        this.layoutQuantityController = layoutQuantityController;
        this.minusBtn = minusBtn;
        this.notifyToPurchaceOnlyInProductDetailLayout = notifyToPurchaceOnlyInProductDetailLayout;
        this.plusBtn = plusBtn;
        this.priceLayout = priceLayout;
        this.tvPrice = tvPrice;
        this.tvQuantity = tvQuantity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent container and binds the views.
     */
    @NonNull
    public static VhPdSummaryPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent, then binds the views.
     */
    @NonNull
    public static VhPdSummaryPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root itself, which bind needs for
        // its ConstraintLayout cast; requesting attachment here would return parent instead.
        View root = inflater.inflate(R.layout.vh_pd_summary_price, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to this binding class.
     */
    @NonNull
    public static VhPdSummaryPriceBinding bind(@NonNull View rootView) {
        // All views are found by their ID and null-checked.

        int divisionLineOfMinusBtn = R.id.divisionLineOfMinusBtn;
        // Each lookup follows the same pattern: findViewById searches rootView and its
        // descendants, a null result means the ID is absent, and getResourceName turns the int ID
        // into its full resource name for the message.
        View divisionLineOfMinusBtnView = rootView.findViewById(divisionLineOfMinusBtn);
        // For example, if the layout lacked divisionLineOfMinusBtn, bind would stop here and none
        // of the later ten views would be looked up.
        if (divisionLineOfMinusBtnView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(divisionLineOfMinusBtn));
        }

        int divisionLineOfPlusBtn = R.id.divisionLineOfPlusBtn;
        View divisionLineOfPlusBtnView = rootView.findViewById(divisionLineOfPlusBtn);
        if (divisionLineOfPlusBtnView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(divisionLineOfPlusBtn));
        }

        int imageMinusBtn = R.id.imageMinusBtn;
        ImageView imageMinusBtnView = rootView.findViewById(imageMinusBtn);
        if (imageMinusBtnView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(imageMinusBtn));
        }

        int imagePlusBtn = R.id.imagePlusBtn;
        ImageView imagePlusBtnView = rootView.findViewById(imagePlusBtn);
        if (imagePlusBtnView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(imagePlusBtn));
        }

        int layoutQuantityController = R.id.layoutQuantityController;
        ConstraintLayout layoutQuantityControllerView = rootView.findViewById(layoutQuantityController);
        if (layoutQuantityControllerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(layoutQuantityController));
        }

        int minusBtn = R.id.minusBtn;
        FrameLayout minusBtnView = rootView.findViewById(minusBtn);
        if (minusBtnView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(minusBtn));
        }

        int notifyToPurchaceOnlyInProductDetailLayout = R.id.notifyToPurchaceOnlyInProductDetailLayout;
        ConstraintLayout notifyToPurchaceOnlyInProductDetailLayoutView = rootView.findViewById(notifyToPurchaceOnlyInProductDetailLayout);
        if (notifyToPurchaceOnlyInProductDetailLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(notifyToPurchaceOnlyInProductDetailLayout));
        }

        int plusBtn = R.id.plusBtn;
        FrameLayout plusBtnView = rootView.findViewById(plusBtn);
        if (plusBtnView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(plusBtn));
        }

        int priceLayout = R.id.priceLayout;
        ConstraintLayout priceLayoutView = rootView.findViewById(priceLayout);
        if (priceLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(priceLayout));
        }

        int tvPrice = R.id.tvPrice;
        TextView tvPriceView = rootView.findViewById(tvPrice);
        if (tvPriceView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(tvPrice));
        }

        int tvQuantity = R.id.tvQuantity;
        // Last of the eleven lookups; if it succeeds, no field of the binding can be null.
        EditText tvQuantityView = rootView.findViewById(tvQuantity);
        if (tvQuantityView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(tvQuantity));
        }

        // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout;
        // arguments follow the constructor's order exactly.
        return new VhPdSummaryPriceBinding((ConstraintLayout) rootView,
                divisionLineOfMinusBtnView, divisionLineOfPlusBtnView,
                imageMinusBtnView, imagePlusBtnView,
                layoutQuantityControllerView, minusBtnView,
                notifyToPurchaceOnlyInProductDetailLayoutView, plusBtnView,
                priceLayoutView, tvPriceView, tvQuantityView);
    }
}
