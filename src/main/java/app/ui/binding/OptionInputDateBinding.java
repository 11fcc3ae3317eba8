/*
 * Binds vh_pd_option_input_date: a LinearLayout root, two nested LinearLayouts and two TextViews,
 * one named for a date and one for a title. inflate builds the tree and forwards it to bind, which
 * checks the four children in order and throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class OptionInputDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final LinearLayout layoutOptionInputDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  public OptionInputDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutInput, @NonNull LinearLayout layoutOptionInputDate,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutInput = layoutInput;
    this.layoutOptionInputDate = layoutOptionInputDate;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionInputDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root still receives the parent's layout parameters;
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_pd_option_input_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionInputDateBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup that just ran, so if layoutOptionInputDate and tvTitle
    // were both missing, the break happens at layoutOptionInputDate and that name is reported.
    int id;
    missingId: {
      id = R.id.layoutInput;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layoutOptionInputDate;
      LinearLayout layoutOptionInputDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionInputDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new OptionInputDateBinding((LinearLayout) rootView, layoutInput,
          layoutOptionInputDate, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
