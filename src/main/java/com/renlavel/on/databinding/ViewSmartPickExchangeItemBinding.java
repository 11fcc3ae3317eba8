/*
 * Binds the smart pick exchange item layout, a ConstraintLayout root with an image, two containers
 * and five text views, to typed fields. inflate creates the view tree from the layout resource and
 * passes the root to bind; bind finds each child by id in a fixed order and, only when all eight
 * are present, casts the root and builds the binding. The binding holds references only, so
 * callers fill the views through the public fields afterward.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ViewSmartPickExchangeItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivFrImg;
    @NonNull
    public final LinearLayout llPickupLocationLayout;
    @NonNull
    public final RelativeLayout rlSeeMoreLayout;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Bound from the id tv_exchange, not tvExchange, so renaming that id in the layout means
     * changing the lookup in bind as well.
     */
    @NonNull
    public final ExcludeFontPaddingTextView tvExchange;
    @NonNull
    public final ExcludeFontPaddingTextView tvFrMallNm;
    @NonNull
    public final ExcludeFontPaddingTextView tvFrProductNm;
    @NonNull
    public final ExcludeFontPaddingTextView tvFrReservationDate;
    @NonNull
    public final ExcludeFontPaddingTextView tvFrReservationStatus;

    private ViewSmartPickExchangeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFrImg, @NonNull LinearLayout llPickupLocationLayout, @NonNull RelativeLayout rlSeeMoreLayout, @NonNull ExcludeFontPaddingTextView tvExchange, @NonNull ExcludeFontPaddingTextView tvFrMallNm, @NonNull ExcludeFontPaddingTextView tvFrProductNm, @NonNull ExcludeFontPaddingTextView tvFrReservationDate, @NonNull ExcludeFontPaddingTextView tvFrReservationStatus) {
        this.rootView = rootView;
        this.ivFrImg = ivFrImg;
        this.llPickupLocationLayout = llPickupLocationLayout;
        this.rlSeeMoreLayout = rlSeeMoreLayout;
        this.tvExchange = tvExchange;
        this.tvFrMallNm = tvFrMallNm;
        this.tvFrProductNm = tvFrProductNm;
        this.tvFrReservationDate = tvFrReservationDate;
        this.tvFrReservationStatus = tvFrReservationStatus;
    }

    @NonNull
    public static ViewSmartPickExchangeItemBinding bind(@NonNull View view) {
        // missingId is reassigned just before each lookup, so when the chain stops the exception
        // names the first absent child in this order: ivFrImg, llPickupLocationLayout,
        // rlSeeMoreLayout, tv_exchange, tvFrMallNm, tvFrProductNm, tvFrReservationDate,
        // tvFrReservationStatus. For example, if only tvFrMallNm and tvFrReservationStatus are
        // missing, the message names tvFrMallNm.
        int missingId = R.id.ivFrImg;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivFrImg);
        if (imageView != null) {
            missingId = R.id.llPickupLocationLayout;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llPickupLocationLayout);
            if (linearLayout != null) {
                missingId = R.id.rlSeeMoreLayout;
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rlSeeMoreLayout);
                if (relativeLayout != null) {
                    missingId = R.id.tv_exchange;
                    ExcludeFontPaddingTextView exchangeText = (ExcludeFontPaddingTextView) view.findViewById(R.id.tv_exchange);
                    if (exchangeText != null) {
                        missingId = R.id.tvFrMallNm;
                        ExcludeFontPaddingTextView mallNameText = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvFrMallNm);
                        if (mallNameText != null) {
                            missingId = R.id.tvFrProductNm;
                            ExcludeFontPaddingTextView productNameText = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvFrProductNm);
                            if (productNameText != null) {
                                missingId = R.id.tvFrReservationDate;
                                ExcludeFontPaddingTextView reservationDateText = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvFrReservationDate);
                                if (reservationDateText != null) {
                                    missingId = R.id.tvFrReservationStatus;
                                    ExcludeFontPaddingTextView reservationStatusText = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvFrReservationStatus);
                                    if (reservationStatusText != null) {
                                        // The root is cast here, after all eight lookups succeed,
                                        // so a root that is not a ConstraintLayout throws
                                        // ClassCastException only when every child exists.
                                        return new ViewSmartPickExchangeItemBinding((ConstraintLayout) view, imageView, linearLayout, relativeLayout, exchangeText, mallNameText, productNameText, reservationDateText, reservationStatusText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns the stored id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewSmartPickExchangeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attach request, so the returned root stays detached until the
        // caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewSmartPickExchangeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if given, only supplies layout params; attaching is left to addView below so
        // that bind always receives the inflated root rather than the parent.
        View view = layoutInflater.inflate(R.layout.view_smart_pick_exchange_item, viewGroup, false);
        // A true flag with a null viewGroup fails at addView, so callers that attach must pass the
        // parent.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
