/*
 * Keeps typed references to the views of the vh_benefit_timer layout so callers can reach them
 * without looking each one up again. inflate builds the view tree from that layout and passes its
 * root to bind. bind looks up five required children by id, one after another, and either returns
 * a binding holding all of them or throws an exception that names the first id it could not find.
 * The root itself is not looked up; it must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class BenefitTimerBinding implements ViewBinding {
  /**
   * The layout's top view, kept as given and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout benefitTimerContainer;

  @NonNull
  public final ImageView clockImageView;

  @NonNull
  public final ExcludeFontPaddingTextView remainTextView;

  @NonNull
  public final ExcludeFontPaddingTextView timerNotiTextView;

  @NonNull
  public final ExcludeFontPaddingTextView timerTextView;

  /**
   * The constructor stores each reference without checking it; bind is the path that ensures none
   * is null before this runs.
   */
  public BenefitTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout benefitTimerContainer, @NonNull ImageView clockImageView,
      @NonNull ExcludeFontPaddingTextView remainTextView,
      @NonNull ExcludeFontPaddingTextView timerNotiTextView,
      @NonNull ExcludeFontPaddingTextView timerTextView) {
    this.rootView = rootView;
    this.benefitTimerContainer = benefitTimerContainer;
    this.clockImageView = clockImageView;
    this.remainTextView = remainTextView;
    this.timerNotiTextView = timerNotiTextView;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot means the parent only supplies layout params for the new
    // root. The addView call below is what attaches it, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_benefit_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitTimerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed, which the code after the block reports.
    int id;
    missingId: {
      id = R.id.benefitTimerContainer;
      // findChildViewById searches below the given root, so a view that is the root itself would
      // come back null here.
      ConstraintLayout benefitTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitTimerContainer == null) {
        break missingId;
      }

      id = R.id.clockImageView;
      ImageView clockImageView = ViewBindings.findChildViewById(rootView, id);
      if (clockImageView == null) {
        break missingId;
      }

      id = R.id.remainTextView;
      ExcludeFontPaddingTextView remainTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainTextView == null) {
        break missingId;
      }

      id = R.id.timerNotiTextView;
      ExcludeFontPaddingTextView timerNotiTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerNotiTextView == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      ExcludeFontPaddingTextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five children were found.
      return new BenefitTimerBinding((ConstraintLayout) rootView, benefitTimerContainer,
          clockImageView, remainTextView, timerNotiTextView, timerTextView);
    }
    // For example, if clockImageView is absent, id still equals R.id.clockImageView at the break.
    // getResourceName turns it into the package:type/entry form, and that name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
