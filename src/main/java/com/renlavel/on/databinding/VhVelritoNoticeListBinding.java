/*
 * Gives typed access to the views of vh_velrito_notice_list. Both inflate overloads inflate that
 * layout without letting the inflater attach it and pass the result to bind. bind looks up each
 * child by ID in a fixed order and either builds the binding or throws naming the first missing
 * ID. The fields are final and assigned once in the private constructor.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.core.ui.loopviewpager.VerticalLoopViewPager;

/**
 * Binding for vh_velrito_notice_list. The collapsed card with its looping pager and the expanded
 * card with its RecyclerView are bound together, so bind requires all seven views in the layout
 * regardless of which one is shown.
 */
public final class VhVelritoNoticeListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView noticeCollapseContainer;

  /**
   * The view with this ID must be a VerticalLoopViewPager or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final VerticalLoopViewPager noticeCollapseViewPager;

  @NonNull
  public final ImageView noticeExpandCloseBtn;

  @NonNull
  public final CardView noticeExpandContainer;

  @NonNull
  public final ImageView noticeExpandOpenBtn;

  @NonNull
  public final RecyclerView noticeExpandRecyclerView;

  @NonNull
  public final TextView noticeLabel;

  /**
   * Only bind calls this, after every lookup returned non-null; several parameters share the types
   * CardView and ImageView, so their positions in the call at the end of bind must line up with
   * these names.
   */
  private VhVelritoNoticeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView noticeCollapseContainer,
      @NonNull VerticalLoopViewPager noticeCollapseViewPager,
      @NonNull ImageView noticeExpandCloseBtn, @NonNull CardView noticeExpandContainer,
      @NonNull ImageView noticeExpandOpenBtn, @NonNull RecyclerView noticeExpandRecyclerView,
      @NonNull TextView noticeLabel) {
    this.rootView = rootView;
    this.noticeCollapseContainer = noticeCollapseContainer;
    this.noticeCollapseViewPager = noticeCollapseViewPager;
    this.noticeExpandCloseBtn = noticeExpandCloseBtn;
    this.noticeExpandContainer = noticeExpandContainer;
    this.noticeExpandOpenBtn = noticeExpandOpenBtn;
    this.noticeExpandRecyclerView = noticeExpandRecyclerView;
    this.noticeLabel = noticeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout root itself, which bind needs; a
    // true attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.vh_velrito_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoNoticeListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    // A missing view breaks out here with id still set to the ID just tried; for example, if
    // noticeExpandOpenBtn were absent, the four views before it would already be found, the
    // message would name that button's ID, and noticeExpandRecyclerView and noticeLabel would
    // never be checked.
    missingId: {
      id = R.id.noticeCollapseContainer;
      CardView noticeCollapseContainer = (CardView) rootView.findViewById(id);
      if (noticeCollapseContainer == null) {
        break missingId;
      }

      id = R.id.noticeCollapseViewPager;
      VerticalLoopViewPager noticeCollapseViewPager = (VerticalLoopViewPager) rootView.findViewById(id);
      if (noticeCollapseViewPager == null) {
        break missingId;
      }

      id = R.id.noticeExpandCloseBtn;
      ImageView noticeExpandCloseBtn = (ImageView) rootView.findViewById(id);
      if (noticeExpandCloseBtn == null) {
        break missingId;
      }

      id = R.id.noticeExpandContainer;
      CardView noticeExpandContainer = (CardView) rootView.findViewById(id);
      if (noticeExpandContainer == null) {
        break missingId;
      }

      id = R.id.noticeExpandOpenBtn;
      ImageView noticeExpandOpenBtn = (ImageView) rootView.findViewById(id);
      if (noticeExpandOpenBtn == null) {
        break missingId;
      }

      id = R.id.noticeExpandRecyclerView;
      RecyclerView noticeExpandRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (noticeExpandRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeLabel;
      TextView noticeLabel = (TextView) rootView.findViewById(id);
      if (noticeLabel == null) {
        break missingId;
      }

      return new VhVelritoNoticeListBinding((ConstraintLayout) rootView, noticeCollapseContainer,
          noticeCollapseViewPager, noticeExpandCloseBtn, noticeExpandContainer, noticeExpandOpenBtn,
          noticeExpandRecyclerView, noticeLabel);
    }
    // getResourceName gives the full package:type/entry name of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
