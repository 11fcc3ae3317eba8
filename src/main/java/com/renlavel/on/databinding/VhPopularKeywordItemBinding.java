/*
 * Builds one popular-keyword row holder whose root is a LinearLayout. inflate creates the row from
 * its layout resource and hands the root to bind. bind looks up ten children by id, in the same
 * order as the constructor parameters, and builds the holder only when every one is present. These
 * children include two rank icons, two RelativeLayouts, several text views, a ConstraintLayout and
 * a bottom line view. The first absent child aborts binding with a NullPointerException naming its
 * id, so nothing is ever partly bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhPopularKeywordItemBinding implements ViewBinding {
    /**
     * The root type is LinearLayout. getRoot's return type and the cast in bind both depend on the
     * layout's top element staying a LinearLayout; any other root type makes that cast throw a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomLineView;

    /**
     * keyRankIcon and keyRankIconNormal are separate ImageViews with distinct ids. bind requires
     * both, so a layout that drops either one fails to bind.
     */
    @NonNull
    public final ImageView keyRankIcon;

    @NonNull
    public final ImageView keyRankIconNormal;

    @NonNull
    public final ConstraintLayout keywordContainer;

    @NonNull
    public final TextView keywordItemName;

    @NonNull
    public final TextView keywordItemNumber;

    /**
     * keywordRank and keywordRankContainer are both RelativeLayouts with their own ids. bind
     * resolves them independently and does not check how they nest.
     */
    @NonNull
    public final RelativeLayout keywordRank;

    @NonNull
    public final RelativeLayout keywordRankContainer;

    @NonNull
    public final TextView keywordRankNew;

    @NonNull
    public final TextView keywordRankText;

    private VhPopularKeywordItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLineView,
            @NonNull ImageView keyRankIcon, @NonNull ImageView keyRankIconNormal,
            @NonNull ConstraintLayout keywordContainer, @NonNull TextView keywordItemName,
            @NonNull TextView keywordItemNumber, @NonNull RelativeLayout keywordRank,
            @NonNull RelativeLayout keywordRankContainer, @NonNull TextView keywordRankNew,
            @NonNull TextView keywordRankText) {
        this.rootView = rootView;
        this.bottomLineView = bottomLineView;
        this.keyRankIcon = keyRankIcon;
        this.keyRankIconNormal = keyRankIconNormal;
        this.keywordContainer = keywordContainer;
        this.keywordItemName = keywordItemName;
        this.keywordItemNumber = keywordItemNumber;
        this.keywordRank = keywordRank;
        this.keywordRankContainer = keywordRankContainer;
        this.keywordRankNew = keywordRankNew;
        this.keywordRankText = keywordRankText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhPopularKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the row's root layout params from the XML
        // are not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhPopularKeywordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is used only to create fitting layout params. The explicit
        // addView below performs the attach, and it requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.vh_popular_keyword_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhPopularKeywordItemBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            // The lookup order runs bottomLineView first and keywordRankText last. When more than
            // one view is absent, this order fixes which one the error names.
            id = R.id.bottomLineView;
            View bottomLineView = rootView.findViewById(id);
            if (bottomLineView == null) {
                break missingId;
            }

            id = R.id.keyRankIcon;
            ImageView keyRankIcon = rootView.findViewById(id);
            if (keyRankIcon == null) {
                break missingId;
            }

            id = R.id.keyRankIconNormal;
            ImageView keyRankIconNormal = rootView.findViewById(id);
            if (keyRankIconNormal == null) {
                break missingId;
            }

            id = R.id.keywordContainer;
            ConstraintLayout keywordContainer = rootView.findViewById(id);
            if (keywordContainer == null) {
                break missingId;
            }

            id = R.id.keywordItemName;
            TextView keywordItemName = rootView.findViewById(id);
            if (keywordItemName == null) {
                break missingId;
            }

            id = R.id.keywordItemNumber;
            TextView keywordItemNumber = rootView.findViewById(id);
            if (keywordItemNumber == null) {
                break missingId;
            }

            id = R.id.keywordRank;
            RelativeLayout keywordRank = rootView.findViewById(id);
            if (keywordRank == null) {
                break missingId;
            }

            id = R.id.keywordRankContainer;
            RelativeLayout keywordRankContainer = rootView.findViewById(id);
            if (keywordRankContainer == null) {
                break missingId;
            }

            id = R.id.keywordRankNew;
            TextView keywordRankNew = rootView.findViewById(id);
            if (keywordRankNew == null) {
                break missingId;
            }

            id = R.id.keywordRankText;
            TextView keywordRankText = rootView.findViewById(id);
            if (keywordRankText == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only now, after all ten lookups succeeded. The
            // found views go to the constructor in the same order as its parameters.
            return new VhPopularKeywordItemBinding((LinearLayout) rootView, bottomLineView, keyRankIcon,
                    keyRankIconNormal, keywordContainer, keywordItemName, keywordItemNumber, keywordRank,
                    keywordRankContainer, keywordRankNew, keywordRankText);
        }
        // The message carries the full resource name, e.g. "com.renlavel:id/keywordRankText" when
        // that view is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        // This line is reachable only through a break, so id is always one that was looked up and
        // came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
