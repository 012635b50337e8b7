/*
 * Runs a two-step onboarding wizard inside a ViewPager2 that only code can page. Page 0 collects
 * one or more study purposes and page 1 a single study level. The Next button checks each page's
 * selection and stores it in the activity's fields, and on page 1 it sends both to the view model.
 * When the view model reports setup success, the wizard views are hidden and a
 * FirstScheduleFragment is shown. A later schedule event opens MainActivity with the schedule id.
 * Back presses and the title's back action step back a page or leave the screen, depending on
 * whether the user is new.
 */
package com.velvavik.kittentalk.ui.login

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.ConfigData
import com.velvavik.kittentalk.data.NewUserSetupData
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.request.NewUserSetupReq
import com.velvavik.kittentalk.data.request.StudyLevel
import com.velvavik.kittentalk.data.request.StudyPurpose
import com.velvavik.kittentalk.databinding.ActivityNewUserSetupBinding
import com.velvavik.kittentalk.manager.ActivityStack
import com.velvavik.kittentalk.manager.ConfigCache
import com.velvavik.kittentalk.manager.SessionManager
import com.velvavik.kittentalk.ui.MainActivity
import kotlin.reflect.KClass
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.StringLogger.logInfo
import app.util.ToastHelper.showToastOnActivity

//用户入驻设定页面
class NewUserSetupActivity(
    override val vmClass: KClass<NewUserSetupViewModel> = NewUserSetupViewModel::class
) : BaseActivity<ActivityNewUserSetupBinding, NewUserSetupViewModel>() {

    /**
     * Set by the Next handler for pages 0 and 1; page 1 sends both values together, so
     * studyPurpose holds whatever page 0 stored last.
     */
    private var studyPurpose: StudyPurpose? = null
    private var studyLevel: StudyLevel? = null

    private var progressAnimator: ValueAnimator? = null

    override fun initListener() {
        mBinding.tvNext.setDebounceClickListener {
            // The branch follows the visible page, and only this handler and the back logic change
            // it because swiping is disabled.
            when (mBinding.setUpVp.currentItem) {
                0 -> {
                    // Takes the adapter model at index 0, keeps its ConfigData entries and filters
                    // those marked selected; this is null while the adapter's models have not been
                    // assigned yet, which leads to the toast.
                    val selectedItems =
                        setupAdapter.models?.get(0)?.run { (this as? NewUserSetupData)?.list?.filterIsInstance<ConfigData>() }
                            ?.filter { it.isSelected }
                    if (selectedItems.isNullOrEmpty()) {
                        showToastOnActivity("请选择")
                        return@setDebounceClickListener
                    }
                    // Every selected purpose is kept, so page 0 allows several values.
                    val purposes = selectedItems.map { it.value }
                    purposes.toString().logInfo("1111")
                    studyPurpose = StudyPurpose(purposes)
                    mBinding.setUpVp.setCurrentItem(1)

                    App.viewModel.eventReport(
                        Events.REGISTER_TARGET_NEXT_CLICK,
                        mapOf("targets" to purposes)
                    )
                }

                1 -> {
                    val selectedItems =
                        setupAdapter.models?.get(1)?.run { (this as? NewUserSetupData)?.list?.filterIsInstance<ConfigData>() }
                            ?.filter { it.isSelected }
                    if (selectedItems.isNullOrEmpty()) {
                        showToastOnActivity("请选择")
                        return@setDebounceClickListener
                    }
                    // Only the first selected entry is used as the level, and any other selected
                    // entries are ignored.
                    val level = selectedItems.first().value
                    studyLevel = StudyLevel(level)

                    App.viewModel.eventReport(
                        Events.REGISTER_LEVEL_NEXT_CLICK,
                        mapOf("level" to studyLevel?.value.orEmpty())
                    )

                    // The result arrives through setupLiveData, which is observed in
                    // createObserver.
                    mViewModel.newUserSetup(NewUserSetupReq(studyPurpose, studyLevel))
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mBinding.titleInclude, true, "") {
            goToPreviousStep()
        }

        // The callback is enabled from construction, so system back always goes through
        // goToPreviousStep instead of the default finish.
        onBackPressedDispatcher.addCallback(backPressCallback)

        setupPager()

        App.viewModel.eventReport(Events.REGISTER_TARGET_PAGE)
    }

    override fun createObserver() {
        // On setup success the wizard is swapped for the schedule fragment, and the home study
        // data is refreshed.
        mViewModel.setupLiveData.observe(this) {
            showFirstScheduleFragment()

            App.viewModel.getHomeStudyData()
        }

        mViewModel.startScheduleLiveData.observe(this) {
            // Closes NewUserWelcomeActivity before MainActivity opens with the schedule id, and
            // then this screen finishes.
            ActivityUtils.finishActivity(NewUserWelcomeActivity::class.java)

            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra("EXTRA_SCHEDULE_ID", it.schedule_id)
            }
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling stops a running progress animation from updating views after destroy.
        progressAnimator?.cancel()
    }

    override fun getTitleBarView(): View = mBinding.titleInclude.root

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goToPreviousStep()
        }
    }

    private fun goToPreviousStep() {
        // A new user on page 1 goes back to page 0, and on page 0 leaves the screen. Anyone else
        // is sent to the main screen with the stack cleared.
        if (isNewUser()) {
            if (mBinding.setUpVp.currentItem == 1) {
                mBinding.setUpVp.setCurrentItem(0)
            } else {
                finish()
            }
        } else {
            exitToMain()
        }
    }

    private val setupAdapter by lazy { NewUserSetupAdapter() }

    private val setupList by lazy {

        // Built lazily from the cached config at first use, so a missing config gives two pages
        // with empty lists.
        listOf(
            NewUserSetupData(
                true,
                list = (ConfigCache.configFlow.value)?.study_purpose.orEmpty(), 0
            ),
            NewUserSetupData(
                false,
                list = (ConfigCache.configFlow.value)?.study_level.orEmpty(), 1
            )
        )
    }

    private fun setupPager() {
        mBinding.apply {

            setUpVp.adapter = setupAdapter

            // 禁用用户滑动
            setUpVp.isUserInputEnabled = false

            // Each page change animates the progress bar, swaps the tip text and reports the
            // matching page event.
            setUpVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    animateProgress() // 添加进度动画

                    tvCurrentTips.text = if (position == 1) {
                        getString(R.string.setup_speak_level)
                    } else {
                        getString(R.string.setup_why_study)
                    }

                    if (position == 0) {
                        App.viewModel.eventReport(Events.REGISTER_TARGET_PAGE)
                    } else if (position == 1) {
                        App.viewModel.eventReport(Events.REGISTER_LEVEL_PAGE)
                    }
                }
            })

            // The models are assigned in a message posted to the pager, so they arrive after this
            // setup has run.
            setUpVp.post {
                setupAdapter.models = setupList
            }
        }
    }

    /**
     * 是否是新用户
     */
    private fun isNewUser(): Boolean {
        // A missing user counts as new, so back then steps through the pages.
        return SessionManager.userFlow.value?.isNewUser ?: true
    }

    private fun showFirstScheduleFragment() {

        mBinding.progress.visibility = View.GONE
        mBinding.ivTutu.visibility = View.GONE
        mBinding.tvCurrentTips.visibility = View.GONE
        mBinding.setUpVp.visibility = View.GONE
        mBinding.tvNext.visibility = View.GONE

        val tag = "FirstScheduleFragment"
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        // This check keeps a repeated setup event from adding a second fragment. commitNow applies
        // the replace before the method returns.
        if (fragment !is FirstScheduleFragment) {
            val fragment = FirstScheduleFragment()
            supportFragmentManager.beginTransaction()
                .replace(
                    mBinding.firstScheduleContainerView.id,
                    fragment,
                    tag
                )
                .commitNow()
        }
    }

    private fun animateProgress() {
        // 取消之前的动画（如果有）
        progressAnimator?.cancel()

        // The target is (currentItem + 1) / page count. With two pages, page 0 gives 0.5 and page
        // 1 gives 1.0, reached in 150 ms from the bar's current value.
        progressAnimator = ValueAnimator.ofFloat(
            mBinding.progress.currentProgress(),
            (mBinding.setUpVp.currentItem + 1) / setupList.size.toFloat()
        ).apply {
            duration = 150
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                mBinding.progress.setProgress(value)
            }
            start()
        }
    }

    private fun exitToMain() {
        // Every activity in the stack is finished before MainActivity starts, leaving it as the
        // only screen.
        ActivityStack.instance.finishAll()
        startActivity(Intent(this, MainActivity::class.java))
    }
}
