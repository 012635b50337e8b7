/*
 * Shows a bottom sheet listing the study purposes from the cached config. Purposes already in the
 * user's saved study preference start out marked. Tapping a row toggles its selection, and
 * confirming passes the chosen values to the caller. Selection is kept on the ConfigData objects
 * themselves, which are the same instances held in ConfigCache.configFlow. This means toggles stay
 * on those cached objects after the popup closes.
 */
package com.velvavik.kittentalk.ui.me

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.core.view.isVisible
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.ConfigData
import com.velvavik.kittentalk.databinding.AdapterPurposeItemBinding
import com.velvavik.kittentalk.databinding.PopupStudyPurposeSelectBinding
import com.velvavik.kittentalk.manager.ConfigCache
import com.velvavik.kittentalk.manager.SessionManager
import app.util.ToastHelper

/**
 * The selectPurpose callback receives the newly chosen purpose values first and the previously
 * saved purpose values second.
 */
@SuppressLint("ViewConstructor")
class StudyPurposeSelectPopup(
    context: Context,
    val selectPurpose: (List<String>, List<String?>) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_study_purpose_select
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupStudyPurposeSelectBinding.bind(popupImplView)
        // This is null when no config has been cached yet; the recycler then gets null models and
        // shows no rows.
        val configData = ConfigCache.configFlow.value?.study_purpose
        // Pre-select the purposes already saved in the user's study preference.
        configData?.forEach { data ->
            data.isSelected =
                SessionManager.userFlow.value?.study_preference?.study_purpose?.contains(data) == true
        }
        // Pre-selection above uses contains, so a purpose is marked only if it is equal to one of
        // the saved ConfigData entries.
        binding.purposeRecycler.linear().setup {
            addType<ConfigData> { R.layout.adapter_purpose_item }
            onBind {
                val itemBinding = getBindingOrNull<AdapterPurposeItemBinding>()
                if (itemBinding != null) {
                    val data = getModel<ConfigData>()
                    // Hides the divider on the final row; with 4 purposes, only position 3 hides
                    // it.
                    val last = layoutPosition == itemCount - 1
                    itemBinding.splitView.isVisible = !last
                    itemBinding.tvPurpose.text = data.display_text
                    itemBinding.rootAlias.isSelected = data.isSelected
                    itemBinding.rootAlias.setOnClickListener {
                        data.isSelected = !data.isSelected
                        // Rebinding just this row refreshes its selected state without redrawing
                        // the whole list.
                        notifyItemChanged(layoutPosition)
                    }
                }
            }
        }.models = configData

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            // Reads the recycler's current models, so the result includes toggles made since the
            // popup opened.
            val selectedPos = binding.purposeRecycler.models?.filter {
                (it as? ConfigData)?.isSelected == true
            }
            if (selectedPos.isNullOrEmpty()) {
                ToastHelper.showToastOnTopActivity("请选择学习目标")
            } else {
                // The popup is dismissed before the callback runs.
                dismiss()
                // Any purpose whose value is null is sent as an empty string. The saved list is
                // empty when the user has no stored preference.
                selectPurpose.invoke(
                    selectedPos.map { (it as? ConfigData)?.value ?: "" },
                    SessionManager.userFlow.value?.study_preference?.study_purpose?.map { it.value }
                        ?: emptyList()
                )
            }
        }
    }

    companion object {
        fun factory(
            context: Context,
            selectPurpose: (List<String>, List<String?>) -> Unit
        ): StudyPurposeSelectPopup {
            // Because the popup is destroyed on dismiss, each factory call builds a new one, and
            // onCreate rebuilds the list and pre-selection each time.
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(true).navigationBarColor(Color.WHITE)
                .asCustom(StudyPurposeSelectPopup(context, selectPurpose)) as StudyPurposeSelectPopup
        }
    }
}
