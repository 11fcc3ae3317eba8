/*
 * Binds the item_dialog_coupon_note_list layout, whose LinearLayout root holds a divider view and
 * two CharWrapTextView fields for a notice title and content; inflate creates the tree, and bind
 * resolves the three children by id and throws as soon as one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class CouponNoteListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CharWrapTextView tvNoticeContent;

  @NonNull
  public final CharWrapTextView tvNoticeTitle;

  public CouponNoteListItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull CharWrapTextView tvNoticeContent, @NonNull CharWrapTextView tvNoticeTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponNoteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root gets the parent's layout parameters; when
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_dialog_coupon_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponNoteListItemBinding bind(@NonNull View rootView) {
    // id holds whichever lookup ran last, so after a break it is the first of divider,
    // tvNoticeContent and tvNoticeTitle that was not found, and the message names that one.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvNoticeContent;
      CharWrapTextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      CharWrapTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // The cast means the layout's top element must be a LinearLayout; any other root type throws
      // ClassCastException here even when all three children exist.
      return new CouponNoteListItemBinding((LinearLayout) rootView, divider, tvNoticeContent,
          tvNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
