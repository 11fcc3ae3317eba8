/*
 * Collects 27 child views of a product-detail header, whose root is the custom
 * ProductDetailHeaderView, into one binding object. Unlike the other bindings here, it offers no
 * inflate method, so callers must pass an already inflated root to bind. bind resolves the
 * children one by one in a deeply nested chain and casts the root partway through. It either
 * returns a binding with every field non-null or throws a NullPointerException naming the first
 * missing id. The root is stored twice, as rootView for getRoot and as headerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.product.ui.view.customview.ProductDetailHeaderView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductDetailHeaderBinding implements ViewBinding {

    /**
     * Bound from R.id.buttonOfBack. This field and buttonCart, buttonMall and buttonSearch drop
     * the "Of" their ids carry, while buttonOfMoveMallArrowImg keeps its id name unchanged.
     */
    public final FrameLayout buttonBack;

    public final FrameLayout buttonCart;

    public final FrameLayout buttonMall;

    /**
     * Typed ImageView, while the neighbouring button fields are FrameLayouts. bind casts to
     * ImageView, so the layout must declare an image view for R.id.buttonOfMoveMallArrowImg.
     */
    public final ImageView buttonOfMoveMallArrowImg;

    public final FrameLayout buttonSearch;

    public final ImageView defaultCartImageView;

    public final FrameLayout defaultCartView;

    public final ImageView defaultSearchImageView;

    public final ExcludeFontPaddingTextView elLotteCartCountTextView;

    public final ImageView elLotteCartImageView;

    public final FrameLayout elLotteCartView;

    public final ImageView elLotteSearchImageView;

    public final ConstraintLayout headerMallLayout;

    /**
     * Refers to the same ProductDetailHeaderView as rootView. bind passes the cast root for both,
     * so no separate child is looked up for this field.
     */
    public final ProductDetailHeaderView headerView;

    public final ImageView icSearch;

    public final ConstraintLayout layoutPdSearchbar;

    public final ImageView logoOfElLotte;

    public final ImageView logoOfFoodMarket;

    public final ImageView logoOfLotteMart;

    public final ImageView logoOfLotteOn;

    public final ImageView logoOfToysrus;

    public final ImageView moveElLotteArrowImageView;

    public final FrameLayout moveMallArrowLayout;

    public final ExcludeFontPaddingTextView textViewOfCartCount;

    public final ExcludeFontPaddingTextView tvPdSearch;

    /**
     * Plain View with no cast in bind, so any view type is accepted under
     * R.id.verticalDividerView.
     */
    public final View verticalDividerView;

    public final ImageView verticalLogoImageView;

    public final ConstraintLayout verticalLogoView;

    /**
     * The binding's root and the value getRoot returns. It is typed as the custom header view
     * rather than as a generic layout.
     */
    public final ProductDetailHeaderView rootView;

    /**
     * Argument order follows the field order: rootView comes first, and headerView sits between
     * headerMallLayout and icSearch. A new field must be added to this constructor and to the call
     * in bind at matching positions. No argument is checked here; only bind ensures they are
     * non-null.
     */
    public ProductDetailHeaderBinding(ProductDetailHeaderView rootView, FrameLayout buttonBack, FrameLayout buttonCart, FrameLayout buttonMall, ImageView buttonOfMoveMallArrowImg, FrameLayout buttonSearch, ImageView defaultCartImageView, FrameLayout defaultCartView, ImageView defaultSearchImageView, ExcludeFontPaddingTextView elLotteCartCountTextView, ImageView elLotteCartImageView, FrameLayout elLotteCartView, ImageView elLotteSearchImageView, ConstraintLayout headerMallLayout, ProductDetailHeaderView headerView, ImageView icSearch, ConstraintLayout layoutPdSearchbar, ImageView logoOfElLotte, ImageView logoOfFoodMarket, ImageView logoOfLotteMart, ImageView logoOfLotteOn, ImageView logoOfToysrus, ImageView moveElLotteArrowImageView, FrameLayout moveMallArrowLayout, ExcludeFontPaddingTextView textViewOfCartCount, ExcludeFontPaddingTextView tvPdSearch, View verticalDividerView, ImageView verticalLogoImageView, ConstraintLayout verticalLogoView) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonCart = buttonCart;
        this.buttonMall = buttonMall;
        this.buttonOfMoveMallArrowImg = buttonOfMoveMallArrowImg;
        this.buttonSearch = buttonSearch;
        this.defaultCartImageView = defaultCartImageView;
        this.defaultCartView = defaultCartView;
        this.defaultSearchImageView = defaultSearchImageView;
        this.elLotteCartCountTextView = elLotteCartCountTextView;
        this.elLotteCartImageView = elLotteCartImageView;
        this.elLotteCartView = elLotteCartView;
        this.elLotteSearchImageView = elLotteSearchImageView;
        this.headerMallLayout = headerMallLayout;
        this.headerView = headerView;
        this.icSearch = icSearch;
        this.layoutPdSearchbar = layoutPdSearchbar;
        this.logoOfElLotte = logoOfElLotte;
        this.logoOfFoodMarket = logoOfFoodMarket;
        this.logoOfLotteMart = logoOfLotteMart;
        this.logoOfLotteOn = logoOfLotteOn;
        this.logoOfToysrus = logoOfToysrus;
        this.moveElLotteArrowImageView = moveElLotteArrowImageView;
        this.moveMallArrowLayout = moveMallArrowLayout;
        this.textViewOfCartCount = textViewOfCartCount;
        this.tvPdSearch = tvPdSearch;
        this.verticalDividerView = verticalDividerView;
        this.verticalLogoImageView = verticalLogoImageView;
        this.verticalLogoView = verticalLogoView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ProductDetailHeaderView getRoot() {
        return this.rootView;
    }

    /**
     * Accepts any View, but the root must be a ProductDetailHeaderView, and its descendants must
     * carry all 27 ids. A layout variant lacking any of these ids makes bind throw rather than
     * leave a field null.
     */
    public static ProductDetailHeaderBinding bind(View rootView) {
        ProductDetailHeaderView productDetailHeaderView;
        // Lookups run in alphabetical order of id name, and id is overwritten before every one. At
        // the throw below, id names the view whose lookup returned null, and nothing after that
        // point has been searched.
        int id = R.id.buttonOfBack;
        // findChildViewById looks only among descendants of rootView and returns null for an
        // absent id instead of throwing. This is what lets each level of the chain test for null.
        FrameLayout buttonOfBack = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.buttonOfBack);
        if (buttonOfBack != null) {
            id = R.id.buttonOfCart;
            FrameLayout buttonOfCart = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.buttonOfCart);
            if (buttonOfCart != null) {
                id = R.id.buttonOfMall;
                FrameLayout buttonOfMall = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.buttonOfMall);
                if (buttonOfMall != null) {
                    id = R.id.buttonOfMoveMallArrowImg;
                    ImageView buttonOfMoveMallArrowImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.buttonOfMoveMallArrowImg);
                    if (buttonOfMoveMallArrowImg != null) {
                        id = R.id.buttonOfSearch;
                        FrameLayout buttonOfSearch = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.buttonOfSearch);
                        if (buttonOfSearch != null) {
                            id = R.id.defaultCartImageView;
                            // The default cart and search views and the second cart and search set
                            // bound next are all required. bind offers no way to leave either set
                            // out of the layout.
                            ImageView defaultCartImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.defaultCartImageView);
                            if (defaultCartImageView != null) {
                                id = R.id.defaultCartView;
                                FrameLayout defaultCartView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.defaultCartView);
                                if (defaultCartView != null) {
                                    id = R.id.defaultSearchImageView;
                                    ImageView defaultSearchImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.defaultSearchImageView);
                                    if (defaultSearchImageView != null) {
                                        id = R.id.elLotteCartCountTextView;
                                        ExcludeFontPaddingTextView elLotteCartCountTextView = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView, R.id.elLotteCartCountTextView);
                                        if (elLotteCartCountTextView != null) {
                                            id = R.id.elLotteCartImageView;
                                            ImageView elLotteCartImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.elLotteCartImageView);
                                            if (elLotteCartImageView != null) {
                                                id = R.id.elLotteCartView;
                                                FrameLayout elLotteCartView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.elLotteCartView);
                                                if (elLotteCartView != null) {
                                                    id = R.id.elLotteSearchImageView;
                                                    ImageView elLotteSearchImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.elLotteSearchImageView);
                                                    if (elLotteSearchImageView != null) {
                                                        id = R.id.headerMallLayout;
                                                        ConstraintLayout headerMallLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.headerMallLayout);
                                                        if (headerMallLayout != null) {
                                                            // The root cast happens here, after the first 13
                                                            // views are found. A root of the wrong type
                                                            // therefore throws ClassCastException only when
                                                            // those views exist; otherwise the missing-view
                                                            // exception is thrown first.
                                                            productDetailHeaderView = (ProductDetailHeaderView) rootView;
                                                            id = R.id.icSearch;
                                                            ImageView icSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icSearch);
                                                            if (icSearch != null) {
                                                                id = R.id.layoutPdSearchbar;
                                                                ConstraintLayout layoutPdSearchbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutPdSearchbar);
                                                                if (layoutPdSearchbar != null) {
                                                                    id = R.id.logoOfElLotte;
                                                                    // The five logo images are looked up in a row, and
                                                                    // each one is required, like every other lookup in
                                                                    // the chain.
                                                                    ImageView logoOfElLotte = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoOfElLotte);
                                                                    if (logoOfElLotte != null) {
                                                                        id = R.id.logoOfFoodMarket;
                                                                        ImageView logoOfFoodMarket = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoOfFoodMarket);
                                                                        if (logoOfFoodMarket != null) {
                                                                            id = R.id.logoOfLotteMart;
                                                                            ImageView logoOfLotteMart = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoOfLotteMart);
                                                                            if (logoOfLotteMart != null) {
                                                                                id = R.id.logoOfLotteOn;
                                                                                ImageView logoOfLotteOn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoOfLotteOn);
                                                                                if (logoOfLotteOn != null) {
                                                                                    id = R.id.logoOfToysrus;
                                                                                    ImageView logoOfToysrus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoOfToysrus);
                                                                                    if (logoOfToysrus != null) {
                                                                                        id = R.id.moveElLotteArrowImageView;
                                                                                        ImageView moveElLotteArrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.moveElLotteArrowImageView);
                                                                                        if (moveElLotteArrowImageView != null) {
                                                                                            id = R.id.moveMallArrowLayout;
                                                                                            FrameLayout moveMallArrowLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.moveMallArrowLayout);
                                                                                            if (moveMallArrowLayout != null) {
                                                                                                id = R.id.textViewOfCartCount;
                                                                                                ExcludeFontPaddingTextView textViewOfCartCount = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView, R.id.textViewOfCartCount);
                                                                                                if (textViewOfCartCount != null) {
                                                                                                    id = R.id.tvPdSearch;
                                                                                                    ExcludeFontPaddingTextView tvPdSearch = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView, R.id.tvPdSearch);
                                                                                                    if (tvPdSearch != null) {
                                                                                                        id = R.id.verticalDividerView;
                                                                                                        // No cast here, matching the View-typed field. The
                                                                                                        // null check still applies, so the id must exist in
                                                                                                        // the layout.
                                                                                                        View verticalDividerView = ViewBindings.findChildViewById(rootView, R.id.verticalDividerView);
                                                                                                        if (verticalDividerView != null) {
                                                                                                            id = R.id.verticalLogoImageView;
                                                                                                            ImageView verticalLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verticalLogoImageView);
                                                                                                            if (verticalLogoImageView != null) {
                                                                                                                id = R.id.verticalLogoView;
                                                                                                                ConstraintLayout verticalLogoView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.verticalLogoView);
                                                                                                                if (verticalLogoView != null) {
                                                                                                                    // Passes the cast root for rootView and casts
                                                                                                                    // rootView again for headerView, so both fields
                                                                                                                    // refer to one object. Every other argument is a
                                                                                                                    // non-null local from the chain above.
                                                                                                                    return new ProductDetailHeaderBinding(productDetailHeaderView, buttonOfBack, buttonOfCart, buttonOfMall, buttonOfMoveMallArrowImg, buttonOfSearch, defaultCartImageView, defaultCartView, defaultSearchImageView, elLotteCartCountTextView, elLotteCartImageView, elLotteCartView, elLotteSearchImageView, headerMallLayout, (ProductDetailHeaderView) rootView, icSearch, layoutPdSearchbar, logoOfElLotte, logoOfFoodMarket, logoOfLotteMart, logoOfLotteOn, logoOfToysrus, moveElLotteArrowImageView, moveMallArrowLayout, textViewOfCartCount, tvPdSearch, verticalDividerView, verticalLogoImageView, verticalLogoView);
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
                }
            }
        }
        // Shared failure path for all 27 lookups. For example, if the search-bar text view is the
        // first one missing, id still holds R.id.tvPdSearch and the message ends in
        // ":id/tvPdSearch".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
