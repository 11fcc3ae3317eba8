/*
 * Gives typed access to the views of the vh_pd_option_input_time layout, a LinearLayout root
 * holding a title, two RelativeLayout time buttons and four time text views. The inflate overloads
 * create the layout and pass its root to bind, which looks up each child by id and only then calls
 * the private constructor, so a returned instance always has every view present. If a view is
 * absent, bind stops at the first one missing and throws a NullPointerException naming that view's
 * resource.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhPdOptionInputTimeBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the passed view to LinearLayout, so a root of any other
   * type fails with ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fromTimeButton;

  @NonNull
  public final RelativeLayout toTimeButton;

  @NonNull
  public final ExcludeFontPaddingTextView tvTime1;

  @NonNull
  public final ExcludeFontPaddingTextView tvTime2;

  @NonNull
  public final ExcludeFontPaddingTextView tvTimeText1;

  @NonNull
  public final ExcludeFontPaddingTextView tvTimeText2;

  @NonNull
  public final TextView tvTitle;

  private VhPdOptionInputTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fromTimeButton, @NonNull RelativeLayout toTimeButton,
      @NonNull ExcludeFontPaddingTextView tvTime1, @NonNull ExcludeFontPaddingTextView tvTime2,
      @NonNull ExcludeFontPaddingTextView tvTimeText1,
      @NonNull ExcludeFontPaddingTextView tvTimeText2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fromTimeButton = fromTimeButton;
    this.toTimeButton = toTimeButton;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTimeText1 = tvTimeText1;
    this.tvTimeText2 = tvTimeText2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdOptionInputTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdOptionInputTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, which bind needs; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.vh_pd_option_input_time, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdOptionInputTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The success path returns from inside this block, so control reaches the code after it only
    // through a break, with id holding the first failing lookup.
    missingId: {
      id = R.id.fromTimeButton;
      RelativeLayout fromTimeButton = rootView.findViewById(id);
      if (fromTimeButton == null) {
        break missingId;
      }

      id = R.id.toTimeButton;
      RelativeLayout toTimeButton = rootView.findViewById(id);
      if (toTimeButton == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      ExcludeFontPaddingTextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      ExcludeFontPaddingTextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTimeText1;
      ExcludeFontPaddingTextView tvTimeText1 = rootView.findViewById(id);
      if (tvTimeText1 == null) {
        break missingId;
      }

      id = R.id.tvTimeText2;
      ExcludeFontPaddingTextView tvTimeText2 = rootView.findViewById(id);
      if (tvTimeText2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhPdOptionInputTimeBinding((LinearLayout) rootView, fromTimeButton, toTimeButton,
          tvTime1, tvTime2, tvTimeText1, tvTimeText2, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form; for example, if only
    // tvTime2 is absent, id is still R.id.tvTime2 here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
