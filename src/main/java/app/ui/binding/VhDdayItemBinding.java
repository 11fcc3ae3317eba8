/*
 * Binds an item layout with a ConstraintLayout root holding a background ImageView and three
 * TextViews. The constructor and the root field are private, so instances come only from inflate
 * or from bind on an already inflated view. inflate loads the layout and passes the root to bind.
 * bind looks the four views up in a fixed order and fails on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding of R.layout.vh_dday_banner_item: the D-day banner image with the shop title, the day
 * count and the running clock laid over it.
 */
public final class VhDdayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBG;

  @NonNull
  public final TextView textDday;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  private VhDdayItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBG,
      @NonNull TextView textDday, @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageBG = imageBG;
    this.textDday = textDday;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDdayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no parameterless inflate here, so callers always pass a parent or an explicit null.
    View root = inflater.inflate(R.layout.vh_dday_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDdayItemBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so after a break it names the missing view. For example,
    // if imageBG and textDday are present but textTime is absent, the message names textTime and
    // textTitle is never searched.
    int id;
    missingId: {
      id = R.id.imageBG;
      ImageView imageBG = ViewBindings.findChildViewById(rootView, id);
      if (imageBG == null) {
        break missingId;
      }

      id = R.id.textDday;
      TextView textDday = ViewBindings.findChildViewById(rootView, id);
      if (textDday == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new VhDdayItemBinding((ConstraintLayout) rootView, imageBG, textDday, textTime,
          textTitle);
    }
    // The failed id becomes its full resource name, so the message says which of the four views
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
