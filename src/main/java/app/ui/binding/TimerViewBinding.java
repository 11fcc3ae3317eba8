/*
 * Binds a timer layout to final fields on a ConstraintLayout root. The fields are a container, a
 * RecyclerView, a nested binding for an included title layout, and six text views named for hour,
 * minute, second, the two colons and a remain label. inflate creates the layout and calls bind,
 * which resolves nine children in a fixed order and throws on the first missing one. A returned
 * binding therefore has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class TimerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from the root like every other child. The timer text views are also searched from
   * rootView, which works wherever they sit, because findViewById covers the whole subtree below
   * the root.
   */
  @NonNull
  public final ConstraintLayout clTimerLayout;

  /**
   * Only the reference is captured; bind sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding for the include found under R.id.titleLayout. The title's inner views are reached
   * through this object.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final ExcludeFontPaddingTextView tvTimerHour;

  @NonNull
  public final ExcludeFontPaddingTextView tvTimerHourColon;

  @NonNull
  public final ExcludeFontPaddingTextView tvTimerMinute;

  @NonNull
  public final ExcludeFontPaddingTextView tvTimerMinuteColon;

  @NonNull
  public final ExcludeFontPaddingTextView tvTimerRemain;

  @NonNull
  public final ExcludeFontPaddingTextView tvTimerSecond;

  /**
   * Six parameters share the type ExcludeFontPaddingTextView, so the call in bind must keep this
   * exact order; a swapped pair, such as hour and minute, would still compile and bind the wrong
   * text.
   */
  public TimerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTimerLayout, @NonNull RecyclerView recyclerView,
      @NonNull TitleLayoutBinding titleLayout, @NonNull ExcludeFontPaddingTextView tvTimerHour,
      @NonNull ExcludeFontPaddingTextView tvTimerHourColon,
      @NonNull ExcludeFontPaddingTextView tvTimerMinute,
      @NonNull ExcludeFontPaddingTextView tvTimerMinuteColon,
      @NonNull ExcludeFontPaddingTextView tvTimerRemain,
      @NonNull ExcludeFontPaddingTextView tvTimerSecond) {
    this.rootView = rootView;
    this.clTimerLayout = clTimerLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvTimerHour = tvTimerHour;
    this.tvTimerHourColon = tvTimerHourColon;
    this.tvTimerMinute = tvTimerMinute;
    this.tvTimerMinuteColon = tvTimerMinuteColon;
    this.tvTimerRemain = tvTimerRemain;
    this.tvTimerSecond = tvTimerSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.vh_pd_timer_n02, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Worked case: if tvTimerMinuteColon is missing, the first four lookups succeed and the block
    // breaks with id equal to R.id.tvTimerMinuteColon. tvTimerRemain and tvTimerSecond are never
    // checked.
    missingId: {
      id = R.id.clTimerLayout;
      ConstraintLayout clTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTimerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // TitleLayoutBinding.bind runs before any timer text view is looked up, so anything it
      // throws comes ahead of a missing-id report for those views.
      TitleLayoutBinding titleLayout = TitleLayoutBinding.bind(titleLayoutView);

      id = R.id.tvTimerHour;
      ExcludeFontPaddingTextView tvTimerHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerHour == null) {
        break missingId;
      }

      id = R.id.tvTimerHourColon;
      ExcludeFontPaddingTextView tvTimerHourColon = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerHourColon == null) {
        break missingId;
      }

      id = R.id.tvTimerMinute;
      ExcludeFontPaddingTextView tvTimerMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerMinute == null) {
        break missingId;
      }

      id = R.id.tvTimerMinuteColon;
      ExcludeFontPaddingTextView tvTimerMinuteColon = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerMinuteColon == null) {
        break missingId;
      }

      id = R.id.tvTimerRemain;
      ExcludeFontPaddingTextView tvTimerRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerRemain == null) {
        break missingId;
      }

      id = R.id.tvTimerSecond;
      ExcludeFontPaddingTextView tvTimerSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSecond == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException after
      // all nine lookups have passed.
      return new TimerViewBinding((ConstraintLayout) rootView, clTimerLayout, recyclerView,
          titleLayout, tvTimerHour, tvTimerHourColon, tvTimerMinute, tvTimerMinuteColon,
          tvTimerRemain, tvTimerSecond);
    }
    // Names the first missing view by its resource name, taken from whichever id was current at
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
