/*
 * Exposes the views of the vh_pd_addinfo layout through fifteen typed fields under a LinearLayout
 * root. Four of them are ComposeViews, which host Compose content inside this view-based layout.
 * inflate builds the tree and passes its root to bind. bind resolves every child by id in field
 * order and throws at the first absent one, naming it. The constructor is then called with all
 * fifteen children in the same order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ProductAddInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout before storing it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four ComposeView fields are looked up by id like any other view. bind does not set any
   * content on them.
   */
  @NonNull
  public final ComposeView bookCultureComposeView;

  @NonNull
  public final ComposeView cashabilityComposeView;

  @NonNull
  public final ComposeView clearanceComposeView;

  @NonNull
  public final ComposeView collectingHomeComposeView;

  /**
   * Declared as plain View, so the layout may use any view class for it, and callers get only View
   * methods.
   */
  @NonNull
  public final View lineDivider;

  /**
   * Six LinearLayout fields follow. Because they share one type, only their ids tell them apart in
   * bind, and only argument position tells them apart in the constructor.
   */
  @NonNull
  public final LinearLayout llBookCultureDiscount;

  @NonNull
  public final LinearLayout llCashabilityProduct;

  @NonNull
  public final LinearLayout llClearanceProduct;

  @NonNull
  public final LinearLayout llCollectingHomeApplication;

  @NonNull
  public final LinearLayout llPdStatus;

  @NonNull
  public final LinearLayout llPdStore;

  /**
   * The four TextView fields share a type in the same way as the LinearLayouts. Each must be
   * present under its own id for bind to succeed.
   */
  @NonNull
  public final TextView pdStoreTextView;

  @NonNull
  public final TextView tvAddInfo;

  @NonNull
  public final TextView tvProductStatus;

  @NonNull
  public final TextView tvStatus;

  /**
   * Sixteen parameters with long runs of the same type: four ComposeViews, then a View, six
   * LinearLayouts and four TextViews. Passing two neighbours in swapped order would compile and
   * silently mislabel views.
   */
  public ProductAddInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView bookCultureComposeView, @NonNull ComposeView cashabilityComposeView,
      @NonNull ComposeView clearanceComposeView, @NonNull ComposeView collectingHomeComposeView,
      @NonNull View lineDivider, @NonNull LinearLayout llBookCultureDiscount,
      @NonNull LinearLayout llCashabilityProduct, @NonNull LinearLayout llClearanceProduct,
      @NonNull LinearLayout llCollectingHomeApplication, @NonNull LinearLayout llPdStatus,
      @NonNull LinearLayout llPdStore, @NonNull TextView pdStoreTextView,
      @NonNull TextView tvAddInfo, @NonNull TextView tvProductStatus, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bookCultureComposeView = bookCultureComposeView;
    this.cashabilityComposeView = cashabilityComposeView;
    this.clearanceComposeView = clearanceComposeView;
    this.collectingHomeComposeView = collectingHomeComposeView;
    this.lineDivider = lineDivider;
    this.llBookCultureDiscount = llBookCultureDiscount;
    this.llCashabilityProduct = llCashabilityProduct;
    this.llClearanceProduct = llClearanceProduct;
    this.llCollectingHomeApplication = llCollectingHomeApplication;
    this.llPdStatus = llPdStatus;
    this.llPdStore = llPdStore;
    this.pdStoreTextView = pdStoreTextView;
    this.tvAddInfo = tvAddInfo;
    this.tvProductStatus = tvProductStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params at inflation. Attaching happens below and depends
    // on attachToParent alone.
    View root = inflater.inflate(R.layout.vh_pd_addinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAddInfoBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the exception code can read the last id tried.
    int id;
    missingId: {
      id = R.id.bookCultureComposeView;
      // Each lookup searches below the root. If the root is not a ViewGroup, no child can be
      // found, and the first lookup already breaks.
      ComposeView bookCultureComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bookCultureComposeView == null) {
        break missingId;
      }

      id = R.id.cashabilityComposeView;
      ComposeView cashabilityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (cashabilityComposeView == null) {
        break missingId;
      }

      id = R.id.clearanceComposeView;
      ComposeView clearanceComposeView = ViewBindings.findChildViewById(rootView, id);
      if (clearanceComposeView == null) {
        break missingId;
      }

      id = R.id.collectingHomeComposeView;
      ComposeView collectingHomeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (collectingHomeComposeView == null) {
        break missingId;
      }

      // lineDivider is checked like the others, so even a simple divider view is required for the
      // binding to exist.
      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.llBookCultureDiscount;
      LinearLayout llBookCultureDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llBookCultureDiscount == null) {
        break missingId;
      }

      id = R.id.llCashabilityProduct;
      LinearLayout llCashabilityProduct = ViewBindings.findChildViewById(rootView, id);
      if (llCashabilityProduct == null) {
        break missingId;
      }

      id = R.id.llClearanceProduct;
      LinearLayout llClearanceProduct = ViewBindings.findChildViewById(rootView, id);
      if (llClearanceProduct == null) {
        break missingId;
      }

      id = R.id.llCollectingHomeApplication;
      LinearLayout llCollectingHomeApplication = ViewBindings.findChildViewById(rootView, id);
      if (llCollectingHomeApplication == null) {
        break missingId;
      }

      id = R.id.llPdStatus;
      LinearLayout llPdStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPdStatus == null) {
        break missingId;
      }

      id = R.id.llPdStore;
      LinearLayout llPdStore = ViewBindings.findChildViewById(rootView, id);
      if (llPdStore == null) {
        break missingId;
      }

      id = R.id.pdStoreTextView;
      TextView pdStoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (pdStoreTextView == null) {
        break missingId;
      }

      id = R.id.tvAddInfo;
      TextView tvAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInfo == null) {
        break missingId;
      }

      id = R.id.tvProductStatus;
      TextView tvProductStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Arguments go in the same order as the constructor parameters, and the root cast here
      // throws ClassCastException if it is not a LinearLayout.
      return new ProductAddInfoBinding((LinearLayout) rootView, bookCultureComposeView,
          cashabilityComposeView, clearanceComposeView, collectingHomeComposeView, lineDivider,
          llBookCultureDiscount, llCashabilityProduct, llClearanceProduct,
          llCollectingHomeApplication, llPdStatus, llPdStore, pdStoreTextView, tvAddInfo,
          tvProductStatus, tvStatus);
    }
    // For example, if llPdStore is absent but all ten earlier lookups succeeded, id equals
    // R.id.llPdStore, and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
