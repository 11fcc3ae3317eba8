/*
 * Holds the ConstraintLayout root of an already-inflated view together with an image and an
 * ExcludeFontPaddingTextView. bind resolves the image first, then the text, and constructs the
 * holder only when both exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductArriveInfoBinding implements ViewBinding {
    public final ImageView productArriveInfoImageView;

    public final ExcludeFontPaddingTextView productArriveInfoTextView;

    public final ConstraintLayout rootView;

    /**
     * Stores the views exactly as given, with no null checks, so a caller other than bind must
     * pass real views itself.
     */
    public ProductArriveInfoBinding(ConstraintLayout rootView2, ImageView arriveInfoImage2, ExcludeFontPaddingTextView arriveInfoText2) {
        this.rootView = rootView2;
        this.productArriveInfoImageView = arriveInfoImage2;
        this.productArriveInfoTextView = arriveInfoText2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProductArriveInfoBinding bind(View rootView2) {
        // Tracks the ID under lookup. If the image is missing, the message names
        // productArriveInfoImageView and the text is never searched. If only the text is missing,
        // the message names productArriveInfoTextView.
        int id = R.id.productArriveInfoImageView;
        ImageView arriveInfoImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.productArriveInfoImageView);
        if (arriveInfoImage2 != null) {
            id = R.id.productArriveInfoTextView;
            ExcludeFontPaddingTextView arriveInfoText2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView2, R.id.productArriveInfoTextView);
            if (arriveInfoText2 != null) {
                return new ProductArriveInfoBinding((ConstraintLayout) rootView2, arriveInfoImage2, arriveInfoText2);
            }
        }
        // getResourceName gives the full package:type/entry name of whichever ID was assigned last
        // before the failed check.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
