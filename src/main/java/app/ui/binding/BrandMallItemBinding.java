/*
 * Wraps an already inflated item layout, rooted in a FrameLayout, in final view fields. bind is
 * the only entry point. It resolves four child views by id in a fixed order and uses the root
 * FrameLayout for the other two fields. It then returns the binding, or throws naming the first id
 * it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class BrandMallItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout brandMallItemContainer;

  @NonNull
  public final ImageView brandMallItemImage;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final FrameLayout brandMallItemFrame;

  @NonNull
  public final ExcludeFontPaddingTextView brandMallItemTitle;

  @NonNull
  public final ExcludeFontPaddingTextView brandMallItemTag;

  public BrandMallItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout brandMallItemContainer, @NonNull ImageView brandMallItemImage,
      @NonNull FrameLayout brandMallItemFrame, @NonNull ExcludeFontPaddingTextView brandMallItemTitle,
      @NonNull ExcludeFontPaddingTextView brandMallItemTag) {
    this.rootView = rootView;
    this.brandMallItemContainer = brandMallItemContainer;
    this.brandMallItemImage = brandMallItemImage;
    this.brandMallItemFrame = brandMallItemFrame;
    this.brandMallItemTitle = brandMallItemTitle;
    this.brandMallItemTag = brandMallItemTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandMallItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.brandMallItemContainer;
      LinearLayout brandMallItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandMallItemContainer == null) {
        break missingId;
      }

      // brandMallItemImage comes from R.id.ivBrandMallItem, and the two text fields come from
      // tvBrandMallItem and tvBrandMallItemTag.
      id = R.id.ivBrandMallItem;
      ImageView brandMallItemImage = ViewBindings.findChildViewById(rootView, id);
      if (brandMallItemImage == null) {
        break missingId;
      }

      FrameLayout brandMallItemFrame = (FrameLayout) rootView;

      id = R.id.tvBrandMallItem;
      ExcludeFontPaddingTextView brandMallItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandMallItemTitle == null) {
        break missingId;
      }

      id = R.id.tvBrandMallItemTag;
      ExcludeFontPaddingTextView brandMallItemTag = ViewBindings.findChildViewById(rootView, id);
      if (brandMallItemTag == null) {
        break missingId;
      }

      return new BrandMallItemBinding((FrameLayout) rootView, brandMallItemContainer,
          brandMallItemImage, brandMallItemFrame, brandMallItemTitle, brandMallItemTag);
    }
    // For example, with the title and tag both absent, the title check breaks first, so the
    // message names only tvBrandMallItem, as a name of the form package:id/tvBrandMallItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
