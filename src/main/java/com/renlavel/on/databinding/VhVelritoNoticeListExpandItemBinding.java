/*
 * Binds vh_velrito_notice_list_expand_item, a ConstraintLayout root with a divider and two
 * TextViews. The inflate overloads hand the unattached root to bind, which looks up the three IDs
 * in declaration order. It either constructs the binding or throws a NullPointerException naming
 * the first ID it could not find.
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

public final class VhVelritoNoticeListExpandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind stores it without a cast and the layout may use any view class
   * for this divider.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView noticeMessageTextView;

  @NonNull
  public final TextView noticeTypeTextView;

  /**
   * Called only from bind; the two TextView parameters share a type, so swapping them in the call
   * would compile but put message and type text into the wrong views.
   */
  private VhVelritoNoticeListExpandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull TextView noticeMessageTextView,
      @NonNull TextView noticeTypeTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.noticeMessageTextView = noticeMessageTextView;
    this.noticeTypeTextView = noticeTypeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoNoticeListExpandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoNoticeListExpandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_velrito_notice_list_expand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoNoticeListExpandItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    // If dividerView is found but noticeMessageTextView is not, id holds
    // R.id.noticeMessageTextView when the block is left, and noticeTypeTextView is never looked
    // up.
    missingId: {
      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.noticeMessageTextView;
      TextView noticeMessageTextView = (TextView) rootView.findViewById(id);
      if (noticeMessageTextView == null) {
        break missingId;
      }

      id = R.id.noticeTypeTextView;
      TextView noticeTypeTextView = (TextView) rootView.findViewById(id);
      if (noticeTypeTextView == null) {
        break missingId;
      }

      return new VhVelritoNoticeListExpandItemBinding((ConstraintLayout) rootView, dividerView,
          noticeMessageTextView, noticeTypeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
