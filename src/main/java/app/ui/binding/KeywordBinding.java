/*
 * Wraps an already inflated view with a LinearLayout root and one TextView with id tvKeyword. The
 * TextView is exposed as keywordView and the root twice, as rootView and container. bind throws a
 * NullPointerException naming tvKeyword when that view cannot be found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class KeywordBinding implements ViewBinding {
              @NonNull
              public final LinearLayout rootView;

              @NonNull
              public final LinearLayout container;

              /**
               * Filled from id tvKeyword; the field name differs from the id.
               */
              @NonNull
              public final TextView keywordView;

              public KeywordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                                                    @NonNull TextView keywordView) {
                            this.rootView = rootView;
                            this.container = container;
                            this.keywordView = keywordView;
              }

              @Override
              @NonNull
              public LinearLayout getRoot() {
                            return rootView;
              }

              @NonNull
              public static KeywordBinding bind(@NonNull View rootView) {
                            // A missing child breaks out with its id for the error message.
                            int id;
                            missingId: {
                                          // The root is cast before any lookup, so a root that is
                                          // not a LinearLayout fails with a ClassCastException
                                          // before tvKeyword is searched. id is still unassigned
                                          // here, which the compiler accepts because no break can
                                          // come before it is set.
                                          LinearLayout container = (LinearLayout) rootView;

                                          id = R.id.tvKeyword;
                                          TextView keywordView = ViewBindings.findChildViewById(rootView, id);
                                          if (keywordView == null) {
                                                        break missingId;
                                          }

                                          return new KeywordBinding((LinearLayout) rootView, container, keywordView);
                            }
                            // Only the single break above leads here, so id always holds
                            // R.id.tvKeyword at this point.
                            String missingId = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
}
