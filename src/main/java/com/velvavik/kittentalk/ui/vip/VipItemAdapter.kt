/*
 * Renders VipProduct rows and lets a tap move the select_default flag from one model to another,
 * so the selection state lives in the models themselves. onBind fills every view and installs the
 * click handler. onItemSelected updates the flags and notifies with a payload, so onPayload
 * refreshes only the container's selected state.
 */
package com.velvavik.kittentalk.ui.vip

import android.view.View
import com.drake.brv.BindingAdapter
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.VipProduct
import com.velvavik.kittentalk.databinding.AdapterVipItemBinding

class VipItemAdapter : BindingAdapter() {

    companion object {

        /**
         * This payload is passed to notifyItemChanged so that changed rows are handled by
         * onPayload rather than by a full onBind.
         */
        private const val INJECT_SELECTED = "Change"

        /**
         * A tap on a row that is already selected does nothing. Otherwise, with the selected row
         * at 0 and a tap on row 2, row 0 is set false and notified, then row 2 is set true and
         * notified.
         */
        private fun onItemSelected(model: VipProduct, adapter: VipItemAdapter, holder: BindingAdapter.BindingViewHolder, it: View) {
            if (model.select_default) {
                return
            }
            // This gives -1 when no model is flagged or when models is null, and the clearing step
            // is then skipped.
            val currentSelectedPos = adapter.models?.indexOfFirst { item -> (item as? VipProduct)?.select_default == true } ?: -1
            if (currentSelectedPos >= 0) {
                (adapter.models?.get(currentSelectedPos) as? VipProduct)?.select_default = false
                adapter.notifyItemChanged(currentSelectedPos, INJECT_SELECTED)
            }
            model.select_default = true
            adapter.notifyItemChanged(holder.layoutPosition, INJECT_SELECTED)
        }
    }

    init {
        addType<VipProduct> { R.layout.adapter_vip_item }

        onPayload {
            // Reuse the cached binding, or bind the item view once and cache it
            val binding = getBindingOrNull<AdapterVipItemBinding>()
            binding?.run {
                val model = this@onPayload.getModel<VipProduct>()
                containerLayout.isSelected = model.select_default
            }
        }
        onBind {
            // 绑定Item的数据
            val binding = getBindingOrNull<AdapterVipItemBinding>()
            binding?.run {
                val model = this@onBind.getModel<VipProduct>()
                containerLayout.isSelected = model.select_default
                tvVipName.text = model.product_display.name
                tvVipDesc.text = model.product_display.cost_display
                // Empty optional texts hide their views. The else branches set VISIBLE again
                // because a recycled row may still hold GONE from an earlier item.
                if (model.product_display.cost_display_monthly.isEmpty()) {
                    tvVipDescExtra.visibility = View.GONE
                } else {
                    tvVipDescExtra.visibility = View.VISIBLE
                    tvVipDescExtra.text = model.product_display.cost_display_monthly
                }
                if (model.product_display.discount_tips.isEmpty()) {
                    tvSale.visibility = View.GONE
                } else {
                    tvSale.visibility = View.VISIBLE
                    tvSale.text = model.product_display.discount_tips
                }
                containerLayout.setOnClickListener {
                    onItemSelected(model, this@VipItemAdapter, this@onBind, it)
                }
            }
        }
    }
}
