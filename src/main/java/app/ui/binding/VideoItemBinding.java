/*
 * Binds a video item layout: a ConstraintLayout root with fourteen required children. They include
 * an ExoPlayerView, a FrameLayout, a LinearLayout, five ImageViews and six TextViews. Both inflate
 * overloads load the layout and end in bind. VideoBanner5ItemsBinding also calls bind once for
 * each of its item views, so a failure here surfaces from that outer bind too. Either every field
 * is set or bind throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExoPlayerView;

/**
 * Binding for video_item.xml: a ConstraintLayout root and the views its callers read.
 */
public final class VideoItemBinding implements ViewBinding {
  /**
   * getRoot returns this same view, which is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView firstTxt;

  @NonNull
  public final ImageView imgPlayBtn;

  @NonNull
  public final LinearLayout linkArea;

  /**
   * Typed as ExoPlayerView, so the generic lookup in bind casts to that class at assignment. A
   * different view class under this id throws ClassCastException.
   */
  @NonNull
  public final ExoPlayerView playerView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceUnitText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView rentalBadge;

  @NonNull
  public final TextView secondTxt;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView vodPreview;

  /**
   * Takes the root and the fourteen children in field order without checking them. bind is the
   * path that matches each one to its id.
   */
  public VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
      @NonNull TextView firstTxt, @NonNull ImageView imgPlayBtn, @NonNull LinearLayout linkArea,
      @NonNull ExoPlayerView playerView, @NonNull TextView priceText,
      @NonNull TextView priceUnitText, @NonNull ImageView productImage,
      @NonNull TextView rentalBadge, @NonNull TextView secondTxt, @NonNull ImageView thumbnail,
      @NonNull TextView titleText, @NonNull FrameLayout videoLayout,
      @NonNull ImageView vodPreview) {
    this.rootView = rootView;
    this.badge = badge;
    this.firstTxt = firstTxt;
    this.imgPlayBtn = imgPlayBtn;
    this.linkArea = linkArea;
    this.playerView = playerView;
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
    this.productImage = productImage;
    this.rentalBadge = rentalBadge;
    this.secondTxt = secondTxt;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.videoLayout = videoLayout;
    this.vodPreview = vodPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind needs. The optional attach
    // follows and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup. If playerView were the first missing child, the four
    // earlier lookups would succeed, the break would leave id as R.id.playerView, and the nine
    // later lookups would never run.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.firstTxt;
      TextView firstTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstTxt == null) {
        break missingId;
      }

      id = R.id.imgPlayBtn;
      ImageView imgPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayBtn == null) {
        break missingId;
      }

      id = R.id.linkArea;
      LinearLayout linkArea = ViewBindings.findChildViewById(rootView, id);
      if (linkArea == null) {
        break missingId;
      }

      id = R.id.playerView;
      ExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceUnitText;
      TextView priceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitText == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.rentalBadge;
      TextView rentalBadge = ViewBindings.findChildViewById(rootView, id);
      if (rentalBadge == null) {
        break missingId;
      }

      id = R.id.secondTxt;
      TextView secondTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondTxt == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.vodPreview;
      ImageView vodPreview = ViewBindings.findChildViewById(rootView, id);
      if (vodPreview == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the missing-view checks.
      return new VideoItemBinding((ConstraintLayout) rootView, badge, firstTxt, imgPlayBtn, linkArea,
          playerView, priceText, priceUnitText, productImage, rentalBadge, secondTxt, thumbnail,
          titleText, videoLayout, vodPreview);
    }
    // The numeric id becomes its resource name, so a missing vodPreview yields a message ending in
    // id/vodPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
