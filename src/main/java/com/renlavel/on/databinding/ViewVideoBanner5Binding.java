/*
 * Holds typed references to the views of the view_video_banner_5 layout, a FrameLayout root plus
 * sixteen children found by id. Both inflate overloads end in bind, which looks up every child in
 * a fixed order and only then calls the private constructor, so a built instance never holds a
 * null reference. The first view that cannot be found aborts with a NullPointerException naming
 * its resource id. Some ids here carry the same names as ids in the banner 4 layout but resolve to
 * different view classes; each lookup searches only this root's subtree, so the two layouts do not
 * interfere.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ViewVideoBanner5Binding implements ViewBinding {
  /**
   * Private and typed as FrameLayout; getRoot exposes it, and the cast in bind guarantees the
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvPdLayout;

  @NonNull
  public final CardView cvVdLayout;

  @NonNull
  public final ImageView highLight;

  @NonNull
  public final ResponsiveImageView imgPlayBtn;

  @NonNull
  public final ImageView ivVideoPreviewImage;

  @NonNull
  public final ExcludeFontPaddingTextView labelRentalPrice;

  @NonNull
  public final LinearLayout llContentArea;

  @NonNull
  public final FrameLayout mainMediaFrame;

  @NonNull
  public final ExoPlayerView playerView;

  @NonNull
  public final LinearLayout vb4VideoProductInfoLayout;

  @NonNull
  public final ExcludeFontPaddingTextView vb4VideoProductTitle;

  @NonNull
  public final ImageView vb5VideoProductImage;

  @NonNull
  public final ExcludeFontPaddingTextView videoProductPrice;

  @NonNull
  public final ExcludeFontPaddingTextView videoProductPriceUnit;

  @NonNull
  public final TextView videoSeller;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so bind is the only path to an instance, and every argument has been checked for null
   * before it arrives here.
   */
  private ViewVideoBanner5Binding(@NonNull FrameLayout rootView, @NonNull CardView cvPdLayout,
      @NonNull CardView cvVdLayout, @NonNull ImageView highLight,
      @NonNull ResponsiveImageView imgPlayBtn, @NonNull ImageView ivVideoPreviewImage,
      @NonNull ExcludeFontPaddingTextView labelRentalPrice, @NonNull LinearLayout llContentArea,
      @NonNull FrameLayout mainMediaFrame, @NonNull ExoPlayerView playerView,
      @NonNull LinearLayout vb4VideoProductInfoLayout,
      @NonNull ExcludeFontPaddingTextView vb4VideoProductTitle,
      @NonNull ImageView vb5VideoProductImage,
      @NonNull ExcludeFontPaddingTextView videoProductPrice,
      @NonNull ExcludeFontPaddingTextView videoProductPriceUnit, @NonNull TextView videoSeller,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.cvPdLayout = cvPdLayout;
    this.cvVdLayout = cvVdLayout;
    this.highLight = highLight;
    this.imgPlayBtn = imgPlayBtn;
    this.ivVideoPreviewImage = ivVideoPreviewImage;
    this.labelRentalPrice = labelRentalPrice;
    this.llContentArea = llContentArea;
    this.mainMediaFrame = mainMediaFrame;
    this.playerView = playerView;
    this.vb4VideoProductInfoLayout = vb4VideoProductInfoLayout;
    this.vb4VideoProductTitle = vb4VideoProductTitle;
    this.vb5VideoProductImage = vb5VideoProductImage;
    this.videoProductPrice = videoProductPrice;
    this.videoProductPriceUnit = videoProductPriceUnit;
    this.videoSeller = videoSeller;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBanner5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are generated for the root until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBanner5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and handed
    // to bind; the parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.view_video_banner_5, parent, false);
    // When true, the root is added as the parent's last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBanner5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null lookup breaks to the throw below with id left at that lookup's value. For example, if
    // cvPdLayout is found but cvVdLayout is not, id holds R.id.cvVdLayout, the remaining fourteen
    // lookups are skipped, and the message names cvVdLayout.
    missingId: {
      id = R.id.cvPdLayout;
      // findViewById searches the whole subtree under rootView; a view of a different class under
      // this id fails the assignment cast with ClassCastException rather than breaking out.
      CardView cvPdLayout = rootView.findViewById(id);
      if (cvPdLayout == null) {
        break missingId;
      }

      id = R.id.cvVdLayout;
      CardView cvVdLayout = rootView.findViewById(id);
      if (cvVdLayout == null) {
        break missingId;
      }

      id = R.id.highLight;
      ImageView highLight = rootView.findViewById(id);
      if (highLight == null) {
        break missingId;
      }

      id = R.id.imgPlayBtn;
      ResponsiveImageView imgPlayBtn = rootView.findViewById(id);
      if (imgPlayBtn == null) {
        break missingId;
      }

      id = R.id.ivVideoPreviewImage;
      ImageView ivVideoPreviewImage = rootView.findViewById(id);
      if (ivVideoPreviewImage == null) {
        break missingId;
      }

      id = R.id.labelRentalPrice;
      ExcludeFontPaddingTextView labelRentalPrice = rootView.findViewById(id);
      if (labelRentalPrice == null) {
        break missingId;
      }

      id = R.id.llContentArea;
      LinearLayout llContentArea = rootView.findViewById(id);
      if (llContentArea == null) {
        break missingId;
      }

      // The layout id is main_media_frame while the field is mainMediaFrame, so renaming the id in
      // the layout means changing this constant, not the field.
      id = R.id.main_media_frame;
      FrameLayout mainMediaFrame = rootView.findViewById(id);
      if (mainMediaFrame == null) {
        break missingId;
      }

      id = R.id.playerView;
      ExoPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.vb4VideoProductInfoLayout;
      // The same R.id constant is a RelativeLayout in the banner 4 binding but must be a
      // LinearLayout here; the cast follows this layout's XML.
      LinearLayout vb4VideoProductInfoLayout = rootView.findViewById(id);
      if (vb4VideoProductInfoLayout == null) {
        break missingId;
      }

      id = R.id.vb4VideoProductTitle;
      ExcludeFontPaddingTextView vb4VideoProductTitle = rootView.findViewById(id);
      if (vb4VideoProductTitle == null) {
        break missingId;
      }

      id = R.id.vb5VideoProductImage;
      ImageView vb5VideoProductImage = rootView.findViewById(id);
      if (vb5VideoProductImage == null) {
        break missingId;
      }

      id = R.id.videoProductPrice;
      ExcludeFontPaddingTextView videoProductPrice = rootView.findViewById(id);
      if (videoProductPrice == null) {
        break missingId;
      }

      id = R.id.videoProductPriceUnit;
      ExcludeFontPaddingTextView videoProductPriceUnit = rootView.findViewById(id);
      if (videoProductPriceUnit == null) {
        break missingId;
      }

      id = R.id.videoSeller;
      TextView videoSeller = rootView.findViewById(id);
      if (videoSeller == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the layout's root element must be a
      // FrameLayout or this cast throws.
      return new ViewVideoBanner5Binding((FrameLayout) rootView, cvPdLayout, cvVdLayout, highLight,
          imgPlayBtn, ivVideoPreviewImage, labelRentalPrice, llContentArea, mainMediaFrame,
          playerView, vb4VideoProductInfoLayout, vb4VideoProductTitle, vb5VideoProductImage,
          videoProductPrice, videoProductPriceUnit, videoSeller, videoTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
