/*
 * Gives callers direct references to the views of the bundle_option layout, so they read fields
 * instead of searching by id. An instance comes from one of the two inflate methods or from bind
 * on a tree that is already inflated, and both inflate paths end in bind. bind looks up seven
 * required child views in a fixed order and throws as soon as one is absent. Apart from these
 * final references an instance holds no state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for bundle_option.xml: a LinearLayout root and the views its callers read.
 * The option, gift and input holders of the option layer each read their own title and value views.
 */
public final class BundleOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvLayer;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvBundleTitle;

  @NonNull
  public final TextView tvInnerOption;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTitle;

  public BundleOptionBinding(@NonNull LinearLayout rootView, @NonNull CardView cvLayer,
      @NonNull TextView selectedText, @NonNull TextView titleText, @NonNull TextView tvBundleTitle,
      @NonNull TextView tvInnerOption, @NonNull TextView tvOption, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvLayer = cvLayer;
    this.selectedText = selectedText;
    this.titleText = titleText;
    this.tvBundleTitle = tvBundleTitle;
    this.tvInnerOption = tvInnerOption;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root comes back detached and the caller must add it
   * to a hierarchy itself.
   */
  @NonNull
  public static BundleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // instead of the layout root. The parent still goes in so the root gets layout params that fit
    // it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bundle_option, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found. If both tvOption and tvTitle are absent, only tvOption is reported, because it
      // is checked first.
      id = R.id.cvLayer;
      CardView cvLayer = ViewBindings.findChildViewById(rootView, id);
      if (cvLayer == null) {
        break missingId;
      }

      id = R.id.selectedText;
      TextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvBundleTitle;
      TextView tvBundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleTitle == null) {
        break missingId;
      }

      id = R.id.tvInnerOption;
      TextView tvInnerOption = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerOption == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is not looked up by id but cast, so a layout whose root is not a LinearLayout
      // fails here with ClassCastException.
      return new BundleOptionBinding((LinearLayout) rootView, cvLayer, selectedText, titleText,
          tvBundleTitle, tvInnerOption, tvOption, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
