/*
 * Binds a ConstraintLayout item holding a banner image, a dim overlay, brand text with its barrier
 * and group helpers, main and sub texts, a divider, a product RecyclerView and an animated wish
 * button. inflate() inflates the item layout unattached, optionally adds it to a parent, and
 * delegates to bind(). bind() fetches the ten children by id in a fixed order and constructs the
 * binding only when all of them exist. Any absent child aborts with a NullPointerException naming
 * it, so a returned binding never exposes a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ItemPdBnN01Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  /**
   * Barrier and Group are ConstraintLayout helper views; they are still required children, and
   * bind() fails if the layout omits either one.
   */
  @NonNull
  public final Barrier brandAreaBarrier;

  @NonNull
  public final Group brandGroup;

  @NonNull
  public final TextView brandTextView;

  /**
   * dividerLine and gradientDimView are held as plain View, so only View methods are reachable on
   * them without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final View gradientDimView;

  @NonNull
  public final ExcludeFontPaddingTextView mainTextView;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final ExcludeFontPaddingTextView subTextView;

  @NonNull
  public final LottieAnimationView wishButton;

  /**
   * No checks run here; views passed in directly bypass the missing-id checks that bind()
   * performs.
   */
  public ItemPdBnN01Binding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView bannerImageView, @NonNull final Barrier brandAreaBarrier,
      @NonNull final Group brandGroup, @NonNull final TextView brandTextView,
      @NonNull final View dividerLine, @NonNull final View gradientDimView,
      @NonNull final ExcludeFontPaddingTextView mainTextView,
      @NonNull final RecyclerView productRecyclerView,
      @NonNull final ExcludeFontPaddingTextView subTextView,
      @NonNull final LottieAnimationView wishButton) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.brandAreaBarrier = brandAreaBarrier;
    this.brandGroup = brandGroup;
    this.brandTextView = brandTextView;
    this.dividerLine = dividerLine;
    this.gradientDimView = gradientDimView;
    this.mainTextView = mainTextView;
    this.productRecyclerView = productRecyclerView;
    this.subTextView = subTextView;
    this.wishButton = wishButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdBnN01Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachment off, parent only supplies layout params during inflation. Attaching happens
    // afterwards through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pd_bn_n01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdBnN01Binding bind(@NonNull final View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookup order decides which id the exception names: if both bannerImageView and wishButton
      // are absent, the message names bannerImageView.
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.brandAreaBarrier;
      Barrier brandAreaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (brandAreaBarrier == null) {
        break missingId;
      }

      id = R.id.brandGroup;
      Group brandGroup = ViewBindings.findChildViewById(rootView, id);
      if (brandGroup == null) {
        break missingId;
      }

      id = R.id.brandTextView;
      TextView brandTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandTextView == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.gradientDimView;
      View gradientDimView = ViewBindings.findChildViewById(rootView, id);
      if (gradientDimView == null) {
        break missingId;
      }

      id = R.id.mainTextView;
      // findChildViewById is generic, so if this id belongs to a view of another class, the
      // assignment throws ClassCastException instead of reaching the missing-view message.
      ExcludeFontPaddingTextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.subTextView;
      ExcludeFontPaddingTextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.wishButton;
      LottieAnimationView wishButton = ViewBindings.findChildViewById(rootView, id);
      if (wishButton == null) {
        break missingId;
      }

      // The root cast happens last, after all ten children were found; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemPdBnN01Binding((ConstraintLayout) rootView, bannerImageView, brandAreaBarrier,
          brandGroup, brandTextView, dividerLine, gradientDimView, mainTextView, productRecyclerView,
          subTextView, wishButton);
    }
    // Reached only through a break, with id holding the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
