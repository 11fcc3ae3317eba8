/*
 * Binds the floating popup layout to typed fields for an image variant and a video variant, each
 * with its own card, close button and Group. inflate creates the tree from the layout and always
 * routes it through bind. bind resolves nine children in a fixed order and stops at the first
 * absent one. The root FrameLayout is stored twice, as rootView and as main, so both names refer
 * to one view object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExoPlayerLightView;

public final class FloatingPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeImageFloatingPopup;

  @NonNull
  public final ImageView closeVideoFloatingPopup;

  @NonNull
  public final Group groupImagePopup;

  @NonNull
  public final Group groupVideoPopup;

  @NonNull
  public final CardView imageCardLayout;

  @NonNull
  public final ImageView imageFloatingPopup;

  @NonNull
  public final Space imageFloatingSpaceView;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final CardView videoCardLayout;

  @NonNull
  public final ExoPlayerLightView videoFloatingPopup;

  public FloatingPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeImageFloatingPopup, @NonNull ImageView closeVideoFloatingPopup,
      @NonNull Group groupImagePopup, @NonNull Group groupVideoPopup,
      @NonNull CardView imageCardLayout, @NonNull ImageView imageFloatingPopup,
      @NonNull Space imageFloatingSpaceView, @NonNull FrameLayout main,
      @NonNull CardView videoCardLayout, @NonNull ExoPlayerLightView videoFloatingPopup) {
    this.rootView = rootView;
    this.closeImageFloatingPopup = closeImageFloatingPopup;
    this.closeVideoFloatingPopup = closeVideoFloatingPopup;
    this.groupImagePopup = groupImagePopup;
    this.groupVideoPopup = groupVideoPopup;
    this.imageCardLayout = imageCardLayout;
    this.imageFloatingPopup = imageFloatingPopup;
    this.imageFloatingSpaceView = imageFloatingSpaceView;
    this.main = main;
    this.videoCardLayout = videoCardLayout;
    this.videoFloatingPopup = videoFloatingPopup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that bind runs on it whether or not it is added afterwards.
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_floating_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit. Each step stores the ID in id before looking it up,
    // so when a lookup returns null and breaks out, id still names the missing view for the
    // message after the block. For example, if closeImageFloatingPopup is present but
    // closeVideoFloatingPopup is not, id holds the latter's ID and the later lookups never run.
    missingId: {
      id = R.id.closeImageFloatingPopup;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // with this ID but another class raises ClassCastException here rather than the missing-view
      // error.
      ImageView closeImageFloatingPopup = ViewBindings.findChildViewById(rootView, id);
      if (closeImageFloatingPopup == null) {
        break missingId;
      }

      id = R.id.closeVideoFloatingPopup;
      ImageView closeVideoFloatingPopup = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoFloatingPopup == null) {
        break missingId;
      }

      id = R.id.groupImagePopup;
      Group groupImagePopup = ViewBindings.findChildViewById(rootView, id);
      if (groupImagePopup == null) {
        break missingId;
      }

      id = R.id.groupVideoPopup;
      Group groupVideoPopup = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoPopup == null) {
        break missingId;
      }

      id = R.id.imageCardLayout;
      CardView imageCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCardLayout == null) {
        break missingId;
      }

      id = R.id.imageFloatingPopup;
      ImageView imageFloatingPopup = ViewBindings.findChildViewById(rootView, id);
      if (imageFloatingPopup == null) {
        break missingId;
      }

      id = R.id.imageFloatingSpaceView;
      Space imageFloatingSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (imageFloatingSpaceView == null) {
        break missingId;
      }

      // main is taken from the root by cast instead of by lookup, because findChildViewById
      // searches the root's children and their descendants, never the root itself. A root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.videoCardLayout;
      CardView videoCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCardLayout == null) {
        break missingId;
      }

      id = R.id.videoFloatingPopup;
      ExoPlayerLightView videoFloatingPopup = ViewBindings.findChildViewById(rootView, id);
      if (videoFloatingPopup == null) {
        break missingId;
      }

      return new FloatingPopupBinding((FrameLayout) rootView, closeImageFloatingPopup,
          closeVideoFloatingPopup, groupImagePopup, groupVideoPopup, imageCardLayout,
          imageFloatingPopup, imageFloatingSpaceView, main, videoCardLayout, videoFloatingPopup);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. The
    // method then throws NullPointerException, so callers see which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
