/*
 * Holds the views of layout fragment_recycler_view under a RelativeLayout root: two RecyclerViews,
 * a BaseSwipeRefreshLayout, a CardView with its text, a loading progress view, a FrameLayout and a
 * nested NetworkErrorBinding. inflate builds the layout and passes its root to bind, which checks
 * eight child ids in a fixed order. The network_error child is found here and then handed to
 * NetworkErrorBinding.bind to build the nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.refresh.BaseSwipeRefreshLayout;
import com.renlavel.on.ui.view.LotteLoadingProgressView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class RecyclerViewFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LotteLoadingProgressView loadingProgress;

  /**
   * A nested binding rather than a view, built by NetworkErrorBinding.bind from the child with id
   * network_error.
   */
  @NonNull
  public final NetworkErrorBinding networkError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView refreshButton;

  @NonNull
  public final ExcludeFontPaddingTextView refreshButtonText;

  @NonNull
  public final BaseSwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout stickyViewGroup;

  @NonNull
  public final RecyclerView subTabRecyclerView;

  public RecyclerViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LotteLoadingProgressView loadingProgress, @NonNull NetworkErrorBinding networkError,
      @NonNull RecyclerView recyclerView, @NonNull CardView refreshButton,
      @NonNull ExcludeFontPaddingTextView refreshButtonText,
      @NonNull BaseSwipeRefreshLayout refreshLayout, @NonNull FrameLayout stickyViewGroup,
      @NonNull RecyclerView subTabRecyclerView) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.networkError = networkError;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.refreshButtonText = refreshButtonText;
    this.refreshLayout = refreshLayout;
    this.stickyViewGroup = stickyViewGroup;
    this.subTabRecyclerView = subTabRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout's own root. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewFragmentBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.loadingProgress;
      LotteLoadingProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.network_error;
      View network_error = ViewBindings.findChildViewById(rootView, id);
      if (network_error == null) {
        break missingId;
      }
      // The nested bind runs only after the network_error view is found. Any exception it throws
      // passes straight out without this method's missing-id message, and the later ids are not
      // checked.
      NetworkErrorBinding networkError = NetworkErrorBinding.bind(network_error);

      // recyclerView and subTabRecyclerView share a type but have separate ids. Swapping those ids
      // in the layout would bind each field to the other list without any error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      CardView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshButtonText;
      ExcludeFontPaddingTextView refreshButtonText = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      BaseSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stickyViewGroup;
      FrameLayout stickyViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (stickyViewGroup == null) {
        break missingId;
      }

      id = R.id.subTabRecyclerView;
      RecyclerView subTabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subTabRecyclerView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout.
      return new RecyclerViewFragmentBinding((RelativeLayout) rootView, loadingProgress,
          networkError, recyclerView, refreshButton, refreshButtonText, refreshLayout,
          stickyViewGroup, subTabRecyclerView);
    }
    // id is the last lookup attempted before the break. For example, if everything up to
    // refreshLayout is found but stickyViewGroup is not, the message names R.id.stickyViewGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
