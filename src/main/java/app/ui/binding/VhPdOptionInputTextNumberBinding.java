/*
 * Binds a LinearLayout-rooted option row holding a title text, an EditText input and a nested
 * LinearLayout. inflate() inflates unattached, optionally adds the view to parent, and delegates
 * to bind(). bind() resolves the three children in order and throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class VhPdOptionInputTextNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * A nested LinearLayout found below the root; it is a different object from rootView even though
   * both share the LinearLayout type.
   */
  @NonNull
  public final LinearLayout layoutOptionInputTextNumber;

  @NonNull
  public final TextView tvTitle;

  public VhPdOptionInputTextNumberBinding(@NonNull final LinearLayout rootView,
      @NonNull final EditText etInput,
      @NonNull final LinearLayout layoutOptionInputTextNumber, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layoutOptionInputTextNumber = layoutOptionInputTextNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdOptionInputTextNumberBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachment off, parent only shapes the root's layout params; a null parent is accepted
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.vh_pd_option_input_text_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdOptionInputTextNumberBinding bind(@NonNull final View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // etInput is checked first, so it is the one named when several children are missing.
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layoutOptionInputTextNumber;
      LinearLayout layoutOptionInputTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionInputTextNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // lookups pass.
      return new VhPdOptionInputTextNumberBinding((LinearLayout) rootView, etInput,
          layoutOptionInputTextNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
