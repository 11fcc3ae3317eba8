/*
 * Binds the vh_event_header layout, whose root is a LinearLayout, to a spinner and two
 * ExcludeFontPaddingTextView fields. inflate inflates without attaching, optionally adds the root
 * to parent, and calls bind. bind finds the three children by id. It either builds the binding or
 * throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class EventHeaderBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, and bind casts the given view to that class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner eventSpinner;

  @NonNull
  public final ExcludeFontPaddingTextView eventDoneText;

  @NonNull
  public final ExcludeFontPaddingTextView eventOngoingText;

  public EventHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner eventSpinner, @NonNull ExcludeFontPaddingTextView eventDoneText,
      @NonNull ExcludeFontPaddingTextView eventOngoingText) {
    this.rootView = rootView;
    this.eventSpinner = eventSpinner;
    this.eventDoneText = eventDoneText;
    this.eventOngoingText = eventOngoingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false yields the layout root; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.vh_event_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids differ from field names: spinnerEvent, tvEventDone and tvEventOngoing feed
      // eventSpinner, eventDoneText and eventOngoingText.
      id = R.id.spinnerEvent;
      AppCompatSpinner eventSpinner = ViewBindings.findChildViewById(rootView, id);
      if (eventSpinner == null) {
        break missingId;
      }

      id = R.id.tvEventDone;
      ExcludeFontPaddingTextView eventDoneText = ViewBindings.findChildViewById(rootView, id);
      if (eventDoneText == null) {
        break missingId;
      }

      id = R.id.tvEventOngoing;
      ExcludeFontPaddingTextView eventOngoingText = ViewBindings.findChildViewById(rootView, id);
      if (eventOngoingText == null) {
        break missingId;
      }

      return new EventHeaderBinding((LinearLayout) rootView, eventSpinner, eventDoneText,
          eventOngoingText);
    }
    // With spinnerEvent present but tvEventDone absent, id equals R.id.tvEventDone here and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
