/*
 * Binds the activity_sample_capture layout into one object with a typed field for each view. Its
 * LinearLayout root holds a back image, two text views, a DioCreditCardView and a title
 * RelativeLayout. inflate creates the tree and forwards its root to bind. bind looks up each child
 * by ID in declaration order and builds the binding only if all five exist; otherwise it throws,
 * naming the first missing view.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.diotek.recognizer.creditcard.widget.DioCreditCardView;
import com.renlavel.on.R;

public final class ActivitySampleCaptureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnCard;

    @NonNull
    public final TextView btnCardInfoInput;

    @NonNull
    public final DioCreditCardView dioCreditCardView;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Private, so bind is the only way in, which ensures every field was found and is non-null.
     */
    private ActivitySampleCaptureBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
                                         @NonNull TextView btnCard, @NonNull TextView btnCardInfoInput,
                                         @NonNull DioCreditCardView dioCreditCardView,
                                         @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCard = btnCard;
        this.btnCardInfoInput = btnCardInfoInput;
        this.dioCreditCardView = dioCreditCardView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySampleCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching; the caller must
        // place getRoot into the view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySampleCaptureBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true the inflater would return the parent rather than the new root.
        // False is therefore always passed and the root is added by hand, which keeps bind working
        // on the layout's own root.
        View root = inflater.inflate(R.layout.activity_sample_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySampleCaptureBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id is declared outside the labeled block so its last value survives the break and
        // reaches the error path below.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = (ImageView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCard;
            TextView btnCard = (TextView) rootView.findViewById(id);
            if (btnCard == null) {
                break missingId;
            }

            id = R.id.btnCardInfoInput;
            TextView btnCardInfoInput = (TextView) rootView.findViewById(id);
            if (btnCardInfoInput == null) {
                break missingId;
            }

            id = R.id.dioCreditCardView;
            DioCreditCardView dioCreditCardView = (DioCreditCardView) rootView.findViewById(id);
            if (dioCreditCardView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException, even
            // after all lookups succeed.
            return new ActivitySampleCaptureBinding((LinearLayout) rootView, btnBack, btnCard,
                    btnCardInfoInput, dioCreditCardView, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
