package com.fendanor.game2048.ui.preferences;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

/**
 * On the first repeat of the animation, moves its start to the "Start Loop" marker
 * and stops listening.
 */
public final class LoopRestartListener implements Animator.AnimatorListener {
    private final LottieAnimationView animationView;

    public LoopRestartListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // From the second play on, the animation starts at the marker, so the part before it plays
        // only once.
        animationView.setMinFrame("Start Loop");
        // Without this, every repeat would set the same minimum frame again.
        animationView.removeAnimatorListener(this);
    }
}
