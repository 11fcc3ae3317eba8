/*
 * Binds the vh_video_banner_5 layout, a ConstraintLayout root with a Space and two included items,
 * each wrapped in its own ViewVideoBanner5Binding. bind looks up the Space and takes the root as
 * the item container. For each item it then finds the view by ID and binds that view's inner views
 * through ViewVideoBanner5Binding.bind before building the outer binding. A missing ID among the
 * outer views leads to a NullPointerException naming that ID.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhVideoBanner5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space dividerSpace;

  @NonNull
  public final ConstraintLayout llVodItemContainer;

  /**
   * A nested binding rather than a view; its own fields give access to the included item's
   * children.
   */
  @NonNull
  public final ViewVideoBanner5Binding videoItem01;

  @NonNull
  public final ViewVideoBanner5Binding videoItem02;

  private VhVideoBanner5Binding(@NonNull ConstraintLayout rootView, @NonNull Space dividerSpace,
      @NonNull ConstraintLayout llVodItemContainer, @NonNull ViewVideoBanner5Binding videoItem01,
      @NonNull ViewVideoBanner5Binding videoItem02) {
    this.rootView = rootView;
    this.dividerSpace = dividerSpace;
    this.llVodItemContainer = llVodItemContainer;
    this.videoItem01 = videoItem01;
    this.videoItem02 = videoItem02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVideoBanner5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVideoBanner5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_video_banner_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVideoBanner5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerSpace;
      Space dividerSpace = rootView.findViewById(id);
      if (dividerSpace == null) {
        break missingId;
      }

      // llVodItemContainer is the root itself, not a looked-up child, so it needs no null check.
      ConstraintLayout llVodItemContainer = (ConstraintLayout) rootView;

      id = R.id.videoItem01;
      // Found as a plain View and then wrapped; an exception thrown inside the nested bind passes
      // straight out of this method and does not produce the message below.
      View videoItem01 = rootView.findViewById(id);
      if (videoItem01 == null) {
        break missingId;
      }
      ViewVideoBanner5Binding binding_videoItem01 = ViewVideoBanner5Binding.bind(videoItem01);

      id = R.id.videoItem02;
      View videoItem02 = rootView.findViewById(id);
      if (videoItem02 == null) {
        break missingId;
      }
      // The second item is bound the same way; both items must be present before the outer binding
      // exists.
      ViewVideoBanner5Binding binding_videoItem02 = ViewVideoBanner5Binding.bind(videoItem02);

      return new VhVideoBanner5Binding((ConstraintLayout) rootView, dividerSpace,
          llVodItemContainer, binding_videoItem01, binding_videoItem02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
