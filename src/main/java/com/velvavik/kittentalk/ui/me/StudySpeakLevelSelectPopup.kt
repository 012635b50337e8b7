/*
 * Bottom sheet with a wheel of study levels taken from ConfigCache. The wheel opens on the user's
 * current level from SessionManager. Confirming maps the picked text back to its config entry and
 * hands it, with the old level's value, to the caller's callback.
 */
package com.velvavik.kittentalk.ui.me

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.ConfigData
import com.velvavik.kittentalk.databinding.PopupStudySpeakLevelSelectBinding
import com.velvavik.kittentalk.manager.ConfigCache
import com.velvavik.kittentalk.manager.SessionManager
import kotlin.math.max

@SuppressLint("ViewConstructor")
class StudySpeakLevelSelectPopup(
    context: Context,
    private val selectLevel: (ConfigData, String) -> Unit
) :
    BottomPopupView(context) {

    companion object {
        /**
         * Because of isDestroyOnDismiss, each show call builds a fresh popup whose onCreate reads
         * config and session state again.
         */
        fun show(context: Context, selectLevel: (ConfigData, String) -> Unit) =
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .navigationBarColor(Color.WHITE)
                .asCustom(StudySpeakLevelSelectPopup(context, selectLevel)) as StudySpeakLevelSelectPopup

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_study_speak_level_select
    }

    override fun onCreate() {
        super.onCreate()
        val viewBinding = PopupStudySpeakLevelSelectBinding.bind(popupImplView)
        var oldLevel: ConfigData? = null
        viewBinding.apply {
            wheelView.typeface = Typeface.create(tvSure.typeface, 500, false)
            val appConfigData = ConfigCache.configFlow.value
            val speakLevel =
                appConfigData?.study_level?.map(ConfigData::display_text)
            if (speakLevel != null) {
                wheelView.setData(speakLevel)
            }
            oldLevel = SessionManager.userFlow.value?.study_preference?.study_level
            val appConfigData1 = ConfigCache.configFlow.value
            // indexOf compares by equality. An unknown level gives -1 and a missing config gives
            // 0, and both end on the first row. For example, levels [A, B, C] with old level B
            // give position 1.
            val max = max(0, appConfigData1?.study_level?.indexOf(oldLevel) ?: 0)
            wheelView.setDefaultPosition(max)
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvSure.setOnClickListener {
                // The wheel holds display texts only, so the entry is looked up again by text.
                // With duplicate texts the first match wins, and with no match the popup closes
                // without calling back.
                val selectedText = wheelView.getCurrentItem<String>()
                val appConfigData = ConfigCache.configFlow.value
                val configData =
                    appConfigData?.study_level?.find { it.display_text == selectedText }
                dismiss()
                if (configData != null) {
                    selectLevel.invoke(configData, oldLevel?.value ?: "")
                }
            }
        }
    }

}
