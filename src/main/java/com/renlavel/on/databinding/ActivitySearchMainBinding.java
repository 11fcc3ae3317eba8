/*
 * Binds the activity_search_main layout to one object with a typed field per view. Its
 * RelativeLayout root holds header, edit, list and progress views. inflate builds the tree and
 * passes its root to bind, which finds eleven children by ID in a fixed order and stops at the
 * first one missing. The root is stored twice, as rootView for getRoot and as searchMainRoot, and
 * both fields refer to the same object.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.view.LotteLoadingProgressView;

public final class ActivitySearchMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LotteLoadingProgressView loadingProgress;

    @NonNull
    public final ConstraintLayout searchEditArea;

    @NonNull
    public final ImageView searchEditDelBtn;

    @NonNull
    public final ImageView searchEditFind;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final RelativeLayout searchHeaderArea;

    /**
     * Typed as a plain View, so bind stores whatever view has this ID without a cast, and this
     * field can never cause a ClassCastException.
     */
    @NonNull
    public final View searchHeaderAreaBottomDummy;

    @NonNull
    public final ImageView searchHeaderBackIcon;

    /**
     * Not looked up: bind assigns the root itself here, so this field can never be missing.
     */
    @NonNull
    public final RelativeLayout searchMainRoot;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final TextView selectedSearchMall;

    @NonNull
    public final ImageView selectedSearchMallArrow;

    /**
     * Receives the root twice, once as rootView and once as searchMainRoot; bind passes the same
     * reference for both.
     */
    private ActivitySearchMainBinding(@NonNull RelativeLayout rootView,
                                      @NonNull LotteLoadingProgressView loadingProgress,
                                      @NonNull ConstraintLayout searchEditArea,
                                      @NonNull ImageView searchEditDelBtn,
                                      @NonNull ImageView searchEditFind,
                                      @NonNull EditText searchEditText,
                                      @NonNull RelativeLayout searchHeaderArea,
                                      @NonNull View searchHeaderAreaBottomDummy,
                                      @NonNull ImageView searchHeaderBackIcon,
                                      @NonNull RelativeLayout searchMainRoot,
                                      @NonNull RecyclerView searchRecyclerView,
                                      @NonNull TextView selectedSearchMall,
                                      @NonNull ImageView selectedSearchMallArrow) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.searchEditArea = searchEditArea;
        this.searchEditDelBtn = searchEditDelBtn;
        this.searchEditFind = searchEditFind;
        this.searchEditText = searchEditText;
        this.searchHeaderArea = searchHeaderArea;
        this.searchHeaderAreaBottomDummy = searchHeaderAreaBottomDummy;
        this.searchHeaderBackIcon = searchHeaderBackIcon;
        this.searchMainRoot = searchMainRoot;
        this.searchRecyclerView = searchRecyclerView;
        this.selectedSearchMall = selectedSearchMall;
        this.selectedSearchMallArrow = selectedSearchMallArrow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching; the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, since the inflater would otherwise return the
        // parent and bind would search from the parent instead of this layout's root. addView then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_search_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchMainBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Eleven lookups run in declaration order; when several IDs are absent, the earliest in
        // this sequence is the one reported.
        missingId: {
            id = R.id.loadingProgress;
            LotteLoadingProgressView loadingProgress = (LotteLoadingProgressView) rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.searchEditArea;
            ConstraintLayout searchEditArea = (ConstraintLayout) rootView.findViewById(id);
            if (searchEditArea == null) {
                break missingId;
            }

            id = R.id.searchEditDelBtn;
            ImageView searchEditDelBtn = (ImageView) rootView.findViewById(id);
            if (searchEditDelBtn == null) {
                break missingId;
            }

            id = R.id.searchEditFind;
            ImageView searchEditFind = (ImageView) rootView.findViewById(id);
            if (searchEditFind == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            EditText searchEditText = (EditText) rootView.findViewById(id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.searchHeaderArea;
            RelativeLayout searchHeaderArea = (RelativeLayout) rootView.findViewById(id);
            if (searchHeaderArea == null) {
                break missingId;
            }

            id = R.id.searchHeaderAreaBottomDummy;
            // findViewById already returns View, so this plain view needs no cast.
            View searchHeaderAreaBottomDummy = rootView.findViewById(id);
            if (searchHeaderAreaBottomDummy == null) {
                break missingId;
            }

            id = R.id.searchHeaderBackIcon;
            ImageView searchHeaderBackIcon = (ImageView) rootView.findViewById(id);
            if (searchHeaderBackIcon == null) {
                break missingId;
            }

            // Taken straight from the argument with no findViewById, so it is never null-checked
            // and cannot reach the error path. It throws ClassCastException if the root is not a
            // RelativeLayout.
            RelativeLayout searchMainRoot = (RelativeLayout) rootView;

            id = R.id.searchRecyclerView;
            RecyclerView searchRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (searchRecyclerView == null) {
                break missingId;
            }

            id = R.id.selectedSearchMall;
            TextView selectedSearchMall = (TextView) rootView.findViewById(id);
            if (selectedSearchMall == null) {
                break missingId;
            }

            id = R.id.selectedSearchMallArrow;
            ImageView selectedSearchMallArrow = (ImageView) rootView.findViewById(id);
            if (selectedSearchMallArrow == null) {
                break missingId;
            }

            // This cast matches the one above, so rootView and searchMainRoot hold the same
            // RelativeLayout.
            return new ActivitySearchMainBinding((RelativeLayout) rootView, loadingProgress,
                    searchEditArea, searchEditDelBtn, searchEditFind, searchEditText,
                    searchHeaderArea, searchHeaderAreaBottomDummy, searchHeaderBackIcon,
                    searchMainRoot, searchRecyclerView, selectedSearchMall, selectedSearchMallArrow);
        }
        // Example: if only selectedSearchMallArrow is absent, all ten earlier lookups pass, id
        // ends as R.id.selectedSearchMallArrow, and the message ends with its resource name in
        // package:id/selectedSearchMallArrow form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
