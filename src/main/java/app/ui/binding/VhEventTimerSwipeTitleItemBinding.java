/*
 * Binds a swipe item layout with a ConstraintLayout root. It holds an image with title, subtitle,
 * tag and description texts, a circle container with its own text, count-down and day texts split
 * by a divider, plus bottom and title-info texts. inflate() creates the layout unattached,
 * optionally adds it to parent, and calls bind(), which resolves all twelve children by id in
 * declared order before building the binding. An absent child, or a view of an unexpected class
 * under one of the ids, stops bind() with an exception, so a returned binding carries twelve
 * non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class VhEventTimerSwipeTitleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  /**
   * A nested ConstraintLayout bound alongside circleTextView; both are searched from the root, so
   * nesting does not stop the lookup.
   */
  @NonNull
  public final ConstraintLayout circleContainer;

  @NonNull
  public final TextView circleTextView;

  @NonNull
  public final TextView countDownTextView;

  /**
   * Held as a plain View; only View methods such as visibility apply to it without a cast.
   */
  @NonNull
  public final View dDayDivider;

  @NonNull
  public final TextView dDayTextView;

  @NonNull
  public final TextView imageDescTextView;

  @NonNull
  public final TextView imageSubTitleTextView;

  @NonNull
  public final TextView imageTagTextView;

  @NonNull
  public final TextView imageTitleTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleInfoTextView;

  /**
   * Nine of the parameters are TextViews, so passing them out of order compiles silently; bind()
   * supplies them in field order.
   */
  public VhEventTimerSwipeTitleItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView bottomTextView, @NonNull final ConstraintLayout circleContainer,
      @NonNull final TextView circleTextView, @NonNull final TextView countDownTextView,
      @NonNull final View dDayDivider, @NonNull final TextView dDayTextView,
      @NonNull final TextView imageDescTextView, @NonNull final TextView imageSubTitleTextView,
      @NonNull final TextView imageTagTextView, @NonNull final TextView imageTitleTextView,
      @NonNull final ImageView imageView, @NonNull final TextView titleInfoTextView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.circleContainer = circleContainer;
    this.circleTextView = circleTextView;
    this.countDownTextView = countDownTextView;
    this.dDayDivider = dDayDivider;
    this.dDayTextView = dDayTextView;
    this.imageDescTextView = imageDescTextView;
    this.imageSubTitleTextView = imageSubTitleTextView;
    this.imageTagTextView = imageTagTextView;
    this.imageTitleTextView = imageTitleTextView;
    this.imageView = imageView;
    this.titleInfoTextView = titleInfoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhEventTimerSwipeTitleItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only shapes layout params during inflation because attachment is off; the later
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_event_timer_swipe_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEventTimerSwipeTitleItemBinding bind(@NonNull final View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups stop at the first null: with countDownTextView and titleInfoTextView both absent,
      // the message names countDownTextView.
      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.circleContainer;
      ConstraintLayout circleContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleContainer == null) {
        break missingId;
      }

      id = R.id.circleTextView;
      TextView circleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circleTextView == null) {
        break missingId;
      }

      id = R.id.countDownTextView;
      TextView countDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.dDayDivider;
      // Any View class matches here, so this lookup can fail only on a missing id, never on type.
      View dDayDivider = ViewBindings.findChildViewById(rootView, id);
      if (dDayDivider == null) {
        break missingId;
      }

      id = R.id.dDayTextView;
      TextView dDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dDayTextView == null) {
        break missingId;
      }

      id = R.id.imageDescTextView;
      TextView imageDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageDescTextView == null) {
        break missingId;
      }

      id = R.id.imageSubTitleTextView;
      TextView imageSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageTagTextView;
      TextView imageTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageTagTextView == null) {
        break missingId;
      }

      id = R.id.imageTitleTextView;
      TextView imageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // A typed lookup like this throws ClassCastException at assignment if the id belongs to
      // something other than an ImageView, skipping the missing-id message.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleInfoTextView;
      TextView titleInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoTextView == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups; a root that is not a ConstraintLayout
      // fails here.
      return new VhEventTimerSwipeTitleItemBinding((ConstraintLayout) rootView, bottomTextView,
          circleContainer, circleTextView, countDownTextView, dDayDivider, dDayTextView,
          imageDescTextView, imageSubTitleTextView, imageTagTextView, imageTitleTextView, imageView,
          titleInfoTextView);
    }
    // id holds the failing lookup's id, since each break follows its own assignment; the message
    // reports the resource name, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
