/*
 * Binds one text option row of the option layer: the option name, price and stock quantity, a rank
 * flag with its enclosing layout, a separator, and the root, which is exposed again as container.
 * inflate produces the tree and defers to bind. bind checks each required child in the order below
 * and builds the instance only when every one is present; otherwise it throws, naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * A view binding class for the layout file [vh_option_layer_text_option.xml].
 *
 */
public final class OptionTextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rankFlagLayout;

    /**
     * Refers to the same view as rootView, since bind fills both fields from the root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CharWrapTextView optionName;

    @NonNull
    public final TextView optionPrice;

    @NonNull
    public final ExcludeFontPaddingTextView stockQuantity;

    @NonNull
    public final TextView rankFlag;

    @NonNull
    public final View separator;

    public OptionTextItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rankFlagLayout,
            @NonNull ConstraintLayout container,
            @NonNull CharWrapTextView optionName,
            @NonNull TextView optionPrice,
            @NonNull ExcludeFontPaddingTextView stockQuantity,
            @NonNull TextView rankFlag,
            @NonNull View separator
    ) {
        this.rootView = rootView;
        this.rankFlagLayout = rankFlagLayout;
        this.container = container;
        this.optionName = optionName;
        this.optionPrice = optionPrice;
        this.stockQuantity = stockQuantity;
        this.rankFlag = rankFlag;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but not attaching gives the root layout params from that parent
        // while returning the root itself. Attaching then happens only on request and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.vh_option_layer_text_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionTextItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        // A break from this labeled block skips the return and reaches the throw with id naming
        // the lookup that returned null. For instance, a row without viewSeparator reports
        // R.id.viewSeparator after five successful lookups.
        missingId: {
            id = R.id.clItemTextRankFlag;
            ConstraintLayout rankFlagLayout = ViewBindings.findChildViewById(rootView, id);
            if (rankFlagLayout == null) {
                break missingId;
            }

            // The cast is taken after the rank flag layout is found, so a root that is not a
            // ConstraintLayout fails with ClassCastException before the name, price, stock and
            // separator views are checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.textViewOfOptionName;
            CharWrapTextView optionName = ViewBindings.findChildViewById(rootView, id);
            if (optionName == null) {
                break missingId;
            }

            id = R.id.textViewOfOptionPrice;
            TextView optionPrice = ViewBindings.findChildViewById(rootView, id);
            if (optionPrice == null) {
                break missingId;
            }

            id = R.id.textViewOfStockQuantity;
            // The generic lookup casts to ExcludeFontPaddingTextView on assignment, so a plain
            // TextView with this id throws ClassCastException instead of being reported as
            // missing.
            ExcludeFontPaddingTextView stockQuantity = ViewBindings.findChildViewById(rootView, id);
            if (stockQuantity == null) {
                break missingId;
            }

            id = R.id.tvItemTextRankFlag;
            TextView rankFlag = ViewBindings.findChildViewById(rootView, id);
            if (rankFlag == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            return new OptionTextItemBinding((ConstraintLayout) rootView, rankFlagLayout, container,
                    optionName, optionPrice, stockQuantity, rankFlag, separator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
