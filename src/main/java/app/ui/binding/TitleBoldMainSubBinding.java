/*
 * Binds a title block with a ConstraintLayout root and three CharWrapTextView children, for an ad
 * flag, a main title and a subtitle. inflate builds the tree from vh_title_bold_mainsub and passes
 * it to bind. bind checks the three ids in order and throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

@SuppressWarnings("all")
public final class TitleBoldMainSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CharWrapTextView adFlagText;

  @NonNull
  public final CharWrapTextView titleMainText;

  @NonNull
  public final CharWrapTextView titleSubText;

  public TitleBoldMainSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull CharWrapTextView adFlagText,
      @NonNull CharWrapTextView titleMainText, @NonNull CharWrapTextView titleSubText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.adFlagText = adFlagText;
    this.titleMainText = titleMainText;
    this.titleSubText = titleSubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBoldMainSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes layout params from parent without attaching.
    // The next line attaches only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.vh_title_bold_mainsub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBoldMainSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast is the first step, so a root of another type throws ClassCastException before
      // any child id is checked, unlike the bindings above that cast last.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Id names differ from field names here: tvAdFlag fills adFlagText, and the error message
      // uses the id name.
      id = R.id.tvAdFlag;
      CharWrapTextView adFlagText = ViewBindings.findChildViewById(rootView, id);
      if (adFlagText == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      CharWrapTextView titleMainText = ViewBindings.findChildViewById(rootView, id);
      if (titleMainText == null) {
        break missingId;
      }

      id = R.id.tvTitleSub;
      CharWrapTextView titleSubText = ViewBindings.findChildViewById(rootView, id);
      if (titleSubText == null) {
        break missingId;
      }

      return new TitleBoldMainSubBinding((ConstraintLayout) rootView, containerLayout, adFlagText,
          titleMainText, titleSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
