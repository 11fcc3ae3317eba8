/*
 * Binds the product detail activity layout, a ConstraintLayout root holding web views, purchase
 * layers, floating buttons, a RecyclerView, a Compose host and several included sub-layouts, into
 * one object of final fields. inflate builds the tree from R.layout.activity_product_detail and
 * hands its root to bind. bind walks 29 required children in a fixed order and casts the root
 * itself. It wraps each included sub-layout in its own binding class and throws a single
 * NullPointerException naming the first id that is missing. A binding returned by bind therefore
 * has every field set, and all of them point into the same tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renlavel.R;
import com.renlavel.on.main.view.BottomTabBarView;
import com.renlavel.on.product.ui.view.AdditionalProductLayerView;
import com.renlavel.on.product.ui.view.AdditionalProductSelectLayerView;
import com.renlavel.on.product.ui.view.CartRecommendProductsLayerView;
import com.renlavel.on.product.ui.view.PdTracerWaitLayerView;
import com.renlavel.on.product.ui.view.ProductWebView;
import com.renlavel.on.product.ui.view.PurchaseButtonsView;
import com.renlavel.on.product.ui.view.PurchaseLayerView;
import com.renlavel.on.product.ui.view.PurchaseOptionLayerView;
import com.renlavel.on.product.ui.view.customview.ProductDetailTopImageBannerView;
import com.renlavel.on.product.ui.view.customview.ProductDibsLottieView;
import com.renlavel.on.ui.view.LotteLoadingProgressView;

public final class ProductDetailActivityBinding implements ViewBinding {

    /**
     * Same instance as rootLayout. bind passes the cast root view in both positions, so for
     * bindings built by bind, getRoot and rootLayout agree.
     */
    public final ConstraintLayout root;
    public final AdditionalProductLayerView additionalProductLayerView;
    public final AdditionalProductSelectLayerView additionalProductSelectLayerView;
    public final TextView aiMakeupButton;
    /**
     * Seven fields are ...Binding types rather than views: this one, dealcretNudgingView,
     * miniPopupLeft, networkError, productDetailCustomView, productDetailHeaderView and
     * pushNotiTooltipView. Each wraps an included sub-layout, and bind builds it from the child
     * view found under that id.
     */
    public final OpenPurchaseLayerBinding btnOpenPurchaseLayer;                  //구매 레이어 오픈 버튼
    public final FloatingActionButton buttonToGoBack;
    public final CartRecommendProductsLayerView cartRecommendProductsLayerView;
    public final ComposeView composeView;
    public final DealcretBinding dealcretNudgingView;
    public final ProductWebView dummyWebView;
    public final LotteLoadingProgressView fullWebLoadingProgress;                    //전체 웹뷰 로딩 화면
    public final LinearLayout initialView;
    public final ConstraintLayout rootLayout;                        //레이아웃 전체 프레임
    public final PopupMessageLeftBinding miniPopupLeft;
    public final NetworkErrorBinding networkError;
    public final ConstraintLayout optionLoadingProgress;
    public final ProductWebView pdFullWebView;                   //상품상세 웹뷰
    public final LinearLayout productDetailButtonLayout;
    public final ProductInfoPriceBinding productDetailCustomView;
    public final ProductDetailHeaderBinding productDetailHeaderView;
    public final ProductDibsLottieView productDibsLottieView;
    public final FloatingActionButton productFabMoveTopBtn;
    public final ProductDetailTopImageBannerView productTopImageBannerView;
    public final PurchaseButtonsView purchaseButtonsView;
    public final PurchaseLayerView purchaseLayerView;
    public final PurchaseOptionLayerView purchaseOptionLayerView;
    public final TooltipBinding pushNotiTooltipView;
    public final RecyclerView recyclerView;
    public final FrameLayout timeDealView;
    public final PdTracerWaitLayerView tracerWaitView;
    public final BottomTabBarView viewBottomTabBar;

    /**
     * Stores the arguments as given, without checks; only bind ensures they are non-null and come
     * from one tree. Parameters follow the field order with root first, and bind relies on that
     * positional order when it calls this.
     */
    public ProductDetailActivityBinding(
            ConstraintLayout root,
            AdditionalProductLayerView additionalProductLayerView,
            AdditionalProductSelectLayerView additionalProductSelectLayerView,
            TextView aiMakeupButton,
            OpenPurchaseLayerBinding btnOpenPurchaseLayer,
            FloatingActionButton buttonToGoBack,
            CartRecommendProductsLayerView cartRecommendProductsLayerView,
            ComposeView composeView,
            DealcretBinding dealcretNudgingView,
            ProductWebView dummyWebView,
            LotteLoadingProgressView fullWebLoadingProgress,
            LinearLayout initialView,
            ConstraintLayout rootLayout,
            PopupMessageLeftBinding miniPopupLeft,
            NetworkErrorBinding networkError,
            ConstraintLayout optionLoadingProgress,
            ProductWebView pdFullWebView,
            LinearLayout productDetailButtonLayout,
            ProductInfoPriceBinding productDetailCustomView,
            ProductDetailHeaderBinding productDetailHeaderView,
            ProductDibsLottieView productDibsLottieView,
            FloatingActionButton productFabMoveTopBtn,
            ProductDetailTopImageBannerView productTopImageBannerView,
            PurchaseButtonsView purchaseButtonsView,
            PurchaseLayerView purchaseLayerView,
            PurchaseOptionLayerView purchaseOptionLayerView,
            TooltipBinding pushNotiTooltipView,
            RecyclerView recyclerView,
            FrameLayout timeDealView,
            PdTracerWaitLayerView tracerWaitView,
            BottomTabBarView viewBottomTabBar
    ) {
        this.root = root;
        this.additionalProductLayerView = additionalProductLayerView;
        this.additionalProductSelectLayerView = additionalProductSelectLayerView;
        this.aiMakeupButton = aiMakeupButton;
        this.btnOpenPurchaseLayer = btnOpenPurchaseLayer;
        this.buttonToGoBack = buttonToGoBack;
        this.cartRecommendProductsLayerView = cartRecommendProductsLayerView;
        this.composeView = composeView;
        this.dealcretNudgingView = dealcretNudgingView;
        this.dummyWebView = dummyWebView;
        this.fullWebLoadingProgress = fullWebLoadingProgress;
        this.initialView = initialView;
        this.rootLayout = rootLayout;
        this.miniPopupLeft = miniPopupLeft;
        this.networkError = networkError;
        this.optionLoadingProgress = optionLoadingProgress;
        this.pdFullWebView = pdFullWebView;
        this.productDetailButtonLayout = productDetailButtonLayout;
        this.productDetailCustomView = productDetailCustomView;
        this.productDetailHeaderView = productDetailHeaderView;
        this.productDibsLottieView = productDibsLottieView;
        this.productFabMoveTopBtn = productFabMoveTopBtn;
        this.productTopImageBannerView = productTopImageBannerView;
        this.purchaseButtonsView = purchaseButtonsView;
        this.purchaseLayerView = purchaseLayerView;
        this.purchaseOptionLayerView = purchaseOptionLayerView;
        this.pushNotiTooltipView = pushNotiTooltipView;
        this.recyclerView = recyclerView;
        this.timeDealView = timeDealView;
        this.tracerWaitView = tracerWaitView;
        this.viewBottomTabBar = viewBottomTabBar;
    }

    /**
     * Returns the same ConstraintLayout as rootLayout, typed narrower than View so callers need no
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Expects the inflated activity_product_detail root. Each step stores the id before the
     * lookup, so a null result breaks out with id still naming the failing view. For example, if
     * aiMakeupButton is absent, id holds R.id.aiMakeupButton and the message ends with that id's
     * full resource name (package:id/aiMakeupButton).
     */
    public static ProductDetailActivityBinding bind(View view) {

        // Left unassigned here. Java's definite-assignment rules accept its use at the throw below
        // because every break out of the block happens after id has been set.
        int id;

        // Leaving this block means a required child view is missing; id names it
        bail: {

        id = R.id.additionalProductLayerView;
        // findChildViewById returns null when no view under the root has this id. A match of a
        // different class passes the null check and instead fails with ClassCastException at this
        // typed assignment.
        AdditionalProductLayerView additionalProductLayerView = ViewBindings.findChildViewById(view, id);
        if (additionalProductLayerView == null) break bail;

        id = R.id.additionalProductSelectLayerView;
        AdditionalProductSelectLayerView additionalProductSelectLayerView = ViewBindings.findChildViewById(view, id);
        if (additionalProductSelectLayerView == null) break bail;

        id = R.id.aiMakeupButton;
        TextView aiMakeupButton = ViewBindings.findChildViewById(view, id);
        if (aiMakeupButton == null) break bail;

        id = R.id.btnOpenPurchaseLayer;
        View btnOpenPurchaseLayerView = ViewBindings.findChildViewById(view, id);
        if (btnOpenPurchaseLayerView == null) break bail;
        // Only the include's root is null-checked on this path. Any exception thrown by
        // OpenPurchaseLayerBinding.bind propagates directly instead of going through the bail
        // exit, so it does not carry this id.
        OpenPurchaseLayerBinding btnOpenPurchaseLayer = OpenPurchaseLayerBinding.bind(btnOpenPurchaseLayerView);

        id = R.id.buttonToGoBack;
        FloatingActionButton buttonToGoBack = ViewBindings.findChildViewById(view, id);
        if (buttonToGoBack == null) break bail;

        id = R.id.cartRecommendProductsLayerView;
        CartRecommendProductsLayerView cartRecommendProductsLayerView = ViewBindings.findChildViewById(view, id);
        if (cartRecommendProductsLayerView == null) break bail;

        id = R.id.composeView;
        ComposeView composeView = ViewBindings.findChildViewById(view, id);
        if (composeView == null) break bail;

        id = R.id.dealcretNudgingView;
        View dealcretNudgingViewRoot = ViewBindings.findChildViewById(view, id);
        if (dealcretNudgingViewRoot == null) break bail;
        // Same pattern as btnOpenPurchaseLayer: id covers only the include's root, and its inner
        // views are left to DealcretBinding.bind.
        DealcretBinding dealcretNudgingView = DealcretBinding.bind(dealcretNudgingViewRoot);

        id = R.id.dummyWebView;
        ProductWebView dummyWebView = ViewBindings.findChildViewById(view, id);
        if (dummyWebView == null) break bail;

        id = R.id.fullWebLoadingProgress;
        LotteLoadingProgressView fullWebLoadingProgress = ViewBindings.findChildViewById(view, id);
        if (fullWebLoadingProgress == null) break bail;

        id = R.id.initialView;
        LinearLayout initialView = ViewBindings.findChildViewById(view, id);
        if (initialView == null) break bail;

        // Not a lookup, so id is not updated. A root that is not a ConstraintLayout throws
        // ClassCastException here, after the first eleven lookups have succeeded, and never
        // reaches the NullPointerException below.
        ConstraintLayout rootLayout = (ConstraintLayout)view;

        id = R.id.miniPopupLeft;
        View miniPopupLeftView = ViewBindings.findChildViewById(view, id);
        if (miniPopupLeftView == null) break bail;
        PopupMessageLeftBinding miniPopupLeft = PopupMessageLeftBinding.bind(miniPopupLeftView);

        id = R.id.networkError;
        View networkErrorView = ViewBindings.findChildViewById(view, id);
        if (networkErrorView == null) break bail;
        NetworkErrorBinding networkError = NetworkErrorBinding.bind(networkErrorView);

        id = R.id.optionLoadingProgress;
        ConstraintLayout optionLoadingProgress = ViewBindings.findChildViewById(view, id);
        if (optionLoadingProgress == null) break bail;

        id = R.id.pdFullWebView;
        ProductWebView pdFullWebView = ViewBindings.findChildViewById(view, id);
        if (pdFullWebView == null) break bail;

        id = R.id.productDetailButtonLayout;
        LinearLayout productDetailButtonLayout = ViewBindings.findChildViewById(view, id);
        if (productDetailButtonLayout == null) break bail;

        id = R.id.productDetailCustomView;
        View productDetailCustomViewRoot = ViewBindings.findChildViewById(view, id);
        if (productDetailCustomViewRoot == null) break bail;
        // The field name and the binding class differ here. productDetailCustomView is bound as
        // ProductInfoPriceBinding, so trace it through this id rather than by its type.
        ProductInfoPriceBinding productDetailCustomView = ProductInfoPriceBinding.bind(productDetailCustomViewRoot);

        id = R.id.productDetailHeaderView;
        View productDetailHeaderViewRoot = ViewBindings.findChildViewById(view, id);
        if (productDetailHeaderViewRoot == null) break bail;
        ProductDetailHeaderBinding productDetailHeaderView = ProductDetailHeaderBinding.bind(productDetailHeaderViewRoot);

        id = R.id.productDibsLottieView;
        ProductDibsLottieView productDibsLottieView = ViewBindings.findChildViewById(view, id);
        if (productDibsLottieView == null) break bail;

        id = R.id.productFabMoveTopBtn;
        FloatingActionButton productFabMoveTopBtn = ViewBindings.findChildViewById(view, id);
        if (productFabMoveTopBtn == null) break bail;

        id = R.id.productTopImageBannerView;
        ProductDetailTopImageBannerView productTopImageBannerView = ViewBindings.findChildViewById(view, id);
        if (productTopImageBannerView == null) break bail;

        id = R.id.purchaseButtonsView;
        PurchaseButtonsView purchaseButtonsView = ViewBindings.findChildViewById(view, id);
        if (purchaseButtonsView == null) break bail;

        id = R.id.purchaseLayerView;
        PurchaseLayerView purchaseLayerView = ViewBindings.findChildViewById(view, id);
        if (purchaseLayerView == null) break bail;

        id = R.id.purchaseOptionLayerView;
        PurchaseOptionLayerView purchaseOptionLayerView = ViewBindings.findChildViewById(view, id);
        if (purchaseOptionLayerView == null) break bail;

        id = R.id.pushNotiTooltipView;
        View pushNotiTooltipViewRoot = ViewBindings.findChildViewById(view, id);
        if (pushNotiTooltipViewRoot == null) break bail;
        // pushNotiTooltipView is held as a TooltipBinding, not a view. Code that needs the view
        // itself must go through that binding.
        TooltipBinding pushNotiTooltipView = TooltipBinding.bind(pushNotiTooltipViewRoot);

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) break bail;

        id = R.id.timeDealView;
        FrameLayout timeDealView = ViewBindings.findChildViewById(view, id);
        if (timeDealView == null) break bail;

        id = R.id.tracerWaitView;
        PdTracerWaitLayerView tracerWaitView = ViewBindings.findChildViewById(view, id);
        if (tracerWaitView == null) break bail;

        id = R.id.viewBottomTabBar;
        BottomTabBarView viewBottomTabBar = ViewBindings.findChildViewById(view, id);
        if (viewBottomTabBar == null) break bail;

        // rootLayout is passed twice, as root and as rootLayout. The remaining arguments follow
        // the constructor's parameter order, which matches the field order.
        return new ProductDetailActivityBinding(rootLayout, additionalProductLayerView, additionalProductSelectLayerView, aiMakeupButton, btnOpenPurchaseLayer, buttonToGoBack, cartRecommendProductsLayerView, composeView, dealcretNudgingView, dummyWebView, fullWebLoadingProgress, initialView, rootLayout, miniPopupLeft, networkError, optionLoadingProgress, pdFullWebView, productDetailButtonLayout, productDetailCustomView, productDetailHeaderView, productDibsLottieView, productFabMoveTopBtn, productTopImageBannerView, purchaseButtonsView, purchaseLayerView, purchaseOptionLayerView, pushNotiTooltipView, recyclerView, timeDealView, tracerWaitView, viewBottomTabBar);

        }
        // Reached only through a break, with id set to the view that was missing. For example, a
        // layout without viewBottomTabBar passes every earlier check and fails here with that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes have no parent
     * to build LayoutParams from.
     */
    public static ProductDetailActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached and then calls addView itself when asked, so bind sees the same
     * root either way. A non-null parent still supplies LayoutParams when attachToParent is false.
     * parent must be non-null when attachToParent is true, or addView throws.
     */
    public static ProductDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
