/*
 * Gives typed access to the views of the footer layout, including a nested block bound through
 * FooterBasicInfoBinding. inflate builds the tree and passes it to bind. bind looks up each
 * required child by id, stops and throws on the first one missing, and otherwise builds the
 * binding with the nested binding in place of the raw basicInfo view. The nested bind runs in the
 * middle of this sequence, so its own lookups and exceptions happen before the views that follow
 * basicInfo are checked.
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
 * Binding for footer.xml: a LinearLayout root and the views its callers read.
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView accordionArrow;

  @NonNull
  public final LinearLayout accordionButton;

  /**
   * Holds a binding, not a view. Its getRoot is the LinearLayout found under R.id.basicInfo, and
   * its twenty text views are reached through it.
   */
  @NonNull
  public final FooterBasicInfoBinding basicInfo;

  @NonNull
  public final LinearLayout lotteOnExtraView;

  @NonNull
  public final LinearLayout lotteOnInfoView;

  @NonNull
  public final ImageView mallLogo;

  /**
   * The three divider fields are typed as plain View, so any view class works for them in the
   * layout.
   */
  @NonNull
  public final View menuDivider1;

  @NonNull
  public final View menuDivider2;

  @NonNull
  public final View menuDivider3;

  @NonNull
  public final TextView menuText1;

  @NonNull
  public final TextView menuText2;

  @NonNull
  public final TextView menuText3;

  @NonNull
  public final TextView menuText4;

  @NonNull
  public final LinearLayout otherMallInfoView;

  @NonNull
  public final LinearLayout textLinkLayout;

  /**
   * Stores every argument as given. Nothing checks that basicInfo wraps a view inside rootView, so
   * direct callers must keep that link themselves.
   */
  public FooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView accordionArrow,
      @NonNull LinearLayout accordionButton, @NonNull FooterBasicInfoBinding basicInfo,
      @NonNull LinearLayout lotteOnExtraView, @NonNull LinearLayout lotteOnInfoView,
      @NonNull ImageView mallLogo, @NonNull View menuDivider1, @NonNull View menuDivider2,
      @NonNull View menuDivider3, @NonNull TextView menuText1, @NonNull TextView menuText2,
      @NonNull TextView menuText3, @NonNull TextView menuText4,
      @NonNull LinearLayout otherMallInfoView, @NonNull LinearLayout textLinkLayout) {
    this.rootView = rootView;
    this.accordionArrow = accordionArrow;
    this.accordionButton = accordionButton;
    this.basicInfo = basicInfo;
    this.lotteOnExtraView = lotteOnExtraView;
    this.lotteOnInfoView = lotteOnInfoView;
    this.mallLogo = mallLogo;
    this.menuDivider1 = menuDivider1;
    this.menuDivider2 = menuDivider2;
    this.menuDivider3 = menuDivider3;
    this.menuText1 = menuText1;
    this.menuText2 = menuText2;
    this.menuText3 = menuText3;
    this.menuText4 = menuText4;
    this.otherMallInfoView = otherMallInfoView;
    this.textLinkLayout = textLinkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. A true value would make LayoutInflater return parent, and bind
    // would then search from the wrong root.
    View root = inflater.inflate(R.layout.footer, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in alphabetical order of the ids, which sets which missing view is named when
    // several are absent.
    missingId: {
      id = R.id.accordionArrow;
      ImageView accordionArrow = ViewBindings.findChildViewById(rootView, id);
      if (accordionArrow == null) {
        break missingId;
      }

      id = R.id.accordionButton;
      LinearLayout accordionButton = ViewBindings.findChildViewById(rootView, id);
      if (accordionButton == null) {
        break missingId;
      }

      id = R.id.basicInfo;
      // Looked up as a plain View because only its id is needed here. Its type is checked by the
      // nested bind's cast to LinearLayout.
      View basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }
      // A missing view inside basicInfo throws from FooterBasicInfoBinding.bind with that inner
      // id, not through this block, and none of the lookups after this line run.
      FooterBasicInfoBinding binding_basicInfo = FooterBasicInfoBinding.bind(basicInfo);

      id = R.id.lotteOnExtraView;
      LinearLayout lotteOnExtraView = ViewBindings.findChildViewById(rootView, id);
      if (lotteOnExtraView == null) {
        break missingId;
      }

      id = R.id.lotteOnInfoView;
      LinearLayout lotteOnInfoView = ViewBindings.findChildViewById(rootView, id);
      if (lotteOnInfoView == null) {
        break missingId;
      }

      id = R.id.mallLogo;
      ImageView mallLogo = ViewBindings.findChildViewById(rootView, id);
      if (mallLogo == null) {
        break missingId;
      }

      id = R.id.menuDivider1;
      View menuDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider1 == null) {
        break missingId;
      }

      id = R.id.menuDivider2;
      View menuDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider2 == null) {
        break missingId;
      }

      id = R.id.menuDivider3;
      View menuDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider3 == null) {
        break missingId;
      }

      id = R.id.menuText1;
      TextView menuText1 = ViewBindings.findChildViewById(rootView, id);
      if (menuText1 == null) {
        break missingId;
      }

      id = R.id.menuText2;
      TextView menuText2 = ViewBindings.findChildViewById(rootView, id);
      if (menuText2 == null) {
        break missingId;
      }

      id = R.id.menuText3;
      TextView menuText3 = ViewBindings.findChildViewById(rootView, id);
      if (menuText3 == null) {
        break missingId;
      }

      id = R.id.menuText4;
      TextView menuText4 = ViewBindings.findChildViewById(rootView, id);
      if (menuText4 == null) {
        break missingId;
      }

      id = R.id.otherMallInfoView;
      LinearLayout otherMallInfoView = ViewBindings.findChildViewById(rootView, id);
      if (otherMallInfoView == null) {
        break missingId;
      }

      id = R.id.textLinkLayout;
      LinearLayout textLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLinkLayout == null) {
        break missingId;
      }

      // Only reached once every lookup has returned a view. The LinearLayout cast then fails with
      // ClassCastException if footer's root is another type.
      return new FooterBinding((LinearLayout) rootView, accordionArrow, accordionButton,
          binding_basicInfo, lotteOnExtraView, lotteOnInfoView, mallLogo, menuDivider1, menuDivider2,
          menuDivider3, menuText1, menuText2, menuText3, menuText4, otherMallInfoView,
          textLinkLayout);
    }
    // id is the first missing outer id. The name from getResourceName makes the message point at
    // the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
