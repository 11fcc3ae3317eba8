/*
 * Gives typed access to the nine child views of vh_event_item: seven ExcludeFontPaddingTextView
 * widgets, an ImageView and a plain View. Data flows one way: inflate produces the tree, bind
 * resolves each id in declaration order, and the constructor stores the results, with no field
 * reassigned afterwards. If the layout lacks any of the ids, bind throws before an instance
 * exists, so a holder never sees a partly bound object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class EventItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView date;

  @NonNull
  public final ImageView image;

  /**
   * Typed as a plain View, so any view class that carries this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View imageDim;

  @NonNull
  public final ExcludeFontPaddingTextView imageState;

  @NonNull
  public final ExcludeFontPaddingTextView imageStateFull;

  @NonNull
  public final ExcludeFontPaddingTextView info;

  @NonNull
  public final ExcludeFontPaddingTextView name;

  @NonNull
  public final ExcludeFontPaddingTextView targetFlag;

  @NonNull
  public final ExcludeFontPaddingTextView typeFlag;

  public EventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView date, @NonNull ImageView image,
      @NonNull View imageDim, @NonNull ExcludeFontPaddingTextView imageState,
      @NonNull ExcludeFontPaddingTextView imageStateFull,
      @NonNull ExcludeFontPaddingTextView info, @NonNull ExcludeFontPaddingTextView name,
      @NonNull ExcludeFontPaddingTextView targetFlag,
      @NonNull ExcludeFontPaddingTextView typeFlag) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.imageDim = imageDim;
    this.imageState = imageState;
    this.imageStateFull = imageStateFull;
    this.info = info;
    this.name = name;
    this.targetFlag = targetFlag;
    this.typeFlag = typeFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.vh_event_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.date;
      // Each lookup is generic, so the declared local type is the cast target. A view with the
      // right id but a different class fails with ClassCastException rather than the missing-id
      // message.
      ExcludeFontPaddingTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageDim;
      View imageDim = ViewBindings.findChildViewById(rootView, id);
      if (imageDim == null) {
        break missingId;
      }

      id = R.id.imageState;
      ExcludeFontPaddingTextView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.imageStateFull;
      ExcludeFontPaddingTextView imageStateFull = ViewBindings.findChildViewById(rootView, id);
      if (imageStateFull == null) {
        break missingId;
      }

      id = R.id.info;
      ExcludeFontPaddingTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      ExcludeFontPaddingTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.targetFlag;
      ExcludeFontPaddingTextView targetFlag = ViewBindings.findChildViewById(rootView, id);
      if (targetFlag == null) {
        break missingId;
      }

      id = R.id.typeFlag;
      ExcludeFontPaddingTextView typeFlag = ViewBindings.findChildViewById(rootView, id);
      if (typeFlag == null) {
        break missingId;
      }

      // Runs only after all nine ids resolve.
      return new EventItemBinding((ConstraintLayout) rootView, date, image, imageDim, imageState,
          imageStateFull, info, name, targetFlag, typeFlag);
    }
    // id still holds the value set just before the failed check. For example, it is R.id.imageDim
    // when date and image were found but imageDim was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
