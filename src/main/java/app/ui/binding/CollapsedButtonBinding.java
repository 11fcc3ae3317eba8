/*
 * Wraps an already inflated view whose RelativeLayout root contains a RelativeLayout child with id
 * btnToCollapsed. bind finds that child, uses the root as both rootView and container, and throws
 * a NullPointerException naming the id if the child is absent. The caller supplies the inflated
 * tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class CollapsedButtonBinding implements ViewBinding {
              @NonNull
              public final RelativeLayout rootView;

              @NonNull
              public final RelativeLayout btnToCollapsed;

              /**
               * Same object as rootView, because bind fills both from the single view it receives.
               */
              @NonNull
              public final RelativeLayout container;

              public CollapsedButtonBinding(@NonNull RelativeLayout rootView,
                                                                    @NonNull RelativeLayout btnToCollapsed,
                                                                    @NonNull RelativeLayout container) {
                            this.rootView = rootView;
                            this.btnToCollapsed = btnToCollapsed;
                            this.container = container;
              }

              @Override
              @NonNull
              public RelativeLayout getRoot() {
                            return rootView;
              }

              @NonNull
              public static CollapsedButtonBinding bind(@NonNull View rootView) {
                            // A missing child breaks out with its id for the error message.
                            int id;
                            missingId: {
                                          // The search runs below the root, so the root's own id
                                          // is not matched even if it is btnToCollapsed.
                                          id = R.id.btnToCollapsed;
                                          RelativeLayout btnToCollapsed = ViewBindings.findChildViewById(rootView, id);
                                          if (btnToCollapsed == null) {
                                                        break missingId;
                                          }

                                          // The root is cast only after the lookup, so a missing
                                          // btnToCollapsed is reported before a root of the wrong
                                          // class would be.
                                          RelativeLayout container = (RelativeLayout) rootView;

                                          return new CollapsedButtonBinding((RelativeLayout) rootView, btnToCollapsed,
                                                              container);
                            }
                            String missingId = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
}
