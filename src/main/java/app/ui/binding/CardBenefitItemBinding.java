/*
 * Binds the view_card_benefit_item layout. inflate creates the tree and passes it to bind, which
 * finds two TextViews under the ConstraintLayout root and keeps them, with the root, in a holder
 * whose fields never change. A missing TextView stops bind with a NullPointerException naming the
 * first absent id.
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

public final class CardBenefitItemBinding implements ViewBinding {
              @NonNull
              public final ConstraintLayout rootView;

              /**
               * Found under id textCardBenefitDesc, not under an id that matches the field name.
               */
              @NonNull
              public final TextView benefitDesc;

              /**
               * Found under id textCardBenefitExtraDesc.
               */
              @NonNull
              public final TextView benefitExtraDesc;

              public CardBenefitItemBinding(@NonNull ConstraintLayout rootView,
                                                                    @NonNull TextView benefitDesc, @NonNull TextView benefitExtraDesc) {
                            this.rootView = rootView;
                            this.benefitDesc = benefitDesc;
                            this.benefitExtraDesc = benefitExtraDesc;
              }

              @Override
              @NonNull
              public ConstraintLayout getRoot() {
                            return rootView;
              }

              /**
               * Inflates without a parent, so the layout root's attributes yield no LayoutParams
               * until the caller adds the view somewhere.
               */
              @NonNull
              public static CardBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
                            return inflate(inflater, null, false);
              }

              @NonNull
              public static CardBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
                            // attachToRoot is false so that the inflater returns this layout's
                            // root rather than parent; attaching, if requested, happens on the
                            // next line and needs a non-null parent.
                            View root = inflater.inflate(R.layout.view_card_benefit_item, parent, false);
                            if (attachToParent) {
                                          parent.addView(root);
                            }
                            return bind(root);
              }

              @NonNull
              public static CardBenefitItemBinding bind(@NonNull View rootView) {
                            // A missing child breaks out with its id for the error message.
                            int id;
                            missingId: {
                                          // Looked up first, so when both TextViews are absent
                                          // only textCardBenefitDesc is named in the error.
                                          id = R.id.textCardBenefitDesc;
                                          TextView benefitDesc = ViewBindings.findChildViewById(rootView, id);
                                          if (benefitDesc == null) {
                                                        break missingId;
                                          }

                                          id = R.id.textCardBenefitExtraDesc;
                                          TextView benefitExtraDesc = ViewBindings.findChildViewById(rootView, id);
                                          if (benefitExtraDesc == null) {
                                                        break missingId;
                                          }

                                          // The root must be a ConstraintLayout; a root of another
                                          // class fails here with a ClassCastException even though
                                          // both lookups passed.
                                          return new CardBenefitItemBinding((ConstraintLayout) rootView, benefitDesc,
                                                              benefitExtraDesc);
                            }
                            // Converts the stored id of the failing lookup into its resource name
                            // for the message.
                            String missingId = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
}
