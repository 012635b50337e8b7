/*
 * Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central: a popup whose content opens
 * next to the Builder's atView, below it when there is room (or when popupPosition is Bottom),
 * above it otherwise, and centred on it when isCenterHorizontal is set.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    private boolean isShowUp = false;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    void placeContent() {
        doAttach();
    }

    /** Works out the side of atView the content opens on and moves the content there. */
    public void doAttach() {
        if (popupInfo == null || popupInfo.atView == null) return;
        View atView = popupInfo.atView;
        View content = getPopupContentView();
        int[] target = new int[2];
        int[] self = new int[2];
        atView.getLocationInWindow(target);
        getLocationInWindow(self);
        int parentWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int parentHeight = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int top = target[1] - self[1];
        int bottom = top + atView.getHeight();
        int spaceBelow = parentHeight - bottom;
        isShowUp = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition != PopupPosition.Bottom && spaceBelow < height && top > spaceBelow);
        int left = target[0] - self[0];
        if (popupInfo.isCenterHorizontal) left += (atView.getWidth() - width) / 2;
        left = Math.max(0, Math.min(left, parentWidth - width));
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.leftMargin = left;
        lp.topMargin = isShowUp ? Math.max(0, top - height) : bottom;
        content.setLayoutParams(lp);
    }

    /** True when the content opens above atView. */
    protected boolean isShowUpToTarget() {
        if (popupInfo != null && popupInfo.popupPosition == PopupPosition.Top) return true;
        if (popupInfo != null && popupInfo.popupPosition == PopupPosition.Bottom) return false;
        return isShowUp;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new TranslateAlphaAnimator(getPopupContentView(), getAnimationDuration(),
                isShowUpToTarget() ? PopupAnimation.TranslateAlphaFromBottom : PopupAnimation.TranslateAlphaFromTop);
    }
}
