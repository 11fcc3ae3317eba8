/*
 * Binds the dialog_image_event layout: a RelativeLayout root holding a CardView, two TextViews, a
 * second RelativeLayout, an ImageEventIndicator, a CheckBox and a PreviewViewPager. inflate
 * creates the tree and passes it to bind, which resolves the seven children one by one. The holder
 * is built only when none is missing; otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.dialog.ImageEventIndicator;
import com.renlavel.on.ui.widget.PreviewViewPager;

public final class ImageEventDialogBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CardView cardDialog;

  public final TextView closeBtn;

  public final RelativeLayout containerImage;

  public final ImageEventIndicator dotViewPager;

  public final CheckBox eventCheck;

  public final PreviewViewPager imgViewPager;

  public final TextView tvEventCheck;

  /**
   * Plain field assignment with no null checks. Instances built through bind hold seven non-null
   * children.
   */
  public ImageEventDialogBinding(RelativeLayout rootView, CardView cardDialog,
      TextView closeBtn, RelativeLayout containerImage,
      ImageEventIndicator dotViewPager, CheckBox eventCheck,
      PreviewViewPager imgViewPager, TextView tvEventCheck) {
    this.rootView = rootView;
    this.cardDialog = cardDialog;
    this.closeBtn = closeBtn;
    this.containerImage = containerImage;
    this.dotViewPager = dotViewPager;
    this.eventCheck = eventCheck;
    this.imgViewPager = imgViewPager;
    this.tvEventCheck = tvEventCheck;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ImageEventDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. The view is added to it below when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageEventDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides the error. With cardDialog and eventCheck both missing, id
      // stays R.id.cardDialog and eventCheck is never searched.
      id = R.id.cardDialog;
      CardView cardDialog = ViewBindings.findChildViewById(rootView, id);
      if (cardDialog == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.containerImage;
      RelativeLayout containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.dotViewPager;
      ImageEventIndicator dotViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dotViewPager == null) {
        break missingId;
      }

      id = R.id.eventCheck;
      CheckBox eventCheck = ViewBindings.findChildViewById(rootView, id);
      if (eventCheck == null) {
        break missingId;
      }

      id = R.id.imgViewPager;
      PreviewViewPager imgViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPager == null) {
        break missingId;
      }

      id = R.id.tvEventCheck;
      TextView tvEventCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCheck == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs the layout root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ImageEventDialogBinding((RelativeLayout) rootView, cardDialog, closeBtn,
          containerImage, dotViewPager, eventCheck, imgViewPager, tvEventCheck);
    }
    // The id left over from the break is turned into its package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
