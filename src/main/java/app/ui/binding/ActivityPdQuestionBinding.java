/*
 * Links the views of the activity_pd_question layout to typed fields. inflate creates the layout
 * and passes its root to bind. bind looks up each required child by id and builds the binding only
 * when all six are found. Afterwards the instance just hands out the root and those views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for activity_pd_question.xml: a LinearLayout root and the views its callers read.
 */
public final class ActivityPdQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView inquiryButton;

  @NonNull
  public final TextView overseasTelNotice;

  @NonNull
  public final TextView sellerTalkButton;

  @NonNull
  public final TextView telButton;

  @NonNull
  public final TextView titleView;

  public ActivityPdQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView inquiryButton, @NonNull TextView overseasTelNotice,
      @NonNull TextView sellerTalkButton, @NonNull TextView telButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.inquiryButton = inquiryButton;
    this.overseasTelNotice = overseasTelNotice;
    this.sellerTalkButton = sellerTalkButton;
    this.telButton = telButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, not the parent. The
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_pd_question, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.inquiryButton;
      TextView inquiryButton = ViewBindings.findChildViewById(rootView, id);
      if (inquiryButton == null) {
        break missingId;
      }

      id = R.id.overseasTelNotice;
      TextView overseasTelNotice = ViewBindings.findChildViewById(rootView, id);
      if (overseasTelNotice == null) {
        break missingId;
      }

      id = R.id.sellerTalkButton;
      TextView sellerTalkButton = ViewBindings.findChildViewById(rootView, id);
      if (sellerTalkButton == null) {
        break missingId;
      }

      id = R.id.telButton;
      TextView telButton = ViewBindings.findChildViewById(rootView, id);
      if (telButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPdQuestionBinding((LinearLayout) rootView, closeButton, inquiryButton,
          overseasTelNotice, sellerTalkButton, telButton, titleView);
    }
    // id still holds the lookup that broke out of the block, so the message names that view's
    // resource in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
