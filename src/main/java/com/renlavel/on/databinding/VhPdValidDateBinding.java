/*
 * Builds the validity-date view holder in two stages. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind looks up each required child by id in a fixed order
 * and packs the views into a holder of final fields. The root is a ConstraintLayout and also
 * serves as layoutValidity, so that field and getRoot return the same object. bind stops at the
 * first child it cannot find and throws a NullPointerException naming that id, so a caller gets
 * either every field non-null or no binding at all.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhPdValidDateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This view is not looked up by id. bind assigns the root view itself here, so this is the
     * same ConstraintLayout that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layoutValidity;

    @NonNull
    public final LinearLayout llValidDate;

    @NonNull
    public final View squareDivider;

    @NonNull
    public final TextView tvValidDate;

    @NonNull
    public final TextView tvValidDateTitle;

    @NonNull
    public final TextView tvValidPeriod;

    @NonNull
    public final TextView tvValidTime;

    @NonNull
    public final TextView tvValidWeekDays;

    private VhPdValidDateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutValidity,
            @NonNull LinearLayout llValidDate, @NonNull View squareDivider, @NonNull TextView tvValidDate,
            @NonNull TextView tvValidDateTitle, @NonNull TextView tvValidPeriod, @NonNull TextView tvValidTime,
            @NonNull TextView tvValidWeekDays) {
        this.rootView = rootView;
        this.layoutValidity = layoutValidity;
        this.llValidDate = llValidDate;
        this.squareDivider = squareDivider;
        this.tvValidDate = tvValidDate;
        this.tvValidDateTitle = tvValidDateTitle;
        this.tvValidPeriod = tvValidPeriod;
        this.tvValidTime = tvValidTime;
        this.tvValidWeekDays = tvValidWeekDays;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhPdValidDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach. The root therefore gets no layout params from a
        // container, so use the three-argument form when the view will sit inside a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhPdValidDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params that match it. Attaching is
        // left to the next step, under the caller's flag. With attachToParent true the parent must
        // be non-null, or the addView call throws a NullPointerException.
        View root = inflater.inflate(R.layout.vh_pd_valid_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhPdValidDateBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            // The cast runs before any lookup. A root that is not a ConstraintLayout therefore
            // fails with a ClassCastException instead of the missing-view message.
            ConstraintLayout layoutValidity = (ConstraintLayout) rootView;

            id = R.id.llValidDate;
            LinearLayout llValidDate = rootView.findViewById(id);
            if (llValidDate == null) {
                break missingId;
            }

            id = R.id.squareDivider;
            View squareDivider = rootView.findViewById(id);
            if (squareDivider == null) {
                break missingId;
            }

            id = R.id.tvValidDate;
            TextView tvValidDate = rootView.findViewById(id);
            if (tvValidDate == null) {
                break missingId;
            }

            id = R.id.tvValidDateTitle;
            TextView tvValidDateTitle = rootView.findViewById(id);
            if (tvValidDateTitle == null) {
                break missingId;
            }

            id = R.id.tvValidPeriod;
            TextView tvValidPeriod = rootView.findViewById(id);
            if (tvValidPeriod == null) {
                break missingId;
            }

            id = R.id.tvValidTime;
            TextView tvValidTime = rootView.findViewById(id);
            if (tvValidTime == null) {
                break missingId;
            }

            id = R.id.tvValidWeekDays;
            TextView tvValidWeekDays = rootView.findViewById(id);
            if (tvValidWeekDays == null) {
                break missingId;
            }

            // This is reached only when all seven lookups found a view. The root is cast again
            // here for the private rootView field.
            return new VhPdValidDateBinding((ConstraintLayout) rootView, layoutValidity, llValidDate, squareDivider,
                    tvValidDate, tvValidDateTitle, tvValidPeriod, tvValidTime, tvValidWeekDays);
        }
        // This runs only after a labeled break, so id holds the first absent id in lookup order.
        // For example, if both tvValidTime and tvValidWeekDays were missing, only tvValidTime
        // would be named, because its lookup comes first and breaks out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
