/*
 * Holds typed references to the seven views of a ConstraintLayout-rooted card and builds them from
 * a view that is already inflated. bind looks up six descendants by ID in a fixed order and either
 * returns a fully populated binding or throws on the first ID it cannot find. There is no inflate
 * method, so callers inflate the layout themselves and then call bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class AdCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final View guideCardViewLine;

  @NonNull
  public final CharWrapTextView mainTextView;

  @NonNull
  public final CharWrapTextView subTextView;

  @NonNull
  public final LinearLayout textViewLayout;

  public AdCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adIcon,
      @NonNull ImageView bgImageView, @NonNull View guideCardViewLine,
      @NonNull CharWrapTextView mainTextView, @NonNull CharWrapTextView subTextView,
      @NonNull LinearLayout textViewLayout) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.bgImageView = bgImageView;
    this.guideCardViewLine = guideCardViewLine;
    this.mainTextView = mainTextView;
    this.subTextView = subTextView;
    this.textViewLayout = textViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks straight to the error path below, with id still set to the ID that
    // failed. For example, if adIcon and bgImageView are found but guideCardViewLine is not, the
    // message names guideCardViewLine.
    missingId: {
      id = R.id.adIcon;
      TextView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.guideCardViewLine;
      View guideCardViewLine = ViewBindings.findChildViewById(rootView, id);
      if (guideCardViewLine == null) {
        break missingId;
      }

      id = R.id.mainTextView;
      CharWrapTextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.subTextView;
      CharWrapTextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.textViewLayout;
      LinearLayout textViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new AdCardBinding((ConstraintLayout) rootView, adIcon, bgImageView, guideCardViewLine,
          mainTextView, subTextView, textViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
