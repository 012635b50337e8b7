/*
 * Generic base activity that creates the ViewBinding and a ViewModel of vmClass in onCreate, then
 * runs the subclass hooks in a fixed order: initView, initListener, createObserver. mBinding and
 * mViewModel are usable from initView onward. The class also fixes the font scale at 1, applies
 * AutoSize density and immersion-bar styling, and watches SessionManager's logout event so that
 * any non-login screen jumps to LoginActivity. Padding and title-bar helpers are available for
 * subclasses to call.
 */
package com.velvavik.kittentalk.base

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.databinding.LayoutTitleBinding
import com.velvavik.kittentalk.databinding.LayoutTitleWithEndBinding
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.login.LoginActivity
import kotlin.reflect.KClass
import me.jessyan.autosize.AutoSizeCompat
import app.util.DimenUtils
import app.util.inflateActivityBinding

/**
 * ViewModelActivity基类，把ViewModel和ViewBinding的创建以及BaseActivity的实现进行封装，方便快速开发
 */

@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {


    //使用延迟初始化的方式去初始化ViewModel
    lateinit var mBinding: VB
    /**
     * Assigned in onCreate right after setContentView, so it is uninitialised in anything that
     * runs before super.onCreate returns.
     */
    lateinit var mViewModel: VM


    /**
     * Used as the key for ViewModelProvider, so it must match the VM type argument.
     */
    abstract val vmClass: KClass<VM>


    /**
     * When the system font scale is not 1, a copy of the configuration with fontScale forced to 1
     * is used instead, so text ignores the user's font size setting. For example, a scale of 1.3
     * becomes 1.0 and the returned resources come from a new configuration context.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val newRes = if (res.configuration.fontScale == 1f) {
            super.getResources()
        } else {
            val config = Configuration(res.configuration)
            config.fontScale = 1f
            createConfigurationContext(config).resources
        }

        // 仅在主线程适配 AutoSize 密度
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // AutoSize adjusts density only on the main thread, so resources fetched from other
            // threads keep their unadjusted density.
            AutoSizeCompat.autoConvertDensityOfGlobal(newRes)
        }
        return newRes
    }


    /**
     * 标题栏 View，用于沉浸式状态栏适配
     */
    open fun getTitleBarView(): View? = null

    /**
     * 是否需要设置黑色一般状态栏字体。
     */
    open fun immersionBar(setDark: Boolean, titleBarView: View? = null, navigationBarColor: Int? = null) {
        // Status and navigation bar icons switch to dark together when setDark is true; a null
        // navigationBarColor falls back to R.color.white.
        ImmersionBar.with(this).fullScreen(false).hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(setDark).navigationBarDarkIcon(setDark)
            .navigationBarColor(navigationBarColor ?: R.color.white).titleBar(
                titleBarView
            )
            .init()
    }


    //  region 底部导航栏高度适配处理


    // 懒加载计算标准底部导航栏高度
    private val bottomNavHeightLazy = lazy { DimenUtils.getDp2px(34) }

    /**
     * 34dp is converted to pixels once, on first access, and reused after that.
     */
    private val normalBottomNavHeight: Int get() = bottomNavHeightLazy.value

    /**
     * 动态适配底部安全区域（兼容传统导航栏与手势导航）
     * @param view 需要适配的容器View
     */
    fun initBottomPadding(view: View) {
        // Extra bottom padding is added only when the bar is shorter than 34dp. For example, with
        // 34dp equal to 102px and a bar of 30px, 72px is added; a bar of 102px or more adds
        // nothing. Each call adds to the current padding, so calling it twice on the same view
        // doubles the extra space.
        val bottomNavHeight = ImmersionBar.getNavigationBarHeight(this)
        if (bottomNavHeight < normalBottomNavHeight) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                view.paddingBottom + (normalBottomNavHeight - bottomNavHeight)
            )
        }
    }


    //  endregion

    /**
     * 设置各种监听。
     */
    open fun initListener() {}

    /**
     * 观察者模式，处理liveData事件消息派发分发过来的消息。
     */
    open fun createObserver() {}


    /**
     * 初始化布局。
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Returning null leaves immersionBar to use its default navigation bar colour.
     */
    open fun getNavigationBarColor(): Int? = null

    /**
     * 与传统的MVC或者MVP不同, 在ViewModel层不需要定义和Activity相关技术的内容, 从而实现了ViewModel层的可复用性
     * 在架构指导意见中的表述：ViewModel has a lifetime that lasts as long as its scope is active;
     * either until the activity is finished or the fragment is detached.
     */
    private fun createViewModel() = ViewModelProvider(this).get(vmClass.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //创建ViewBinding
        mBinding = inflateActivityBinding(layoutInflater) as VB
        setContentView(mBinding.root)
        mViewModel = createViewModel()

        // 默认使用深色状态栏字体
        immersionBar(true, getTitleBarView(), getNavigationBarColor())

        //初始化布局
        initView(savedInstanceState)
        //各种订阅监听
        initListener()
        //注册回调事件
        createObserver()

        // 全局监听退出事件
        observeLogout()
    }

    /**
     * The observer is tied to this activity's lifecycle, so it stops when the activity is
     * destroyed. LoginActivity ignores the event so that it does not relaunch itself.
     */
    private fun observeLogout() {
        SessionManager.logoutEvent.observe(this) { reasonStr ->
            if (this is LoginActivity) return@observe
            // 跳转并传递数据
            startLoginWithError(reasonStr)
        }
    }

    /**
     * reified keeps T's class available at run time; block configures the Intent, for example by
     * adding extras, before it is started.
     */
    inline fun <reified T : Any> startNewActivity(noinline block: Intent.() -> Unit = {}) {
        val intent = Intent(this, T::class.java).apply(block)
        startActivity(intent)
    }

    /**
     * finishAffinity closes this activity and the ones below it with the same affinity in the
     * task, so the user cannot go back from login to screens that need a session.
     */
    fun startLoginWithError(errStr: String) {
        val intent = Intent(this, LoginActivity::class.java).apply {
            putExtra("LOGIN_ERROR_MSG", errStr)
        }
        startActivity(intent)
        finishAffinity()
    }


    /**
     * The back button runs onBackAction when one is given and calls finish() otherwise; isDark
     * picks a black icon with dark text or a white icon with white text.
     */
    @Suppress("UNCHECKED_CAST")
    fun initTitle(
        titleBinding: LayoutTitleBinding,
        isDark: Boolean,
        title: String,
        onBackAction: (() -> Unit)? = null
    ) {
        titleBinding.tvTitle.text = title
        titleBinding.ivBack.setOnClickListener {
            if (onBackAction != null) {
                onBackAction()
            } else {
                finish()
            }
        }
        if (isDark) {
            titleBinding.ivBack.setImageResource(R.drawable.ic_title_back_black)
            titleBinding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.c_333333))
        } else {
            titleBinding.ivBack.setImageResource(R.drawable.ic_title_back_white)
            titleBinding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * Here the back button always calls finish(). A click listener is attached to the end text
     * only when endAction is non-null, so otherwise tapping it does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    fun initTitleWithEndAction(
        titleBinding: LayoutTitleWithEndBinding,
        isDark: Boolean,
        title: String,
        endStr: String,
        endAction: (() -> Unit)? = null
    ) {
        titleBinding.tvTitle.text = title
        titleBinding.tvEnd.text = endStr
        titleBinding.ivBack.setOnClickListener {
            finish()
        }
        if (isDark) {
            titleBinding.ivBack.setImageResource(R.drawable.ic_title_back_black)
            titleBinding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.c_333333))
            titleBinding.tvEnd.setTextColor(ContextCompat.getColor(this, R.color.c_333333))
        } else {
            titleBinding.ivBack.setImageResource(R.drawable.ic_title_back_white)
            titleBinding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
            titleBinding.tvEnd.setTextColor(ContextCompat.getColor(this, R.color.white))
        }

        if (endAction != null) {
            titleBinding.tvEnd.setOnClickListener {
                endAction()
            }
        }
    }

}
