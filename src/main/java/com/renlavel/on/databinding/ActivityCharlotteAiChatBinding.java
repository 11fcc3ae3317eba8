/*
 * Gives the chat screen's code its layout root and close button without repeated lookups. Both
 * inflate calls build the view tree unattached and pass the root to bind. bind then either returns
 * a binding holding the button or throws, naming the missing view.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for activity_charlotte_ai_chat.xml: a ConstraintLayout root and the views its callers read.
 */
public final class ActivityCharlotteAiChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideCloseButton;

  private ActivityCharlotteAiChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideCloseButton) {
    this.rootView = rootView;
    this.guideCloseButton = guideCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharlotteAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharlotteAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; adding it happens separately
    // below, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_charlotte_ai_chat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharlotteAiChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideCloseButton;
      ImageView guideCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (guideCloseButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCharlotteAiChatBinding((ConstraintLayout) rootView, guideCloseButton);
    }
    // Turns the int id into its resource name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
