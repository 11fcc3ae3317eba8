/*
 * Binds the vh_velrito_notice_list_collapse_item layout, whose root must be a ConstraintLayout
 * holding a TextView with ID noticeMessageTextView; inflate passes the unattached root to bind,
 * which either returns the binding or throws naming that ID.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhVelritoNoticeListCollapseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noticeMessageTextView;

  /**
   * Private, so a binding exists only after bind has found the text view.
   */
  private VhVelritoNoticeListCollapseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noticeMessageTextView) {
    this.rootView = rootView;
    this.noticeMessageTextView = noticeMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoNoticeListCollapseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoNoticeListCollapseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, not the parent; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.vh_velrito_notice_list_collapse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoNoticeListCollapseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    // With a single lookup, the only ID that can reach the error below is noticeMessageTextView.
    missingId: {
      id = R.id.noticeMessageTextView;
      TextView noticeMessageTextView = (TextView) rootView.findViewById(id);
      if (noticeMessageTextView == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root of another class throws ClassCastException
      // here rather than earlier.
      return new VhVelritoNoticeListCollapseItemBinding((ConstraintLayout) rootView,
          noticeMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
