/*
 * Builds and binds the vh_reco_title layout. inflate creates the tree and hands it to bind, which
 * finds a title, a tvArrowAllView TextView and a sub-title under the ConstraintLayout root. The
 * title and sub-title must be CharWrapTextView instances, while tvArrowAllView only needs to be a
 * TextView. A missing view ends bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class RecoTitleBinding implements ViewBinding {
              @NonNull
              public final ConstraintLayout rootView;

              /**
               * Typed as CharWrapTextView, so a plain TextView under id titleView would make the
               * assignment in bind throw a ClassCastException.
               */
              @NonNull
              public final CharWrapTextView titleView;

              /**
               * Declared as a plain TextView, unlike the two titles.
               */
              @NonNull
              public final TextView tvArrowAllView;

              @NonNull
              public final CharWrapTextView tvTitleSub;

              public RecoTitleBinding(@NonNull ConstraintLayout rootView,
                                                                    @NonNull CharWrapTextView titleView,
                                                                    @NonNull TextView tvArrowAllView,
                                                                    @NonNull CharWrapTextView tvTitleSub) {
                            this.rootView = rootView;
                            this.titleView = titleView;
                            this.tvArrowAllView = tvArrowAllView;
                            this.tvTitleSub = tvTitleSub;
              }

              @Override
              @NonNull
              public ConstraintLayout getRoot() {
                            return rootView;
              }

              /**
               * Pass null and false to create the tree without a parent; true attaches it through
               * parent.addView, which then needs a non-null parent.
               */
              @NonNull
              public static RecoTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
                            // attachToRoot is false so that the returned view is the layout root,
                            // which bind casts to ConstraintLayout; with true, inflate would
                            // return parent instead.
                            View root = inflater.inflate(R.layout.vh_reco_title, parent, false);
                            if (attachToParent) {
                                          parent.addView(root);
                            }
                            return bind(root);
              }

              @NonNull
              public static RecoTitleBinding bind(@NonNull View rootView) {
                            // A missing child breaks out with its id for the error message.
                            int id;
                            missingId: {
                                          // The order titleView, tvArrowAllView, tvTitleSub
                                          // decides which id the error names when several views
                                          // are absent.
                                          id = R.id.titleView;
                                          CharWrapTextView titleView = ViewBindings.findChildViewById(rootView, id);
                                          if (titleView == null) {
                                                        break missingId;
                                          }

                                          id = R.id.tvArrowAllView;
                                          TextView tvArrowAllView = ViewBindings.findChildViewById(rootView, id);
                                          if (tvArrowAllView == null) {
                                                        break missingId;
                                          }

                                          id = R.id.tvTitleSub;
                                          CharWrapTextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
                                          if (tvTitleSub == null) {
                                                        break missingId;
                                          }

                                          // Reached only when all three views were found; the root
                                          // cast here is the last check.
                                          return new RecoTitleBinding((ConstraintLayout) rootView, titleView,
                                                              tvArrowAllView, tvTitleSub);
                            }
                            String missingId = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
}
