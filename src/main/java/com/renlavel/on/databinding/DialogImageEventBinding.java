/*
 * Wraps the dialog_image_event layout as a set of typed, non-null fields: a card, a close text, an
 * image container, a pager with its indicator, and a check box with its label. Both inflate
 * overloads funnel into bind, which is also the entry point for a view inflated elsewhere. bind
 * resolves the seven children by id in declaration order and builds the binding only when all of
 * them are present, so a caller holding an instance can use every field without null checks.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.dialog.ImageEventIndicator;
import com.renlavel.on.ui.widget.PreviewViewPager;

public final class DialogImageEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDialog;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final RelativeLayout containerImage;

  @NonNull
  public final ImageEventIndicator dotViewPager;

  @NonNull
  public final CheckBox eventCheck;

  @NonNull
  public final PreviewViewPager imgViewPager;

  @NonNull
  public final TextView tvEventCheck;

  /**
   * Private so that instances come only from bind, after every view has been checked to be
   * non-null.
   */
  private DialogImageEventBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardDialog,
      @NonNull TextView closeBtn, @NonNull RelativeLayout containerImage,
      @NonNull ImageEventIndicator dotViewPager, @NonNull CheckBox eventCheck,
      @NonNull PreviewViewPager imgViewPager, @NonNull TextView tvEventCheck) {
    this.rootView = rootView;
    this.cardDialog = cardDialog;
    this.closeBtn = closeBtn;
    this.containerImage = containerImage;
    this.dotViewPager = dotViewPager;
    this.eventCheck = eventCheck;
    this.imgViewPager = imgViewPager;
    this.tvEventCheck = tvEventCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The flag is applied by addView below, so
    // the root passed to bind is always the inflated view.
    View root = inflater.inflate(R.layout.dialog_image_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if imgViewPager is absent, id holds R.id.imgViewPager when the block is left, and
    // the exception message ends with that resource's name, in the form package:id/imgViewPager.
    missingId: {
      id = R.id.cardDialog;
      CardView cardDialog = rootView.findViewById(id);
      if (cardDialog == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.containerImage;
      RelativeLayout containerImage = rootView.findViewById(id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.dotViewPager;
      ImageEventIndicator dotViewPager = rootView.findViewById(id);
      if (dotViewPager == null) {
        break missingId;
      }

      id = R.id.eventCheck;
      CheckBox eventCheck = rootView.findViewById(id);
      if (eventCheck == null) {
        break missingId;
      }

      id = R.id.imgViewPager;
      PreviewViewPager imgViewPager = rootView.findViewById(id);
      if (imgViewPager == null) {
        break missingId;
      }

      id = R.id.tvEventCheck;
      TextView tvEventCheck = rootView.findViewById(id);
      if (tvEventCheck == null) {
        break missingId;
      }

      return new DialogImageEventBinding((RelativeLayout) rootView, cardDialog, closeBtn,
          containerImage, dotViewPager, eventCheck, imgViewPager, tvEventCheck);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. If the id
    // cannot be resolved, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
