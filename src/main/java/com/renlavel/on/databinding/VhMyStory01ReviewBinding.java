/*
 * Binds the vh_my_story_01_review layout, whose root is a ConstraintLayout, to fourteen typed
 * child views. bind looks them up one at a time in a fixed order, each lookup nested inside the
 * previous null check. It builds the binding only after all fourteen are found. The first missing
 * view ends the chain and is reported by ID in a NullPointerException. VhMyStory01Binding calls
 * bind on its layout_comment child, so a failure here also surfaces through that outer bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.R;
import com.renlavel.on.ui.view.MoreViewCharacterWrapTextView;

public final class VhMyStory01ReviewBinding implements ViewBinding {

    @NonNull
    public final TextView CommentBlackLikeCnt;

    /**
     * A LottieAnimationView from the Lottie library, so callers can drive an animation on this
     * view rather than only set a static image.
     */
    @NonNull
    public final LottieAnimationView imageDibs;

    @NonNull
    public final ImageView imgCommentBlack;

    /**
     * Kept as a plain View; bind applies no cast to it.
     */
    @NonNull
    public final View imgDot;

    @NonNull
    public final ImageView imgItem;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final LinearLayout llSeller;

    @NonNull
    public final TextView storeNmRec;

    @NonNull
    public final TextView tvItemComment;

    @NonNull
    public final TextView tvItemLikeCnt;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvItemTime;

    /**
     * Custom text view type from the app's ui.view package; bind casts the found view to it, so
     * the layout must declare that exact type.
     */
    @NonNull
    public final MoreViewCharacterWrapTextView txtContent;

    /**
     * Declared as ConstraintLayout, so bind casts the root to that type when constructing.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Reached only from bind, after every argument has been checked for null.
     */
    private VhMyStory01ReviewBinding(@NonNull ConstraintLayout root, @NonNull TextView CommentBlackLikeCnt, @NonNull LottieAnimationView imageDibs, @NonNull ImageView imgCommentBlack, @NonNull View imgDot, @NonNull ImageView imgItem, @NonNull ImageView imgLike, @NonNull ImageView imgShare, @NonNull LinearLayout llSeller, @NonNull TextView storeNmRec, @NonNull TextView tvItemComment, @NonNull TextView tvItemLikeCnt, @NonNull TextView tvItemName, @NonNull TextView tvItemTime, @NonNull MoreViewCharacterWrapTextView txtContent) {
        this.rootView = root;
        this.CommentBlackLikeCnt = CommentBlackLikeCnt;
        this.imageDibs = imageDibs;
        this.imgCommentBlack = imgCommentBlack;
        this.imgDot = imgDot;
        this.imgItem = imgItem;
        this.imgLike = imgLike;
        this.imgShare = imgShare;
        this.llSeller = llSeller;
        this.storeNmRec = storeNmRec;
        this.tvItemComment = tvItemComment;
        this.tvItemLikeCnt = tvItemLikeCnt;
        this.tvItemName = tvItemName;
        this.tvItemTime = tvItemTime;
        this.txtContent = txtContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VhMyStory01ReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no container-derived layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhMyStory01ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView still attaches the view,
        // while parent shapes its layout params; a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.vh_my_story_01_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhMyStory01ReviewBinding bind(@NonNull View rootView) {
        // id starts at the first ID checked and is overwritten before each later lookup, so on the
        // failure path it holds the ID that returned null.
        int id = R.id.CommentBlackLikeCnt;
        // The cast assumes the view with this ID is a TextView; a different type throws
        // ClassCastException rather than the missing-view error.
        TextView CommentBlackLikeCnt = (TextView) rootView.findViewById(R.id.CommentBlackLikeCnt);
        if (CommentBlackLikeCnt != null) {
            id = R.id.imageDibs;
            LottieAnimationView imageDibs = (LottieAnimationView) rootView.findViewById(R.id.imageDibs);
            if (imageDibs != null) {
                id = R.id.imgCommentBlack;
                ImageView imgCommentBlack = (ImageView) rootView.findViewById(R.id.imgCommentBlack);
                if (imgCommentBlack != null) {
                    id = R.id.imgDot;
                    View imgDot = rootView.findViewById(R.id.imgDot);
                    if (imgDot != null) {
                        // This ID comes from com.renlavel.R rather than com.renlavel.on.R. The
                        // missing-view message resolves it from that class as well.
                        id = com.renlavel.R.id.imgItem;
                        ImageView imgItem = (ImageView) rootView.findViewById(com.renlavel.R.id.imgItem);
                        if (imgItem != null) {
                            id = R.id.imgLike;
                            ImageView imgLike = (ImageView) rootView.findViewById(R.id.imgLike);
                            if (imgLike != null) {
                                id = R.id.imgShare;
                                ImageView imgShare = (ImageView) rootView.findViewById(R.id.imgShare);
                                if (imgShare != null) {
                                    id = R.id.llSeller;
                                    // llSeller must be a LinearLayout in the layout for this cast
                                    // to succeed.
                                    LinearLayout llSeller = (LinearLayout) rootView.findViewById(R.id.llSeller);
                                    if (llSeller != null) {
                                        id = R.id.storeNmRec;
                                        TextView storeNmRec = (TextView) rootView.findViewById(R.id.storeNmRec);
                                        if (storeNmRec != null) {
                                            id = R.id.tvItemComment;
                                            TextView tvItemComment = (TextView) rootView.findViewById(R.id.tvItemComment);
                                            if (tvItemComment != null) {
                                                id = R.id.tvItemLikeCnt;
                                                TextView tvItemLikeCnt = (TextView) rootView.findViewById(R.id.tvItemLikeCnt);
                                                if (tvItemLikeCnt != null) {
                                                    id = R.id.tvItemName;
                                                    TextView tvItemName = (TextView) rootView.findViewById(R.id.tvItemName);
                                                    if (tvItemName != null) {
                                                        id = R.id.tvItemTime;
                                                        TextView tvItemTime = (TextView) rootView.findViewById(R.id.tvItemTime);
                                                        if (tvItemTime != null) {
                                                            id = R.id.txtContent;
                                                            // Last lookup in the chain; the binding is built
                                                            // only if this one is non-null.
                                                            MoreViewCharacterWrapTextView txtContent = (MoreViewCharacterWrapTextView) rootView.findViewById(R.id.txtContent);
                                                            if (txtContent != null) {
                                                                // The root is cast to ConstraintLayout only here, so
                                                                // a wrong root type throws ClassCastException only
                                                                // after every child has been found.
                                                                return new VhMyStory01ReviewBinding((ConstraintLayout) rootView, CommentBlackLikeCnt, imageDibs, imgCommentBlack, imgDot, imgItem, imgLike, imgShare, llSeller, storeNmRec, tvItemComment, tvItemLikeCnt, tvItemName, tvItemTime, txtContent);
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
        // Example: if imgShare is absent, the chain stops at its check with id equal to
        // R.id.imgShare, and the message names that resource; the IDs after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
