/*
 * The Builder stores each setter's arguments under the setter's name in call order, one argument
 * as itself and several as a list, and a later call to the same setter replaces the earlier value.
 * addCustomView numbers its keys, so every view added is kept. build hands the config a copy of
 * the map, so later setter calls do not change a config already built.
 */
package cn.jiguang.verifysdk.api

import android.view.View
import android.view.animation.Animation

/**
 * Stand-in for JVerification's JVerifyUIConfig, the look of the one-click authorization page
 * (see JVerificationInterface: the page never opens here). The Builder records each value the
 * app sets, under the setter's name.
 */
class JVerifyUIConfig private constructor(val values: Map<String, Any?>) {

    class Builder {
        private val values = LinkedHashMap<String, Any?>()
        private var customViewCount = 0

        private fun set(name: String, vararg value: Any?): Builder {
            values[name] = if (value.size == 1) value[0] else value.toList()
            return this
        }

        fun setDialogTheme(width: Int, height: Int, offsetX: Int, offsetY: Int, isBottom: Boolean) =
            set("dialogTheme", width, height, offsetX, offsetY, isBottom)
        fun setStatusBarHidden(hidden: Boolean) = set("statusBarHidden", hidden)
        fun setNavHidden(hidden: Boolean) = set("navHidden", hidden)
        fun setLogoHidden(hidden: Boolean) = set("logoHidden", hidden)
        fun setNumberColor(color: Int) = set("numberColor", color)
        fun setNumberSize(size: Int) = set("numberSize", size)
        fun setNumFieldOffsetY(offsetY: Int) = set("numFieldOffsetY", offsetY)
        fun setNumberTextBold(bold: Boolean) = set("numberTextBold", bold)
        fun setSloganTextColor(color: Int) = set("sloganTextColor", color)
        fun setLogBtnWidth(width: Int) = set("logBtnWidth", width)
        fun setLogBtnHeight(height: Int) = set("logBtnHeight", height)
        fun setLogBtnText(text: String) = set("logBtnText", text)
        fun setLogBtnTextColor(color: Int) = set("logBtnTextColor", color)
        fun setLogBtnOffsetY(offsetY: Int) = set("logBtnOffsetY", offsetY)
        fun setLogBtnTextBold(bold: Boolean) = set("logBtnTextBold", bold)
        fun setLogBtnTextSize(size: Int) = set("logBtnTextSize", size)
        fun setLogBtnImgPath(path: String) = set("logBtnImgPath", path)
        fun setLoadingView(view: View?, animation: Animation?) = set("loadingView", view, animation)
        fun setPrivacyTextSize(size: Int) = set("privacyTextSize", size)
        fun setPrivacyText(before: String, after: String) = set("privacyText", before, after)
        fun setPrivacyCheckboxHidden(hidden: Boolean) = set("privacyCheckboxHidden", hidden)
        fun setPrivacyTextCenterGravity(center: Boolean) = set("privacyTextCenterGravity", center)
        fun setPrivacyState(checked: Boolean) = set("privacyState", checked)
        fun setPrivacyMarginR(margin: Int) = set("privacyMarginR", margin)
        fun setPrivacyMarginL(margin: Int) = set("privacyMarginL", margin)
        fun setPrivacyMarginB(margin: Int) = set("privacyMarginB", margin)
        fun setAppPrivacyColor(baseColor: Int, clauseColor: Int) = set("appPrivacyColor", baseColor, clauseColor)
        fun setIsPrivacyViewDarkMode(dark: Boolean) = set("isPrivacyViewDarkMode", dark)
        fun setPrivacyStatusBarDarkMode(dark: Boolean) = set("privacyStatusBarDarkMode", dark)
        fun setPrivacyVirtualButtonTransparent(transparent: Boolean) = set("privacyVirtualButtonTransparent", transparent)
        fun setPrivacyNavColor(color: Int) = set("privacyNavColor", color)
        fun setPrivacyVirtualButtonColor(color: Int) = set("privacyVirtualButtonColor", color)
        fun setPrivacyNavTitleTextColor(color: Int) = set("privacyNavTitleTextColor", color)
        fun setPrivacyStatusBarColorWithNav(withNav: Boolean) = set("privacyStatusBarColorWithNav", withNav)
        fun setPrivacyNavReturnBtn(view: View) = set("privacyNavReturnBtn", view)

        fun addCustomView(view: View, finishFlag: Boolean, callback: JVerifyUIClickCallback?) =
            set("customView${++customViewCount}", view, finishFlag, callback)

        fun build() = JVerifyUIConfig(LinkedHashMap(values))
    }
}
