/*
 * Builds and binds the category tab layout. inflate creates the tree, optionally adds it to a
 * parent and passes it to bind. bind finds divider, tabIcon and tabLabel under the
 * ConstraintLayout root, in that order. The first one absent ends bind with a NullPointerException
 * naming its id; otherwise the three children and the root are kept in a holder whose fields never
 * change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class LotteonCategoryTabBinding implements ViewBinding {
              @NonNull
              public final ConstraintLayout rootView;

              /**
               * Kept as a plain View, so a view of any class under id divider is accepted.
               */
              @NonNull
              public final View divider;

              /**
               * Also a plain View, so a caller that needs a more specific API must cast it.
               */
              @NonNull
              public final View tabIcon;

              @NonNull
              public final ExcludeFontPaddingTextView tabLabel;

              public LotteonCategoryTabBinding(@NonNull ConstraintLayout rootView,
                                                                    @NonNull View divider, @NonNull View tabIcon,
                                                                    @NonNull ExcludeFontPaddingTextView tabLabel) {
                            this.rootView = rootView;
                            this.divider = divider;
                            this.tabIcon = tabIcon;
                            this.tabLabel = tabLabel;
              }

              @Override
              @NonNull
              public ConstraintLayout getRoot() {
                            return rootView;
              }

              /**
               * To inflate without a parent, pass null and false; passing true with a null parent
               * throws at addView.
               */
              @NonNull
              public static LotteonCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
                            // attachToRoot is false so that the returned view is this layout's
                            // root, which bind casts, rather than parent.
                            View root = inflater.inflate(R.layout.view_lotteon_category_tab, parent, false);
                            if (attachToParent) {
                                          parent.addView(root);
                            }
                            return bind(root);
              }

              @NonNull
              public static LotteonCategoryTabBinding bind(@NonNull View rootView) {
                            // A missing child breaks out with its id for the error message.
                            int id;
                            missingId: {
                                          // Lookups run divider, tabIcon, tabLabel; if tabIcon and
                                          // tabLabel are both absent, only tabIcon is named in the
                                          // error.
                                          id = R.id.divider;
                                          View divider = ViewBindings.findChildViewById(rootView, id);
                                          if (divider == null) {
                                                        break missingId;
                                          }

                                          id = R.id.tabIcon;
                                          View tabIcon = ViewBindings.findChildViewById(rootView, id);
                                          if (tabIcon == null) {
                                                        break missingId;
                                          }

                                          id = R.id.tabLabel;
                                          ExcludeFontPaddingTextView tabLabel = ViewBindings.findChildViewById(rootView, id);
                                          if (tabLabel == null) {
                                                        break missingId;
                                          }

                                          // Because the root is cast here, a root that is not a
                                          // ConstraintLayout fails only after all three children
                                          // were found.
                                          return new LotteonCategoryTabBinding((ConstraintLayout) rootView, divider,
                                                              tabIcon, tabLabel);
                            }
                            String missingId = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
}
