/* Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central: the built-in animations used. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateAlphaFromTop,
    TranslateAlphaFromBottom,
}
