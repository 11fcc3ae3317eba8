/*
 * Connects the content_comment_of_story_bbs layout to typed fields. inflate builds the tree and
 * passes its root to bind. bind looks up fourteen child views by id in a fixed order and hands
 * them to the private constructor. Several fields use app widget classes, such as Lottie animation
 * views, ExcludeFontPaddingTextView and MoreViewCharacterWrapTextView. Because findViewById
 * returns a generic type, a view of the wrong class fails only when it is assigned, with a
 * ClassCastException. The first id not found ends binding with a NullPointerException that names
 * it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.R;
import com.renlavel.on.ui.view.MoreViewCharacterWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ContentCommentOfStoryBbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CommentBlackLikeCnt;

  @NonNull
  public final LottieAnimationView imageDibs;

  @NonNull
  public final ImageView imgCommentBlack;

  /**
   * Declared as plain View, so bind accepts a view of any class under the imgDot id.
   */
  @NonNull
  public final View imgDot;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LottieAnimationView imgLike;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final CardView layoutSellerImage;

  @NonNull
  public final TextView storeNmRec;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemComment;

  @NonNull
  public final TextView tvItemLikeCnt;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemName;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemTime;

  @NonNull
  public final MoreViewCharacterWrapTextView txtContent;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup.
   */
  private ContentCommentOfStoryBbsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CommentBlackLikeCnt, @NonNull LottieAnimationView imageDibs,
      @NonNull ImageView imgCommentBlack, @NonNull View imgDot, @NonNull ImageView imgItem,
      @NonNull LottieAnimationView imgLike, @NonNull ImageView imgShare,
      @NonNull CardView layoutSellerImage, @NonNull TextView storeNmRec,
      @NonNull ExcludeFontPaddingTextView tvItemComment, @NonNull TextView tvItemLikeCnt,
      @NonNull ExcludeFontPaddingTextView tvItemName,
      @NonNull ExcludeFontPaddingTextView tvItemTime,
      @NonNull MoreViewCharacterWrapTextView txtContent) {
    this.rootView = rootView;
    this.CommentBlackLikeCnt = CommentBlackLikeCnt;
    this.imageDibs = imageDibs;
    this.imgCommentBlack = imgCommentBlack;
    this.imgDot = imgDot;
    this.imgItem = imgItem;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.layoutSellerImage = layoutSellerImage;
    this.storeNmRec = storeNmRec;
    this.tvItemComment = tvItemComment;
    this.tvItemLikeCnt = tvItemLikeCnt;
    this.tvItemName = tvItemName;
    this.tvItemTime = tvItemTime;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container, so the root LinearLayout is left unattached and gets no
   * layout params from a container.
   */
  @NonNull
  public static ContentCommentOfStoryBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCommentOfStoryBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that parent supplies only layout params. Attaching happens in
    // the next step, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_comment_of_story_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCommentOfStoryBbsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The root is not cast until the constructor call. A missing child is therefore reported
    // before a root of the wrong type could raise ClassCastException.
    missingId: {
      id = R.id.CommentBlackLikeCnt;
      TextView CommentBlackLikeCnt = rootView.findViewById(id);
      if (CommentBlackLikeCnt == null) {
        break missingId;
      }

      id = R.id.imageDibs;
      LottieAnimationView imageDibs = rootView.findViewById(id);
      if (imageDibs == null) {
        break missingId;
      }

      id = R.id.imgCommentBlack;
      ImageView imgCommentBlack = rootView.findViewById(id);
      if (imgCommentBlack == null) {
        break missingId;
      }

      id = R.id.imgDot;
      View imgDot = rootView.findViewById(id);
      if (imgDot == null) {
        break missingId;
      }

      // This id comes from com.renlavel.R rather than the com.renlavel.on.R used for the other
      // lookups. The inflated layout must therefore contain a view carrying that resource's id
      // value.
      id = com.renlavel.R.id.imgItem;
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgLike;
      LottieAnimationView imgLike = rootView.findViewById(id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layoutSellerImage;
      CardView layoutSellerImage = rootView.findViewById(id);
      if (layoutSellerImage == null) {
        break missingId;
      }

      id = R.id.storeNmRec;
      TextView storeNmRec = rootView.findViewById(id);
      if (storeNmRec == null) {
        break missingId;
      }

      // The assignment casts to ExcludeFontPaddingTextView. A view with this id that is only a
      // plain TextView throws ClassCastException here, not the missing-view error.
      id = R.id.tvItemComment;
      ExcludeFontPaddingTextView tvItemComment = rootView.findViewById(id);
      if (tvItemComment == null) {
        break missingId;
      }

      id = R.id.tvItemLikeCnt;
      TextView tvItemLikeCnt = rootView.findViewById(id);
      if (tvItemLikeCnt == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      ExcludeFontPaddingTextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemTime;
      ExcludeFontPaddingTextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.txtContent;
      MoreViewCharacterWrapTextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // This LinearLayout cast is the only check of the root's type; it runs after all fourteen
      // lookups have succeeded.
      return new ContentCommentOfStoryBbsBinding((LinearLayout) rootView,
          CommentBlackLikeCnt, imageDibs, imgCommentBlack, imgDot, imgItem, imgLike, imgShare,
          layoutSellerImage, storeNmRec, tvItemComment, tvItemLikeCnt, tvItemName, tvItemTime,
          txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup. getResourceName throws Resources.NotFoundException instead
    // if the id is unknown to these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
