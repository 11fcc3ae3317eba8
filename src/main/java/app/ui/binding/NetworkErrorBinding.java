/*
 * Binds an already inflated error panel under a RelativeLayout root: an icon, a main text, a sub
 * text and two action items, each with a RelativeLayout, an arrow ImageView and a TextView. bind
 * finds these nine children by their network_error_ ids in a fixed order and stops with a
 * NullPointerException at the first id it cannot find. It reuses the root as container, and the
 * resulting holder keeps every reference unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class NetworkErrorBinding implements ViewBinding {
              @NonNull
              public final RelativeLayout rootView;

              /**
               * Filled from id network_error_action1; the field names drop the network_error_
               * prefix that every id in this layout carries.
               */
              @NonNull
              public final RelativeLayout action1;

              /**
               * Filled from id network_error_action1_arrow.
               */
              @NonNull
              public final ImageView action1Arrow;

              /**
               * Filled from id network_error_action1_text.
               */
              @NonNull
              public final TextView action1Text;

              /**
               * Filled from id network_error_action2; this field and the two after it mirror the
               * three action1 fields.
               */
              @NonNull
              public final RelativeLayout action2;

              @NonNull
              public final ImageView action2Arrow;

              @NonNull
              public final TextView action2Text;

              /**
               * Filled from id network_error_icon.
               */
              @NonNull
              public final ImageView errorIcon;

              /**
               * Same object as rootView.
               */
              @NonNull
              public final RelativeLayout container;

              /**
               * Filled from id network_error_text_main.
               */
              @NonNull
              public final TextView mainText;

              /**
               * Filled from id network_error_text_sub.
               */
              @NonNull
              public final TextView subText;

              /**
               * Stores the references without checks. Arguments follow field order, with container
               * placed between errorIcon and mainText, so a direct caller must keep that order.
               */
              public NetworkErrorBinding(@NonNull RelativeLayout rootView,
                                                                    @NonNull RelativeLayout action1,
                                                                    @NonNull ImageView action1Arrow,
                                                                    @NonNull TextView action1Text,
                                                                    @NonNull RelativeLayout action2,
                                                                    @NonNull ImageView action2Arrow,
                                                                    @NonNull TextView action2Text,
                                                                    @NonNull ImageView errorIcon,
                                                                    @NonNull RelativeLayout container,
                                                                    @NonNull TextView mainText, @NonNull TextView subText) {
                            this.rootView = rootView;
                            this.action1 = action1;
                            this.action1Arrow = action1Arrow;
                            this.action1Text = action1Text;
                            this.action2 = action2;
                            this.action2Arrow = action2Arrow;
                            this.action2Text = action2Text;
                            this.errorIcon = errorIcon;
                            this.container = container;
                            this.mainText = mainText;
                            this.subText = subText;
              }

              @Override
              @NonNull
              public RelativeLayout getRoot() {
                            return rootView;
              }

              /**
               * Requires all nine ids to resolve below the given view, and the view itself must be
               * a RelativeLayout.
               */
              @NonNull
              public static NetworkErrorBinding bind(@NonNull View rootView) {
                            // A missing child breaks out with its id for the error message.
                            int id;
                            missingId: {
                                          // The three action1 ids are checked first, then the
                                          // action2 ids, then the icon and the two texts; the
                                          // first one missing in that order is the one reported.
                                          id = R.id.network_error_action1;
                                          RelativeLayout action1 = ViewBindings.findChildViewById(rootView, id);
                                          if (action1 == null) {
                                                        break missingId;
                                          }

                                          id = R.id.network_error_action1_arrow;
                                          ImageView action1Arrow = ViewBindings.findChildViewById(rootView, id);
                                          if (action1Arrow == null) {
                                                        break missingId;
                                          }

                                          id = R.id.network_error_action1_text;
                                          TextView action1Text = ViewBindings.findChildViewById(rootView, id);
                                          if (action1Text == null) {
                                                        break missingId;
                                          }

                                          id = R.id.network_error_action2;
                                          RelativeLayout action2 = ViewBindings.findChildViewById(rootView, id);
                                          if (action2 == null) {
                                                        break missingId;
                                          }

                                          id = R.id.network_error_action2_arrow;
                                          ImageView action2Arrow = ViewBindings.findChildViewById(rootView, id);
                                          if (action2Arrow == null) {
                                                        break missingId;
                                          }

                                          id = R.id.network_error_action2_text;
                                          TextView action2Text = ViewBindings.findChildViewById(rootView, id);
                                          if (action2Text == null) {
                                                        break missingId;
                                          }

                                          id = R.id.network_error_icon;
                                          ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
                                          if (errorIcon == null) {
                                                        break missingId;
                                          }

                                          // The root cast sits between the icon and text lookups,
                                          // so a root of the wrong class is detected only after
                                          // the first seven lookups pass.
                                          RelativeLayout container = (RelativeLayout) rootView;

                                          id = R.id.network_error_text_main;
                                          TextView mainText = ViewBindings.findChildViewById(rootView, id);
                                          if (mainText == null) {
                                                        break missingId;
                                          }

                                          id = R.id.network_error_text_sub;
                                          TextView subText = ViewBindings.findChildViewById(rootView, id);
                                          if (subText == null) {
                                                        break missingId;
                                          }

                                          // Reached only when all nine lookups found a view.
                                          return new NetworkErrorBinding((RelativeLayout) rootView, action1,
                                                              action1Arrow, action1Text, action2, action2Arrow, action2Text,
                                                              errorIcon, container, mainText, subText);
                            }
                            // id still holds the value from the failing lookup, so the message
                            // names that view in package:type/entry form.
                            String missingId = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
}
