/*
 * Binds the card_sign layout: four text views and a CardSignDrawView, all reached as final fields.
 * Callers either inflate through one of the inflate overloads or call bind on an existing tree.
 * Every path ends in bind, which finds the five children in order, throws on the first missing
 * one, and casts the root to LinearLayout.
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
import com.renlavel.on.sign.CardSignDrawView;

/**
 * Binding for card_sign.xml: a LinearLayout root and the views its callers read.
 */
public final class CardSignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final CardSignDrawView signView;

  /**
   * Keeps the references exactly as passed and does no checking; bind is what guarantees they
   * exist.
   */
  public CardSignBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView cardNameText, @NonNull TextView clearButton,
      @NonNull TextView registerButton, @NonNull CardSignDrawView signView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardNameText = cardNameText;
    this.clearButton = clearButton;
    this.registerButton = registerButton;
    this.signView = signView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach, which yields a detached root.
   */
  @NonNull
  public static CardSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose, so the inflater returns the card_sign root rather than the
    // parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.card_sign, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of in the inflater, and it requires a non-null parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id holds the current lookup's id, so the first absent view, in the order below, is the one
      // reported.
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardNameText;
      TextView cardNameText = ViewBindings.findChildViewById(rootView, id);
      if (cardNameText == null) {
        break missingId;
      }

      id = R.id.clearButton;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.signView;
      // The lookup result is cast to CardSignDrawView on assignment. A view of another class under
      // this id fails with ClassCastException rather than the missing-view message.
      CardSignDrawView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so card_sign must have a LinearLayout root.
      return new CardSignBinding((LinearLayout) rootView, cancelButton, cardNameText, clearButton,
          registerButton, signView);
    }
    // Converts the id of the first missing view to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
