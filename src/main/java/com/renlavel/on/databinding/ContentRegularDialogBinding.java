/*
 * Binds the content_regular_dialog layout, whose LinearLayout root contains an ImageButton, a
 * RecyclerView and a TextView, to typed final fields. inflate produces the view tree and hands its
 * root to bind. bind resolves the children in declaration order and either returns the populated
 * binding or throws naming the first absent child, so a holder of an instance can use every field
 * without null checks.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ContentRegularDialogBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibCollapse;

  @NonNull
  public final RecyclerView rvRegularStore;

  @NonNull
  public final TextView tvSelectRegularStore;

  private ContentRegularDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibCollapse, @NonNull RecyclerView rvRegularStore,
      @NonNull TextView tvSelectRegularStore) {
    this.rootView = rootView;
    this.ibCollapse = ibCollapse;
    this.rvRegularStore = rvRegularStore;
    this.tvSelectRegularStore = tvSelectRegularStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegularDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no inherited layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegularDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, so bind always receives the LinearLayout
    // rather than the container.
    View root = inflater.inflate(R.layout.content_regular_dialog, parent, false);
    // When true, parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegularDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check breaks out here, skipping the constructor call below.
    missingId: {
      id = R.id.ibCollapse;
      ImageButton ibCollapse = rootView.findViewById(id);
      if (ibCollapse == null) {
        break missingId;
      }

      id = R.id.rvRegularStore;
      RecyclerView rvRegularStore = rootView.findViewById(id);
      if (rvRegularStore == null) {
        break missingId;
      }

      id = R.id.tvSelectRegularStore;
      TextView tvSelectRegularStore = rootView.findViewById(id);
      if (tvSelectRegularStore == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three children are found. A root of
      // another type raises ClassCastException rather than the missing-view message.
      return new ContentRegularDialogBinding((LinearLayout) rootView, ibCollapse, rvRegularStore,
          tvSelectRegularStore);
    }
    // Example: if ibCollapse exists but rvRegularStore does not, id is R.id.rvRegularStore at this
    // point. The exception names that entry, and tvSelectRegularStore is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
