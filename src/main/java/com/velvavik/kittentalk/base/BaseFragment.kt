/*
 * Generic base fragment that inflates its ViewBinding in onCreateView, then in onViewCreated
 * fetches the ViewModel and runs initView, initListener and createObserver in that order. The
 * ViewModel is scoped to the host activity, so the fragment shares one instance with that activity
 * and its other fragments that ask for the same vmClass.
 */
package com.velvavik.kittentalk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import kotlin.reflect.KClass
import app.util.inflateFragmentBinding

/**
 * ViewModelFragment基类，把ViewModel和ViewBinding的创建以及BaseFragment的实现进行封装，方便快速开发
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var mBinding: VB

    abstract val vmClass: KClass<VM>

    open fun getTitleBarView(): View? = null

    /**
     * 设置各种监听。
     */
    open fun initListener() {}

    /**
     * 观察者模式，处理liveData事件消息派发分发过来的消息。
     */
    open fun createObserver() {}

    /**
     * 被调用完成初始化一些配置和布局的casting。
     */
    abstract fun initView(savedInstanceState: Bundle?)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container is passed with attachToParent false, because the Fragment framework adds the
        // returned root to the container itself.
        mBinding = inflateFragmentBinding(inflater, container, false) as VB
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //ViewModelProvider的get方法内部会自动判断是否已经创建，如果没有则创建。
        mViewModel = createViewModel()


        // Shifts the title bar down by the status bar height so that it is not drawn under it.
        if (getTitleBarView() != null) {
            ImmersionBar.setTitleBarMarginTop(this, getTitleBarView())
        }

        //初始化布局casting
        initView(savedInstanceState)

        //各种订阅监听
        initListener()

        //注册回调事件
        createObserver()
    }

    /**
     * requireActivity() throws if the fragment is not attached; it is safe to call in
     * onViewCreated.
     */
    private fun createViewModel() = ViewModelProvider(this.requireActivity()).get(vmClass.java)


}
