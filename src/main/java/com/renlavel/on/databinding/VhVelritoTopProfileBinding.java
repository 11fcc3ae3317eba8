/*
 * Turns one vh_velrito_top_profile view into a typed binding of thirteen required child views plus
 * the root. inflate builds the view with the parent used only for layout params, adds it to that
 * parent by hand when asked, then calls bind. bind searches the root's subtree for each id in a
 * fixed order, and the first absent one ends the search with a NullPointerException naming it. The
 * private constructor only stores what bind found, and getRoot returns the stored root.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Holds the views of R.layout.vh_velrito_top_profile, each found once by id so callers can use
 * them as fields. Every field is non-null once built, because bind rejects a layout that lacks any
 * of them.
 */
public final class VhVelritoTopProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boCommentTextView;

  /**
   * employeeMallView and notiNewView are typed CardView; findViewById's result is cast on
   * assignment in bind, so a view under such an id of another class fails with a
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final CardView employeeMallView;

  @NonNull
  public final LinearLayout membershipGradeContainer;

  @NonNull
  public final ImageView membershipGradeHelpBtn;

  @NonNull
  public final ImageView membershipGradeImageView;

  @NonNull
  public final TextView membershipGradeTextView;

  @NonNull
  public final ImageView notiIcon;

  @NonNull
  public final CardView notiNewView;

  @NonNull
  public final ImageView profileImageEditBtn;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView simpleMemberDescTextView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private VhVelritoTopProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView boCommentTextView, @NonNull CardView employeeMallView,
      @NonNull LinearLayout membershipGradeContainer,
      @NonNull ImageView membershipGradeHelpBtn, @NonNull ImageView membershipGradeImageView,
      @NonNull TextView membershipGradeTextView, @NonNull ImageView notiIcon,
      @NonNull CardView notiNewView, @NonNull ImageView profileImageEditBtn,
      @NonNull ImageView profileImageView, @NonNull ImageView settingIcon,
      @NonNull TextView simpleMemberDescTextView, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.boCommentTextView = boCommentTextView;
    this.employeeMallView = employeeMallView;
    this.membershipGradeContainer = membershipGradeContainer;
    this.membershipGradeHelpBtn = membershipGradeHelpBtn;
    this.membershipGradeImageView = membershipGradeImageView;
    this.membershipGradeTextView = membershipGradeTextView;
    this.notiIcon = notiIcon;
    this.notiNewView = notiNewView;
    this.profileImageEditBtn = profileImageEditBtn;
    this.profileImageView = profileImageView;
    this.settingIcon = settingIcon;
    this.simpleMemberDescTextView = simpleMemberDescTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the returned root is detached; the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static VhVelritoTopProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static VhVelritoTopProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater does not attach the root itself; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.vh_velrito_top_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches only the root's own subtree, so adding it to a parent first does not
    // change what bind finds.
    return bind(root);
  }

  /**
   * Lookups follow the order below; if profileImageView is the first absent view, id ends as
   * R.id.profileImageView after nine successful lookups, and settingIcon, simpleMemberDescTextView
   * and userNameTextView are never searched.
   */
  @NonNull
  public static VhVelritoTopProfileBinding bind(@NonNull View rootView) {
    // On a missing view, the loop breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.boCommentTextView;
      TextView boCommentTextView = rootView.findViewById(id);
      if (boCommentTextView == null) {
        break missingId;
      }

      id = R.id.employeeMallView;
      CardView employeeMallView = rootView.findViewById(id);
      if (employeeMallView == null) {
        break missingId;
      }

      id = R.id.membershipGradeContainer;
      LinearLayout membershipGradeContainer = rootView.findViewById(id);
      if (membershipGradeContainer == null) {
        break missingId;
      }

      id = R.id.membershipGradeHelpBtn;
      ImageView membershipGradeHelpBtn = rootView.findViewById(id);
      if (membershipGradeHelpBtn == null) {
        break missingId;
      }

      id = R.id.membershipGradeImageView;
      ImageView membershipGradeImageView = rootView.findViewById(id);
      if (membershipGradeImageView == null) {
        break missingId;
      }

      id = R.id.membershipGradeTextView;
      TextView membershipGradeTextView = rootView.findViewById(id);
      if (membershipGradeTextView == null) {
        break missingId;
      }

      id = R.id.notiIcon;
      ImageView notiIcon = rootView.findViewById(id);
      if (notiIcon == null) {
        break missingId;
      }

      id = R.id.notiNewView;
      CardView notiNewView = rootView.findViewById(id);
      if (notiNewView == null) {
        break missingId;
      }

      id = R.id.profileImageEditBtn;
      ImageView profileImageEditBtn = rootView.findViewById(id);
      if (profileImageEditBtn == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = rootView.findViewById(id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.settingIcon;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.simpleMemberDescTextView;
      TextView simpleMemberDescTextView = rootView.findViewById(id);
      if (simpleMemberDescTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast of the root to ConstraintLayout
      // happens here and throws a ClassCastException for any other root class.
      return new VhVelritoTopProfileBinding((ConstraintLayout) rootView, boCommentTextView,
          employeeMallView, membershipGradeContainer, membershipGradeHelpBtn,
          membershipGradeImageView, membershipGradeTextView, notiIcon, notiNewView,
          profileImageEditBtn, profileImageView, settingIcon, simpleMemberDescTextView,
          userNameTextView);
    }
    // getResourceName turns the id into package:type/entry form, so the exception names the first
    // absent view readably instead of by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
