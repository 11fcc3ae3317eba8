/*
 * Binds the makeup screen layout: a header with a close button; product info with image, name and
 * brand; the camera preview and image containers; the lip overlay; the colour chip list; the
 * transparency bar; and the camera, image and switch buttons. inflate builds the tree, optionally
 * attaches it, and passes the root to bind. bind looks up eighteen required children in
 * alphabetical order of their ids and stops at the first one that is absent, throwing with its
 * resource name. Only when all are found does it return an instance, and its final fields then
 * never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.product.ui.view.customview.LipOverlayView;
import com.renlavel.on.product.ui.view.customview.TransparencyProgressBarView;

/**
 * A view binding class for the layout file [activity_makeup.xml].
 *
 */
public final class MakeupActivityBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it is given to ConstraintLayout, so a root of any
     * other class fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView brandName;

    @NonNull
    public final Button cameraButton;

    @NonNull
    public final FrameLayout cameraImageContainer;

    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final ImageView cameraSwitchButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView colorChipList;

    @NonNull
    public final ConstraintLayout colorPickerContainer;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final Button imageButton;

    @NonNull
    public final LipOverlayView lipOverlay;

    @NonNull
    public final Button lipSwitchButton;

    @NonNull
    public final CardView productImageCard;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final ConstraintLayout productInfoLayout;

    @NonNull
    public final TextView productName;

    @NonNull
    public final ImageView selectedImage;

    @NonNull
    public final TransparencyProgressBarView transparencyProgressBar;

    /**
     * Arguments are positional, and several share a type: four ImageViews, three Buttons, and four
     * ConstraintLayouts counting the root. A swapped pair therefore still compiles and silently
     * binds the wrong view, so bind must keep its argument list in exactly this order.
     */
    public MakeupActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView brandName,
            @NonNull Button cameraButton,
            @NonNull FrameLayout cameraImageContainer,
            @NonNull PreviewView cameraPreview,
            @NonNull ImageView cameraSwitchButton,
            @NonNull ImageView closeButton,
            @NonNull RecyclerView colorChipList,
            @NonNull ConstraintLayout colorPickerContainer,
            @NonNull ConstraintLayout headerContainer,
            @NonNull Button imageButton,
            @NonNull LipOverlayView lipOverlay,
            @NonNull Button lipSwitchButton,
            @NonNull CardView productImageCard,
            @NonNull ImageView productImage,
            @NonNull ConstraintLayout productInfoLayout,
            @NonNull TextView productName,
            @NonNull ImageView selectedImage,
            @NonNull TransparencyProgressBarView transparencyProgressBar
    ) {
        this.rootView = rootView;
        this.brandName = brandName;
        this.cameraButton = cameraButton;
        this.cameraImageContainer = cameraImageContainer;
        this.cameraPreview = cameraPreview;
        this.cameraSwitchButton = cameraSwitchButton;
        this.closeButton = closeButton;
        this.colorChipList = colorChipList;
        this.colorPickerContainer = colorPickerContainer;
        this.headerContainer = headerContainer;
        this.imageButton = imageButton;
        this.lipOverlay = lipOverlay;
        this.lipSwitchButton = lipSwitchButton;
        this.productImageCard = productImageCard;
        this.productImage = productImage;
        this.productInfoLayout = productInfoLayout;
        this.productName = productName;
        this.selectedImage = selectedImage;
        this.transparencyProgressBar = transparencyProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Satisfies ViewBinding by returning the stored root unchanged, the same instance bind
        // received.
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params declared on the layout's root element are not
     * applied, and nothing is attached.
     */
    @NonNull
    public static MakeupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MakeupActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. Attachment is done
        // separately below, so bind always receives the inflated root itself rather than the
        // parent that inflate returns when attaching.
        View root = inflater.inflate(R.layout.activity_makeup, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MakeupActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        // Each check breaks out of this labeled block on null, which skips the return and lands on
        // the throw with id still set to the failed lookup. Because ids are checked in
        // alphabetical order, when several views are missing the message names the earliest one.
        // For example, if both closeButton and lipOverlayView are missing, it reports closeButton.
        missingId: {
            id = R.id.brandNameText;
            // findChildViewById is generic, so each assignment casts the view it finds to the
            // declared type. A view with the right id but a different class throws
            // ClassCastException instead of being reported as missing.
            TextView brandName = ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
                break missingId;
            }

            id = R.id.cameraButton;
            Button cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.cameraImageContainer;
            FrameLayout cameraImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (cameraImageContainer == null) {
                break missingId;
            }

            id = R.id.cameraPreviewView;
            // PreviewView comes from the CameraX view library. It is looked up like any other
            // child and gets no camera setup here.
            PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.cameraSwitchButton;
            ImageView cameraSwitchButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraSwitchButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.colorChipRecyclerView;
            RecyclerView colorChipList = ViewBindings.findChildViewById(rootView, id);
            if (colorChipList == null) {
                break missingId;
            }

            id = R.id.colorPickerContainer;
            ConstraintLayout colorPickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerContainer == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.imageButton;
            Button imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.lipOverlayView;
            // bind only locates and casts the overlay and the transparency bar; it does not touch
            // their state.
            LipOverlayView lipOverlay = ViewBindings.findChildViewById(rootView, id);
            if (lipOverlay == null) {
                break missingId;
            }

            id = R.id.lipSwitchButton;
            Button lipSwitchButton = ViewBindings.findChildViewById(rootView, id);
            if (lipSwitchButton == null) {
                break missingId;
            }

            id = R.id.productImageCard;
            CardView productImageCard = ViewBindings.findChildViewById(rootView, id);
            if (productImageCard == null) {
                break missingId;
            }

            id = R.id.productImageView;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.productInfoLayout;
            ConstraintLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (productInfoLayout == null) {
                break missingId;
            }

            id = R.id.productNameText;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.selectedImageView;
            ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
            if (selectedImage == null) {
                break missingId;
            }

            id = R.id.transparencyProgressBar;
            TransparencyProgressBarView transparencyProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (transparencyProgressBar == null) {
                break missingId;
            }

            // rootView is cast only here, after all eighteen lookups succeed, so a root of the
            // wrong class surfaces as ClassCastException rather than as the missing-view message.
            return new MakeupActivityBinding((ConstraintLayout) rootView, brandName, cameraButton,
                    cameraImageContainer, cameraPreview, cameraSwitchButton, closeButton, colorChipList,
                    colorPickerContainer, headerContainer, imageButton, lipOverlay, lipSwitchButton,
                    productImageCard, productImage, productInfoLayout, productName, selectedImage,
                    transparencyProgressBar);
        }
        // getResourceName turns the int id into its package-qualified resource name, so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
