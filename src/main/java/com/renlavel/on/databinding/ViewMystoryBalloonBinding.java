/*
 * Holds typed references to the view_mystory_balloon layout: a LinearLayout root that also serves
 * as llBalloon, plus title and price text views. The inflate methods build the tree and pass it to
 * bind, which checks both text views. If either is missing, bind throws with the absent ID's
 * resource name.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ViewMystoryBalloonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llBalloon;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ExcludeFontPaddingTextView tvIteTitle;
    @NonNull
    public final ExcludeFontPaddingTextView tvPrice;

    /**
     * When the binding is built by bind, linearLayout and linearLayout2 are the same object.
     */
    private ViewMystoryBalloonBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ExcludeFontPaddingTextView excludeFontPaddingTextView, @NonNull ExcludeFontPaddingTextView excludeFontPaddingTextView2) {
        this.rootView = linearLayout;
        this.llBalloon = linearLayout2;
        this.tvIteTitle = excludeFontPaddingTextView;
        this.tvPrice = excludeFontPaddingTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewMystoryBalloonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Because the parent is null, the root's layout_ attributes are dropped during inflation.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMystoryBalloonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_mystory_balloon, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewMystoryBalloonBinding bind(@NonNull View view) {
        // Unlike the lookups below, this root cast runs first, so a root that is not a
        // LinearLayout fails with ClassCastException before any child is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        // i starts at the title ID and moves to tvPrice only after the title is found, so the
        // message names whichever lookup failed first.
        int i = R.id.tvIteTitle;
        ExcludeFontPaddingTextView excludeFontPaddingTextView = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvIteTitle);
        if (excludeFontPaddingTextView != null) {
            i = R.id.tvPrice;
            ExcludeFontPaddingTextView excludeFontPaddingTextView2 = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvPrice);
            if (excludeFontPaddingTextView2 != null) {
                return new ViewMystoryBalloonBinding(linearLayout, linearLayout, excludeFontPaddingTextView, excludeFontPaddingTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
