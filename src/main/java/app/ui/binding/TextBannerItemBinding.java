/*
 * Holds the arrow image and the CharWrapTextView of the text banner item layout under a
 * LinearLayout root. inflate creates the tree and defers to bind. bind checks btnArrow and then
 * tvText, and throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Binding for text_banner_item.xml: a LinearLayout root and the views its callers read.
 */
public final class TextBannerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final CharWrapTextView tvText;

  public TextBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnArrow,
      @NonNull CharWrapTextView tvText) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against one and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does so only on request, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.text_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnArrow;
      ImageView btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.tvText;
      // The lookup is typed to CharWrapTextView, so a view with this id of another class throws
      // ClassCastException rather than yielding null.
      CharWrapTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // All lookups have succeeded at this point; the root must be a LinearLayout for the cast to
      // hold.
      return new TextBannerItemBinding((LinearLayout) rootView, btnArrow, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
