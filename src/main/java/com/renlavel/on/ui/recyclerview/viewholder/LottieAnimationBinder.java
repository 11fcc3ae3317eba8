/*
 * Plays a named Lottie animation once on a view and sets its content description;
 * playLottieAnimation forwards to playLottieIfVisible.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie 애니메이션 바인딩 유틸리티
 */
public abstract class LottieAnimationBinder {
    public static final void playLottieAnimation(LottieAnimationView lottieView, String assetName, String contentDescription) {
        playLottieIfVisible(lottieView, assetName, contentDescription);
    }

    public static final void playLottieIfVisible(LottieAnimationView lottieView, String assetName, String contentDescription) {
        // Views that are invisible or gone are skipped, so neither the animation nor the
        // description changes.
        if (lottieView.getVisibility() != View.VISIBLE) return;

        lottieView.setAnimation(assetName);
        // A repeat count of zero plays the animation a single time.
        lottieView.setRepeatCount(0);
        lottieView.playAnimation();
        lottieView.setContentDescription(contentDescription);
    }
}
