/*
 * Binds a wait-page layout: a LinearLayout root with back and retry rows, arrow and icon images,
 * and title, message and description texts. inflate creates the layout, using parent only for
 * layout params, attaches it only when asked, and then calls bind. bind resolves the ten children
 * in a fixed order and throws on the first one missing, naming its resource. Callers therefore get
 * every field non-null or no binding at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class TracerWaitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView backTextView;

  @NonNull
  public final ImageView nextArrowImageView;

  @NonNull
  public final ImageView retryArrowImageView;

  @NonNull
  public final RelativeLayout retryLayout;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final ImageView tracerIconImageView;

  @NonNull
  public final TextView waitDescTextView;

  @NonNull
  public final TextView waitMsgTextView;

  @NonNull
  public final TextView waitTitleTextView;

  /**
   * Stores the views as given; bind is where presence and types are checked.
   */
  public TracerWaitBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backLayout,
      @NonNull TextView backTextView, @NonNull ImageView nextArrowImageView,
      @NonNull ImageView retryArrowImageView, @NonNull RelativeLayout retryLayout,
      @NonNull TextView retryTextView, @NonNull ImageView tracerIconImageView,
      @NonNull TextView waitDescTextView, @NonNull TextView waitMsgTextView,
      @NonNull TextView waitTitleTextView) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.backTextView = backTextView;
    this.nextArrowImageView = nextArrowImageView;
    this.retryArrowImageView = retryArrowImageView;
    this.retryLayout = retryLayout;
    this.retryTextView = retryTextView;
    this.tracerIconImageView = tracerIconImageView;
    this.waitDescTextView = waitDescTextView;
    this.waitMsgTextView = waitMsgTextView;
    this.waitTitleTextView = waitTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TracerWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps one path for both cases; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_tracer_wait_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TracerWaitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break exits with id still set to the failed lookup, and the remaining lookups are skipped.
    // For example, if waitMsgTextView is missing, the first eight lookups succeed, id is
    // R.id.waitMsgTextView at the break, the message names it, and waitTitleTextView is never
    // looked up.
    missingId: {
      id = R.id.backLayout;
      // findChildViewById searches beneath rootView and returns null when no view has the id,
      // which is what each check tests.
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.backTextView;
      TextView backTextView = ViewBindings.findChildViewById(rootView, id);
      if (backTextView == null) {
        break missingId;
      }

      id = R.id.nextArrowImageView;
      ImageView nextArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextArrowImageView == null) {
        break missingId;
      }

      id = R.id.retryArrowImageView;
      ImageView retryArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (retryArrowImageView == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      RelativeLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.retryTextView;
      TextView retryTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryTextView == null) {
        break missingId;
      }

      id = R.id.tracerIconImageView;
      ImageView tracerIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (tracerIconImageView == null) {
        break missingId;
      }

      id = R.id.waitDescTextView;
      TextView waitDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitDescTextView == null) {
        break missingId;
      }

      id = R.id.waitMsgTextView;
      TextView waitMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitMsgTextView == null) {
        break missingId;
      }

      id = R.id.waitTitleTextView;
      TextView waitTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitTitleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a LinearLayout.
      return new TracerWaitBinding((LinearLayout) rootView, backLayout, backTextView,
          nextArrowImageView, retryArrowImageView, retryLayout, retryTextView, tracerIconImageView,
          waitDescTextView, waitMsgTextView, waitTitleTextView);
    }
    // getResourceName converts the id of the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
