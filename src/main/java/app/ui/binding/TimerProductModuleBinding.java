/*
 * Binds the timer product module: a LinearLayout root holding a timer area with hour, minute and
 * second text views, a product RecyclerView and a header that is itself a title layout. bind looks
 * up each child in order. The header is found as a plain View and wrapped by
 * TitleLayoutBinding.bind, so its own children are checked there. A missing id at this level is
 * reported by this class, while a missing id inside the header is thrown from the nested bind with
 * that id. On success, all references, including the nested binding, are stored in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for timer_product_module.xml: a LinearLayout root and the views its callers read.
 */
public final class TimerProductModuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTimerLayout;

  /**
   * Nested binding whose getRoot is the header view found by id in this layout.
   */
  @NonNull
  public final TitleLayoutBinding header;

  @NonNull
  public final TextView hourTextView;

  @NonNull
  public final TextView minuteTextView;

  @NonNull
  public final RecyclerView rvProductListView;

  @NonNull
  public final TextView secondTextView;

  public TimerProductModuleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTimerLayout, @NonNull TitleLayoutBinding header,
      @NonNull TextView hourTextView, @NonNull TextView minuteTextView,
      @NonNull RecyclerView rvProductListView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.clTimerLayout = clTimerLayout;
    this.header = header;
    this.hourTextView = hourTextView;
    this.minuteTextView = minuteTextView;
    this.rvProductListView = rvProductListView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerProductModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unresolved and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerProductModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.timer_product_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerProductModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clTimerLayout;
      ConstraintLayout clTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTimerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a header lacking ad, more or title throws from here
      // even if hourTextView or later views are also missing. TitleLayoutBinding.bind also needs
      // the header root to be a LinearLayout.
      TitleLayoutBinding binding_header = TitleLayoutBinding.bind(header);

      id = R.id.hourTextView;
      TextView hourTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView == null) {
        break missingId;
      }

      id = R.id.minuteTextView;
      TextView minuteTextView = ViewBindings.findChildViewById(rootView, id);
      if (minuteTextView == null) {
        break missingId;
      }

      id = R.id.rvProductListView;
      RecyclerView rvProductListView = ViewBindings.findChildViewById(rootView, id);
      if (rvProductListView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new TimerProductModuleBinding((LinearLayout) rootView, clTimerLayout, binding_header,
          hourTextView, minuteTextView, rvProductListView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
