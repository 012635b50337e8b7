/*
 * Lets the user pick one continuous-study day target from options in the cached app config, then
 * submit it or skip. The recycler's ContinuousDaysData models hold the only selection state, in
 * their isSelected flags. Tapping a row clears the old flag, sets the new one and refreshes both
 * rows with a "refresh" payload. The submit button passes the flagged model's days to the view
 * model, and the screen closes only when settingLiveData emits.
 */
package com.velvavik.kittentalk.ui.study

import android.os.Bundle
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.ContinuousDaysData
import com.velvavik.kittentalk.databinding.ActivityContinuousSettingBinding
import com.velvavik.kittentalk.databinding.AdapterContinuousDayBinding
import com.velvavik.kittentalk.manager.ConfigCache
import kotlin.reflect.KClass
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.DimenUtils.dp2px
import app.util.ToastHelper.showToastOnActivity

class ContinuousSettingActivity(
    override val vmClass: KClass<ContinuousSettingViewModel> = ContinuousSettingViewModel::class,
) : BaseActivity<ActivityContinuousSettingBinding, ContinuousSettingViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        setupDayRecycler()

        mBinding.tvSetting.setDebounceClickListener {
            val rv = mBinding.dayRecycler
            // The first flagged model is taken as the choice; selectDay clears the old flag before
            // setting a new one, so at most one is flagged. This is null when nothing is picked or
            // there are no models.
            val selected =
                rv.models?.firstOrNull { (it as ContinuousDaysData).isSelected } as? ContinuousDaysData
            if (selected == null) {
                showToastOnActivity("请选择新目标")
                return@setDebounceClickListener
            }
            mViewModel.submitContinuousSetting(selected.days)
        }
        mBinding.tvNext.setDebounceClickListener {
            // Skips without submitting anything and leaves the target choice to the app-wide view
            // model.
            finish()
            App.viewModel.continuousNoSetting()
        }

        // Emits only after a successful submit, because errors just show a toast and leave this
        // screen open.
        mViewModel.settingLiveData.observe(this) {
            finish()
            App.viewModel.homeToastLiveData.setValue("目标设置成功，加油吧！")
        }
    }

    fun setupDayRecycler() {
        val recycler = mBinding.dayRecycler
        recycler.linear().dividerSpace(16.dp2px).setup {
            setupAdapter()
        }
        // Before the config loads, the value is null and the list gets null models, so no rows
        // show.
        val appConfig = ConfigCache.configFlow.value
        recycler.models = appConfig?.continuous_study_days_options
    }

    companion object {
        private fun BindingAdapter.setupAdapter() {
            // Every model maps to the same layout, whatever the view type.
            val layoutOf: ContinuousDaysData.(Int) -> Int = { viewType -> itemLayoutId(viewType) }
            // Registers the item layout for ContinuousDaysData models
            addType<ContinuousDaysData>(layoutOf)
            // Payload updates take this path instead of onBind, so only the selected look is
            // reapplied and the texts and click listener stay as they are.
            onPayload { bindItemPayload(it) }
            onBind { bindItem(this@setupAdapter) }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun ContinuousDaysData.itemLayoutId(viewType: Int): Int =
            R.layout.adapter_continuous_day

        // Binds the item view reflectively on first use and caches the binding on the holder
        private fun BindingAdapter.BindingViewHolder.dayBindingOrNull(): AdapterContinuousDayBinding? =
            getBindingOrNull<AdapterContinuousDayBinding>()

        /**
         * Full bind: applies the selected state, the day count with a 天 suffix and the
         * description, and makes a tap on the row select this model.
         */
        private fun BindingAdapter.BindingViewHolder.bindItem(adapter: BindingAdapter) {
            val scopeBinding = dayBindingOrNull()
            if (scopeBinding == null) return
            val item = this.getModel<ContinuousDaysData>()
            scopeBinding.root.isSelected = item.isSelected
            scopeBinding.tvDay.text = "${item.days}天"
            scopeBinding.tvDesc.text = item.days_description
            scopeBinding.root.setDebounceClickListener {
                selectDay(item, adapter)
            }
        }

        private fun BindingAdapter.BindingViewHolder.selectDay(
            item: ContinuousDaysData,
            adapter: BindingAdapter,
        ) {
            // Tapping the selected row again does nothing, so a choice can be changed but not
            // cleared.
            if (item.isSelected) return
            // Finds the old selection before flagging the new one. For example, with row 2
            // selected, a tap on row 5 clears and refreshes row 2, then flags and refreshes row 5.
            val selectedIndex =
                adapter.models?.indexOfFirst { (it as ContinuousDaysData).isSelected } ?: -1
            if (selectedIndex >= 0) {
                (adapter.models?.get(selectedIndex) as? ContinuousDaysData)?.isSelected = false
                adapter.notifyItemChanged(selectedIndex, "refresh")
            }
            item.isSelected = true
            adapter.notifyItemChanged(layoutPosition, "refresh")
        }

        private fun BindingAdapter.BindingViewHolder.bindItemPayload(payloads: List<Any>) {
            val scopeBinding = dayBindingOrNull()
            if (scopeBinding == null) return
            val item = this.getModel<ContinuousDaysData>()
            for (payload in payloads) {
                // Payloads other than "refresh" are ignored.
                if (payload == "refresh") scopeBinding.root.isSelected = item.isSelected
            }
        }
    }
}
