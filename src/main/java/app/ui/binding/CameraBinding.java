/*
 * Holds direct references to the views of the activity_camera_api2 layout, so callers reach them
 * as fields instead of repeated id lookups: twelve children found by id, plus the ConstraintLayout
 * root, which is exposed twice, as rootView and container. inflate builds the layout from a
 * LayoutInflater and hands the new tree to bind, and bind can also be called on its own for a tree
 * inflated elsewhere. bind looks up each id under the root in a fixed order and stops at the first
 * one it cannot find, throwing an exception that names that id. Once built, an instance only
 * stores the references and shares the views with the hierarchy that holds them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.camera.api2.AutoFitTextureView;
import com.renlavel.on.ui.view.LotteLoadingProgressView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Every field is public and final and is set once by the constructor, so a binding always points
 * at the views it was built from; a layout inflated again needs a new binding.
 */
public final class CameraBinding implements ViewBinding {
              /**
               * Returned by getRoot; bind fills it by casting the view it was given, so that view
               * must itself be a ConstraintLayout.
               */
              @NonNull
              public final ConstraintLayout rootView;

              @NonNull
              public final ExcludeFontPaddingTextView btnBarcode;

              @NonNull
              public final ExcludeFontPaddingTextView btnBlank;

              @NonNull
              public final ImageView btnCancelCamera;

              @NonNull
              public final ImageView btnInfoCamera;

              @NonNull
              public final ExcludeFontPaddingTextView btnStyle;

              @NonNull
              public final ImageButton cameraCaptureButton;

              @NonNull
              public final AutoFitTextureView cameraPreview;

              @NonNull
              public final ImageButton cameraSwitchButton;

              /**
               * Same object as rootView, because bind fills both from the one view it receives, so
               * changes made through either reference affect the same ConstraintLayout.
               */
              @NonNull
              public final ConstraintLayout container;

              @NonNull
              public final ImageView ivGuide;

              @NonNull
              public final LotteLoadingProgressView loadingProgress;

              @NonNull
              public final ImageView photoViewButton;

              @NonNull
              public final ExcludeFontPaddingTextView tvGuide;

              public CameraBinding(@NonNull ConstraintLayout rootView,
                                                                    @NonNull ExcludeFontPaddingTextView btnBarcode,
                                                                    @NonNull ExcludeFontPaddingTextView btnBlank,
                                                                    @NonNull ImageView btnCancelCamera,
                                                                    @NonNull ImageView btnInfoCamera,
                                                                    @NonNull ExcludeFontPaddingTextView btnStyle,
                                                                    @NonNull ImageButton cameraCaptureButton,
                                                                    @NonNull AutoFitTextureView cameraPreview,
                                                                    @NonNull ImageButton cameraSwitchButton,
                                                                    @NonNull ConstraintLayout container,
                                                                    @NonNull ImageView ivGuide,
                                                                    @NonNull LotteLoadingProgressView loadingProgress,
                                                                    @NonNull ImageView photoViewButton,
                                                                    @NonNull ExcludeFontPaddingTextView tvGuide) {
                            this.rootView = rootView;
                            this.btnBarcode = btnBarcode;
                            this.btnBlank = btnBlank;
                            this.btnCancelCamera = btnCancelCamera;
                            this.btnInfoCamera = btnInfoCamera;
                            this.btnStyle = btnStyle;
                            this.cameraCaptureButton = cameraCaptureButton;
                            this.cameraPreview = cameraPreview;
                            this.cameraSwitchButton = cameraSwitchButton;
                            this.container = container;
                            this.ivGuide = ivGuide;
                            this.loadingProgress = loadingProgress;
                            this.photoViewButton = photoViewButton;
                            this.tvGuide = tvGuide;
              }

              @Override
              @NonNull
              public ConstraintLayout getRoot() {
                            return rootView;
              }

              /**
               * Inflates with no parent and without attaching, so the layout root's layout_
               * attributes have no parent to turn them into LayoutParams; the caller supplies
               * those when it adds the view.
               */
              @NonNull
              public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
                            return inflate(inflater, null, false);
              }

              /**
               * Inflates the layout, optionally adds the result to parent, then binds it. When
               * attachToParent is true, parent must be non-null, because parent.addView is called
               * directly and a null parent throws a NullPointerException before bind runs.
               */
              @NonNull
              public static CameraBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
                            // attachToRoot is false so that the inflater returns this layout's own
                            // root rather than parent, which bind must cast; parent is still
                            // passed so that the root gets LayoutParams of the parent's type.
                            View root = inflater.inflate(R.layout.activity_camera_api2, parent, false);
                            if (attachToParent) {
                                          parent.addView(root);
                            }
                            // Binds the freshly inflated root, not parent, so the lookups search
                            // only this layout's tree.
                            return bind(root);
              }

              /**
               * Builds a binding from a tree already inflated from this layout. Every listed child
               * must be present: the first one not found ends the method with a
               * NullPointerException, and a root or child of the wrong class ends it with a
               * ClassCastException instead.
               */
              @NonNull
              public static CameraBinding bind(@NonNull View rootView) {
                            // A missing child breaks out with its id for the error message.
                            int id;
                            // The labelled block holds the success path; any break skips the
                            // return and falls through to the error code below, with id holding
                            // the value from the failing lookup.
                            missingId: {
                                          // Each lookup first stores its id in id so that, if this
                                          // lookup fails, the message names this view; when adding
                                          // a child, keep the assignment ahead of its lookup.
                                          id = R.id.btnBarcode;
                                          // findChildViewById searches below rootView, and its
                                          // result is cast to the declared type here, so a view of
                                          // another class under this id throws ClassCastException
                                          // rather than being reported as missing.
                                          ExcludeFontPaddingTextView btnBarcode = ViewBindings.findChildViewById(rootView, id);
                                          if (btnBarcode == null) {
                                                        break missingId;
                                          }

                                          id = R.id.btnBlank;
                                          ExcludeFontPaddingTextView btnBlank = ViewBindings.findChildViewById(rootView, id);
                                          if (btnBlank == null) {
                                                        break missingId;
                                          }

                                          id = R.id.btnCancelCamera;
                                          ImageView btnCancelCamera = ViewBindings.findChildViewById(rootView, id);
                                          if (btnCancelCamera == null) {
                                                        break missingId;
                                          }

                                          id = R.id.btnInfoCamera;
                                          ImageView btnInfoCamera = ViewBindings.findChildViewById(rootView, id);
                                          if (btnInfoCamera == null) {
                                                        break missingId;
                                          }

                                          id = R.id.btnStyle;
                                          ExcludeFontPaddingTextView btnStyle = ViewBindings.findChildViewById(rootView, id);
                                          if (btnStyle == null) {
                                                        break missingId;
                                          }

                                          id = R.id.cameraCaptureButton;
                                          ImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
                                          if (cameraCaptureButton == null) {
                                                        break missingId;
                                          }

                                          id = R.id.cameraPreview;
                                          AutoFitTextureView cameraPreview = ViewBindings.findChildViewById(rootView, id);
                                          if (cameraPreview == null) {
                                                        break missingId;
                                          }

                                          id = R.id.cameraSwitchButton;
                                          ImageButton cameraSwitchButton = ViewBindings.findChildViewById(rootView, id);
                                          if (cameraSwitchButton == null) {
                                                        break missingId;
                                          }

                                          // The root is cast here, partway through, so a root that
                                          // is not a ConstraintLayout is detected only after the
                                          // first eight lookups succeed; a missing child among
                                          // those eight is reported first.
                                          ConstraintLayout container = (ConstraintLayout) rootView;

                                          id = R.id.ivGuide;
                                          ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
                                          if (ivGuide == null) {
                                                        break missingId;
                                          }

                                          id = R.id.loadingProgress;
                                          LotteLoadingProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
                                          if (loadingProgress == null) {
                                                        break missingId;
                                          }

                                          id = R.id.photoViewButton;
                                          ImageView photoViewButton = ViewBindings.findChildViewById(rootView, id);
                                          if (photoViewButton == null) {
                                                        break missingId;
                                          }

                                          id = R.id.tvGuide;
                                          ExcludeFontPaddingTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
                                          if (tvGuide == null) {
                                                        break missingId;
                                          }

                                          // Reached only when all twelve lookups succeeded;
                                          // rootView is cast again for the first argument and is
                                          // the same object as container.
                                          return new CameraBinding((ConstraintLayout) rootView, btnBarcode, btnBlank,
                                                              btnCancelCamera, btnInfoCamera, btnStyle, cameraCaptureButton,
                                                              cameraPreview, cameraSwitchButton, container, ivGuide,
                                                              loadingProgress, photoViewButton, tvGuide);
                            }
                            // Converts the numeric id of the failing lookup into its resource name
                            // in package:type/entry form; if ivGuide is absent, for example, the
                            // message carries the name of R.id.ivGuide.
                            String missingId = rootView.getResources().getResourceName(id);
                            // Callers that catch failures from bind should expect a
                            // NullPointerException for a missing view; the message is the fixed
                            // prefix followed by that resource name.
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
}
