/*
 * Binds the bottom tab bar layout to typed fields. inflate builds the view tree from
 * R.layout.content_bottom_tab and hands its root to bind. bind finds each child by id and passes
 * them all to the private constructor. The layout root itself fills both rootView and
 * bottomTapRoot. If any child is missing from the tree, binding stops with a NullPointerException
 * that names the id, so a binding is only built when every field can be non-null.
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

import com.renlavel.on.R;

public final class ContentBottomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root view itself into this field
   * rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout bottomTapRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout tapCategoryBox;

  @NonNull
  public final ImageView tapCategoryIcon;

  @NonNull
  public final ConstraintLayout tapHomeBox;

  @NonNull
  public final ImageView tapHomeIcon;

  @NonNull
  public final ConstraintLayout tapVelritoBox;

  @NonNull
  public final ImageView tapVelritoIcon;

  @NonNull
  public final ConstraintLayout tapRecentBox;

  @NonNull
  public final ImageView tapRecentCircle;

  @NonNull
  public final ImageView tapRecentIcon;

  @NonNull
  public final ImageView tapRecentNoneIcon;

  @NonNull
  public final ConstraintLayout tapSearchBox;

  @NonNull
  public final ImageView tapSearchIcon;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ContentBottomTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomTapRoot, @NonNull View divider,
      @NonNull ConstraintLayout tapCategoryBox, @NonNull ImageView tapCategoryIcon,
      @NonNull ConstraintLayout tapHomeBox, @NonNull ImageView tapHomeIcon,
      @NonNull ConstraintLayout tapVelritoBox, @NonNull ImageView tapVelritoIcon,
      @NonNull ConstraintLayout tapRecentBox, @NonNull ImageView tapRecentCircle,
      @NonNull ImageView tapRecentIcon, @NonNull ImageView tapRecentNoneIcon,
      @NonNull ConstraintLayout tapSearchBox, @NonNull ImageView tapSearchIcon) {
    this.rootView = rootView;
    this.bottomTapRoot = bottomTapRoot;
    this.divider = divider;
    this.tapCategoryBox = tapCategoryBox;
    this.tapCategoryIcon = tapCategoryIcon;
    this.tapHomeBox = tapHomeBox;
    this.tapHomeIcon = tapHomeIcon;
    this.tapVelritoBox = tapVelritoBox;
    this.tapVelritoIcon = tapVelritoIcon;
    this.tapRecentBox = tapRecentBox;
    this.tapRecentCircle = tapRecentCircle;
    this.tapRecentIcon = tapRecentIcon;
    this.tapRecentNoneIcon = tapRecentNoneIcon;
    this.tapSearchBox = tapSearchBox;
    this.tapSearchIcon = tapSearchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ContentBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false here lets the parent supply layout params without
    // attaching the view. Attaching is done separately below, so bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.content_bottom_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBottomTabBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout bottomTapRoot = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss. If both divider and
      // tap_search_icon are absent, only divider is reported.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tap_category_box;
      ConstraintLayout tapCategoryBox = rootView.findViewById(id);
      if (tapCategoryBox == null) {
        break missingId;
      }

      id = R.id.tap_category_icon;
      ImageView tapCategoryIcon = rootView.findViewById(id);
      if (tapCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tap_home_box;
      ConstraintLayout tapHomeBox = rootView.findViewById(id);
      if (tapHomeBox == null) {
        break missingId;
      }

      id = R.id.tap_home_icon;
      ImageView tapHomeIcon = rootView.findViewById(id);
      if (tapHomeIcon == null) {
        break missingId;
      }

      id = R.id.tap_velrito_box;
      ConstraintLayout tapVelritoBox = rootView.findViewById(id);
      if (tapVelritoBox == null) {
        break missingId;
      }

      id = R.id.tap_velrito_icon;
      ImageView tapVelritoIcon = rootView.findViewById(id);
      if (tapVelritoIcon == null) {
        break missingId;
      }

      id = R.id.tap_recent_box;
      ConstraintLayout tapRecentBox = rootView.findViewById(id);
      if (tapRecentBox == null) {
        break missingId;
      }

      id = R.id.tap_recent_circle;
      ImageView tapRecentCircle = rootView.findViewById(id);
      if (tapRecentCircle == null) {
        break missingId;
      }

      id = R.id.tap_recent_icon;
      ImageView tapRecentIcon = rootView.findViewById(id);
      if (tapRecentIcon == null) {
        break missingId;
      }

      id = R.id.tap_recent_none_icon;
      ImageView tapRecentNoneIcon = rootView.findViewById(id);
      if (tapRecentNoneIcon == null) {
        break missingId;
      }

      id = R.id.tap_search_box;
      ConstraintLayout tapSearchBox = rootView.findViewById(id);
      if (tapSearchBox == null) {
        break missingId;
      }

      id = R.id.tap_search_icon;
      ImageView tapSearchIcon = rootView.findViewById(id);
      if (tapSearchIcon == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object, which was already
      // checked above.
      return new ContentBottomTabBinding((ConstraintLayout) rootView, bottomTapRoot, divider,
          tapCategoryBox, tapCategoryIcon, tapHomeBox, tapHomeIcon, tapVelritoBox, tapVelritoIcon,
          tapRecentBox, tapRecentCircle, tapRecentIcon, tapRecentNoneIcon, tapSearchBox,
          tapSearchIcon);
    }
    // getResourceName gives the full name. For a missing divider the message reads "Missing
    // required view with ID: com.renlavel:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only by a break out of missingId, with id still set to the lookup that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
