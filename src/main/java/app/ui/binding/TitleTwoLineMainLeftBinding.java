/*
 * Builds and binds the view_title_two_line_main_left layout, whose LinearLayout root holds one
 * CharWrapTextView with id tvTitleTwoLineMainLeft, exposed as titleLeftView. inflate creates the
 * tree and passes it to bind, and bind throws a NullPointerException naming that id when the view
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class TitleTwoLineMainLeftBinding implements ViewBinding {
              @NonNull
              public final LinearLayout rootView;

              /**
               * Filled from id tvTitleTwoLineMainLeft; the field name differs from the id.
               */
              @NonNull
              public final CharWrapTextView titleLeftView;

              public TitleTwoLineMainLeftBinding(@NonNull LinearLayout rootView,
                                                                    @NonNull CharWrapTextView titleLeftView) {
                            this.rootView = rootView;
                            this.titleLeftView = titleLeftView;
              }

              @Override
              @NonNull
              public LinearLayout getRoot() {
                            return rootView;
              }

              /**
               * Pass null and false to inflate without a parent; attachToParent true requires a
               * non-null parent.
               */
              @NonNull
              public static TitleTwoLineMainLeftBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
                            // attachToRoot is false so that inflate returns the LinearLayout root,
                            // which bind casts; with true it would return parent instead.
                            View root = inflater.inflate(R.layout.view_title_two_line_main_left, parent, false);
                            if (attachToParent) {
                                          parent.addView(root);
                            }
                            return bind(root);
              }

              @NonNull
              public static TitleTwoLineMainLeftBinding bind(@NonNull View rootView) {
                            // A missing child breaks out with its id for the error message.
                            int id;
                            missingId: {
                                          id = R.id.tvTitleTwoLineMainLeft;
                                          CharWrapTextView titleLeftView = ViewBindings.findChildViewById(rootView, id);
                                          if (titleLeftView == null) {
                                                        break missingId;
                                          }

                                          // The root cast is checked only after the lookup
                                          // succeeds, so a root of the wrong class shows up here
                                          // as a ClassCastException.
                                          return new TitleTwoLineMainLeftBinding((LinearLayout) rootView,
                                                              titleLeftView);
                            }
                            String missingId = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
}
