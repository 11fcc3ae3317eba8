/*
 * Clears the colour filter on an image view unless the theme is WHITE; applyThemeTint only
 * forwards to tintImageForTheme.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import android.widget.ImageView;

import com.renlavel.on.retrofit.converter.converters.operate.PdBnN01Theme;

/**
 * 테마에 따른 이미지 컬러 필터 처리
 */
public abstract class AdultImageUtils {
    public static final void applyThemeTint(ImageView imageView, PdBnN01Theme theme) {
        tintImageForTheme(imageView, theme);
    }

    public static final void tintImageForTheme(android.widget.ImageView imageView, PdBnN01Theme theme) {
        // A null view or the WHITE theme returns early, so any colour filter already set stays in
        // place.
        if (imageView == null || theme == PdBnN01Theme.WHITE) return;
        imageView.clearColorFilter();
    }
}
