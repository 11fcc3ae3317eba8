/*
 * Binds one free-gift row, a LinearLayout holding an image, title and condition texts and a
 * sold-out view, to final fields. bind is the only factory: it resolves the four ids in order,
 * throws naming the first one missing, and otherwise casts the root and returns the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for one gift row of the free-gift module (R.layout.view_free_gift_item). The rows are
 * inflated by the module's view recycler, so only bind is offered.
 */
public final class FreeGiftItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageFreeGift;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView condition;

    /**
     * Typed as plain View, so the layout may use any view class under soldOut.
     */
    @NonNull
    public final View soldOut;

    /**
     * Keeps the arguments without checks, so a direct caller must make sure they belong to
     * rootView.
     */
    public FreeGiftItemBinding2(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageFreeGift,
            @NonNull TextView title,
            @NonNull TextView condition,
            @NonNull View soldOut
    ) {
        this.rootView = rootView;
        this.imageFreeGift = imageFreeGift;
        this.title = title;
        this.condition = condition;
        this.soldOut = soldOut;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FreeGiftItemBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        missingId: {
            id = R.id.imageFreeGift;
            ImageView imageFreeGift = ViewBindings.findChildViewById(rootView, id);
            if (imageFreeGift == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.condition;
            TextView condition = ViewBindings.findChildViewById(rootView, id);
            if (condition == null) {
                break missingId;
            }

            id = R.id.soldOut;
            View soldOut = ViewBindings.findChildViewById(rootView, id);
            if (soldOut == null) {
                break missingId;
            }

            // The LinearLayout cast is the last step, so a wrong root type is only found after all
            // four children are present.
            return new FreeGiftItemBinding2((LinearLayout) rootView, imageFreeGift, title, condition, soldOut);
        }
        // Runs only after a break. id then holds the first missing id, which is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
