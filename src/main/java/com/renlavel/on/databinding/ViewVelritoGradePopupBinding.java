/*
 * Provides typed handles into view_velrito_grade_popup: an arrow, a background, a close button, a
 * title and two recycler views, one for grades and one for mall names. Callers either inflate
 * through this class or pass an existing tree to bind, and both routes end in bind. bind walks the
 * children in field order and builds the binding only when the innermost check succeeds. Every
 * field is final, so each newly inflated tree needs a fresh binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Binds view_velrito_grade_popup. All six child views are required and the root must be a
 * ConstraintLayout.
 */
public final class ViewVelritoGradePopupBinding implements ViewBinding {
    @NonNull
    public final ImageView arrowView;
    /**
     * Declared as a plain View, so bind accepts whatever type the layout uses for backgroundView
     * without a cast.
     */
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final RecyclerView gradeRecyclerView;
    @NonNull
    public final TextView gradeTitleLabel;
    @NonNull
    public final RecyclerView mallNameRecyclerView;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Apart from the root, which comes first, the argument order matches the lookup order in bind.
     */
    private ViewVelritoGradePopupBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull ImageView imageView2, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull RecyclerView recyclerView2) {
        this.rootView = constraintLayout;
        this.arrowView = imageView;
        this.backgroundView = view;
        this.closeBtn = imageView2;
        this.gradeRecyclerView = recyclerView;
        this.gradeTitleLabel = textView;
        this.mallNameRecyclerView = recyclerView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewVelritoGradePopupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewVelritoGradePopupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false, so the parent only contributes layout params.
        // Attachment happens through addView when z is true, which then needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_velrito_grade_popup, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewVelritoGradePopupBinding bind(@NonNull View view) {
        // i is set before every lookup. If, say, gradeRecyclerView is missing, i holds its ID and
        // the exception message shows that resource name.
        int i = R.id.arrowView;
        ImageView imageView = (ImageView) view.findViewById(R.id.arrowView);
        if (imageView != null) {
            i = R.id.backgroundView;
            View findChildViewById = view.findViewById(R.id.backgroundView);
            if (findChildViewById != null) {
                i = R.id.closeBtn;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.closeBtn);
                if (imageView2 != null) {
                    i = R.id.gradeRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.gradeRecyclerView);
                    if (recyclerView != null) {
                        i = R.id.gradeTitleLabel;
                        TextView textView = (TextView) view.findViewById(R.id.gradeTitleLabel);
                        if (textView != null) {
                            i = R.id.mallNameRecyclerView;
                            RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.mallNameRecyclerView);
                            if (recyclerView2 != null) {
                                // The root is cast here, after all six children are found, so a
                                // root that is not a ConstraintLayout raises ClassCastException
                                // only when every child exists.
                                return new ViewVelritoGradePopupBinding((ConstraintLayout) view, imageView, findChildViewById, imageView2, recyclerView, textView, recyclerView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
