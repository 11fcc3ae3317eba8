/*
 * Wraps an already inflated section made of a HorizontalRecyclerView, a ProgressBar, count texts
 * with a divider and a count ConstraintLayout, two FrameLayouts and a Group, all under a
 * ConstraintLayout root. bind finds the nine children by id in a fixed order and stops with a
 * NullPointerException at the first missing one. When all are present, it stores them with the
 * root in a holder whose fields never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.recyclerview.viewholder.HorizontalRecyclerView;

public final class RecyclerSectionBinding implements ViewBinding {
              @NonNull
              public final ConstraintLayout rootView;

              @NonNull
              public final TextView countAllText;

              @NonNull
              public final View countDivider;

              /**
               * A nested ConstraintLayout found by id, distinct from rootView.
               */
              @NonNull
              public final ConstraintLayout countLayout;

              @NonNull
              public final TextView countText;

              /**
               * A ConstraintLayout Group helper rather than a container: setting its visibility
               * applies to the views it references in the layout.
               */
              @NonNull
              public final Group navGroup;

              @NonNull
              public final ProgressBar progressBar;

              /**
               * Must be a HorizontalRecyclerView or a subclass; a plain RecyclerView under this id
               * throws a ClassCastException in bind.
               */
              @NonNull
              public final HorizontalRecyclerView recyclerView;

              @NonNull
              public final FrameLayout rollingBtn;

              @NonNull
              public final FrameLayout viewAllBtn;

              /**
               * Stores the ten arguments without checks, rootView first and the rest in field
               * order.
               */
              public RecyclerSectionBinding(@NonNull ConstraintLayout rootView,
                                                                    @NonNull TextView countAllText,
                                                                    @NonNull View countDivider,
                                                                    @NonNull ConstraintLayout countLayout,
                                                                    @NonNull TextView countText, @NonNull Group navGroup,
                                                                    @NonNull ProgressBar progressBar,
                                                                    @NonNull HorizontalRecyclerView recyclerView,
                                                                    @NonNull FrameLayout rollingBtn,
                                                                    @NonNull FrameLayout viewAllBtn) {
                            this.rootView = rootView;
                            this.countAllText = countAllText;
                            this.countDivider = countDivider;
                            this.countLayout = countLayout;
                            this.countText = countText;
                            this.navGroup = navGroup;
                            this.progressBar = progressBar;
                            this.recyclerView = recyclerView;
                            this.rollingBtn = rollingBtn;
                            this.viewAllBtn = viewAllBtn;
              }

              @Override
              @NonNull
              public ConstraintLayout getRoot() {
                            return rootView;
              }

              /**
               * The root must be a ConstraintLayout, and all nine ids must resolve below it.
               */
              @NonNull
              public static RecyclerSectionBinding bind(@NonNull View rootView) {
                            // A missing child breaks out with its id for the error message.
                            int id;
                            missingId: {
                                          // Lookups run countAllText, countDivider, countLayout,
                                          // countText, navGroup, progressBar, recyclerView,
                                          // rollingBtn, viewAllBtn; if countText and viewAllBtn
                                          // are both absent, for example, only countText is named.
                                          id = R.id.countAllText;
                                          TextView countAllText = ViewBindings.findChildViewById(rootView, id);
                                          if (countAllText == null) {
                                                        break missingId;
                                          }

                                          id = R.id.countDivider;
                                          View countDivider = ViewBindings.findChildViewById(rootView, id);
                                          if (countDivider == null) {
                                                        break missingId;
                                          }

                                          id = R.id.countLayout;
                                          ConstraintLayout countLayout = ViewBindings.findChildViewById(rootView, id);
                                          if (countLayout == null) {
                                                        break missingId;
                                          }

                                          id = R.id.countText;
                                          TextView countText = ViewBindings.findChildViewById(rootView, id);
                                          if (countText == null) {
                                                        break missingId;
                                          }

                                          id = R.id.navGroup;
                                          // A Group is a View, so it is found like any child, but
                                          // the view under navGroup must be a Group or the typed
                                          // assignment throws.
                                          Group navGroup = ViewBindings.findChildViewById(rootView, id);
                                          if (navGroup == null) {
                                                        break missingId;
                                          }

                                          id = R.id.progressBar;
                                          ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                          if (progressBar == null) {
                                                        break missingId;
                                          }

                                          id = R.id.recyclerView;
                                          HorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                          if (recyclerView == null) {
                                                        break missingId;
                                          }

                                          id = R.id.rollingBtn;
                                          FrameLayout rollingBtn = ViewBindings.findChildViewById(rootView, id);
                                          if (rollingBtn == null) {
                                                        break missingId;
                                          }

                                          id = R.id.viewAllBtn;
                                          FrameLayout viewAllBtn = ViewBindings.findChildViewById(rootView, id);
                                          if (viewAllBtn == null) {
                                                        break missingId;
                                          }

                                          // The root is cast only here, after all nine lookups.
                                          return new RecyclerSectionBinding((ConstraintLayout) rootView, countAllText,
                                                              countDivider, countLayout, countText, navGroup, progressBar,
                                                              recyclerView, rollingBtn, viewAllBtn);
                            }
                            // id holds the id of the failing lookup, which the message names.
                            String missingId = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
}
