/*
 * Binds the vh_pd_gift_fcfs layout to its two text views under a LinearLayout root. Either inflate
 * method builds the tree and calls bind. bind requires textGiftFcfsNm and then textGiftFcfsNo and
 * throws on the first one absent, so a returned binding always holds both.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_pd_gift_fcfs.xml: a LinearLayout root and the views its callers read.
 */
public final class VhPdGiftFcfsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textGiftFcfsNm;

  @NonNull
  public final TextView textGiftFcfsNo;

  /**
   * Only bind calls this, after both lookups succeed; nothing here checks the arguments.
   */
  private VhPdGiftFcfsBinding(@NonNull LinearLayout rootView, @NonNull TextView textGiftFcfsNm,
      @NonNull TextView textGiftFcfsNo) {
    this.rootView = rootView;
    this.textGiftFcfsNm = textGiftFcfsNm;
    this.textGiftFcfsNo = textGiftFcfsNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdGiftFcfsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdGiftFcfsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back even when a parent is given. Attaching is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_pd_gift_fcfs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdGiftFcfsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textGiftFcfsNm;
      TextView textGiftFcfsNm = ViewBindings.findChildViewById(rootView, id);
      if (textGiftFcfsNm == null) {
        break missingId;
      }

      id = R.id.textGiftFcfsNo;
      TextView textGiftFcfsNo = ViewBindings.findChildViewById(rootView, id);
      if (textGiftFcfsNo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of another class throws
      // ClassCastException even though both text views were found.
      return new VhPdGiftFcfsBinding((LinearLayout) rootView, textGiftFcfsNm, textGiftFcfsNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
