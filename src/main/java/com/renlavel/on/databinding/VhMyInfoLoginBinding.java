/*
 * Binds the vh_my_info_login layout: one object exposes the root and twenty children looked up by
 * id, plus moduleRoot, which is the root view itself rather than a looked-up child. The inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the new root to bind; bind
 * can also be called on an existing view. bind runs its lookups in a fixed order, keeps the
 * current id in one variable, and on the first miss turns that id into a resource name and throws
 * NullPointerException. Because the constructor is private and only bind calls it, every field of
 * an instance is non-null.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Immutable once built: all view references are final and set in the constructor, so a new layout
 * instance needs a new binding from bind.
 */
public final class VhMyInfoLoginBinding implements ViewBinding {
    /**
     * The view bind was called with; getRoot returns it and moduleRoot points at the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout brandContainer;

    @NonNull
    public final LinearLayout custContainer;

    @NonNull
    public final ImageView imageMyInfo;

    @NonNull
    public final CardView layoutImage;

    /**
     * Not found with findViewById: bind assigns the root view cast to ConstraintLayout, so
     * moduleRoot and getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout moduleRoot;

    @NonNull
    public final ConstraintLayout ownersContainer;

    @NonNull
    public final LinearLayout productContainer;

    @NonNull
    public final ConstraintLayout profileContainer;

    @NonNull
    public final LinearLayout storeContainer;

    @NonNull
    public final TextView tvBrand;

    @NonNull
    public final TextView tvBrandCnt;

    @NonNull
    public final TextView tvCust;

    @NonNull
    public final TextView tvCustCnt;

    @NonNull
    public final TextView tvMyDibsBtn;

    @NonNull
    public final TextView tvMyInfoName;

    @NonNull
    public final TextView tvOwnersDesc;

    @NonNull
    public final TextView tvOwnersTitle;

    @NonNull
    public final TextView tvProduct;

    @NonNull
    public final TextView tvProductCnt;

    @NonNull
    public final TextView tvStore;

    @NonNull
    public final TextView tvStoreCnt;

    /**
     * Private, with one argument per field; bind passes the views in the same order they are
     * declared, so adding a view means updating the fields, this signature and the call in bind
     * together.
     */
    private VhMyInfoLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout brandContainer, @NonNull LinearLayout custContainer,
            @NonNull ImageView imageMyInfo, @NonNull CardView layoutImage,
            @NonNull ConstraintLayout moduleRoot, @NonNull ConstraintLayout ownersContainer,
            @NonNull LinearLayout productContainer, @NonNull ConstraintLayout profileContainer,
            @NonNull LinearLayout storeContainer, @NonNull TextView tvBrand,
            @NonNull TextView tvBrandCnt, @NonNull TextView tvCust, @NonNull TextView tvCustCnt,
            @NonNull TextView tvMyDibsBtn, @NonNull TextView tvMyInfoName,
            @NonNull TextView tvOwnersDesc, @NonNull TextView tvOwnersTitle,
            @NonNull TextView tvProduct, @NonNull TextView tvProductCnt, @NonNull TextView tvStore,
            @NonNull TextView tvStoreCnt) {
        this.rootView = rootView;
        this.brandContainer = brandContainer;
        this.custContainer = custContainer;
        this.imageMyInfo = imageMyInfo;
        this.layoutImage = layoutImage;
        this.moduleRoot = moduleRoot;
        this.ownersContainer = ownersContainer;
        this.productContainer = productContainer;
        this.profileContainer = profileContainer;
        this.storeContainer = storeContainer;
        this.tvBrand = tvBrand;
        this.tvBrandCnt = tvBrandCnt;
        this.tvCust = tvCust;
        this.tvCustCnt = tvCustCnt;
        this.tvMyDibsBtn = tvMyDibsBtn;
        this.tvMyInfoName = tvMyInfoName;
        this.tvOwnersDesc = tvOwnersDesc;
        this.tvOwnersTitle = tvOwnersTitle;
        this.tvProduct = tvProduct;
        this.tvProductCnt = tvProductCnt;
        this.tvStore = tvStore;
        this.tvStoreCnt = tvStoreCnt;
    }

    /**
     * Returns the object bind received, which the caller adds to or already finds in a view
     * hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhMyInfoLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no parent layout params and is left unattached for
        // the caller to place.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VhMyInfoLoginBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root itself, which bind needs; a
        // non-null parent is used only for layout params.
        View root = layoutInflater.inflate(R.layout.vh_my_info_login, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, and then parent must be non-null or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhMyInfoLoginBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that, after a break, it names the view that was missing.
        int id;
        // Any null lookup breaks here to the throw below, skipping the later lookups. For example,
        // if tvCust is missing, id holds R.id.tvCust at the break and the ten checks after it
        // never run.
        missingId: {
            id = R.id.brandContainer;
            LinearLayout brandContainer = rootView.findViewById(id);
            if (brandContainer == null) {
                break missingId;
            }

            id = R.id.custContainer;
            LinearLayout custContainer = rootView.findViewById(id);
            if (custContainer == null) {
                break missingId;
            }

            id = R.id.imageMyInfo;
            ImageView imageMyInfo = rootView.findViewById(id);
            if (imageMyInfo == null) {
                break missingId;
            }

            id = R.id.layoutImage;
            CardView layoutImage = rootView.findViewById(id);
            if (layoutImage == null) {
                break missingId;
            }

            // The id variable is not updated for this step because there is no lookup; if the root
            // is not a ConstraintLayout this throws ClassCastException instead of the missing-view
            // exception, and only after the four earlier lookups succeed.
            ConstraintLayout moduleRoot = (ConstraintLayout) rootView;

            // Like every lookup here, this searches the whole tree under rootView, not a
            // particular container, so each id only has to appear somewhere in the layout.
            id = R.id.ownersContainer;
            ConstraintLayout ownersContainer = rootView.findViewById(id);
            if (ownersContainer == null) {
                break missingId;
            }

            id = R.id.productContainer;
            LinearLayout productContainer = rootView.findViewById(id);
            if (productContainer == null) {
                break missingId;
            }

            id = R.id.profileContainer;
            ConstraintLayout profileContainer = rootView.findViewById(id);
            if (profileContainer == null) {
                break missingId;
            }

            id = R.id.storeContainer;
            LinearLayout storeContainer = rootView.findViewById(id);
            if (storeContainer == null) {
                break missingId;
            }

            id = R.id.tvBrand;
            TextView tvBrand = rootView.findViewById(id);
            if (tvBrand == null) {
                break missingId;
            }

            id = R.id.tvBrandCnt;
            TextView tvBrandCnt = rootView.findViewById(id);
            if (tvBrandCnt == null) {
                break missingId;
            }

            id = R.id.tvCust;
            TextView tvCust = rootView.findViewById(id);
            if (tvCust == null) {
                break missingId;
            }

            id = R.id.tvCustCnt;
            TextView tvCustCnt = rootView.findViewById(id);
            if (tvCustCnt == null) {
                break missingId;
            }

            id = R.id.tvMyDibsBtn;
            TextView tvMyDibsBtn = rootView.findViewById(id);
            if (tvMyDibsBtn == null) {
                break missingId;
            }

            id = R.id.tvMyInfoName;
            TextView tvMyInfoName = rootView.findViewById(id);
            if (tvMyInfoName == null) {
                break missingId;
            }

            id = R.id.tvOwnersDesc;
            TextView tvOwnersDesc = rootView.findViewById(id);
            if (tvOwnersDesc == null) {
                break missingId;
            }

            id = R.id.tvOwnersTitle;
            TextView tvOwnersTitle = rootView.findViewById(id);
            if (tvOwnersTitle == null) {
                break missingId;
            }

            id = R.id.tvProduct;
            TextView tvProduct = rootView.findViewById(id);
            if (tvProduct == null) {
                break missingId;
            }

            id = R.id.tvProductCnt;
            TextView tvProductCnt = rootView.findViewById(id);
            if (tvProductCnt == null) {
                break missingId;
            }

            id = R.id.tvStore;
            TextView tvStore = rootView.findViewById(id);
            if (tvStore == null) {
                break missingId;
            }

            id = R.id.tvStoreCnt;
            TextView tvStoreCnt = rootView.findViewById(id);
            if (tvStoreCnt == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; it is the same object already stored
            // in moduleRoot.
            return new VhMyInfoLoginBinding((ConstraintLayout) rootView, brandContainer,
                    custContainer, imageMyInfo, layoutImage, moduleRoot, ownersContainer,
                    productContainer, profileContainer, storeContainer, tvBrand, tvBrandCnt, tvCust,
                    tvCustCnt, tvMyDibsBtn, tvMyInfoName, tvOwnersDesc, tvOwnersTitle, tvProduct,
                    tvProductCnt, tvStore, tvStoreCnt);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
