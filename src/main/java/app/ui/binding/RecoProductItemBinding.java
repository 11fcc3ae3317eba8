/*
 * Gives typed access to the views of the vh_reco_product_item layout, whose root is a
 * ConstraintLayout. One of them is an included product item, exposed as its own
 * RankedProductItemBinding. inflate builds the view unattached, adds it to the parent on request
 * and passes it to bind. bind finds each child by id in a fixed order, binds the included item on
 * the spot, and builds the binding only when everything is found. A missing view is reported as a
 * NullPointerException naming its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class RecoProductItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to the views
     * it references in the layout.
     */
    @NonNull
    public final Group groupReview;

    @NonNull
    public final ImageView ivReviewIcon;

    /**
     * This is a nested binding, not a view, and its own getRoot gives the included layout's root.
     */
    @NonNull
    public final RankedProductItemBinding productItem;

    @NonNull
    public final ExcludeFontPaddingTextView tvItemDiscount;

    @NonNull
    public final CharWrapTextView tvItemName;

    @NonNull
    public final ExcludeFontPaddingTextView tvItemPrice;

    @NonNull
    public final ExcludeFontPaddingTextView tvItemPriceUnit;

    @NonNull
    public final ExcludeFontPaddingTextView tvReviewCount;

    @NonNull
    public final ExcludeFontPaddingTextView tvReviewScore;

    public RecoProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupReview,
            @NonNull ImageView ivReviewIcon, @NonNull RankedProductItemBinding productItem,
            @NonNull ExcludeFontPaddingTextView tvItemDiscount, @NonNull CharWrapTextView tvItemName,
            @NonNull ExcludeFontPaddingTextView tvItemPrice, @NonNull ExcludeFontPaddingTextView tvItemPriceUnit,
            @NonNull ExcludeFontPaddingTextView tvReviewCount,
            @NonNull ExcludeFontPaddingTextView tvReviewScore) {
        this.rootView = rootView;
        this.groupReview = groupReview;
        this.ivReviewIcon = ivReviewIcon;
        this.productItem = productItem;
        this.tvItemDiscount = tvItemDiscount;
        this.tvItemName = tvItemName;
        this.tvItemPrice = tvItemPrice;
        this.tvItemPriceUnit = tvItemPriceUnit;
        this.tvReviewCount = tvReviewCount;
        this.tvReviewScore = tvReviewScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecoProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the item root that bind needs. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.vh_reco_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecoProductItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break carries the failing id out of the block, for example R.id.tvItemName when every
        // earlier lookup succeeded.
        missingId: {
            id = R.id.groupReview;
            Group groupReview = ViewBindings.findChildViewById(rootView, id);
            if (groupReview == null) {
                break missingId;
            }

            id = R.id.ivReviewIcon;
            ImageView ivReviewIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivReviewIcon == null) {
                break missingId;
            }

            id = R.id.product_item;
            // Only the included layout's root is looked up here. Its children are handled by
            // RankedProductItemBinding.bind below.
            View product_item = ViewBindings.findChildViewById(rootView, id);
            if (product_item == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. Any exception it raises for the
            // included layout surfaces before tvItemDiscount through tvReviewScore are checked.
            RankedProductItemBinding binding_product_item = RankedProductItemBinding.bind(product_item);

            id = R.id.tvItemDiscount;
            ExcludeFontPaddingTextView tvItemDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDiscount == null) {
                break missingId;
            }

            id = R.id.tvItemName;
            CharWrapTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tvItemPrice;
            ExcludeFontPaddingTextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvItemPrice == null) {
                break missingId;
            }

            id = R.id.tvItemPriceUnit;
            ExcludeFontPaddingTextView tvItemPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvItemPriceUnit == null) {
                break missingId;
            }

            id = R.id.tvReviewCount;
            ExcludeFontPaddingTextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewCount == null) {
                break missingId;
            }

            id = R.id.tvReviewScore;
            ExcludeFontPaddingTextView tvReviewScore = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewScore == null) {
                break missingId;
            }

            // This line runs only after every lookup and the nested bind complete.
            return new RecoProductItemBinding((ConstraintLayout) rootView, groupReview, ivReviewIcon,
                    binding_product_item, tvItemDiscount, tvItemName, tvItemPrice, tvItemPriceUnit,
                    tvReviewCount, tvReviewScore);
        }
        // id here is always one of this layout's own ids. An exception thrown inside the nested
        // bind propagates without reaching this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
