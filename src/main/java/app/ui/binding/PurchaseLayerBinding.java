/*
 * Binds the purchase layer layout: price totals and count, card and extra product info text, a
 * delivery selector, purchase buttons, a bottom-sheet list, a divider, and a nested header bound
 * through CollapsedButtonBinding. inflate builds the root detached, optionally attaches it, and
 * calls bind. bind resolves thirteen required children in a fixed order and throws on the first
 * one missing. The header is the one child that is itself a binding. Anything its bind call throws
 * propagates in place of the message at the end of bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.product.ui.view.PdDeliverySelectView;
import com.renlavel.on.product.ui.view.PurchaseButtonsView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class PurchaseLayerBinding implements ViewBinding {

    public final TextView additionalProductInfo;

    public final LinearLayout bottomLayout;

    public final RecyclerView bottomSheetRecycler;

    public final ExcludeFontPaddingTextView cardInfo;

    public final PdDeliverySelectView deliverySelect;

    /**
     * divider is typed as a plain View, so any view class under viewDivider is accepted. The other
     * fields require their exact types at the casts in bind.
     */
    public final View divider;

    public final LinearLayout hiddenPriceView;

    public final PurchaseButtonsView purchaseButtons;

    public final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view. It is built by passing the view found under rlTop to
     * CollapsedButtonBinding.bind.
     */
    public final CollapsedButtonBinding topInfo;

    public final ExcludeFontPaddingTextView totalCount;

    public final ExcludeFontPaddingTextView totalPrice;

    public final ExcludeFontPaddingTextView totalPriceWon;

    public final ConstraintLayout totalPriceAndButtons;

    /**
     * Four ExcludeFontPaddingTextView and two LinearLayout parameters share types, so a swap
     * compiles unnoticed. The text views map in order to cardInfo, totalCount, totalPrice and
     * totalPriceWon; the layouts map to hiddenPriceView, then bottomLayout.
     */
    public PurchaseLayerBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout2, LinearLayout linearLayout2, PurchaseButtonsView purchaseButtonsView, RecyclerView recyclerView, CollapsedButtonBinding collapsedButtonBinding, TextView textView, ExcludeFontPaddingTextView excludeFontPaddingTextView, ExcludeFontPaddingTextView excludeFontPaddingTextView2, ExcludeFontPaddingTextView excludeFontPaddingTextView3, ExcludeFontPaddingTextView excludeFontPaddingTextView4, PdDeliverySelectView pdDeliverySelectView, View view) {
        this.rootView = constraintLayout;
        this.hiddenPriceView = linearLayout;
        this.totalPriceAndButtons = constraintLayout2;
        this.bottomLayout = linearLayout2;
        this.purchaseButtons = purchaseButtonsView;
        this.bottomSheetRecycler = recyclerView;
        this.topInfo = collapsedButtonBinding;
        this.additionalProductInfo = textView;
        this.cardInfo = excludeFontPaddingTextView;
        this.totalCount = excludeFontPaddingTextView2;
        this.totalPrice = excludeFontPaddingTextView3;
        this.totalPriceWon = excludeFontPaddingTextView4;
        this.deliverySelect = pdDeliverySelectView;
        this.divider = view;
    }

    public static PurchaseLayerBinding bind(View view) {
        // Holds the raw rlTop view between its null check and the nested bind, since that child is
        // needed as a View rather than as a cast widget.
        View viewFindChildViewById;
        int i = R.id.dealcretHiddenPriceView;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.layoutTotalPriceAndButtons;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.llBottom;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout2 != null) {
                    i = R.id.purchaseButtonInPurchaseLayer;
                    PurchaseButtonsView purchaseButtonsView = (PurchaseButtonsView) ViewBindings.findChildViewById(view, i);
                    if (purchaseButtonsView != null) {
                        i = R.id.recyclerViewInBottomSheet;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        // The rlTop lookup is folded into the recycler's null check, with i
                        // assigned inside the call, so a missing rlTop still leaves i naming
                        // rlTop. When the recycler is missing, the short-circuit && skips the
                        // rlTop lookup entirely and i stays at recyclerViewInBottomSheet.
                        if (recyclerView != null && (viewFindChildViewById = ViewBindings.findChildViewById(view, (i = R.id.rlTop))) != null) {
                            // Runs only after rlTop is found and before the remaining lookups. If
                            // this call throws, the later ids are never checked.
                            CollapsedButtonBinding collapsedButtonBindingBind = CollapsedButtonBinding.bind(viewFindChildViewById);
                            i = R.id.tvAdditionalProductInfo;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.tvCardInfo;
                                ExcludeFontPaddingTextView excludeFontPaddingTextView = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, i);
                                if (excludeFontPaddingTextView != null) {
                                    i = R.id.tvTotalCount;
                                    ExcludeFontPaddingTextView excludeFontPaddingTextView2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, i);
                                    if (excludeFontPaddingTextView2 != null) {
                                        i = R.id.tvTotalPrice;
                                        ExcludeFontPaddingTextView excludeFontPaddingTextView3 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, i);
                                        if (excludeFontPaddingTextView3 != null) {
                                            i = R.id.tvTotalPriceWon;
                                            ExcludeFontPaddingTextView excludeFontPaddingTextView4 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, i);
                                            if (excludeFontPaddingTextView4 != null) {
                                                i = R.id.viewDeliverySelect;
                                                PdDeliverySelectView pdDeliverySelectView = (PdDeliverySelectView) ViewBindings.findChildViewById(view, i);
                                                if (pdDeliverySelectView != null) {
                                                    i = R.id.viewDivider;
                                                    // There is no cast here, matching the plain View
                                                    // field; the lookup only has to find something under
                                                    // viewDivider.
                                                    View viewFindChildViewById2 = ViewBindings.findChildViewById(view, i);
                                                    if (viewFindChildViewById2 != null) {
                                                        return new PurchaseLayerBinding((ConstraintLayout) view, linearLayout, constraintLayout, linearLayout2, purchaseButtonsView, recyclerView, collapsedButtonBindingBind, textView, excludeFontPaddingTextView, excludeFontPaddingTextView2, excludeFontPaddingTextView3, excludeFontPaddingTextView4, pdDeliverySelectView, viewFindChildViewById2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first id whose lookup returned null. For example, with everything up to
        // tvTotalPrice present but tvTotalPriceWon absent, the message names tvTotalPriceWon.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PurchaseLayerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached, so the parent only supplies layout params. A true attachToParent
        // requires a non-null viewGroup for addView.
        View viewInflate = layoutInflater.inflate(R.layout.view_purchase_layer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
