/*
 * Gives callers typed references to the views of the vh_pd_delivery_select layout. Both inflate
 * methods build the view tree from that layout and pass its root to bind. bind finds seventeen
 * required child views by id and hands them, with the root, to the private constructor. Each
 * reference is final and set once, so a binding describes only the tree it was made from, and a
 * new tree needs a new bind call. If any required view is absent, bind throws instead of returning
 * a binding with gaps.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Binding for vh_pd_delivery_select.xml: a FrameLayout root and the views its callers read.
 */
public final class VhPdDeliverySelectBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a FrameLayout instead of
   * the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnQrInfo;

  @NonNull
  public final LinearLayout deliveryDescLayout;

  @NonNull
  public final TextView deliveryDescText;

  @NonNull
  public final ImageView firstDeliveryCaseSelector;

  @NonNull
  public final LinearLayout firstDeliveryCaseSelectorLayout;

  /**
   * bind assigns the found view to this type without a check, so if the layout puts another view
   * class under this id, bind fails with ClassCastException.
   */
  @NonNull
  public final ExcludeFontPaddingTextView firstDeliveryText;

  @NonNull
  public final ImageView fourthDeliveryCaseSelector;

  @NonNull
  public final LinearLayout fourthDeliveryCaseSelectorLayout;

  @NonNull
  public final ExcludeFontPaddingTextView fourthDeliveryText;

  /**
   * Found beneath the root, so it is a different view from the FrameLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView secondDeliveryCaseSelector;

  @NonNull
  public final LinearLayout secondDeliveryCaseSelectorLayout;

  @NonNull
  public final ExcludeFontPaddingTextView secondDeliveryText;

  @NonNull
  public final ImageView thirdDeliveryCaseSelector;

  @NonNull
  public final LinearLayout thirdDeliveryCaseSelectorLayout;

  @NonNull
  public final ExcludeFontPaddingTextView thirdDeliveryText;

  @NonNull
  public final ImageView tooltipButton;

  /**
   * Private so that bind is the only way to build an instance. It stores the references as given
   * and checks none of them, relying on bind having found every view.
   */
  private VhPdDeliverySelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnQrInfo,
      @NonNull LinearLayout deliveryDescLayout, @NonNull TextView deliveryDescText,
      @NonNull ImageView firstDeliveryCaseSelector,
      @NonNull LinearLayout firstDeliveryCaseSelectorLayout,
      @NonNull ExcludeFontPaddingTextView firstDeliveryText,
      @NonNull ImageView fourthDeliveryCaseSelector,
      @NonNull LinearLayout fourthDeliveryCaseSelectorLayout,
      @NonNull ExcludeFontPaddingTextView fourthDeliveryText, @NonNull LinearLayout rootContainer,
      @NonNull ImageView secondDeliveryCaseSelector,
      @NonNull LinearLayout secondDeliveryCaseSelectorLayout,
      @NonNull ExcludeFontPaddingTextView secondDeliveryText,
      @NonNull ImageView thirdDeliveryCaseSelector,
      @NonNull LinearLayout thirdDeliveryCaseSelectorLayout,
      @NonNull ExcludeFontPaddingTextView thirdDeliveryText, @NonNull ImageView tooltipButton) {
    this.rootView = rootView;
    this.btnQrInfo = btnQrInfo;
    this.deliveryDescLayout = deliveryDescLayout;
    this.deliveryDescText = deliveryDescText;
    this.firstDeliveryCaseSelector = firstDeliveryCaseSelector;
    this.firstDeliveryCaseSelectorLayout = firstDeliveryCaseSelectorLayout;
    this.firstDeliveryText = firstDeliveryText;
    this.fourthDeliveryCaseSelector = fourthDeliveryCaseSelector;
    this.fourthDeliveryCaseSelectorLayout = fourthDeliveryCaseSelectorLayout;
    this.fourthDeliveryText = fourthDeliveryText;
    this.rootContainer = rootContainer;
    this.secondDeliveryCaseSelector = secondDeliveryCaseSelector;
    this.secondDeliveryCaseSelectorLayout = secondDeliveryCaseSelectorLayout;
    this.secondDeliveryText = secondDeliveryText;
    this.thirdDeliveryCaseSelector = thirdDeliveryCaseSelector;
    this.thirdDeliveryCaseSelectorLayout = thirdDeliveryCaseSelectorLayout;
    this.thirdDeliveryText = thirdDeliveryText;
    this.tooltipButton = tooltipButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. Callers that have the container should use the three-argument form.
   */
  @NonNull
  public static VhPdDeliverySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdDeliverySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root that bind needs. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.vh_pd_delivery_select, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, not only one from inflate. rootView must
   * be a FrameLayout, and every lookup searches its descendants.
   */
  @NonNull
  public static VhPdDeliverySelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it with id
    // still set, instead of nesting seventeen ifs. The return inside is the only normal exit.
    missingId: {
      // id is set before each lookup so that, at any break, it holds exactly the id that was not
      // found.
      id = R.id.btnQrInfo;
      ImageView btnQrInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnQrInfo == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If deliveryDescLayout and
      // tooltipButton were both absent, only deliveryDescLayout would be reported.
      id = R.id.deliveryDescLayout;
      LinearLayout deliveryDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescLayout == null) {
        break missingId;
      }

      id = R.id.deliveryDescText;
      TextView deliveryDescText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescText == null) {
        break missingId;
      }

      id = R.id.firstDeliveryCaseSelector;
      ImageView firstDeliveryCaseSelector = ViewBindings.findChildViewById(rootView, id);
      if (firstDeliveryCaseSelector == null) {
        break missingId;
      }

      id = R.id.firstDeliveryCaseSelectorLayout;
      LinearLayout firstDeliveryCaseSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstDeliveryCaseSelectorLayout == null) {
        break missingId;
      }

      id = R.id.firstDeliveryText;
      ExcludeFontPaddingTextView firstDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (firstDeliveryText == null) {
        break missingId;
      }

      id = R.id.fourthDeliveryCaseSelector;
      ImageView fourthDeliveryCaseSelector = ViewBindings.findChildViewById(rootView, id);
      if (fourthDeliveryCaseSelector == null) {
        break missingId;
      }

      id = R.id.fourthDeliveryCaseSelectorLayout;
      LinearLayout fourthDeliveryCaseSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthDeliveryCaseSelectorLayout == null) {
        break missingId;
      }

      id = R.id.fourthDeliveryText;
      ExcludeFontPaddingTextView fourthDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (fourthDeliveryText == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.secondDeliveryCaseSelector;
      ImageView secondDeliveryCaseSelector = ViewBindings.findChildViewById(rootView, id);
      if (secondDeliveryCaseSelector == null) {
        break missingId;
      }

      id = R.id.secondDeliveryCaseSelectorLayout;
      LinearLayout secondDeliveryCaseSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondDeliveryCaseSelectorLayout == null) {
        break missingId;
      }

      id = R.id.secondDeliveryText;
      ExcludeFontPaddingTextView secondDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (secondDeliveryText == null) {
        break missingId;
      }

      id = R.id.thirdDeliveryCaseSelector;
      ImageView thirdDeliveryCaseSelector = ViewBindings.findChildViewById(rootView, id);
      if (thirdDeliveryCaseSelector == null) {
        break missingId;
      }

      id = R.id.thirdDeliveryCaseSelectorLayout;
      LinearLayout thirdDeliveryCaseSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdDeliveryCaseSelectorLayout == null) {
        break missingId;
      }

      id = R.id.thirdDeliveryText;
      ExcludeFontPaddingTextView thirdDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (thirdDeliveryText == null) {
        break missingId;
      }

      id = R.id.tooltipButton;
      ImageView tooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipButton == null) {
        break missingId;
      }

      // The root is cast only after all seventeen children are found. A root that is not a
      // FrameLayout throws ClassCastException here, not the missing-view error.
      return new VhPdDeliverySelectBinding((FrameLayout) rootView, btnQrInfo, deliveryDescLayout,
          deliveryDescText, firstDeliveryCaseSelector, firstDeliveryCaseSelectorLayout,
          firstDeliveryText, fourthDeliveryCaseSelector, fourthDeliveryCaseSelectorLayout,
          fourthDeliveryText, rootContainer, secondDeliveryCaseSelector,
          secondDeliveryCaseSelectorLayout, secondDeliveryText, thirdDeliveryCaseSelector,
          thirdDeliveryCaseSelectorLayout, thirdDeliveryText, tooltipButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure ends in an exception, never a return, so no caller receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
