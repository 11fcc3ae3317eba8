/*
 * Binds the purchase-event section layout, giving typed access to its title block, its title and
 * subtitle text, a content LinearLayout, a bottom divider, and an inner container with id
 * rootContainer alongside the actual root. inflate builds the tree and hands it to bind. bind
 * checks six required children in a fixed order and either returns the complete instance or
 * throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * A view binding class for the layout file [vh_pd_purchase_event.xml].
 */
public final class PurchaseEventBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Unlike rootView, this view is looked up by its id rather than taken from the cast root.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    public PurchaseEventBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bottomDivider,
            @NonNull LinearLayout content,
            @NonNull ConstraintLayout titleLayout,
            @NonNull ConstraintLayout rootContainer,
            @NonNull TextView subTitle,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.content = content;
        this.titleLayout = titleLayout;
        this.rootContainer = rootContainer;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation only, and attaching is done
        // explicitly afterwards, so bind always gets the inflated root. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.vh_pd_purchase_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseEventBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        // Every null lookup breaks out of this block to the throw, with id left at the failed
        // lookup. For example, a layout lacking tvPurchaseEventTitle passes five checks and
        // reports R.id.tvPurchaseEventTitle.
        missingId: {
            id = R.id.bottomLineDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.purchaseEventContent;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.purchaseEventTitle;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.rootContainer;
            ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            id = R.id.tvPurchaseEventSubTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.tvPurchaseEventTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, so a root of the wrong class
            // raises ClassCastException here rather than the missing-view message.
            return new PurchaseEventBinding((ConstraintLayout) rootView, bottomDivider, content,
                    titleLayout, rootContainer, subTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
