/*
 * Binds a layout rooted in a ConstraintLayout to ten final view fields. inflate builds
 * R.layout.dialog_exit_ad, optionally adds it to a parent and hands the root to bind. bind
 * resolves nine child views by id in a fixed order, then either returns the binding or throws for
 * the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class DialogExitAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final ExcludeFontPaddingTextView closeAppButton;

  @NonNull
  public final ExcludeFontPaddingTextView moveLinkButton;

  @NonNull
  public final ImageView adFullScreenImage;

  @NonNull
  public final ImageView bottomBackgroundImage;

  @NonNull
  public final ImageView bottomColorFilterImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ExcludeFontPaddingTextView adText;

  @NonNull
  public final ExcludeFontPaddingTextView infoText;

  /**
   * Arguments are positional, and four share the ExcludeFontPaddingTextView type and three the
   * ImageView type, so swapping two of the same type still compiles but binds the wrong view.
   */
  public DialogExitAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull ExcludeFontPaddingTextView closeAppButton,
      @NonNull ExcludeFontPaddingTextView moveLinkButton, @NonNull ImageView adFullScreenImage,
      @NonNull ImageView bottomBackgroundImage, @NonNull ImageView bottomColorFilterImage,
      @NonNull ConstraintLayout bottomLayout, @NonNull ExcludeFontPaddingTextView adText,
      @NonNull ExcludeFontPaddingTextView infoText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeAppButton = closeAppButton;
    this.moveLinkButton = moveLinkButton;
    this.adFullScreenImage = adFullScreenImage;
    this.bottomBackgroundImage = bottomBackgroundImage;
    this.bottomColorFilterImage = bottomColorFilterImage;
    this.bottomLayout = bottomLayout;
    this.adText = adText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent still supply layout params for the root,
    // which is then attached by hand. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_exit_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAdBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failed lookup after the break.
    int id;
    missingId: {
      // Field names differ from the ids: closeButton comes from btnClose, closeAppButton from
      // btnCloseApp and moveLinkButton from btnMoveLink.
      id = R.id.btnClose;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnCloseApp;
      ExcludeFontPaddingTextView closeAppButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAppButton == null) {
        break missingId;
      }

      id = R.id.btnMoveLink;
      ExcludeFontPaddingTextView moveLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (moveLinkButton == null) {
        break missingId;
      }

      id = R.id.ivAdFullScreen;
      ImageView adFullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (adFullScreenImage == null) {
        break missingId;
      }

      id = R.id.ivBottomBackground;
      ImageView bottomBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackgroundImage == null) {
        break missingId;
      }

      id = R.id.ivBottomColorFilter;
      ImageView bottomColorFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomColorFilterImage == null) {
        break missingId;
      }

      // bottomLayout is a nested ConstraintLayout found by id, unlike rootView, which is the root
      // itself cast at the end.
      id = R.id.layoutBottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tvAd;
      ExcludeFontPaddingTextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      ExcludeFontPaddingTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a ConstraintLayout.
      return new DialogExitAdBinding((ConstraintLayout) rootView, closeButton, closeAppButton,
          moveLinkButton, adFullScreenImage, bottomBackgroundImage, bottomColorFilterImage,
          bottomLayout, adText, infoText);
    }
    // For example, if tvAd and tvInfo are both missing, the tvAd check breaks first, so only tvAd
    // appears in the message, as a name of the form package:id/tvAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
