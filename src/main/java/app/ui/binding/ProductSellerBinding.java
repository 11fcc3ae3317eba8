/*
 * Holds references to the fifteen child views of a LinearLayout-rooted seller section, including a
 * ComposeView and a LottieAnimationView, alongside the root. inflate creates the layout and passes
 * it to bind. bind locates each child by id in one fixed order and constructs the binding only
 * when none is missing; otherwise it throws with the first missing resource name. The fields are
 * public and final, so callers read views straight from the binding, and nothing here changes them
 * later.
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
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductSellerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ComposeView placed in this view tree; this binding only exposes it and sets no content.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout dibsButtonLayout;

  /**
   * Looked up by id like the other children; the binding does not start or configure its
   * animation.
   */
  @NonNull
  public final LottieAnimationView dibsButtonLottieView;

  @NonNull
  public final ImageView ivSellerIsLotte;

  /**
   * Held as a plain View, so callers get only the base View API for it; verticalLineView is the
   * same.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout questionButton;

  @NonNull
  public final RelativeLayout sellerInfoLayout;

  @NonNull
  public final LinearLayout sellerIsLotteInfoLayout;

  @NonNull
  public final ImageView sellerStoreHeadIcon;

  @NonNull
  public final ExcludeFontPaddingTextView sellerStoreHeadText;

  @NonNull
  public final TextView sellerStoreName;

  @NonNull
  public final TextView textDibs;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView tvSellerIsLotte;

  @NonNull
  public final View verticalLineView;

  public ProductSellerBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
      @NonNull LinearLayout dibsButtonLayout, @NonNull LottieAnimationView dibsButtonLottieView,
      @NonNull ImageView ivSellerIsLotte, @NonNull View lineDivider,
      @NonNull LinearLayout questionButton, @NonNull RelativeLayout sellerInfoLayout,
      @NonNull LinearLayout sellerIsLotteInfoLayout, @NonNull ImageView sellerStoreHeadIcon,
      @NonNull ExcludeFontPaddingTextView sellerStoreHeadText,
      @NonNull TextView sellerStoreName, @NonNull TextView textDibs,
      @NonNull TextView textQuestion, @NonNull TextView tvSellerIsLotte,
      @NonNull View verticalLineView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.dibsButtonLayout = dibsButtonLayout;
    this.dibsButtonLottieView = dibsButtonLottieView;
    this.ivSellerIsLotte = ivSellerIsLotte;
    this.lineDivider = lineDivider;
    this.questionButton = questionButton;
    this.sellerInfoLayout = sellerInfoLayout;
    this.sellerIsLotteInfoLayout = sellerIsLotteInfoLayout;
    this.sellerStoreHeadIcon = sellerStoreHeadIcon;
    this.sellerStoreHeadText = sellerStoreHeadText;
    this.sellerStoreName = sellerStoreName;
    this.textDibs = textDibs;
    this.textQuestion = textQuestion;
    this.tvSellerIsLotte = tvSellerIsLotte;
    this.verticalLineView = verticalLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params, while false keeps the inflater from
    // attaching it. The addView below does the attaching and so needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_pd_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning a partial binding, because the constructor call is reached only
   * after all fifteen lookups return non-null.
   */
  @NonNull
  public static ProductSellerBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Lookups run in this order, so when several views are absent only the earliest is reported;
    // missing both textDibs and textQuestion names textDibs.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.dibsButtonLayout;
      LinearLayout dibsButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (dibsButtonLayout == null) {
        break missingId;
      }

      id = R.id.dibsButtonLottieView;
      LottieAnimationView dibsButtonLottieView = ViewBindings.findChildViewById(rootView, id);
      if (dibsButtonLottieView == null) {
        break missingId;
      }

      id = R.id.ivSellerIsLotte;
      ImageView ivSellerIsLotte = ViewBindings.findChildViewById(rootView, id);
      if (ivSellerIsLotte == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.questionButton;
      LinearLayout questionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.sellerInfoLayout;
      RelativeLayout sellerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerInfoLayout == null) {
        break missingId;
      }

      id = R.id.sellerIsLotteInfoLayout;
      LinearLayout sellerIsLotteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerIsLotteInfoLayout == null) {
        break missingId;
      }

      id = R.id.sellerStoreHeadIcon;
      ImageView sellerStoreHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerStoreHeadIcon == null) {
        break missingId;
      }

      id = R.id.sellerStoreHeadText;
      // The generic lookup result is assigned to an ExcludeFontPaddingTextView without an explicit
      // check, so a view of another class under this id fails here with ClassCastException.
      ExcludeFontPaddingTextView sellerStoreHeadText = ViewBindings.findChildViewById(rootView, id);
      if (sellerStoreHeadText == null) {
        break missingId;
      }

      id = R.id.sellerStoreName;
      TextView sellerStoreName = ViewBindings.findChildViewById(rootView, id);
      if (sellerStoreName == null) {
        break missingId;
      }

      id = R.id.textDibs;
      TextView textDibs = ViewBindings.findChildViewById(rootView, id);
      if (textDibs == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.tvSellerIsLotte;
      TextView tvSellerIsLotte = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerIsLotte == null) {
        break missingId;
      }

      id = R.id.verticalLineView;
      View verticalLineView = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes last, so a root of another type throws
      // ClassCastException only after every child was found.
      return new ProductSellerBinding((LinearLayout) rootView, composeView, dibsButtonLayout,
          dibsButtonLottieView, ivSellerIsLotte, lineDivider, questionButton, sellerInfoLayout,
          sellerIsLotteInfoLayout, sellerStoreHeadIcon, sellerStoreHeadText, sellerStoreName,
          textDibs, textQuestion, tvSellerIsLotte, verticalLineView);
    }
    // The int id of the first missing view becomes its package-qualified resource name, for
    // example one ending in id/verticalLineView if that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
