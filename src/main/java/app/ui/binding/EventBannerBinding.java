/*
 * Binds the vh_event_banner layout, exposing a ResponsiveImageView for the banner image, a
 * TextView for the date and an ExcludeFontPaddingTextView for the mall name. inflate creates the
 * tree against parent and calls bind. bind finds the three children in the order image, date, name
 * and stops at the first one missing. The field names differ from the layout ids, so
 * ivEventBanner, tvDateEventBanner and tvMallNmEventBanner are the ids to check in the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class EventBannerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResponsiveImageView eventBannerImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ExcludeFontPaddingTextView mallNameText;

  public EventBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView eventBannerImage, @NonNull TextView dateText,
      @NonNull ExcludeFontPaddingTextView mallNameText) {
    this.rootView = rootView;
    this.eventBannerImage = eventBannerImage;
    this.dateText = dateText;
    this.mallNameText = mallNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_event_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventBannerBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the thrown message names the missing id; with the image present
    // but the date absent, it names tvDateEventBanner.
    int id;
    missingId: {
      id = R.id.ivEventBanner;
      ResponsiveImageView eventBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (eventBannerImage == null) {
        break missingId;
      }

      id = R.id.tvDateEventBanner;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvMallNmEventBanner;
      // The custom text class must match the view declared under this id, or the assignment throws
      // ClassCastException.
      ExcludeFontPaddingTextView mallNameText = ViewBindings.findChildViewById(rootView, id);
      if (mallNameText == null) {
        break missingId;
      }

      return new EventBannerBinding((ConstraintLayout) rootView, eventBannerImage, dateText,
          mallNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
