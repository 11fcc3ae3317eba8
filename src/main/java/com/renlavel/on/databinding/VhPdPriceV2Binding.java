/*
 * Binds the views of the vh_pd_price_v2 layout to typed, final fields, so callers reach each
 * price, discount, delivery and zero-price view without looking it up again. Callers either call
 * inflate, which adds the layout's views into a parent and then binds that parent, or call bind on
 * a view that already contains them. bind looks up 63 view ids in a fixed alphabetical order and
 * stops at the first one that is absent. It reports that id by resource name in a
 * NullPointerException. Only when every lookup succeeds does it call the private constructor, and
 * the object then holds nothing but these references and the root handed to bind.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

import java.util.Objects;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, directly or through inflate, because the constructor is private.
 */
public final class VhPdPriceV2Binding implements ViewBinding {
    /**
     * Holds the view handed to bind and is exposed only through getRoot. When the binding is made
     * by inflate, this is the parent passed in, not a view created by the inflation.
     */
    @NonNull
    private final View rootView;
    /**
     * Looked up without a cast, so any View subclass under R.id.cancelView is accepted. Every
     * other field is cast in bind and needs its view to be of the declared type.
     */
    @NonNull
    public final View cancelView;
    @NonNull
    public final ImageView cardDiscountDescImage;
    /**
     * Declared as ExcludeFontPaddingTextView, so bind's cast throws ClassCastException if the view
     * under this id is not an instance of that class. The same holds for orderOnlyText,
     * promotionDiscountQuantityTag, promotionDiscountQuantityTextLine1, regularDeliveryDesc and
     * regularDeliveryPrice.
     */
    @NonNull
    public final ExcludeFontPaddingTextView cardDiscountNameList;
    @NonNull
    public final TextView consultTitle;
    @NonNull
    public final LinearLayout couponDownButton;
    @NonNull
    public final TextView discountApplicationDesc;
    @NonNull
    public final TextView discountApplicationState;
    @NonNull
    public final TextView discountChangeButton;
    @NonNull
    public final TextView discountPrice;
    @NonNull
    public final TextView discountPriceUnitWon;
    @NonNull
    public final TextView discountRate;
    @NonNull
    public final TextView discountRateBig;
    @NonNull
    public final TextView gramPrice;
    /**
     * One of four ConstraintLayout Group fields, with layoutOrderOnly, layoutRegularDelivery and
     * layoutSalePrice. A Group is a helper view rather than a container: changing its visibility
     * applies to the views it references in the layout, not to children it holds.
     */
    @NonNull
    public final Group layoutCardDiscount;
    /**
     * One of seven ConstraintLayout fields, together with layoutNormal, layoutOfConsultPrice,
     * layoutOnersDesc, layoutOriginPrice, layoutPromotion and zeroDiagram. Unlike the Group fields
     * these are real containers, so hiding one hides its children as well.
     */
    @NonNull
    public final ConstraintLayout layoutDiscountInfo;
    @NonNull
    public final ConstraintLayout layoutNormal;
    @NonNull
    public final ConstraintLayout layoutOfConsultPrice;
    @NonNull
    public final LinearLayout layoutOfZeroPrice;
    @NonNull
    public final ConstraintLayout layoutOnersDesc;
    @NonNull
    public final Group layoutOrderOnly;
    @NonNull
    public final ConstraintLayout layoutOriginPrice;
    @NonNull
    public final ConstraintLayout layoutPromotion;
    @NonNull
    public final Group layoutRegularDelivery;
    @NonNull
    public final Group layoutSalePrice;
    @NonNull
    public final ImageView onerArrow;
    @NonNull
    public final TextView onersTitle;
    @NonNull
    public final TextView orderOnlyButton;
    @NonNull
    public final ExcludeFontPaddingTextView orderOnlyText;
    @NonNull
    public final TextView originPrice;
    @NonNull
    public final TextView originPriceUnitWon;
    @NonNull
    public final TextView priceUnitWon;
    @NonNull
    public final LinearLayout promotionDiscountQuantityAddLayout;
    @NonNull
    public final ExcludeFontPaddingTextView promotionDiscountQuantityTag;
    @NonNull
    public final ExcludeFontPaddingTextView promotionDiscountQuantityTextLine1;
    @NonNull
    public final ImageView questionBtnForRentalPrice;
    @NonNull
    public final ExcludeFontPaddingTextView regularDeliveryDesc;
    @NonNull
    public final ImageView regularDeliveryDescImage;
    @NonNull
    public final ExcludeFontPaddingTextView regularDeliveryPrice;
    @NonNull
    public final ImageView regularDeliveryToolTipButton;
    @NonNull
    public final TextView rentalPrice;
    @NonNull
    public final TextView rentalPriceTitle;
    @NonNull
    public final TextView salePrice;
    @NonNull
    public final LinearLayout saleStoreBottomButton;
    @NonNull
    public final LinearLayout saleStoreTopButton;
    @NonNull
    public final TextView textOnersDesc;
    @NonNull
    public final TextView zeroAddSupportPriceTitle;
    @NonNull
    public final TextView zeroAddSupportPriceValue;
    @NonNull
    public final TextView zeroAddSupportPriceWon;
    @NonNull
    public final ConstraintLayout zeroDiagram;
    @NonNull
    public final LinearLayout zeroDiagramBottom;
    @NonNull
    public final LinearLayout zeroDiagramTop;
    @NonNull
    public final TextView zeroFactoryPriceTitle;
    @NonNull
    public final TextView zeroFactoryPriceValue;
    @NonNull
    public final TextView zeroFactoryPriceWon;
    @NonNull
    public final TextView zeroPriceTitle;
    @NonNull
    public final TextView zeroPriceValue;
    @NonNull
    public final TextView zeroPriceWon;
    @NonNull
    public final LinearLayout zeroSentence1;
    @NonNull
    public final TextView zeroSentence2;
    @NonNull
    public final TextView zeroSupportPriceTitle;
    @NonNull
    public final TextView zeroSupportPriceValue;
    @NonNull
    public final TextView zeroSupportPriceWon;
    /**
     * Fields are declared in alphabetical order of their ids. The constructor parameters, its
     * assignments, the lookups in bind and the arguments of the final constructor call all follow
     * the same order.
     */
    @NonNull
    public final TextView zeroVAT;

    private VhPdPriceV2Binding(
            @NonNull View rootView,
            @NonNull View cancelView,
            @NonNull ImageView cardDiscountDescImage,
            @NonNull ExcludeFontPaddingTextView cardDiscountNameList,
            @NonNull TextView consultTitle,
            @NonNull LinearLayout couponDownButton,
            @NonNull TextView discountApplicationDesc,
            @NonNull TextView discountApplicationState,
            @NonNull TextView discountChangeButton,
            @NonNull TextView discountPrice,
            @NonNull TextView discountPriceUnitWon,
            @NonNull TextView discountRate,
            @NonNull TextView discountRateBig,
            @NonNull TextView gramPrice,
            @NonNull Group layoutCardDiscount,
            @NonNull ConstraintLayout layoutDiscountInfo,
            @NonNull ConstraintLayout layoutNormal,
            @NonNull ConstraintLayout layoutOfConsultPrice,
            @NonNull LinearLayout layoutOfZeroPrice,
            @NonNull ConstraintLayout layoutOnersDesc,
            @NonNull Group layoutOrderOnly,
            @NonNull ConstraintLayout layoutOriginPrice,
            @NonNull ConstraintLayout layoutPromotion,
            @NonNull Group layoutRegularDelivery,
            @NonNull Group layoutSalePrice,
            @NonNull ImageView onerArrow,
            @NonNull TextView onersTitle,
            @NonNull TextView orderOnlyButton,
            @NonNull ExcludeFontPaddingTextView orderOnlyText,
            @NonNull TextView originPrice,
            @NonNull TextView originPriceUnitWon,
            @NonNull TextView priceUnitWon,
            @NonNull LinearLayout promotionDiscountQuantityAddLayout,
            @NonNull ExcludeFontPaddingTextView promotionDiscountQuantityTag,
            @NonNull ExcludeFontPaddingTextView promotionDiscountQuantityTextLine1,
            @NonNull ImageView questionBtnForRentalPrice,
            @NonNull ExcludeFontPaddingTextView regularDeliveryDesc,
            @NonNull ImageView regularDeliveryDescImage,
            @NonNull ExcludeFontPaddingTextView regularDeliveryPrice,
            @NonNull ImageView regularDeliveryToolTipButton,
            @NonNull TextView rentalPrice,
            @NonNull TextView rentalPriceTitle,
            @NonNull TextView salePrice,
            @NonNull LinearLayout saleStoreBottomButton,
            @NonNull LinearLayout saleStoreTopButton,
            @NonNull TextView textOnersDesc,
            @NonNull TextView zeroAddSupportPriceTitle,
            @NonNull TextView zeroAddSupportPriceValue,
            @NonNull TextView zeroAddSupportPriceWon,
            @NonNull ConstraintLayout zeroDiagram,
            @NonNull LinearLayout zeroDiagramBottom,
            @NonNull LinearLayout zeroDiagramTop,
            @NonNull TextView zeroFactoryPriceTitle,
            @NonNull TextView zeroFactoryPriceValue,
            @NonNull TextView zeroFactoryPriceWon,
            @NonNull TextView zeroPriceTitle,
            @NonNull TextView zeroPriceValue,
            @NonNull TextView zeroPriceWon,
            @NonNull LinearLayout zeroSentence1,
            @NonNull TextView zeroSentence2,
            @NonNull TextView zeroSupportPriceTitle,
            @NonNull TextView zeroSupportPriceValue,
            @NonNull TextView zeroSupportPriceWon,
            @NonNull TextView zeroVAT
    ) {
        // Every field is final and set only here, so a binding never refreshes. If views are later
        // removed from or replaced in the root, these fields keep pointing at the old view
        // objects, and a fresh binding needs a new bind call.
        this.rootView = rootView;
        this.cancelView = cancelView;
        this.cardDiscountDescImage = cardDiscountDescImage;
        this.cardDiscountNameList = cardDiscountNameList;
        this.consultTitle = consultTitle;
        this.couponDownButton = couponDownButton;
        this.discountApplicationDesc = discountApplicationDesc;
        this.discountApplicationState = discountApplicationState;
        this.discountChangeButton = discountChangeButton;
        this.discountPrice = discountPrice;
        this.discountPriceUnitWon = discountPriceUnitWon;
        this.discountRate = discountRate;
        this.discountRateBig = discountRateBig;
        this.gramPrice = gramPrice;
        this.layoutCardDiscount = layoutCardDiscount;
        this.layoutDiscountInfo = layoutDiscountInfo;
        this.layoutNormal = layoutNormal;
        this.layoutOfConsultPrice = layoutOfConsultPrice;
        this.layoutOfZeroPrice = layoutOfZeroPrice;
        this.layoutOnersDesc = layoutOnersDesc;
        this.layoutOrderOnly = layoutOrderOnly;
        this.layoutOriginPrice = layoutOriginPrice;
        this.layoutPromotion = layoutPromotion;
        this.layoutRegularDelivery = layoutRegularDelivery;
        this.layoutSalePrice = layoutSalePrice;
        this.onerArrow = onerArrow;
        this.onersTitle = onersTitle;
        this.orderOnlyButton = orderOnlyButton;
        this.orderOnlyText = orderOnlyText;
        this.originPrice = originPrice;
        this.originPriceUnitWon = originPriceUnitWon;
        this.priceUnitWon = priceUnitWon;
        this.promotionDiscountQuantityAddLayout = promotionDiscountQuantityAddLayout;
        this.promotionDiscountQuantityTag = promotionDiscountQuantityTag;
        this.promotionDiscountQuantityTextLine1 = promotionDiscountQuantityTextLine1;
        this.questionBtnForRentalPrice = questionBtnForRentalPrice;
        this.regularDeliveryDesc = regularDeliveryDesc;
        this.regularDeliveryDescImage = regularDeliveryDescImage;
        this.regularDeliveryPrice = regularDeliveryPrice;
        this.regularDeliveryToolTipButton = regularDeliveryToolTipButton;
        this.rentalPrice = rentalPrice;
        this.rentalPriceTitle = rentalPriceTitle;
        this.salePrice = salePrice;
        this.saleStoreBottomButton = saleStoreBottomButton;
        this.saleStoreTopButton = saleStoreTopButton;
        this.textOnersDesc = textOnersDesc;
        this.zeroAddSupportPriceTitle = zeroAddSupportPriceTitle;
        this.zeroAddSupportPriceValue = zeroAddSupportPriceValue;
        this.zeroAddSupportPriceWon = zeroAddSupportPriceWon;
        this.zeroDiagram = zeroDiagram;
        this.zeroDiagramBottom = zeroDiagramBottom;
        this.zeroDiagramTop = zeroDiagramTop;
        this.zeroFactoryPriceTitle = zeroFactoryPriceTitle;
        this.zeroFactoryPriceValue = zeroFactoryPriceValue;
        this.zeroFactoryPriceWon = zeroFactoryPriceWon;
        this.zeroPriceTitle = zeroPriceTitle;
        this.zeroPriceValue = zeroPriceValue;
        this.zeroPriceWon = zeroPriceWon;
        this.zeroSentence1 = zeroSentence1;
        this.zeroSentence2 = zeroSentence2;
        this.zeroSupportPriceTitle = zeroSupportPriceTitle;
        this.zeroSupportPriceValue = zeroSupportPriceValue;
        this.zeroSupportPriceWon = zeroSupportPriceWon;
        this.zeroVAT = zeroVAT;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns whatever was handed to bind. For a binding made by inflate this is the caller's
        // parent, not a view produced by the inflation.
        return rootView;
    }

    /**
     * Unlike the usual three-argument pattern, there is no attach flag here. The parent is
     * required, and the layout's views always end up inside it.
     */
    @NonNull
    public static VhPdPriceV2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked explicitly because @NonNull is not enforced at runtime. A null parent fails here
        // with the message "parent", before any inflation happens.
        Objects.requireNonNull(parent, "parent");
        // The two-argument LayoutInflater.inflate attaches when the root is non-null, so the
        // layout's views are added to parent. The returned view is not needed, because lookups go
        // through parent next.
        inflater.inflate(R.layout.vh_pd_price_v2, parent);
        // bind searches the whole subtree of parent, not just the views added a moment ago. A view
        // that already sat in parent with one of these ids can therefore be the one findViewById
        // returns.
        return bind(parent);
    }

    /**
     * Performs no inflation, so root must already contain a view for every one of the 63 ids, root
     * itself included in the search. Each call creates a new binding, and two calls on the same
     * root yield two objects that share the same view instances.
     */
    @NonNull
    public static VhPdPriceV2Binding bind(@NonNull View root) {
        // Declared outside the labeled block so that its last assigned value survives a break. At
        // that point it names the view whose lookup failed.
        int id;
        // The labeled block serves as a forward jump. Any break missingId skips the remaining
        // lookups and the constructor call and lands on the exception code after the block.
        // Control can leave the block normally only through its return, so the exception code runs
        // only after a break.
        missingId: {
            // Each step assigns id before searching for it, and that order is what makes the error
            // name the view that was really missing. For example, if root contains cancelView but
            // lacks cardDiscountDescImage, id already holds R.id.cardDiscountDescImage when the
            // break on the next null check runs.
            id = R.id.cancelView;
            View cancelView = root.findViewById(id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.cardDiscountDescImage;
            // The cast runs before the null check. A view with this id but a type other than
            // ImageView throws ClassCastException here and never reaches the missing-view report,
            // while a null result passes the cast and is caught by the check below.
            ImageView cardDiscountDescImage = (ImageView) root.findViewById(id);
            if (cardDiscountDescImage == null) {
                break missingId;
            }

            id = R.id.cardDiscountNameList;
            ExcludeFontPaddingTextView cardDiscountNameList = (ExcludeFontPaddingTextView) root.findViewById(id);
            if (cardDiscountNameList == null) {
                break missingId;
            }

            id = R.id.consultTitle;
            TextView consultTitle = (TextView) root.findViewById(id);
            if (consultTitle == null) {
                break missingId;
            }

            id = R.id.couponDownButton;
            LinearLayout couponDownButton = (LinearLayout) root.findViewById(id);
            if (couponDownButton == null) {
                break missingId;
            }

            id = R.id.discountApplicationDesc;
            TextView discountApplicationDesc = (TextView) root.findViewById(id);
            if (discountApplicationDesc == null) {
                break missingId;
            }

            id = R.id.discountApplicationState;
            TextView discountApplicationState = (TextView) root.findViewById(id);
            if (discountApplicationState == null) {
                break missingId;
            }

            id = R.id.discountChangeButton;
            TextView discountChangeButton = (TextView) root.findViewById(id);
            if (discountChangeButton == null) {
                break missingId;
            }

            id = R.id.discountPrice;
            TextView discountPrice = (TextView) root.findViewById(id);
            if (discountPrice == null) {
                break missingId;
            }

            id = R.id.discountPriceUnitWon;
            TextView discountPriceUnitWon = (TextView) root.findViewById(id);
            if (discountPriceUnitWon == null) {
                break missingId;
            }

            id = R.id.discountRate;
            TextView discountRate = (TextView) root.findViewById(id);
            if (discountRate == null) {
                break missingId;
            }

            id = R.id.discountRateBig;
            TextView discountRateBig = (TextView) root.findViewById(id);
            if (discountRateBig == null) {
                break missingId;
            }

            id = R.id.gramPrice;
            TextView gramPrice = (TextView) root.findViewById(id);
            if (gramPrice == null) {
                break missingId;
            }

            // findViewById can return a Group because Group is a View subclass placed in the
            // hierarchy. It therefore counts as required like any visible view, and a layout
            // without it fails here.
            id = R.id.layoutCardDiscount;
            Group layoutCardDiscount = (Group) root.findViewById(id);
            if (layoutCardDiscount == null) {
                break missingId;
            }

            id = R.id.layoutDiscountInfo;
            ConstraintLayout layoutDiscountInfo = (ConstraintLayout) root.findViewById(id);
            if (layoutDiscountInfo == null) {
                break missingId;
            }

            id = R.id.layoutNormal;
            ConstraintLayout layoutNormal = (ConstraintLayout) root.findViewById(id);
            if (layoutNormal == null) {
                break missingId;
            }

            id = R.id.layoutOfConsultPrice;
            ConstraintLayout layoutOfConsultPrice = (ConstraintLayout) root.findViewById(id);
            if (layoutOfConsultPrice == null) {
                break missingId;
            }

            // The cast ties the field type to the layout. If the element under
            // R.id.layoutOfZeroPrice were switched from LinearLayout to another container, bind
            // would throw ClassCastException at this step until the field type changed with it.
            id = R.id.layoutOfZeroPrice;
            LinearLayout layoutOfZeroPrice = (LinearLayout) root.findViewById(id);
            if (layoutOfZeroPrice == null) {
                break missingId;
            }

            id = R.id.layoutOnersDesc;
            ConstraintLayout layoutOnersDesc = (ConstraintLayout) root.findViewById(id);
            if (layoutOnersDesc == null) {
                break missingId;
            }

            // A second Group lookup. It must also resolve, even though only the views the Group
            // references are affected by changes to it.
            id = R.id.layoutOrderOnly;
            Group layoutOrderOnly = (Group) root.findViewById(id);
            if (layoutOrderOnly == null) {
                break missingId;
            }

            id = R.id.layoutOriginPrice;
            ConstraintLayout layoutOriginPrice = (ConstraintLayout) root.findViewById(id);
            if (layoutOriginPrice == null) {
                break missingId;
            }

            id = R.id.layoutPromotion;
            ConstraintLayout layoutPromotion = (ConstraintLayout) root.findViewById(id);
            if (layoutPromotion == null) {
                break missingId;
            }

            id = R.id.layoutRegularDelivery;
            Group layoutRegularDelivery = (Group) root.findViewById(id);
            if (layoutRegularDelivery == null) {
                break missingId;
            }

            id = R.id.layoutSalePrice;
            Group layoutSalePrice = (Group) root.findViewById(id);
            if (layoutSalePrice == null) {
                break missingId;
            }

            id = R.id.onerArrow;
            ImageView onerArrow = (ImageView) root.findViewById(id);
            if (onerArrow == null) {
                break missingId;
            }

            id = R.id.onersTitle;
            TextView onersTitle = (TextView) root.findViewById(id);
            if (onersTitle == null) {
                break missingId;
            }

            id = R.id.orderOnlyButton;
            TextView orderOnlyButton = (TextView) root.findViewById(id);
            if (orderOnlyButton == null) {
                break missingId;
            }

            id = R.id.orderOnlyText;
            ExcludeFontPaddingTextView orderOnlyText = (ExcludeFontPaddingTextView) root.findViewById(id);
            if (orderOnlyText == null) {
                break missingId;
            }

            id = R.id.originPrice;
            TextView originPrice = (TextView) root.findViewById(id);
            if (originPrice == null) {
                break missingId;
            }

            id = R.id.originPriceUnitWon;
            TextView originPriceUnitWon = (TextView) root.findViewById(id);
            if (originPriceUnitWon == null) {
                break missingId;
            }

            id = R.id.priceUnitWon;
            TextView priceUnitWon = (TextView) root.findViewById(id);
            if (priceUnitWon == null) {
                break missingId;
            }

            id = R.id.promotionDiscountQuantityAddLayout;
            LinearLayout promotionDiscountQuantityAddLayout = (LinearLayout) root.findViewById(id);
            if (promotionDiscountQuantityAddLayout == null) {
                break missingId;
            }

            id = R.id.promotionDiscountQuantityTag;
            // Looked up and cast like the other ExcludeFontPaddingTextView fields. A plain
            // TextView left under this id in the layout fails the cast here rather than at first
            // use.
            ExcludeFontPaddingTextView promotionDiscountQuantityTag = (ExcludeFontPaddingTextView) root.findViewById(id);
            if (promotionDiscountQuantityTag == null) {
                break missingId;
            }

            id = R.id.promotionDiscountQuantityTextLine1;
            ExcludeFontPaddingTextView promotionDiscountQuantityTextLine1 = (ExcludeFontPaddingTextView) root.findViewById(id);
            if (promotionDiscountQuantityTextLine1 == null) {
                break missingId;
            }

            id = R.id.questionBtnForRentalPrice;
            ImageView questionBtnForRentalPrice = (ImageView) root.findViewById(id);
            if (questionBtnForRentalPrice == null) {
                break missingId;
            }

            id = R.id.regularDeliveryDesc;
            ExcludeFontPaddingTextView regularDeliveryDesc = (ExcludeFontPaddingTextView) root.findViewById(id);
            if (regularDeliveryDesc == null) {
                break missingId;
            }

            id = R.id.regularDeliveryDescImage;
            ImageView regularDeliveryDescImage = (ImageView) root.findViewById(id);
            if (regularDeliveryDescImage == null) {
                break missingId;
            }

            id = R.id.regularDeliveryPrice;
            ExcludeFontPaddingTextView regularDeliveryPrice = (ExcludeFontPaddingTextView) root.findViewById(id);
            if (regularDeliveryPrice == null) {
                break missingId;
            }

            id = R.id.regularDeliveryToolTipButton;
            ImageView regularDeliveryToolTipButton = (ImageView) root.findViewById(id);
            if (regularDeliveryToolTipButton == null) {
                break missingId;
            }

            id = R.id.rentalPrice;
            TextView rentalPrice = (TextView) root.findViewById(id);
            if (rentalPrice == null) {
                break missingId;
            }

            id = R.id.rentalPriceTitle;
            TextView rentalPriceTitle = (TextView) root.findViewById(id);
            if (rentalPriceTitle == null) {
                break missingId;
            }

            id = R.id.salePrice;
            TextView salePrice = (TextView) root.findViewById(id);
            if (salePrice == null) {
                break missingId;
            }

            id = R.id.saleStoreBottomButton;
            LinearLayout saleStoreBottomButton = (LinearLayout) root.findViewById(id);
            if (saleStoreBottomButton == null) {
                break missingId;
            }

            id = R.id.saleStoreTopButton;
            LinearLayout saleStoreTopButton = (LinearLayout) root.findViewById(id);
            if (saleStoreTopButton == null) {
                break missingId;
            }

            id = R.id.textOnersDesc;
            TextView textOnersDesc = (TextView) root.findViewById(id);
            if (textOnersDesc == null) {
                break missingId;
            }

            id = R.id.zeroAddSupportPriceTitle;
            TextView zeroAddSupportPriceTitle = (TextView) root.findViewById(id);
            if (zeroAddSupportPriceTitle == null) {
                break missingId;
            }

            id = R.id.zeroAddSupportPriceValue;
            TextView zeroAddSupportPriceValue = (TextView) root.findViewById(id);
            if (zeroAddSupportPriceValue == null) {
                break missingId;
            }

            id = R.id.zeroAddSupportPriceWon;
            TextView zeroAddSupportPriceWon = (TextView) root.findViewById(id);
            if (zeroAddSupportPriceWon == null) {
                break missingId;
            }

            // zeroDiagram is required even though zeroDiagramBottom and zeroDiagramTop are looked
            // up separately. A layout that keeps the inner rows but drops this container still
            // fails at this step.
            id = R.id.zeroDiagram;
            ConstraintLayout zeroDiagram = (ConstraintLayout) root.findViewById(id);
            if (zeroDiagram == null) {
                break missingId;
            }

            id = R.id.zeroDiagramBottom;
            LinearLayout zeroDiagramBottom = (LinearLayout) root.findViewById(id);
            if (zeroDiagramBottom == null) {
                break missingId;
            }

            id = R.id.zeroDiagramTop;
            LinearLayout zeroDiagramTop = (LinearLayout) root.findViewById(id);
            if (zeroDiagramTop == null) {
                break missingId;
            }

            id = R.id.zeroFactoryPriceTitle;
            TextView zeroFactoryPriceTitle = (TextView) root.findViewById(id);
            if (zeroFactoryPriceTitle == null) {
                break missingId;
            }

            id = R.id.zeroFactoryPriceValue;
            TextView zeroFactoryPriceValue = (TextView) root.findViewById(id);
            if (zeroFactoryPriceValue == null) {
                break missingId;
            }

            id = R.id.zeroFactoryPriceWon;
            TextView zeroFactoryPriceWon = (TextView) root.findViewById(id);
            if (zeroFactoryPriceWon == null) {
                break missingId;
            }

            id = R.id.zeroPriceTitle;
            TextView zeroPriceTitle = (TextView) root.findViewById(id);
            if (zeroPriceTitle == null) {
                break missingId;
            }

            id = R.id.zeroPriceValue;
            TextView zeroPriceValue = (TextView) root.findViewById(id);
            if (zeroPriceValue == null) {
                break missingId;
            }

            id = R.id.zeroPriceWon;
            TextView zeroPriceWon = (TextView) root.findViewById(id);
            if (zeroPriceWon == null) {
                break missingId;
            }

            // zeroSentence1 is cast to LinearLayout while zeroSentence2 is cast to TextView. Each
            // lookup's cast must match its own element in the layout, not a shared type for the
            // group of names.
            id = R.id.zeroSentence1;
            LinearLayout zeroSentence1 = (LinearLayout) root.findViewById(id);
            if (zeroSentence1 == null) {
                break missingId;
            }

            id = R.id.zeroSentence2;
            TextView zeroSentence2 = (TextView) root.findViewById(id);
            if (zeroSentence2 == null) {
                break missingId;
            }

            id = R.id.zeroSupportPriceTitle;
            TextView zeroSupportPriceTitle = (TextView) root.findViewById(id);
            if (zeroSupportPriceTitle == null) {
                break missingId;
            }

            id = R.id.zeroSupportPriceValue;
            TextView zeroSupportPriceValue = (TextView) root.findViewById(id);
            if (zeroSupportPriceValue == null) {
                break missingId;
            }

            id = R.id.zeroSupportPriceWon;
            TextView zeroSupportPriceWon = (TextView) root.findViewById(id);
            if (zeroSupportPriceWon == null) {
                break missingId;
            }

            // Last of the 63 lookups. Passing this check means every local is non-null, which is
            // what lets the constructor call satisfy all of its @NonNull parameters.
            id = R.id.zeroVAT;
            TextView zeroVAT = (TextView) root.findViewById(id);
            if (zeroVAT == null) {
                break missingId;
            }

            // The root comes first and becomes rootView, and the rest follow the constructor's
            // positional order. Most arguments share the type TextView, so two of them swapped
            // would still compile but bind the wrong views. Any added view must go into the same
            // position in fields, parameters, lookups and this call.
            return new VhPdPriceV2Binding(root, cancelView, cardDiscountDescImage, cardDiscountNameList,
                    consultTitle, couponDownButton, discountApplicationDesc, discountApplicationState,
                    discountChangeButton, discountPrice, discountPriceUnitWon, discountRate, discountRateBig,
                    gramPrice, layoutCardDiscount, layoutDiscountInfo, layoutNormal, layoutOfConsultPrice,
                    layoutOfZeroPrice, layoutOnersDesc, layoutOrderOnly, layoutOriginPrice, layoutPromotion,
                    layoutRegularDelivery, layoutSalePrice, onerArrow, onersTitle, orderOnlyButton, orderOnlyText,
                    originPrice, originPriceUnitWon, priceUnitWon, promotionDiscountQuantityAddLayout,
                    promotionDiscountQuantityTag, promotionDiscountQuantityTextLine1, questionBtnForRentalPrice,
                    regularDeliveryDesc, regularDeliveryDescImage, regularDeliveryPrice, regularDeliveryToolTipButton,
                    rentalPrice, rentalPriceTitle, salePrice, saleStoreBottomButton, saleStoreTopButton,
                    textOnersDesc, zeroAddSupportPriceTitle, zeroAddSupportPriceValue, zeroAddSupportPriceWon,
                    zeroDiagram, zeroDiagramBottom, zeroDiagramTop, zeroFactoryPriceTitle, zeroFactoryPriceValue,
                    zeroFactoryPriceWon, zeroPriceTitle, zeroPriceValue, zeroPriceWon, zeroSentence1, zeroSentence2,
                    zeroSupportPriceTitle, zeroSupportPriceValue, zeroSupportPriceWon, zeroVAT);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // that numeric id into its full resource name in package:type/entry form using root's
        // Resources, and it throws Resources.NotFoundException instead if the id is unknown to
        // them.
        String missingId = root.getResources().getResourceName(id);
        // Thrown rather than returning null, so a caller never receives a partly filled binding.
        // Only the first missing id is reported, even when several are absent, because the lookups
        // stop at the first failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
