/*
 * Builds and binds the fragment_video_fullscreen layout: a ConstraintLayout root with a close
 * ImageView, a player view, a preview ImageView, a CardView, a TextView and an included product
 * item. bind finds these in a fixed order and stops with a NullPointerException at the first
 * missing id. The product item is not kept as a view; its subtree goes to
 * VideoProductItemBinding.bind, and the resulting nested binding is stored, so callers reach its
 * views through productItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.VerticalExoPlayerView;

public final class VideoFullscreenBinding implements ViewBinding {
              @NonNull
              public final ConstraintLayout rootView;

              /**
               * Filled from id closeBtn.
               */
              @NonNull
              public final ImageView closeButton;

              /**
               * Filled from id player_view, and must be a VerticalExoPlayerView or a subclass.
               */
              @NonNull
              public final VerticalExoPlayerView playerView;

              /**
               * Filled from id previewImageView.
               */
              @NonNull
              public final ImageView previewImage;

              /**
               * Filled from id productCardView.
               */
              @NonNull
              public final CardView productCard;

              /**
               * A nested binding rather than a view, built from the view found under id
               * productItem.
               */
              @NonNull
              public final VideoProductItemBinding productItem;

              /**
               * Filled from id titleTextView.
               */
              @NonNull
              public final TextView titleText;

              public VideoFullscreenBinding(@NonNull ConstraintLayout rootView,
                                                                    @NonNull ImageView closeButton,
                                                                    @NonNull VerticalExoPlayerView playerView,
                                                                    @NonNull ImageView previewImage,
                                                                    @NonNull CardView productCard,
                                                                    @NonNull VideoProductItemBinding productItem,
                                                                    @NonNull TextView titleText) {
                            this.rootView = rootView;
                            this.closeButton = closeButton;
                            this.playerView = playerView;
                            this.previewImage = previewImage;
                            this.productCard = productCard;
                            this.productItem = productItem;
                            this.titleText = titleText;
              }

              @Override
              @NonNull
              public ConstraintLayout getRoot() {
                            return rootView;
              }

              @NonNull
              public static VideoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
                            // attachToRoot is false so that the returned view is the layout root,
                            // which bind casts; attaching happens next and needs a non-null
                            // parent.
                            View root = inflater.inflate(R.layout.fragment_video_fullscreen, parent, false);
                            if (attachToParent) {
                                          parent.addView(root);
                            }
                            return bind(root);
              }

              @NonNull
              public static VideoFullscreenBinding bind(@NonNull View rootView) {
                            // A missing child breaks out with its id for the error message.
                            int id;
                            missingId: {
                                          id = R.id.closeBtn;
                                          ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
                                          if (closeButton == null) {
                                                        break missingId;
                                          }

                                          id = R.id.player_view;
                                          VerticalExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
                                          if (playerView == null) {
                                                        break missingId;
                                          }

                                          id = R.id.previewImageView;
                                          ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
                                          if (previewImage == null) {
                                                        break missingId;
                                          }

                                          id = R.id.productCardView;
                                          CardView productCard = ViewBindings.findChildViewById(rootView, id);
                                          if (productCard == null) {
                                                        break missingId;
                                          }

                                          // The included item's root is found first as a plain
                                          // View, so a missing productItem is reported with this
                                          // layout's id before any nested binding is attempted.
                                          id = R.id.productItem;
                                          View productItem = ViewBindings.findChildViewById(rootView, id);
                                          if (productItem == null) {
                                                        break missingId;
                                          }
                                          // Runs before the titleTextView lookup; if
                                          // VideoProductItemBinding.bind throws, that exception
                                          // leaves this method directly, ahead of any title check
                                          // and without passing through the error code below.
                                          VideoProductItemBinding binding_productItem = VideoProductItemBinding.bind(productItem);

                                          id = R.id.titleTextView;
                                          TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                          if (titleText == null) {
                                                        break missingId;
                                          }

                                          // Passes the nested binding, not the productItem view,
                                          // to the constructor.
                                          return new VideoFullscreenBinding((ConstraintLayout) rootView, closeButton,
                                                              playerView, previewImage, productCard, binding_productItem,
                                                              titleText);
                            }
                            // id can only be one of this layout's six lookup ids, because failures
                            // inside the nested binding never reach this line.
                            String missingId = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
}
