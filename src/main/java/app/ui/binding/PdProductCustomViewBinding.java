/*
 * Binds the views of R.layout.vh_pd_product_customview, which is inflated straight into a required
 * parent so the parent itself becomes the binding's root. inflate adds the layout's contents to
 * that parent and then calls bind on it. bind looks up seven children in order and builds the
 * binding only when all are found, otherwise throwing with the resource name of the first missing
 * id. Two wrapping text view classes from different packages appear, CharWrapTextView and
 * CharacterWrapTextView, so each field's type must match the class used in the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.core.ui.view.CharacterWrapTextView;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class PdProductCustomViewBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind received; after inflate it is the
     * caller's parent, not an inflated layout root.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout bundleTypeProductTopInfo;
    @NonNull
    public final LinearLayout generalTypeProductTopInfo;
    @NonNull
    public final ImageButton ibtnShare;
    @NonNull
    public final LinearLayout layoutProductInfo;
    /**
     * A CharWrapTextView, whereas tvProduct is a CharacterWrapTextView from another package; the
     * two are separate classes.
     */
    @NonNull
    public final CharWrapTextView textBundleProductName;
    @NonNull
    public final CharacterWrapTextView tvProduct;

    public PdProductCustomViewBinding(@NonNull View rootView, @NonNull View bottomDivider, @NonNull LinearLayout bundleTypeProductTopInfo, @NonNull LinearLayout generalTypeProductTopInfo, @NonNull ImageButton ibtnShare, @NonNull LinearLayout layoutProductInfo, @NonNull CharWrapTextView textBundleProductName, @NonNull CharacterWrapTextView tvProduct) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.bundleTypeProductTopInfo = bundleTypeProductTopInfo;
        this.generalTypeProductTopInfo = generalTypeProductTopInfo;
        this.ibtnShare = ibtnShare;
        this.layoutProductInfo = layoutProductInfo;
        this.textBundleProductName = textBundleProductName;
        this.tvProduct = tvProduct;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Has no attach flag: the two-argument LayoutInflater.inflate attaches to the parent whenever
     * one is given, so a null parent is refused with NullPointerException("parent") before any
     * inflation.
     */
    @NonNull
    public static PdProductCustomViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.vh_pd_product_customview, viewGroup);
            // bind runs on the parent, so each id is matched against all of the parent's children,
            // not only the ones just added.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static PdProductCustomViewBinding bind(@NonNull View view) {
        // Holds the id of the lookup that failed; the first lookup passes its id directly, so the
        // else branch below sets i for that case.
        int i;
        View bottomDivider = ViewBindings.findChildViewById(view, R.id.bottomDivider);
        if (bottomDivider != null) {
            i = R.id.bundleTypeProductTopInfo;
            LinearLayout bundleTypeProductTopInfo = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (bundleTypeProductTopInfo != null) {
                i = R.id.generalTypeProductTopInfo;
                LinearLayout generalTypeProductTopInfo = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (generalTypeProductTopInfo != null) {
                    i = R.id.ibtnShare;
                    ImageButton ibtnShare = (ImageButton) ViewBindings.findChildViewById(view, i);
                    if (ibtnShare != null) {
                        i = R.id.layoutProductInfo;
                        LinearLayout layoutProductInfo = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (layoutProductInfo != null) {
                            i = R.id.textBundleProductName;
                            CharWrapTextView textBundleProductName = (CharWrapTextView) ViewBindings.findChildViewById(view, i);
                            if (textBundleProductName != null) {
                                i = R.id.tvProduct;
                                CharacterWrapTextView tvProduct = (CharacterWrapTextView) ViewBindings.findChildViewById(view, i);
                                if (tvProduct != null) {
                                    // view is passed as rootView without a cast, so any View type
                                    // is accepted as the root.
                                    return new PdProductCustomViewBinding(view, bottomDivider, bundleTypeProductTopInfo, generalTypeProductTopInfo, ibtnShare, layoutProductInfo, textBundleProductName, tvProduct);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            i = R.id.bottomDivider;
        }
        // Example: if textBundleProductName is missing, five lookups succeed, i holds
        // R.id.textBundleProductName, and the message names it; tvProduct is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
