/*
 * Renders each new-user setup question as a row holding a nested list of answer options, where
 * each option is selectable either singly or multiply. The outer adapter builds one
 * SetupItemAdapter per row when the row's views are created, then on every bind passes that row's
 * isMultiple flag and option list to it. The inner adapter draws ConfigData or ContinuousDaysData
 * options and keeps their isSelected flags in step with the views. It sends a "true" or "false"
 * payload to refresh only the selected state of the rows that changed.
 */
package com.velvavik.kittentalk.ui.login

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.ConfigData
import com.velvavik.kittentalk.data.ContinuousDaysData
import com.velvavik.kittentalk.data.NewUserSetupData
import com.velvavik.kittentalk.databinding.AdapterNewUserSetupBinding
import com.velvavik.kittentalk.databinding.AdapterNewUserSetupSelectBinding
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.DimenUtils
import app.util.ImageLoader.loadImage

/**
 * 新用户设置 的adapter
 */

class NewUserSetupAdapter(): BindingAdapter() {
    /**
     * Only NewUserSetupData is registered, so every outer row uses the select layout.
     */
    init {
        addType<NewUserSetupData> { R.layout.adapter_new_user_setup_select }
        onCreate {
            if (itemViewType == R.layout.adapter_new_user_setup_select) {
                val binding = getBindingOrNull<AdapterNewUserSetupSelectBinding>()
                if (binding != null) {
                    // The nested adapter is made once per view holder with 20dp spacing, and is
                    // reused when the holder is recycled, so binding only swaps its data.
                    binding.recyclerView.linear().dividerSpace(DimenUtils.getDp2px(20)).adapter = SetupItemAdapter()
                }
            }
        }
        onBind {
            when (itemViewType) {
                R.layout.adapter_new_user_setup_notify -> {}
                R.layout.adapter_new_user_setup_select -> {
                    val binding = getBindingOrNull<AdapterNewUserSetupSelectBinding>()
                    if (binding != null) {
                        val model = getModel<NewUserSetupData>()
                        (binding.recyclerView.bindingAdapter as? SetupItemAdapter)?.multiple = model.isMultiple
                        // The mode is set before the models so that the option rows bound from
                        // this list read this question's mode rather than the one left by a
                        // recycled holder.
                        binding.recyclerView.models = model.list
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    inner class SetupItemAdapter(var multiple: Boolean = false) : BindingAdapter() {
        /**
         * Both option types share one row layout, so the onBind branches on the model's class
         * rather than on view type.
         */
        init {
            addType<ConfigData> { R.layout.adapter_new_user_setup }
            addType<ContinuousDaysData> { R.layout.adapter_new_user_setup }

            // Handles the "true"/"false" payloads sent by the click handlers and only toggles the
            // row's selected state. If several payloads are merged, the last one decides.
            onPayload {
                val adapterNewUserSetupBinding = getBindingOrNull<AdapterNewUserSetupBinding>()
                if (adapterNewUserSetupBinding != null) {
                    it.forEach { payload ->
                        adapterNewUserSetupBinding.root.isSelected = payload == "true"
                    }
                }
            }
            onBind {
                val adapterNewUserSetupBinding = getBindingOrNull<AdapterNewUserSetupBinding>()
                if (adapterNewUserSetupBinding != null) {
                    // The model is looked up through the inner adapter itself by the holder's
                    // current position, and the click listeners below capture this object.
                    val setupItemData = this@SetupItemAdapter.getModel<Any>(layoutPosition)
                    // The label icon shows only in multiple mode, and the check icon swaps between
                    // the multiple and single selector drawables.
                    adapterNewUserSetupBinding.ivLabel.isVisible = multiple
                    adapterNewUserSetupBinding.ivCheck.setImageResource(
                        if (multiple) {
                            R.drawable.new_user_setup_multiple_selector
                        } else {
                            R.drawable.new_user_setup_single_selector
                        }
                    )
                    when (setupItemData) {
                        is ConfigData -> {
                            adapterNewUserSetupBinding.root.isSelected = setupItemData.isSelected
                            adapterNewUserSetupBinding.tvContent.text = setupItemData.display_text
                            if (multiple) {
                                adapterNewUserSetupBinding.ivLabel.loadImage(setupItemData.icon)
                            }
                            adapterNewUserSetupBinding.root.setDebounceClickListener {
                                if (multiple) {
                                    // Multiple mode simply flips this option, leaving the others
                                    // alone.
                                    setupItemData.isSelected = !setupItemData.isSelected
                                    notifyItemChanged(layoutPosition,
                                        if (setupItemData.isSelected) "true" else "false")
                                } else {
                                    // Tapping the option that is already chosen in single mode
                                    // does nothing, so single choice can never end up with nothing
                                    // selected.
                                    if (setupItemData.isSelected) {
                                        return@setDebounceClickListener
                                    }
                                    // Finds the one ConfigData that is currently selected.
                                    // Example: A selected, B and C not, tap C: index 0 is cleared
                                    // and notified "false", then C at index 2 is set and notified
                                    // "true". If nothing is selected, -1 skips the clearing step.
                                    val selectedIndex = models?.indexOfFirst {
                                        (it as? ConfigData)?.isSelected == true
                                    } ?: -1
                                    if (selectedIndex >= 0) {
                                        (models!![selectedIndex] as ConfigData).isSelected = false
                                        notifyItemChanged(selectedIndex, "false")
                                    }
                                    setupItemData.isSelected = true
                                    notifyItemChanged(layoutPosition, "true")
                                }
                            }
                        }
                        is ContinuousDaysData -> {
                            adapterNewUserSetupBinding.root.isSelected = setupItemData.isSelected
                            // The text shows the day count, a separator and the description.
                            adapterNewUserSetupBinding.tvContent.text = setupItemData.days.toString() + "天，" + setupItemData.days_description
                            // Day options are always single choice, whatever the multiple flag
                            // says, and use the same clear-then-select steps as single-mode
                            // ConfigData.
                            adapterNewUserSetupBinding.root.setDebounceClickListener {
                                if (setupItemData.isSelected) {
                                    return@setDebounceClickListener
                                }
                                val selectedIndex = models?.indexOfFirst {
                                    (it as? ContinuousDaysData)?.isSelected == true
                                } ?: -1
                                if (selectedIndex >= 0) {
                                    (models!![selectedIndex] as ContinuousDaysData).isSelected = false
                                    notifyItemChanged(selectedIndex, "false")
                                }
                                setupItemData.isSelected = true
                                notifyItemChanged(layoutPosition, "true")
                            }
                        }
                    }
                }

            }
        }
    }

}
