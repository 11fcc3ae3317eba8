/*
 * Holds typed references to the views of the vh_pd_purchase_total_price layout. Its root is a
 * LinearLayout, and the children include a ConstraintLayout, three price TextViews and two Group
 * helpers. bind resolves the eight children by id in a fixed order and throws a
 * NullPointerException naming the first missing id. inflate inflates the layout and passes its
 * root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class PurchaseTotalPriceBinding implements ViewBinding {

    public final View bottomEdge;

    /**
     * A ConstraintLayout Group, which is a helper view rather than a container, but it is still
     * looked up by id like any other child.
     */
    public final Group bottomGroup;

    public final View divider;

    public final Group priceGroup;

    /**
     * Root. bind casts the given view to LinearLayout; every other field is a child found by id.
     */
    public final LinearLayout rootView;

    public final ConstraintLayout totalPriceLayout;

    public final TextView tvPrice;

    public final TextView tvPriceDesc;

    public final TextView tvPriceUnit;

    /**
     * The second parameter, named group, becomes bottomGroup, and the fifth becomes priceGroup.
     * Both have the same type, so the compiler would accept them in swapped order.
     */
    public PurchaseTotalPriceBinding(LinearLayout linearLayout, View bottomEdge, Group group, View divider, Group priceGroup, ConstraintLayout totalPriceLayout, TextView tvPrice, TextView tvPriceDesc, TextView tvPriceUnit) {
        this.rootView = linearLayout;
        this.bottomEdge = bottomEdge;
        this.bottomGroup = group;
        this.divider = divider;
        this.priceGroup = priceGroup;
        this.totalPriceLayout = totalPriceLayout;
        this.tvPrice = tvPrice;
        this.tvPriceDesc = tvPriceDesc;
        this.tvPriceUnit = tvPriceUnit;
    }

    public static PurchaseTotalPriceBinding bind(View view) {
        // As in each step, i is set before the lookup so the exception can name the id that
        // failed. If only tvPriceUnit is missing, i ends as R.id.tvPriceUnit.
        int i = R.id.bottomEdge;
        View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.bottomEdge);
        if (viewFindChildViewById != null) {
            i = R.id.bottomGroup;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.bottomGroup);
            if (group != null) {
                i = R.id.divider;
                View viewFindChildViewById2 = ViewBindings.findChildViewById(view, R.id.divider);
                if (viewFindChildViewById2 != null) {
                    i = R.id.priceGroup;
                    Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.priceGroup);
                    if (group2 != null) {
                        i = R.id.totalPriceLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.totalPriceLayout);
                        if (constraintLayout != null) {
                            i = R.id.tvPrice;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                            if (textView != null) {
                                i = R.id.tvPriceDesc;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPriceDesc);
                                if (textView2 != null) {
                                    i = R.id.tvPriceUnit;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPriceUnit);
                                    if (textView3 != null) {
                                        // Only reached when every lookup is non-null.
                                        return new PurchaseTotalPriceBinding((LinearLayout) view, viewFindChildViewById, group, viewFindChildViewById2, group2, constraintLayout, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PurchaseTotalPriceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates unattached so that the addView below decides attachment. z true needs a
        // non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.vh_pd_purchase_total_price, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the LinearLayout root, not the nested totalPriceLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
