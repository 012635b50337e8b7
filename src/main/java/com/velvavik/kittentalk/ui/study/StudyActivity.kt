/*
 * Runs a one-question-per-page speaking drill. The view model's question list fills a ViewPager2
 * with swiping disabled, so pages change only through the previous/next buttons and the success
 * animation. Selecting a page resets its attempt count and auto-plays its audio, and navigation
 * stays blocked while that playback runs. Speech-recognition callbacks send recognized text to the
 * view model for matching, record each attempt on the current QuestionData, and then either mark
 * the page failed or play a success animation whose end moves on. Moving past the last page sends
 * every answer in a completion request, and the completion result opens a popup leading to a
 * sentences session or to chat.
 */
package com.velvavik.kittentalk.ui.study

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.util.ClickDebouncer.setDebounceClickListener
import app.util.StringHelper.removeNonEnglish
import app.util.StringLogger.logInfo
import app.util.ToastHelper.showToastOnActivity
import com.gyf.immersionbar.ImmersionBar
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.base.BaseActivity
import com.velvavik.kittentalk.data.CurrentPlan
import com.velvavik.kittentalk.data.QuestionData
import com.velvavik.kittentalk.data.TranslateInfo
import com.velvavik.kittentalk.data.WordWithIndex
import com.velvavik.kittentalk.data.enums.Events
import com.velvavik.kittentalk.data.enums.PhoneTic
import com.velvavik.kittentalk.data.enums.ToastType
import com.velvavik.kittentalk.data.request.AnswerStatistics
import com.velvavik.kittentalk.data.request.CompleteQuestionReq
import com.velvavik.kittentalk.data.request.NoteOperateReq
import com.velvavik.kittentalk.data.request.QuestionAnswer
import com.velvavik.kittentalk.databinding.ActivityStudyBinding
import com.velvavik.kittentalk.sherpa_onnx.VoiceRecognition
import com.velvavik.kittentalk.ui.chat.ChatActivity
import com.velvavik.kittentalk.ui.popup.CommonPopup
import com.velvavik.kittentalk.util.VoicePlayer
import kotlinx.coroutines.launch
import org.libpag.PAGFile
import org.libpag.PAGImageView
import kotlin.reflect.KClass

/**
 * Implements the PAG listener so the end of the success animation can advance the page, and the
 * recognition listener to receive speech start, text, volume and end events.
 */
class StudyActivity(override val vmClass: KClass<StudyViewModel> = StudyViewModel::class) :
    BaseActivity<ActivityStudyBinding, StudyViewModel>(),
    PAGImageView.PAGImageViewListener, VoiceRecognition.VoiceRecognitionListener {
    /**
     * Created lazily on first use; onPause stops it and onDestroy releases it.
     */
    private val voicePlayer by lazy { VoicePlayer(this@StudyActivity) }
    /**
     * Assigned in initView; the click handlers and onDestroy read it, and reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var voiceRecognition: VoiceRecognition
    /**
     * Holds the only dictionary popup reference; playDictVoice and applyNoteOperate update
     * whichever popup is current.
     */
    private var dictPopup: DictTranslatePopup? = null
    /**
     * True from onAnimationStart to onAnimationEnd of the success animation; while set, voice
     * start and both navigation methods do nothing.
     */
    private var isAnimating = false
    /**
     * Slow playback asks the view model for a URL, which comes back through slowVoiceLiveData;
     * normal playback plays item.voiceUrl directly. Dictionary lookups strip non-English
     * characters before translating.
     */
    private val studyAdapter: StudyAdapter by lazy {
        StudyAdapter(
            lifecycleScope,
            voicePlayAction = { item, isSlow, text ->
                if (isSlow) {
                    mViewModel.getQuestionVoiceSlowUrl(item.question_id, text)
                    App.viewModel.eventReport(if (isWordsMode()) Events.WORDS_SLOW_PLAY_CLICK else Events.SENTENCES_SLOW_PLAY_CLICK)
                } else {
                    playVoiceUrl(item.voiceUrl)
                    App.viewModel.eventReport(if (isWordsMode()) Events.WORDS_NORMAL_PLAY_CLICK else Events.SENTENCES_NORMAL_PLAY_CLICK)
                }
            },
            noteOperation = { item, text ->
                mViewModel.noteOperate(NoteOperateReq(text, item.operationType, studyType))
                App.viewModel.eventReport(if (isWordsMode()) Events.WORDS_NOTE_CLICK else Events.SENTENCES_NOTE_CLICK)
            },
            dictTranslateAction = { text ->
                mViewModel.translateDict(text.removeNonEnglish())
            }
        )
    }
    /**
     * Read fresh on every access, so callbacks that arrive after a page change act on the new
     * page.
     */
    private val currentPosition get() = mBinding.studyVp.currentItem

    /**
     * Null when the list is unset, the position is out of range, or the item is not a
     * QuestionData; the callers' safe calls then do nothing.
     */
    private val currentQuestionData: QuestionData?
        get() = studyAdapter.models?.getOrNull(currentPosition) as? QuestionData
    /**
     * Any type other than sentences, including an unexpected value, gets the words title.
     */
    private val studyTitle get() = if (studyType == StudyActivity.STUDY_TYPE_SENTENCES) getString(R.string.study_title_sentences) else getString(R.string.study_title_words)

    companion object {
        // openChat puts its extras for ChatActivity under these same key strings.
        private const val EXTRA_STUDY_TYPE = "EXTRA_STUDY_TYPE"
        private const val EXTRA_SCHEDULE_ID = "EXTRA_SCHEDULE_ID"
        private const val EXTRA_PLAN_NAME = "EXTRA_PLAN_NAME"
        private const val EXTRA_PLAN_PROLOGUE = "EXTRA_PLAN_PROLOGUE"
        private const val EXTRA_PLAN_ID = "EXTRA_PLAN_ID"
        const val STUDY_TYPE_WORDS = "words"
        const val STUDY_TYPE_SENTENCES = "sentences"
    }
    private var studyType = STUDY_TYPE_WORDS
    private var scheduleId = 0L
    private var planId = ""
    private var planName: String? = null
    private var planPrologue: String? = null
    /**
     * Set to zero on each page selection and raised by one after each recognition ends on that
     * page.
     */
    private var attemptCount = 0
    /**
     * With 5, wrong answers 1 to 4 mark the page failed; on attempt 5, 5 < 5 is false, so the
     * success path runs even though correct stays false.
     */
    private var maxAttempts = 5
    /**
     * Starts false, so no navigation is possible until updateVoiceControls sets it.
     */
    private var navigable = false

    /**
     * Always enabled, so system back opens the exit confirmation instead of closing the screen.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitDialog()
        }
    }

    /**
     * Missing extras fall back to words, schedule 0 and an empty plan id. The recognizer listener
     * and the success animation are set up before questions are requested.
     */
    override fun initView(savedInstanceState: Bundle?) {
        studyType = intent.getStringExtra(EXTRA_STUDY_TYPE) ?: STUDY_TYPE_WORDS
        scheduleId = intent.getLongExtra(EXTRA_SCHEDULE_ID, 0)
        planId = intent.getStringExtra(EXTRA_PLAN_ID) ?: ""
        planName = intent.getStringExtra(EXTRA_PLAN_NAME)
        planPrologue = intent.getStringExtra(EXTRA_PLAN_PROLOGUE)
        voiceRecognition = VoiceRecognition(this)
        voiceRecognition.setVoiceRecognitionListener(this@StudyActivity)
        onBackPressedDispatcher.addCallback(backCallback)
        initTitle(
            mBinding.titleBinding, true, studyTitle, onBackAction = {
                showExitDialog()
            })
        setupViewPager()
        loadSuccessAnimation()
        // The questions arrive through questionListLiveData, which fills the adapter and triggers
        // the first page selection.
        mViewModel.getScheduleQuestion(scheduleId, studyType)
        App.viewModel.eventReport(if (isWordsMode()) Events.WORDS_PAGE else Events.SENTENCES_PAGE)
    }

    override fun initListener() {
        mBinding.apply {
            ivPrevious.setDebounceClickListener { movePrevious() }
            ivNext.setDebounceClickListener { moveNext() }
            // Recording cannot start while the success animation plays, because the page is about
            // to change.
            ivVoice.setDebounceClickListener {
                if (isAnimating) return@setDebounceClickListener
                voiceRecognition.startRecognition()
            }
            ivVoicePause.setDebounceClickListener {
                voiceRecognition.stopRecognition()
            }
        }
    }

    /**
     * Ignores the passed title view and navigation bar color, and pads for the status bar using
     * this screen's own title root.
     */
    override fun immersionBar(
        isDarkFont: Boolean, titleBarView: View?, navigationBarColor: Int?
    ) {
        ImmersionBar.with(this).fullScreen(true).transparentNavigationBar()
            .statusBarDarkFont(isDarkFont).navigationBarDarkIcon(isDarkFont)
            .titleBar(mBinding.titleBinding.root).init()
    }

    /**
     * 初始化 ViewPager：
     * - 设置适配器
     * - 禁止用户滑动翻页
     * - 页面滚动监听，更新进度条
     * - 页面切换监听，切换时重置状态并播放默认语音
     */
    private fun setupViewPager() {
        mBinding.studyVp.apply {
            adapter = this@StudyActivity.studyAdapter
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Counts the page being entered. With size 4, position 1 and offset 0.5, the bar
                // is (1 + 1 + 0.5) / 4 = 0.625; the first page at rest shows 0.25, and the last
                // shows 1.0.
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    val size = studyAdapter.itemCount
                    if (size == 0) {
                        mBinding.progress.setProgress(0f)
                        return
                    }
                    val progressValue = (position + 1 + positionOffset) / size
                    mBinding.progress.setProgress(progressValue)
                }

                // If the page has no QuestionData, it returns before the reset, so attemptCount
                // keeps its old value.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val item = currentQuestionData ?: return
                    attemptCount = 0
                    mViewModel.loadTargetWords(item.text ?: "")
                    studyAdapter.notifyItemChanged(position, "NOTIFY_RESET_SPAN")
                    studyAdapter.notifyItemChanged(position, "NOTIFY_STUDY_NULL")
                    // isPageFirstPlay makes onStart clear navigable, so buttons stay locked until
                    // this audio completes.
                    playVoiceUrl(item.voiceUrl, isPageFirstPlay = true)
                }
            })
        }
    }

    /**
     * Each recognized string goes to the view model's matcher; match outcomes come back through
     * wordsMatchResultLiveData into handleVoiceResult.
     */
    override fun result(value: String) {
        mViewModel.match(value)
    }

    /**
     * Passes the recognizer's volume straight to the waveform view.
     */
    override fun dbChange(db: Float) {
        mBinding.voiceWaveLine.setDbProportion(db)
    }

    /**
     * Shows the recording controls, disables the page's voice buttons and clears its study status.
     * checkAndStartMatchResult is called right away and does not wait for the launched UI work.
     */
    override fun start() {
        lifecycleScope.launch {
            mBinding.apply {
                groupRecording.isVisible = true
                groupNormal.isVisible = false
            }
            studyAdapter.notifyItemChanged(currentPosition, "NOTIFY_VOICE_FALSE")
            studyAdapter.notifyItemChanged(currentPosition, "NOTIFY_STUDY_NULL")

        }

        mViewModel.checkAndStartMatchResult()
    }

    /**
     * The match job is cancelled first so no further partial match results reach the page after
     * recording ends.
     */
    override fun end(recognizerStr: String, isAllMatch: Boolean) {
        recognizerStr.logInfo("aaaa")
        mViewModel.cancelMatchResultJob()
        lifecycleScope.launch {
            mBinding.voiceWaveLine.stopAnim()
            mBinding.groupRecording.isGone = true
            mBinding.groupNormal.isVisible = true
            studyAdapter.notifyItemChanged(currentPosition, "NOTIFY_VOICE_TRUE")
            // Each attempt is recorded on the current question. For spoken answers "a", "b", "c",
            // answer_count ends at 3, user_answer is "c" and pre_answer_list holds all three.
            attemptCount++
            currentQuestionData?.answer_count = currentQuestionData?.answer_count?.plus(1) ?: 1
            currentQuestionData?.user_answer = recognizerStr
            currentQuestionData?.pre_answer_list?.add(recognizerStr)
            // The callback chooses fail or success using the attempt limit, but correct always
            // stores the raw match result.
            mViewModel.getMatchResult(isAllMatch) { result ->
                if (attemptCount < maxAttempts && !result) {
                    updateAnswerStatus(false)
                } else {
                    updateAnswerStatus(true)
                }
                currentQuestionData?.correct = result
            }
        }
    }

    /**
     * The success path sends the same Pair payload shape that handleVoiceResult forwards from live
     * matching, with first set to 1. Failure only changes the status, and the page stays for
     * another attempt.
     */
    private fun updateAnswerStatus(isSuccess: Boolean) {
        if (isSuccess) {
            studyAdapter.notifyItemChanged(
                currentPosition, Pair(1, null)
            )
            studyAdapter.notifyItemChanged(currentPosition, "NOTIFY_STUDY_SUCCESS")
            // 等列表项刷新后再播放成功动画
            mBinding.studyVp.post { playSuccessAnimation() }
        } else {
            studyAdapter.notifyItemChanged(mBinding.studyVp.currentItem, "NOTIFY_STUDY_FAIL")
        }
    }

    /**
     * Loaded once from assets with a repeat count of 1, so each play ends and fires
     * onAnimationEnd, which drives the auto-advance.
     */
    private fun loadSuccessAnimation() {
        val successPag = PAGFile.Load(assets, "study_match_success.pag")
        mBinding.successPagView.apply {
            setComposition(successPag)
            setRepeatCount(1)
            addListener(this@StudyActivity)
        }
    }

    /**
     * Starts the animation and the spoken praise together.
     */
    private fun playSuccessAnimation() {
        showSuccessAnimation()
        voicePlayer.playSpeakGreat()
    }

    private fun showSuccessAnimation() {
        mBinding.successPagView.isVisible = true
        mBinding.successPagView.play()
    }

    override fun onAnimationStart(view: PAGImageView?) {
        isAnimating = true
    }

    /**
     * isAnimating is cleared before moveNext(true) because moveNext returns early while it is
     * true. On the last page this call submits the answers.
     */
    override fun onAnimationEnd(view: PAGImageView?) {
        "onAnimationEnd".logInfo()
        mBinding.successPagView.pause()
        isAnimating = false
        mBinding.successPagView.isGone = true
        moveNext(true)
    }

    override fun onAnimationCancel(view: PAGImageView?) {
    }

    override fun onAnimationRepeat(view: PAGImageView?) {
    }

    override fun onAnimationUpdate(view: PAGImageView?) {
    }

    /**
     * Each view-model stream goes to one handler; the completion stream's value is ignored and
     * only opens the result popup.
     */
    override fun createObserver() {
        mViewModel.questionListLiveData.observe(this) { rsp ->
            studyAdapter.models = rsp.question_list
        }
        mViewModel.slowVoiceLiveData.observe(this) { url ->
            playVoiceUrl(url)
        }
        mViewModel.noteOperateLiveData.observe(this) { op ->
            applyNoteOperate(op)
        }
        mViewModel.dictTranslateLiveData.observe(this) { (text, info) ->
            showDictPopup(text, info)
        }
        mViewModel.voiceUrlLiveData.observe(this) { (url, tic) ->
            playDictVoice(url, tic)
        }
        mViewModel.wordsMatchResultLiveData.observe(this) { aiResult ->
            handleVoiceResult(aiResult)
        }
        mViewModel.completeResultLiveData.observe(this) {
            showResultPopup()
        }
    }

    /**
     * Null or empty URLs are dropped. The phonetic marks which pronunciation shows as playing, and
     * completion clears the mark.
     */
    private fun playDictVoice(url: String?, tic: PhoneTic) {
        if (url.isNullOrEmpty()) return
        // Plays only while the current popup's isShow() returns true. With no popup nothing plays.
        if (dictPopup?.isShow() == true) {
            voicePlayer.playUrl(url, object : VoicePlayer.PlayListener {
                override fun onStart() {
                    dictPopup?.updatePlayingTag(tic)
                }

                override fun onComplete() {
                    dictPopup?.updatePlayingTag(null)
                }
            })
        }
    }

    /**
     * The whole pair is the adapter payload for showing matched words; a first value of 1 also
     * stops recognition through stopRecognition(true).
     */
    private fun handleVoiceResult(aiResult: Pair<Int, List<WordWithIndex>?>) {
        aiResult.toString().logInfo("11111")
        studyAdapter.notifyItemChanged(currentPosition, aiResult)
        if (aiResult.first == 1) {
            voiceRecognition.stopRecognition(true)
        }
    }

    /**
     * Audio stops before the popup appears. The words result leads to a new sentences session, and
     * the sentences result leads to chat; any other type shows nothing.
     */
    private fun showResultPopup() {
        voicePlayer.stopAndReset()
        when (studyType) {
            STUDY_TYPE_WORDS -> {
                WordsResultPopup.create(
                    context = this,
                    nextAction = { restartSentences() },
                ).show()

            }

            STUDY_TYPE_SENTENCES -> {
                val schedule =
                    App.viewModel.homeScheduleLiveData.value?.current_unit_plan
                // The prologue comes from the launch extra first, then the home schedule's
                // statistics, then an empty string.
                val prologue = planPrologue
                    ?: schedule?.plan_statistic?.chat_practice_prologue
                    ?: ""
                SentencesResultPopup.create(
                    context = this,
                    tips = prologue,
                    nextAction = {
                        openChat(schedule)
                    },
                ).show()
            }

            else -> return
        }
    }

    /**
     * Plan name falls back to the schedule's name. This activity finishes, so back from chat does
     * not return here.
     */
    private fun openChat(schedule: CurrentPlan?) {
        val intent = Intent(this@StudyActivity, ChatActivity::class.java).apply {
            putExtra(EXTRA_SCHEDULE_ID, scheduleId)
            putExtra(EXTRA_PLAN_NAME, planName ?: schedule?.name)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Relaunches this screen as a sentences session that keeps the same schedule, plan id, name
     * and prologue, and finishes the current instance.
     */
    private fun restartSentences() {
        val intent = Intent(this@StudyActivity, StudyActivity::class.java).apply {
            putExtra(EXTRA_SCHEDULE_ID, scheduleId)
            putExtra(EXTRA_STUDY_TYPE, STUDY_TYPE_SENTENCES)
            putExtra(EXTRA_PLAN_ID, planId)
            putExtra(EXTRA_PLAN_NAME, planName)
            putExtra(EXTRA_PLAN_PROLOGUE, planPrologue)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Notes already in the practice record get "del", others get "add", with practice_type fixed
     * to words. Voice playback requests stop any running recognition first.
     */
    private fun showDictPopup(text: String, info: TranslateInfo) {
        // The earlier popup gets dismiss() before its reference is replaced.
        dictPopup?.dismiss()
        dictPopup = DictTranslatePopup.create(
            context = this,
            content = text,
            translateInfo = info,
            operateAction = { translateInfo ->
                val operation = if (translateInfo.already_in_practice_record) {
                    "del"
                } else {
                    "add"
                }

                // 调用 ViewModel 请求进行加入或删除笔记
                mViewModel.noteOperate(
                    NoteOperateReq(
                        content = text, operation = operation, practice_type = STUDY_TYPE_WORDS
                    )
                )
                App.viewModel.eventReport(if (isWordsMode()) Events.WORDS_NOTE_CLICK else Events.SENTENCES_NOTE_CLICK)

            },
            voicePlayAction = { s, t ->
                voiceRecognition.stopRecognition()
                mViewModel.getNoteVoiceUrl(s, t)
            },
            needPaddingBottom = true
        )
        dictPopup?.show()
    }

    /**
     * Any operation other than "del" counts as added. Every question whose text equals the content
     * is updated, so duplicates of the same text all refresh.
     */
    private fun applyNoteOperate(op: NoteOperateReq) {
        val inNote = op.operation != "del"
        (studyAdapter.models ?: emptyList()).forEachIndexed { idx, any ->
            (any as? QuestionData)?.let {
                if (it.text == op.content) {
                    it.isInNote = inNote
                    studyAdapter.notifyItemChanged(idx, "NOTIFY_NOTE_STATUS")
                }
            }
        }
        dictPopup?.updateInNoteState(inNote, op.content)
        showToastOnActivity(
            getString(if (inNote) R.string.note_add_success else R.string.note_delete_success),
            t = ToastType.SUCCESS
        )
    }

    /**
     * Does nothing on the first page, while navigation is locked, or during the success animation.
     */
    private fun movePrevious() {
        if (!navigable) return
        if (isAnimating) return
        if (mBinding.studyVp.currentItem > 0) {
            mBinding.studyVp.setCurrentItem(mBinding.studyVp.currentItem - 1)
            App.viewModel.eventReport(if (isWordsMode()) Events.WORDS_PREVIOUS_CLICK else Events.SENTENCES_PREVIOUS_CLICK)
        }

    }

    /**
     * At or past the last index it submits instead of paging; with an empty adapter, 0 >= -1 also
     * submits. Automatic calls skip the next-click event.
     */
    private fun moveNext(isAuto: Boolean = false) {
        if (!navigable) return
        if (isAnimating) return
        if (mBinding.studyVp.currentItem >= studyAdapter.itemCount - 1) {
            submitAnswers()
        } else {
            mBinding.studyVp.setCurrentItem(mBinding.studyVp.currentItem + 1)
        }
        if (!isAuto) App.viewModel.eventReport(if (isWordsMode()) Events.WORDS_NEXT_CLICK else Events.SENTENCES_NEXT_CLICK)
    }

    private fun isWordsMode() = studyType == STUDY_TYPE_WORDS

    private fun submitAnswers() {
        val req = buildCompleteRequest()
        mViewModel.completeQuestion(req)
    }

    /**
     * Items that are not QuestionData are skipped. dropLast(1) removes the final answer, which
     * already goes in user_answer, so "a", "b", "c" sends pre_answer_list ["a", "b"].
     */
    private fun buildCompleteRequest(): CompleteQuestionReq {
        val list = ArrayList<QuestionAnswer>()
        for (i in (studyAdapter.models ?: emptyList())) {
            val item = i as? QuestionData ?: continue
            list.add(
                QuestionAnswer(
                    question_id = item.question_id,
                    correct = item.correct,
                    user_answer = item.user_answer,
                    answer_count = item.answer_count,
                    pre_answer_list = item.pre_answer_list.dropLast(1)
                )
            )
        }
        return CompleteQuestionReq(
            schedule_id = scheduleId,
            question_type = studyType,
            answer_statistics = AnswerStatistics(list)
        )
    }

    /**
     * Null or empty URLs play nothing and leave the controls as they are. isPageFirstPlay affects
     * only the start callback; completion always unlocks.
     */
    private fun playVoiceUrl(url: String?, isPageFirstPlay: Boolean = false) {
        url ?: return
        if (url.isEmpty()) return
        voicePlayer.playUrl(url, object : VoicePlayer.PlayListener {
            override fun onStart() {
                updateVoiceControls(enable = false, isPageFirstPlay = isPageFirstPlay)
            }

            override fun onComplete() {
                updateVoiceControls(enable = true, isPageFirstPlay = false)
            }
        })
    }

    /**
     * Any playback other than a page's first play sets navigable to true even when it starts, for
     * example slow playback. Previous also shows disabled on page 0, and the voice button is
     * dimmed to 0.3 and disabled while audio plays.
     */
    private fun updateVoiceControls(enable: Boolean, isPageFirstPlay: Boolean) {
        val pos = currentPosition
        studyAdapter.notifyItemChanged(
            pos,
            if (enable) "NOTIFY_VOICE_TRUE" else "NOTIFY_VOICE_FALSE"
        )
        navigable = !isPageFirstPlay
        mBinding.apply {
            ivPrevious.setImageResource(
                if (navigable && currentPosition != 0) {
                    R.drawable.ic_study_previous

                } else {
                    R.drawable.ic_study_previous_disable
                }
            )
            ivNext.setImageResource(
                if (navigable) {
                    R.drawable.ic_study_next
                } else {
                    R.drawable.ic_study_next_disable
                }
            )
            ivVoice.alpha = if (enable) {
                1f
            } else {
                0.3f
            }
            ivVoice.isEnabled = enable
        }
    }

    /**
     * Confirming reports the exit with the plan id and the current question's text under "word" or
     * "sentence", then finishes; dismissing keeps the session.
     */
    private fun showExitDialog() {
        CommonPopup.create(
            context = this,
            title = "",
            content = getString(
                if (studyType == STUDY_TYPE_WORDS) R.string.words_exit_tips else R.string.sentences_exit_tips
            ),
            rightAction = {
                val reportKey = if (isWordsMode()) Events.WORDS_EXIT_CLICK else Events.SENTENCES_EXIT_CLICK
                val key = if (isWordsMode()) "word" else "sentence"
                App.viewModel.eventReport(
                    reportKey, mapOf("plan_id" to planId, key to (currentQuestionData?.text ?: ""))
                )
                finish()
            }
        ).show()
    }

    /**
     * Releases the player, the recognizer, the animation listener and the waveform view.
     */
    override fun onDestroy() {
        super.onDestroy()
        voicePlayer.release()
        voiceRecognition.release()
        mBinding.successPagView.removeListener(this@StudyActivity)
        mBinding.voiceWaveLine.release()

    }

    /**
     * Stops audio so playback does not continue after the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        voicePlayer.stopAndReset()
    }

}
