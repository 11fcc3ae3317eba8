/*
 * Wraps an already inflated ConstraintLayout root and exposes its single ImageView. bind is the
 * only way in, and it throws a NullPointerException naming the id when that image is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class OpenPurchaseLayerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivOpenPurchaseLayer;

    public OpenPurchaseLayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivOpenPurchaseLayer) {
        this.rootView = rootView;
        this.ivOpenPurchaseLayer = ivOpenPurchaseLayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenPurchaseLayerBinding bind(@NonNull View rootView) {
        int id = R.id.ivOpenPurchaseLayer;
        // findChildViewById searches below rootView and skips the root itself, so the image must
        // be a descendant.
        ImageView ivOpenPurchaseLayer = ViewBindings.findChildViewById(rootView, id);
        if (ivOpenPurchaseLayer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a ConstraintLayout fails this cast with ClassCastException.
        return new OpenPurchaseLayerBinding((ConstraintLayout) rootView, ivOpenPurchaseLayer);
    }
}
