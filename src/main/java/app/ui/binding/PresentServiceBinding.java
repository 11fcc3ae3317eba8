/*
 * Holds typed references into the present_service layout: a LinearLayout root with two
 * ComposeViews, a RecyclerView, an ImageView, a plain View, a nested LinearLayout and two
 * TextViews. inflate builds the tree and passes it to bind, which also accepts an existing tree.
 * bind looks up eight ids in a fixed order and throws, naming the first missing one, before any
 * instance is built.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for present_service.xml: a LinearLayout root and the views its callers read.
 */
public final class PresentServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ComposeView hosts Compose content set through setContent. This binding only finds it and
   * sets no content.
   */
  @NonNull
  public final ComposeView composeGiftCardPopup;

  @NonNull
  public final ComposeView composeGiftTypePopup;

  /**
   * Only found here. No adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView giftImageRecyclerView;

  @NonNull
  public final ImageView ivGiftCardGuide;

  /**
   * Typed as a plain View, so the lookup places no class requirement on it.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout llGiftPackage;

  @NonNull
  public final TextView tvPrstNotiCnts;

  @NonNull
  public final TextView tvPrstPckContent;

  public PresentServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeGiftCardPopup, @NonNull ComposeView composeGiftTypePopup,
      @NonNull RecyclerView giftImageRecyclerView, @NonNull ImageView ivGiftCardGuide,
      @NonNull View lineDivider, @NonNull LinearLayout llGiftPackage,
      @NonNull TextView tvPrstNotiCnts, @NonNull TextView tvPrstPckContent) {
    this.rootView = rootView;
    this.composeGiftCardPopup = composeGiftCardPopup;
    this.composeGiftTypePopup = composeGiftTypePopup;
    this.giftImageRecyclerView = giftImageRecyclerView;
    this.ivGiftCardGuide = ivGiftCardGuide;
    this.lineDivider = lineDivider;
    this.llGiftPackage = llGiftPackage;
    this.tvPrstNotiCnts = tvPrstNotiCnts;
    this.tvPrstPckContent = tvPrstPckContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns this layout's LinearLayout root rather than
    // the parent, which the cast in bind relies on. Attaching is done by the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.present_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The assignments to typed locals insert casts. A view with the right id but the wrong class
      // throws a ClassCastException instead of reaching the missing-view message.
      id = R.id.composeGiftCardPopup;
      ComposeView composeGiftCardPopup = ViewBindings.findChildViewById(rootView, id);
      if (composeGiftCardPopup == null) {
        break missingId;
      }

      id = R.id.composeGiftTypePopup;
      ComposeView composeGiftTypePopup = ViewBindings.findChildViewById(rootView, id);
      if (composeGiftTypePopup == null) {
        break missingId;
      }

      id = R.id.giftImageRecyclerView;
      RecyclerView giftImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivGiftCardGuide;
      ImageView ivGiftCardGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCardGuide == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.llGiftPackage;
      LinearLayout llGiftPackage = ViewBindings.findChildViewById(rootView, id);
      if (llGiftPackage == null) {
        break missingId;
      }

      id = R.id.tvPrstNotiCnts;
      TextView tvPrstNotiCnts = ViewBindings.findChildViewById(rootView, id);
      if (tvPrstNotiCnts == null) {
        break missingId;
      }

      id = R.id.tvPrstPckContent;
      TextView tvPrstPckContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrstPckContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the tree passed to bind must have a LinearLayout at
      // its top.
      return new PresentServiceBinding((LinearLayout) rootView, composeGiftCardPopup,
          composeGiftTypePopup, giftImageRecyclerView, ivGiftCardGuide, lineDivider, llGiftPackage,
          tvPrstNotiCnts, tvPrstPckContent);
    }
    // Example: if everything through llGiftPackage is found but tvPrstNotiCnts is absent, the
    // message ends with id/tvPrstNotiCnts, and tvPrstPckContent is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
