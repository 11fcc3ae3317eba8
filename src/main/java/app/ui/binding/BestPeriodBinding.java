/*
 * Binds the vh_best_period layout: a ConstraintLayout root with a clock image, a tab container, a
 * time info container and an update time text. inflate creates the tree and hands it to bind. bind
 * finds the four children in a fixed order and stops at the first absent one, so the thrown
 * message names exactly that id. The resulting object only stores references and does not change
 * the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class BestPeriodBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clockImageView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final LinearLayout timeInfoContainer;

  @NonNull
  public final TextView updateTimeTextView;

  public BestPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clockImageView, @NonNull LinearLayout tabContainer,
      @NonNull LinearLayout timeInfoContainer, @NonNull TextView updateTimeTextView) {
    this.rootView = rootView;
    this.clockImageView = clockImageView;
    this.tabContainer = tabContainer;
    this.timeInfoContainer = timeInfoContainer;
    this.updateTimeTextView = updateTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_best_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the same view that was added to parent when attachToParent is
    // true.
    return bind(root);
  }

  @NonNull
  public static BestPeriodBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the view whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.clockImageView;
      ImageView clockImageView = ViewBindings.findChildViewById(rootView, id);
      if (clockImageView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.timeInfoContainer;
      LinearLayout timeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoContainer == null) {
        break missingId;
      }

      id = R.id.updateTimeTextView;
      TextView updateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTextView == null) {
        break missingId;
      }

      return new BestPeriodBinding((ConstraintLayout) rootView, clockImageView, tabContainer,
          timeInfoContainer, updateTimeTextView);
    }
    // getResourceName turns the numeric id into its full resource name in the package:type/entry
    // form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
