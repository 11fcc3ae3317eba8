/*
 * Binds the vh_regular_strore_list_item layout, rooted at a CardView, to typed fields for a store
 * card. The fields cover two images, a LottieAnimationView, several text views, two plain views, a
 * LinearLayout and a ConstraintLayout Group. inflate creates the tree and calls bind, which looks
 * up the thirteen child ids one after another in a fixed order. bind throws for the first id that
 * is missing, naming it by resource name. Only a full set of views reaches the private
 * constructor, so every public field of a returned binding is non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.R;

public final class VhRegularStroreListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it refers to other views by id, so changing its
   * visibility changes theirs together.
   */
  @NonNull
  public final Group gpHolidayLayout;

  /**
   * Declared as LottieAnimationView, so the view with id iv_heart must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView ivHeart;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvHolidayDay;

  @NonNull
  public final TextView tvHolidayMonth;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStoreName;

  /**
   * These two fields are typed as plain View, so bind accepts any view class under their ids.
   */
  @NonNull
  public final View vHolidaySeparator;

  @NonNull
  public final View vIvStoreGradient;

  /**
   * Called only from bind once every lookup has succeeded; it just stores the references.
   */
  private VhRegularStroreListItemBinding(@NonNull CardView rootView,
      @NonNull Group gpHolidayLayout, @NonNull LottieAnimationView ivHeart,
      @NonNull ImageView ivStore, @NonNull ImageView ivStoreLogo, @NonNull LinearLayout llFavorite,
      @NonNull TextView tvAddress, @NonNull TextView tvFavorite, @NonNull TextView tvHolidayDay,
      @NonNull TextView tvHolidayMonth, @NonNull TextView tvPhone, @NonNull TextView tvStoreName,
      @NonNull View vHolidaySeparator, @NonNull View vIvStoreGradient) {
    this.rootView = rootView;
    this.gpHolidayLayout = gpHolidayLayout;
    this.ivHeart = ivHeart;
    this.ivStore = ivStore;
    this.ivStoreLogo = ivStoreLogo;
    this.llFavorite = llFavorite;
    this.tvAddress = tvAddress;
    this.tvFavorite = tvFavorite;
    this.tvHolidayDay = tvHolidayDay;
    this.tvHolidayMonth = tvHolidayMonth;
    this.tvPhone = tvPhone;
    this.tvStoreName = tvStoreName;
    this.vHolidaySeparator = vHolidaySeparator;
    this.vIvStoreGradient = vIvStoreGradient;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRegularStroreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRegularStroreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_regular_strore_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRegularStroreListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. gp_holiday_layout is
      // checked first and v_iv_store_gradient last, so a layout lacking both reports only
      // gp_holiday_layout.
      id = R.id.gp_holiday_layout;
      Group gpHolidayLayout = rootView.findViewById(id);
      if (gpHolidayLayout == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      // The generic lookup is cast on assignment, so a plain ImageView under iv_heart fails with
      // ClassCastException, not with the missing-id error.
      LottieAnimationView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.iv_store_logo;
      ImageView ivStoreLogo = rootView.findViewById(id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = rootView.findViewById(id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_holiday_day;
      TextView tvHolidayDay = rootView.findViewById(id);
      if (tvHolidayDay == null) {
        break missingId;
      }

      id = R.id.tv_holiday_month;
      TextView tvHolidayMonth = rootView.findViewById(id);
      if (tvHolidayMonth == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.v_holiday_separator;
      View vHolidaySeparator = rootView.findViewById(id);
      if (vHolidaySeparator == null) {
        break missingId;
      }

      id = R.id.v_iv_store_gradient;
      View vIvStoreGradient = rootView.findViewById(id);
      if (vIvStoreGradient == null) {
        break missingId;
      }

      // All thirteen views were found; the root itself must be a CardView or this cast throws.
      return new VhRegularStroreListItemBinding((CardView) rootView, gpHolidayLayout, ivHeart,
          ivStore, ivStoreLogo, llFavorite, tvAddress, tvFavorite, tvHolidayDay, tvHolidayMonth,
          tvPhone, tvStoreName, vHolidaySeparator, vIvStoreGradient);
    }
    // id still holds the failed lookup's id, and its resource name goes into the message so the
    // absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
