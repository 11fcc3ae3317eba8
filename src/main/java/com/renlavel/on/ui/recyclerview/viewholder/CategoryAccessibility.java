/*
 * Sets a view's content description to the open or closed category string for screen readers;
 * applyCategoryDescription forwards to setCategoryDescription.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import android.view.View;

import com.renlavel.R;

/**
 * 카테고리 접근성 설정
 */
public abstract class CategoryAccessibility {
    public static final void applyCategoryDescription(View view, boolean isOpen) {
        setCategoryDescription(view, isOpen);
    }

    public static final void setCategoryDescription(View view, boolean isOpen) {
        // The view must be non-null, because its context loads the string resource that isOpen
        // selects.
        view.setContentDescription(
                isOpen ?
                        view.getContext().getString(R.string.tts_category_open) :
                        view.getContext().getString(R.string.tts_category_close)
        );
    }
}
