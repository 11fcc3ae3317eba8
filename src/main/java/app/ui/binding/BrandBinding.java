/*
 * Gives typed access to the brand layout's eight child views under a ConstraintLayout root. bind
 * requires all eight, checking ids in declaration order and throwing with the first missing id's
 * name, so any layout bound through it must contain the rank, name, logo, emblem group and list
 * views together. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for brand.xml: a ConstraintLayout root and the views its callers read.
 * Serves both the brand rank holder and the brand holder with its product list.
 */
public final class BrandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandImageView;

  @NonNull
  public final TextView brandNameText;

  @NonNull
  public final ImageView ivBrandLogo;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, yet it is found
   * by id like any other child.
   */
  @NonNull
  public final Group officialEmblemGroup;

  /**
   * Required even for callers that show no list, since bind fails without it.
   */
  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvRankNumber;

  public BrandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView brandImageView,
      @NonNull TextView brandNameText, @NonNull ImageView ivBrandLogo,
      @NonNull Group officialEmblemGroup, @NonNull RecyclerView productList,
      @NonNull TextView rankText, @NonNull TextView tvBrandName, @NonNull TextView tvRankNumber) {
    this.rootView = rootView;
    this.brandImageView = brandImageView;
    this.brandNameText = brandNameText;
    this.ivBrandLogo = ivBrandLogo;
    this.officialEmblemGroup = officialEmblemGroup;
    this.productList = productList;
    this.rankText = rankText;
    this.tvBrandName = tvBrandName;
    this.tvRankNumber = tvRankNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root ConstraintLayout's layout_ attributes are not applied until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null this dereference throws, so callers that
      // attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.brandImageView;
      ImageView brandImageView = ViewBindings.findChildViewById(rootView, id);
      if (brandImageView == null) {
        break missingId;
      }

      id = R.id.brandNameText;
      TextView brandNameText = ViewBindings.findChildViewById(rootView, id);
      if (brandNameText == null) {
        break missingId;
      }

      id = R.id.ivBrandLogo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.officialEmblemGroup;
      Group officialEmblemGroup = ViewBindings.findChildViewById(rootView, id);
      if (officialEmblemGroup == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // Two pairs of ids look alike, rankText with tvRankNumber and brandNameText with
      // tvBrandName; each is a separate required view, and missing either half fails the bind.
      id = R.id.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvRankNumber;
      TextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber == null) {
        break missingId;
      }

      // Several TextView and ImageView arguments repeat types, so the order here must match the
      // constructor exactly or views land in the wrong fields without a compile error.
      return new BrandBinding((ConstraintLayout) rootView, brandImageView, brandNameText,
          ivBrandLogo, officialEmblemGroup, productList, rankText, tvBrandName, tvRankNumber);
    }
    // A layout with every view but tvRankNumber passes seven checks, then id holds
    // R.id.tvRankNumber and the message ends with id/tvRankNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
