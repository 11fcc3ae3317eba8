/*
 * Wraps an already inflated view with a ConstraintLayout root, one ImageView and one TextView,
 * found by ids otherPeopleImageView and otherPeopleTextView and exposed under names without the
 * View suffix. bind looks up the image first, then the text, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class OtherPeopleBinding implements ViewBinding {
              @NonNull
              public final ConstraintLayout rootView;

              /**
               * Filled from id otherPeopleImageView.
               */
              @NonNull
              public final ImageView otherPeopleImage;

              /**
               * Filled from id otherPeopleTextView.
               */
              @NonNull
              public final TextView otherPeopleText;

              public OtherPeopleBinding(@NonNull ConstraintLayout rootView,
                                                                    @NonNull ImageView otherPeopleImage,
                                                                    @NonNull TextView otherPeopleText) {
                            this.rootView = rootView;
                            this.otherPeopleImage = otherPeopleImage;
                            this.otherPeopleText = otherPeopleText;
              }

              @Override
              @NonNull
              public ConstraintLayout getRoot() {
                            return rootView;
              }

              /**
               * Works on a tree the caller inflated. The root must be a ConstraintLayout, which is
               * checked only by the final cast after both lookups succeed.
               */
              @NonNull
              public static OtherPeopleBinding bind(@NonNull View rootView) {
                            // A missing child breaks out with its id for the error message.
                            int id;
                            missingId: {
                                          id = R.id.otherPeopleImageView;
                                          ImageView otherPeopleImage = ViewBindings.findChildViewById(rootView, id);
                                          if (otherPeopleImage == null) {
                                                        break missingId;
                                          }

                                          id = R.id.otherPeopleTextView;
                                          TextView otherPeopleText = ViewBindings.findChildViewById(rootView, id);
                                          if (otherPeopleText == null) {
                                                        break missingId;
                                          }

                                          // rootView is cast here, so a root of another class
                                          // throws a ClassCastException rather than the
                                          // missing-view exception.
                                          return new OtherPeopleBinding((ConstraintLayout) rootView, otherPeopleImage,
                                                              otherPeopleText);
                            }
                            // Maps the failing id to its resource name for the message.
                            String missingId = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
}
