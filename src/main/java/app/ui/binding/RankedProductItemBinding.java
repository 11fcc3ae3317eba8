/*
 * Wraps an existing product item view: a ConstraintLayout root with a card, several image views, a
 * rank text, a relative container and a nested binding for one child. bind resolves the ten
 * children in declaration order and stops at the first one missing. The productSaleWaitContainer
 * view is passed to TitleTextBinding.bind, so its field holds that binding rather than the raw
 * view. There is no inflate, so the caller supplies the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class RankedProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView dibsBtn;

  @NonNull
  public final ImageView imgAlcoholItem19;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgItem19;

  /**
   * Holds a binding built from the child view with this id, not the view itself.
   */
  @NonNull
  public final TitleTextBinding productSaleWaitContainer;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final TextView rankItem;

  @NonNull
  public final ImageView videoItem;

  @NonNull
  public final ImageView virtureItem;

  /**
   * Stores the views as given; bind is where presence and types are checked.
   */
  public RankedProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView dibsBtn, @NonNull ImageView imgAlcoholItem19, @NonNull ImageView imgItem,
      @NonNull ImageView imgItem19, @NonNull TitleTextBinding productSaleWaitContainer,
      @NonNull RelativeLayout rRatedContainer, @NonNull TextView rankItem,
      @NonNull ImageView videoItem, @NonNull ImageView virtureItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dibsBtn = dibsBtn;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem = imgItem;
    this.imgItem19 = imgItem19;
    this.productSaleWaitContainer = productSaleWaitContainer;
    this.rRatedContainer = rRatedContainer;
    this.rankItem = rankItem;
    this.videoItem = videoItem;
    this.virtureItem = virtureItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankedProductItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break jumps straight to the error path with id holding the lookup that failed. For
    // example, if imgItem19 is absent, the four lookups before it succeed, id is R.id.imgItem19,
    // and the later lookups never run.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dibsBtn;
      ImageView dibsBtn = ViewBindings.findChildViewById(rootView, id);
      if (dibsBtn == null) {
        break missingId;
      }

      id = R.id.imgAlcoholItem19;
      ImageView imgAlcoholItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgAlcoholItem19 == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgItem19;
      ImageView imgItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem19 == null) {
        break missingId;
      }

      id = R.id.productSaleWaitContainer;
      // Looked up as a plain View because it is only passed on to TitleTextBinding.bind and is not
      // stored.
      View productSaleWaitContainer = ViewBindings.findChildViewById(rootView, id);
      if (productSaleWaitContainer == null) {
        break missingId;
      }
      // Any exception thrown by TitleTextBinding.bind passes straight out of this method, skipping
      // the missing-id message below, and the lookups after it never run.
      TitleTextBinding binding_productSaleWaitContainer = TitleTextBinding.bind(productSaleWaitContainer);

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      id = R.id.rankItem;
      TextView rankItem = ViewBindings.findChildViewById(rootView, id);
      if (rankItem == null) {
        break missingId;
      }

      id = R.id.videoItem;
      ImageView videoItem = ViewBindings.findChildViewById(rootView, id);
      if (videoItem == null) {
        break missingId;
      }

      id = R.id.virtureItem;
      ImageView virtureItem = ViewBindings.findChildViewById(rootView, id);
      if (virtureItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a ConstraintLayout.
      return new RankedProductItemBinding((ConstraintLayout) rootView, cardView, dibsBtn,
          imgAlcoholItem19, imgItem, imgItem19, binding_productSaleWaitContainer, rRatedContainer,
          rankItem, videoItem, virtureItem);
    }
    // getResourceName converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
