/*
 * Wraps an inflated or existing vh_story_bbs layout in an object whose public final fields hold
 * its required child views, so callers skip repeated id lookups. Both inflate overloads end in
 * bind. bind resolves every id in a fixed order and wraps the included comment layout in its own
 * ContentCommentOfStoryBbsBinding. It then either builds the instance through the private
 * constructor or throws naming the first id it could not find.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.PreviewViewPager;

/**
 * Binding for vh_story_bbs.xml: a LinearLayout root and the views its callers read.
 */
public final class VhStoryBbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dotViewPager;

  /**
   * Binding for the included comment layout, created inside bind from the view found under
   * layoutComment, so its own children are already resolved.
   */
  @NonNull
  public final ContentCommentOfStoryBbsBinding layoutComment;

  @NonNull
  public final LinearLayout llbody;

  @NonNull
  public final View llLine;

  @NonNull
  public final PreviewViewPager productViewPager;

  @NonNull
  public final PreviewViewPager storyViewPager;

  private VhStoryBbsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dotViewPager,
      @NonNull ContentCommentOfStoryBbsBinding layoutComment, @NonNull LinearLayout llbody,
      @NonNull View llLine, @NonNull PreviewViewPager productViewPager,
      @NonNull PreviewViewPager storyViewPager) {
    this.rootView = rootView;
    this.dotViewPager = dotViewPager;
    this.layoutComment = layoutComment;
    this.llbody = llbody;
    this.llLine = llLine;
    this.productViewPager = productViewPager;
    this.storyViewPager = storyViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhStoryBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhStoryBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root itself; with true it would return
    // the parent, which bind could not cast. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_story_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhStoryBbsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break carries the id that failed; checks run in
    // the written order and the first missing view wins.
    missingId: {
      id = R.id.dotViewPager;
      LinearLayout dotViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dotViewPager == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      View layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }
      // Binding the included layout here means a view missing inside it fails in that nested bind
      // before llbody and later ids are checked.
      ContentCommentOfStoryBbsBinding binding_layoutComment = ContentCommentOfStoryBbsBinding.bind(layoutComment);

      id = R.id.llbody;
      LinearLayout llbody = ViewBindings.findChildViewById(rootView, id);
      if (llbody == null) {
        break missingId;
      }

      id = R.id.llLine;
      View llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.productViewPager;
      PreviewViewPager productViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productViewPager == null) {
        break missingId;
      }

      id = R.id.storyViewPager;
      PreviewViewPager storyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (storyViewPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException, even when
      // every child was found.
      return new VhStoryBbsBinding((LinearLayout) rootView, dotViewPager, binding_layoutComment,
          llbody, llLine, productViewPager, storyViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
