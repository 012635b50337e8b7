/*
 * Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central: slides the content in from
 * above or below its place while fading it in.
 */
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAlphaAnimator extends PopupAnimator {
    private float startTranslationY;

    public TranslateAlphaAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        int height = Math.max(targetView.getHeight(), targetView.getMeasuredHeight());
        startTranslationY = popupAnimation == PopupAnimation.TranslateAlphaFromTop ? -height : height;
        targetView.setTranslationY(startTranslationY);
        targetView.setAlpha(0f);
    }

    @Override
    public void animateShow() {
        targetView.animate().translationY(0f).alpha(1f).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationY(startTranslationY).alpha(0f).setDuration(animationDuration).start();
    }
}
