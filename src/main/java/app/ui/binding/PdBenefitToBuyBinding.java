/*
 * Binds the vh_pd_benefit_to_buy layout, a ConstraintLayout root with several grouped info
 * sections, to eighteen typed child fields plus rootView. inflate inflates the layout unattached,
 * adds the root to parent only when attachToParent is true, and hands the root to bind. bind looks
 * up the eighteen ids one after another, casting each result to its declared field type. It either
 * passes all of them in fixed positional order to the constructor or throws a NullPointerException
 * carrying the first missing id's resource name.
 */
package app.ui.binding;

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
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class PdBenefitToBuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalBenefitText;

  @NonNull
  public final ImageView benefitImage;

  @NonNull
  public final ConstraintLayout benefitInfoContainer;

  /**
   * Declared as plain View, so any view class under R.id.bottomLineDivider satisfies bind.
   */
  @NonNull
  public final View bottomLineDivider;

  @NonNull
  public final ImageView eventItemsInfoArrow;

  @NonNull
  public final TextView eventItemsInfoText;

  /**
   * bind looks this group up after its arrow and text views, so a missing arrow is reported even
   * when the whole group is gone.
   */
  @NonNull
  public final ConstraintLayout eventItemsInfoView;

  /**
   * bind only requires this container to exist; none of its children are looked up here.
   */
  @NonNull
  public final LinearLayout interestFreeItemContainer;

  @NonNull
  public final ImageView lPointNotiArrow;

  @NonNull
  public final ConstraintLayout lPointNotiInfo;

  @NonNull
  public final TextView lPointNotiText;

  /**
   * Filled from R.id.llInterestFreeInfo; the field name drops the id's prefix, as
   * lpointBenefitInfo does for R.id.llLpointBenefitInfo.
   */
  @NonNull
  public final ConstraintLayout interestFreeInfo;

  @NonNull
  public final ConstraintLayout lpointBenefitInfo;

  @NonNull
  public final LinearLayout lpointBenefitItems;

  @NonNull
  public final TextView lpointBenefitSignText;

  @NonNull
  public final TextView ownersDescText;

  @NonNull
  public final TextView ownersTitleText;

  @NonNull
  public final ConstraintLayout ownersView;

  /**
   * Nineteen parameters with several repeated types (TextView, ImageView, ConstraintLayout,
   * LinearLayout); the compiler cannot catch two same-typed arguments swapped, so callers must
   * keep this exact order.
   */
  public PdBenefitToBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalBenefitText, @NonNull ImageView benefitImage,
      @NonNull ConstraintLayout benefitInfoContainer, @NonNull View bottomLineDivider,
      @NonNull ImageView eventItemsInfoArrow, @NonNull TextView eventItemsInfoText,
      @NonNull ConstraintLayout eventItemsInfoView,
      @NonNull LinearLayout interestFreeItemContainer, @NonNull ImageView lPointNotiArrow,
      @NonNull ConstraintLayout lPointNotiInfo, @NonNull TextView lPointNotiText,
      @NonNull ConstraintLayout interestFreeInfo, @NonNull ConstraintLayout lpointBenefitInfo,
      @NonNull LinearLayout lpointBenefitItems, @NonNull TextView lpointBenefitSignText,
      @NonNull TextView ownersDescText, @NonNull TextView ownersTitleText,
      @NonNull ConstraintLayout ownersView) {
    this.rootView = rootView;
    this.additionalBenefitText = additionalBenefitText;
    this.benefitImage = benefitImage;
    this.benefitInfoContainer = benefitInfoContainer;
    this.bottomLineDivider = bottomLineDivider;
    this.eventItemsInfoArrow = eventItemsInfoArrow;
    this.eventItemsInfoText = eventItemsInfoText;
    this.eventItemsInfoView = eventItemsInfoView;
    this.interestFreeItemContainer = interestFreeItemContainer;
    this.lPointNotiArrow = lPointNotiArrow;
    this.lPointNotiInfo = lPointNotiInfo;
    this.lPointNotiText = lPointNotiText;
    this.interestFreeInfo = interestFreeInfo;
    this.lpointBenefitInfo = lpointBenefitInfo;
    this.lpointBenefitItems = lpointBenefitItems;
    this.lpointBenefitSignText = lpointBenefitSignText;
    this.ownersDescText = ownersDescText;
    this.ownersTitleText = ownersTitleText;
    this.ownersView = ownersView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdBenefitToBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.vh_pd_benefit_to_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdBenefitToBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eighteen lookups sets id first, so leaving the block early leaves id naming the
    // failed lookup.
    missingId: {
      id = R.id.additionalBenefitTextView;
      // findChildViewById is generic, so assigning to a TextView inserts a cast; a view of another
      // class under this id throws ClassCastException instead of the missing-id exception.
      TextView additionalBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (additionalBenefitText == null) {
        break missingId;
      }

      id = R.id.benefitImageView;
      ImageView benefitImage = ViewBindings.findChildViewById(rootView, id);
      if (benefitImage == null) {
        break missingId;
      }

      id = R.id.benefitInfoContainer;
      ConstraintLayout benefitInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitInfoContainer == null) {
        break missingId;
      }

      id = R.id.bottomLineDivider;
      // No cast beyond View here, so this check fails only when the id is absent.
      View bottomLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineDivider == null) {
        break missingId;
      }

      id = R.id.eventItemsInfoArrowImageView;
      ImageView eventItemsInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (eventItemsInfoArrow == null) {
        break missingId;
      }

      id = R.id.eventItemsInfoTextView;
      TextView eventItemsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (eventItemsInfoText == null) {
        break missingId;
      }

      id = R.id.eventItemsInfoView;
      ConstraintLayout eventItemsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (eventItemsInfoView == null) {
        break missingId;
      }

      id = R.id.interestFreeItemContainer;
      LinearLayout interestFreeItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (interestFreeItemContainer == null) {
        break missingId;
      }

      id = R.id.lPointNotiArrowImageView;
      ImageView lPointNotiArrow = ViewBindings.findChildViewById(rootView, id);
      if (lPointNotiArrow == null) {
        break missingId;
      }

      // Ids ending in View or ImageView map to fields without those endings, e.g.
      // R.id.lPointNotiInfoView to lPointNotiInfo; the layout must keep the R.id names.
      id = R.id.lPointNotiInfoView;
      ConstraintLayout lPointNotiInfo = ViewBindings.findChildViewById(rootView, id);
      if (lPointNotiInfo == null) {
        break missingId;
      }

      id = R.id.lPointNotiTextView;
      TextView lPointNotiText = ViewBindings.findChildViewById(rootView, id);
      if (lPointNotiText == null) {
        break missingId;
      }

      id = R.id.llInterestFreeInfo;
      ConstraintLayout interestFreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (interestFreeInfo == null) {
        break missingId;
      }

      id = R.id.llLpointBenefitInfo;
      ConstraintLayout lpointBenefitInfo = ViewBindings.findChildViewById(rootView, id);
      if (lpointBenefitInfo == null) {
        break missingId;
      }

      id = R.id.lpointBenefitItemContainer;
      LinearLayout lpointBenefitItems = ViewBindings.findChildViewById(rootView, id);
      if (lpointBenefitItems == null) {
        break missingId;
      }

      id = R.id.lpointBenefitSignTextView;
      TextView lpointBenefitSignText = ViewBindings.findChildViewById(rootView, id);
      if (lpointBenefitSignText == null) {
        break missingId;
      }

      id = R.id.ownersDescTextView;
      TextView ownersDescText = ViewBindings.findChildViewById(rootView, id);
      if (ownersDescText == null) {
        break missingId;
      }

      id = R.id.ownersTitleTextView;
      TextView ownersTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ownersTitleText == null) {
        break missingId;
      }

      id = R.id.ownersView;
      ConstraintLayout ownersView = ViewBindings.findChildViewById(rootView, id);
      if (ownersView == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's; for example interestFreeInfo is the thirteenth
      // argument, matching the thirteenth parameter.
      return new PdBenefitToBuyBinding((ConstraintLayout) rootView, additionalBenefitText,
          benefitImage, benefitInfoContainer, bottomLineDivider, eventItemsInfoArrow,
          eventItemsInfoText, eventItemsInfoView, interestFreeItemContainer, lPointNotiArrow,
          lPointNotiInfo, lPointNotiText, interestFreeInfo, lpointBenefitInfo, lpointBenefitItems,
          lpointBenefitSignText, ownersDescText, ownersTitleText, ownersView);
    }
    // Example: if the layout lacked ownersTitleTextView, the sixteen earlier lookups succeed, id
    // is R.id.ownersTitleTextView, and ownersView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
