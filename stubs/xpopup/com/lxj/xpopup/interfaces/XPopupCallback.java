/* Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central: a popup's life-cycle callbacks. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** After the popup's onCreate, once. */
    void onCreated(BasePopupView popupView);

    /** Each time the popup is about to show. */
    void beforeShow(BasePopupView popupView);

    /** When the show animation has ended. */
    void onShow(BasePopupView popupView);

    /** When the popup is gone. */
    void onDismiss(BasePopupView popupView);

    /** When the popup starts to go away. */
    void beforeDismiss(BasePopupView popupView);

    /** Back pressed; true when the callback handled it and the popup must stay. */
    boolean onBackPressed(BasePopupView popupView);
}
