/*
 * Wraps the member view layout in a binding that holds its LinearLayout root, five image views and
 * one name text view. The inflate overloads inflate the layout, attach it if asked, and pass the
 * root to bind. bind resolves the six children by id in a fixed order and builds the binding only
 * if all of them are found, so its result never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for member_view.xml: a LinearLayout root and the views its callers read.
 */
public final class MemberViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoginClose;

  @NonNull
  public final ImageView ivMemberGrade;

  @NonNull
  public final ImageView ivNoti;

  @NonNull
  public final ImageView ivNotiIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvMemberName;

  /**
   * Five of the six child parameters are ImageView, so passing them in a different order compiles
   * without error and wires each image to the wrong field. bind passes them in the order declared
   * here.
   */
  public MemberViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoginClose,
      @NonNull ImageView ivMemberGrade, @NonNull ImageView ivNoti, @NonNull ImageView ivNotiIcon,
      @NonNull ImageView ivSetting, @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.ivLoginClose = ivLoginClose;
    this.ivMemberGrade = ivMemberGrade;
    this.ivNoti = ivNoti;
    this.ivNotiIcon = ivNotiIcon;
    this.ivSetting = ivSetting;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params that fit it, and attaching is done by
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.member_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run from ivLoginClose to tvMemberName and stop at the first null. For example, if
    // ivNoti and ivSetting were both missing, id would still hold R.id.ivNoti at the break, and
    // only ivNoti would appear in the message.
    missingId: {
      id = R.id.ivLoginClose;
      ImageView ivLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginClose == null) {
        break missingId;
      }

      id = R.id.ivMemberGrade;
      ImageView ivMemberGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberGrade == null) {
        break missingId;
      }

      id = R.id.ivNoti;
      ImageView ivNoti = ViewBindings.findChildViewById(rootView, id);
      if (ivNoti == null) {
        break missingId;
      }

      id = R.id.ivNotiIcon;
      ImageView ivNotiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotiIcon == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      return new MemberViewBinding((LinearLayout) rootView, ivLoginClose, ivMemberGrade, ivNoti,
          ivNotiIcon, ivSetting, tvMemberName);
    }
    // getResourceName gives the full name of the id that is left at the break. It throws
    // Resources.NotFoundException if these resources do not define that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
