/*
 * Holds typed references to the views of R.layout.vh_pd_delivery, whose root is a LinearLayout.
 * inflate builds that layout under an optional parent and passes its root to bind. bind resolves
 * 25 child views one after another by resource id and constructs the binding only when every one
 * is found. If any lookup returns null, bind throws with the resource name of the first missing
 * id, so a layout edit that drops or renames one of these ids fails at binding time instead of
 * leaving a null field. The constructor only stores the references it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * BINDING - Pd Delivery
 */
public final class PdDeliveryBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout only when the binding is built, so another root
     * type fails with ClassCastException after all 25 children have been found.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Checked first by bind, so if this id is absent it is the one reported, whatever else is
     * missing.
     */
    @NonNull
    public final ImageView btnMore;
    @NonNull
    public final LinearLayout collapsedContainer;
    /**
     * A ComposeView, which can host Compose UI inside this view-based layout; the binding only
     * keeps the reference and sets no content on it.
     */
    @NonNull
    public final ComposeView composeMain;
    /**
     * A plain TextView, while several other text fields here use CharWrapTextView; each field's
     * declared class must match the class of the view with that id in the layout.
     */
    @NonNull
    public final TextView deliveryInfoTextView;
    @NonNull
    public final ConstraintLayout deliveryTermView;
    /**
     * The lookups in bind are generic, so a view of another class under this id fails with
     * ClassCastException at the assignment, not with the missing-view message.
     */
    @NonNull
    public final CharWrapTextView deliveryTextView;
    @NonNull
    public final ConstraintLayout deliveryTitleView;
    @NonNull
    public final LinearLayout expandedArrivalDateInfoContainer;
    @NonNull
    public final LinearLayout expandedArrivalInfoContainer;
    @NonNull
    public final ConstraintLayout expandedContainer;
    @NonNull
    public final LinearLayout expandedDeliveryFeeContainer;
    @NonNull
    public final ConstraintLayout expandedDetailContainer;
    /**
     * Declared as plain View, so any kind of view with this id passes bind's check; only its
     * presence matters.
     */
    @NonNull
    public final View lineDivider;
    /**
     * Also a plain View, checked for presence only.
     */
    @NonNull
    public final View lineMartDeliveryInfoDivider;
    /**
     * The one RelativeLayout in this binding; the other containers are LinearLayout or
     * ConstraintLayout, so changing this view's class in the layout needs the field type changed
     * too.
     */
    @NonNull
    public final RelativeLayout llBtnMore;
    @NonNull
    public final ConstraintLayout llCollapsedInfo;
    @NonNull
    public final LinearLayout llExpandedFee;
    @NonNull
    public final LinearLayout llExpandedRegion;
    @NonNull
    public final LinearLayout llMartDeliveryInfo;
    @NonNull
    public final ImageView placeImageView;
    @NonNull
    public final CharWrapTextView termTextView;
    @NonNull
    public final CharWrapTextView tvDeliveryAvailableRegion;
    /**
     * Plain TextView, unlike tvExpandedRegionTitle, which is a CharWrapTextView.
     */
    @NonNull
    public final TextView tvExpandedFeeTitle;
    @NonNull
    public final CharWrapTextView tvExpandedRegionTitle;
    /**
     * Checked last by bind; reaching its lookup means the 24 earlier views were all found.
     */
    @NonNull
    public final CharWrapTextView tvMartDeliveryInfo;

    public PdDeliveryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMore,
                @NonNull LinearLayout collapsedContainer, @NonNull ComposeView composeMain,
                @NonNull TextView deliveryInfoTextView, @NonNull ConstraintLayout deliveryTermView,
                @NonNull CharWrapTextView deliveryTextView,
                @NonNull ConstraintLayout deliveryTitleView,
                @NonNull LinearLayout expandedArrivalDateInfoContainer,
                @NonNull LinearLayout expandedArrivalInfoContainer,
                @NonNull ConstraintLayout expandedContainer,
                @NonNull LinearLayout expandedDeliveryFeeContainer,
                @NonNull ConstraintLayout expandedDetailContainer, @NonNull View lineDivider,
                @NonNull View lineMartDeliveryInfoDivider, @NonNull RelativeLayout llBtnMore,
                @NonNull ConstraintLayout llCollapsedInfo, @NonNull LinearLayout llExpandedFee,
                @NonNull LinearLayout llExpandedRegion, @NonNull LinearLayout llMartDeliveryInfo,
                @NonNull ImageView placeImageView, @NonNull CharWrapTextView termTextView,
                @NonNull CharWrapTextView tvDeliveryAvailableRegion,
                @NonNull TextView tvExpandedFeeTitle,
                @NonNull CharWrapTextView tvExpandedRegionTitle,
                @NonNull CharWrapTextView tvMartDeliveryInfo) {
        // Plain assignments: nothing is derived or checked, so the binding holds exactly the views
        // passed in.
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.collapsedContainer = collapsedContainer;
        this.composeMain = composeMain;
        this.deliveryInfoTextView = deliveryInfoTextView;
        this.deliveryTermView = deliveryTermView;
        this.deliveryTextView = deliveryTextView;
        this.deliveryTitleView = deliveryTitleView;
        this.expandedArrivalDateInfoContainer = expandedArrivalDateInfoContainer;
        this.expandedArrivalInfoContainer = expandedArrivalInfoContainer;
        this.expandedContainer = expandedContainer;
        this.expandedDeliveryFeeContainer = expandedDeliveryFeeContainer;
        this.expandedDetailContainer = expandedDetailContainer;
        this.lineDivider = lineDivider;
        this.lineMartDeliveryInfoDivider = lineMartDeliveryInfoDivider;
        this.llBtnMore = llBtnMore;
        this.llCollapsedInfo = llCollapsedInfo;
        this.llExpandedFee = llExpandedFee;
        this.llExpandedRegion = llExpandedRegion;
        this.llMartDeliveryInfo = llMartDeliveryInfo;
        this.placeImageView = placeImageView;
        this.termTextView = termTextView;
        this.tvDeliveryAvailableRegion = tvDeliveryAvailableRegion;
        this.tvExpandedFeeTitle = tvExpandedFeeTitle;
        this.tvExpandedRegionTitle = tvExpandedRegionTitle;
        this.tvMartDeliveryInfo = tvMartDeliveryInfo;
    }


    /**
     * Returns the view passed to bind; after inflate this is the newly inflated layout root, not
     * the parent.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * There is no overload without a parent here. Inflation uses attachToRoot false, so parent
     * only supplies layout params and the returned view is the layout root; it is added to parent
     * afterwards only when attachToRoot is true. With attachToRoot true, parent must be non-null
     * because addView is called on it; with false, parent may be null.
     */
    public static PdDeliveryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.vh_pd_delivery, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Resolves every required child of rootView in a fixed order, each lookup nested inside the
     * previous null check, so the search stops at the first missing view and later ids are never
     * searched. Example: if only deliveryTermView is absent, the first four lookups succeed, id
     * becomes R.id.deliveryTermView, that lookup returns null, control falls out of every
     * enclosing if, and the exception names deliveryTermView.
     */
    public static PdDeliveryBinding bind(View rootView) {

        // Holds the id of the lookup in progress; the throw at the end reads it to name the
        // missing view, so each step must assign it before its lookup, as below.
        int id;

        id = R.id.btnMore;
        // findChildViewById searches the views below rootView and returns null when none has the
        // id; that null is what routes control to the throw.
        ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
        if (btnMore != null) {
            id = R.id.collapsedContainer;
            LinearLayout collapsedContainer = ViewBindings.findChildViewById(rootView, id);
            if (collapsedContainer != null) {
                id = R.id.composeMain;
                // Lookups must keep the same assign-then-find pattern; a new required view needs
                // its own id assignment, lookup and nested null check, plus a constructor argument
                // in the return below.
                ComposeView composeMain = ViewBindings.findChildViewById(rootView, id);
                if (composeMain != null) {
                    id = R.id.deliveryInfoTextView;
                    TextView deliveryInfoTextView = ViewBindings.findChildViewById(rootView, id);
                    if (deliveryInfoTextView != null) {
                        id = R.id.deliveryTermView;
                        ConstraintLayout deliveryTermView = ViewBindings.findChildViewById(rootView, id);
                        if (deliveryTermView != null) {
                            id = R.id.deliveryTextView;
                            CharWrapTextView deliveryTextView = ViewBindings.findChildViewById(rootView, id);
                            if (deliveryTextView != null) {
                                id = R.id.deliveryTitleView;
                                ConstraintLayout deliveryTitleView = ViewBindings.findChildViewById(rootView, id);
                                if (deliveryTitleView != null) {
                                    id = R.id.expandedArrivalDateInfoContainer;
                                    LinearLayout expandedArrivalDateInfoContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (expandedArrivalDateInfoContainer != null) {
                                        id = R.id.expandedArrivalInfoContainer;
                                        LinearLayout expandedArrivalInfoContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (expandedArrivalInfoContainer != null) {
                                            id = R.id.expandedContainer;
                                            ConstraintLayout expandedContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (expandedContainer != null) {
                                                id = R.id.expandedDeliveryFeeContainer;
                                                LinearLayout expandedDeliveryFeeContainer = ViewBindings.findChildViewById(rootView, id);
                                                if (expandedDeliveryFeeContainer != null) {
                                                    id = R.id.expandedDetailContainer;
                                                    ConstraintLayout expandedDetailContainer = ViewBindings.findChildViewById(rootView, id);
                                                    if (expandedDetailContainer != null) {
                                                        id = R.id.lineDivider;
                                                        View lineDivider = ViewBindings.findChildViewById(rootView, id);
                                                        if (lineDivider != null) {
                                                            id = R.id.lineMartDeliveryInfoDivider;
                                                            View lineMartDeliveryInfoDivider = ViewBindings.findChildViewById(rootView, id);
                                                            if (lineMartDeliveryInfoDivider != null) {
                                                                id = R.id.llBtnMore;
                                                                RelativeLayout llBtnMore = ViewBindings.findChildViewById(rootView, id);
                                                                if (llBtnMore != null) {
                                                                    id = R.id.llCollapsedInfo;
                                                                    ConstraintLayout llCollapsedInfo = ViewBindings.findChildViewById(rootView, id);
                                                                    if (llCollapsedInfo != null) {
                                                                        id = R.id.llExpandedFee;
                                                                        LinearLayout llExpandedFee = ViewBindings.findChildViewById(rootView, id);
                                                                        if (llExpandedFee != null) {
                                                                            id = R.id.llExpandedRegion;
                                                                            LinearLayout llExpandedRegion = ViewBindings.findChildViewById(rootView, id);
                                                                            if (llExpandedRegion != null) {
                                                                                id = R.id.llMartDeliveryInfo;
                                                                                LinearLayout llMartDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                if (llMartDeliveryInfo != null) {
                                                                                    id = R.id.placeImageView;
                                                                                    ImageView placeImageView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (placeImageView != null) {
                                                                                        id = R.id.termTextView;
                                                                                        CharWrapTextView termTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (termTextView != null) {
                                                                                            id = R.id.tvDeliveryAvailableRegion;
                                                                                            CharWrapTextView tvDeliveryAvailableRegion = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvDeliveryAvailableRegion != null) {
                                                                                                id = R.id.tvExpandedFeeTitle;
                                                                                                TextView tvExpandedFeeTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvExpandedFeeTitle != null) {
                                                                                                    id = R.id.tvExpandedRegionTitle;
                                                                                                    CharWrapTextView tvExpandedRegionTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvExpandedRegionTitle != null) {
                                                                                                        id = R.id.tvMartDeliveryInfo;
                                                                                                        CharWrapTextView tvMartDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvMartDeliveryInfo != null) {
                                                                                                            // The root is cast only here, after all children are
                                                                                                            // found.
                                                                                                            return new PdDeliveryBinding((LinearLayout) rootView, btnMore, collapsedContainer,
                                                                                                                    composeMain, deliveryInfoTextView, deliveryTermView, deliveryTextView,
                                                                                                                    deliveryTitleView, expandedArrivalDateInfoContainer, expandedArrivalInfoContainer,
                                                                                                                    expandedContainer, expandedDeliveryFeeContainer, expandedDetailContainer,
                                                                                                                    lineDivider, lineMartDeliveryInfoDivider, llBtnMore, llCollapsedInfo,
                                                                                                                    llExpandedFee, llExpandedRegion, llMartDeliveryInfo, placeImageView,
                                                                                                                    termTextView, tvDeliveryAvailableRegion, tvExpandedFeeTitle,
                                                                                                                    tvExpandedRegionTitle, tvMartDeliveryInfo);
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

        // Reached only when some lookup returned null, because the single successful path returns
        // inside the nesting. getResourceName turns id into a full name in package:type/entry form
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
