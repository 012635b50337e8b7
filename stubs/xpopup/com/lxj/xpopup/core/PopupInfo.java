/*
 * Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central: the settings a Builder hands
 * to a popup.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public View atView = null;
    public PopupAnimation popupAnimation = null;
    public PopupPosition popupPosition = null;
    public boolean isCenterHorizontal = false;
    public boolean isDestroyOnDismiss = false;
    public boolean isViewMode = false;
    public boolean isMoveUpToKeyboard = true;
    public boolean isLightNavigationBar = false;
    /** 0 leaves the window's navigation bar colour as it is. */
    public int navigationBarColor = 0;
    public XPopupCallback xPopupCallback;
}
