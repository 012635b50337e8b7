/*
 * Sets up a titled page whose modify button opens a head-type selection popup. The popup comes
 * from HeadSelectTypePopup.show, with a callback that forwards the chosen Int type to
 * onHeadTypeChanged.
 */
package com.velvavik.kittentalk.ui.me

import android.os.Bundle
import android.view.View
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.databinding.ActivityUserHeadBinding
import kotlin.reflect.KClass

class UserHeadActivity(
    override val vmClass: KClass<UserHeadViewModel> = UserHeadViewModel::class
) : BaseActivity<ActivityUserHeadBinding, UserHeadViewModel>() {

    /**
     * Built lazily, so it is created on the first click and the same instance is shown on later
     * clicks.
     */
    private val userHeadSelectTypePopup: HeadSelectTypePopup by lazy {
        HeadSelectTypePopup.show(this) { onHeadTypeChanged(it) }
    }

    override fun initListener() {
        mBinding.tvHeadModify.setOnClickListener { onChangeHeadClick(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleInclude = mBinding.titleBinding
        initTitle(titleInclude, false, getString(R.string.user_head_title))
    }

    private fun onChangeHeadClick(v: View) {
        userHeadSelectTypePopup.show()
    }

    fun onHeadTypeChanged(type: Int) {

    }
}
