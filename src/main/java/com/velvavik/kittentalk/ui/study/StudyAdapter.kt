/*
 * Drives a RecyclerView list of study questions, choosing a picture-and-word layout or a sentence
 * layout per item and binding text, translation, note icon, voice buttons and a result banner. A
 * full bind goes through onBind, while later changes arrive as string or Pair payloads in
 * onPayload and touch only the affected views. formatContent turns the question text into
 * space-separated tokens, each carrying a CustomUnderlineSpan plus a click span. applyMatchResult
 * and resetSpans later find those same spans in the TextView's text, so they only have an effect
 * after formatContent has run. spanJobs is shared state between the tap-to-reveal coroutines and
 * the match handling, which cancels pending hides.
 */
package com.velvavik.kittentalk.ui.study

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import app.util.ClickDebouncer
import app.util.ImageLoader
import app.util.TextViewHelper.whenLaidOut
import com.drake.brv.BindingAdapter
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.data.QuestionData
import com.velvavik.kittentalk.data.WordWithIndex
import com.velvavik.kittentalk.databinding.AdapterStudyItemSentencesBinding
import com.velvavik.kittentalk.databinding.AdapterStudyItemWordsBinding
import com.velvavik.kittentalk.databinding.LayoutStudyStatusBinding
import com.velvavik.kittentalk.view.ClickNoRepeatSpan
import com.velvavik.kittentalk.view.CustomUnderlineSpan
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class StudyAdapter(
    val lifecycleScope: LifecycleCoroutineScope,
    val voicePlayAction: (QuestionData, Boolean, String) -> Unit,
    val noteOperation: (QuestionData, String) -> Unit,
    val dictTranslateAction: (String) -> Unit
) : BindingAdapter() {

    /**
     * Applied to every span when the whole answer matches (status 1), whereas resultColor marks
     * only the individual words returned in a partial result.
     */
    private val matchColor = Color.parseColor("#E39939")
    private val resultColor = Color.parseColor("#56A6E0")

    /**
     * Maps a span to its running reveal coroutine so a later tap or a match result can cancel it;
     * entries are removed when the job completes, as long as no newer job has replaced them.
     */
    private val spanJobs = HashMap<CustomUnderlineSpan, Job>()

    init {
        // 类型布局（框架支持）
        addType<QuestionData> {
            // 根据不同的题型来区分，是图片还是句子
            if (this.question_model == "picture_recognition") { // 单词题型
                R.layout.adapter_study_item_words

            } else { // 句子题型
                R.layout.adapter_study_item_sentences
            }
        }

        // payload局部刷新方法（框架支持）
        onPayload { payloads ->
            val model = getModel<QuestionData>()
            // Read once before the loop, so NOTIFY_NOTE_STATUS shows whatever isInNote the model
            // holds when the payload is handled; the caller must update the model before
            // notifying.
            var optInNoteStatus = model.isInNote

            // 两种布局都尝试获取，不匹配的为 null
            val bindingWord = getBindingOrNull<AdapterStudyItemWordsBinding>()
            val bindingSentence = getBindingOrNull<AdapterStudyItemSentencesBinding>()

            for (payload in payloads) {
                when (payload) {
                    "NOTIFY_VOICE_TRUE" -> {
                        setIconEnabled(bindingWord?.ivVoiceSlow, true)
                        setIconEnabled(bindingSentence?.ivVoiceSlow, true)
                        setIconEnabled(bindingWord?.ivVoiceNormal, true)
                        setIconEnabled(bindingSentence?.ivVoiceNormal, true)
                    }
                    "NOTIFY_VOICE_FALSE" -> {
                        setIconEnabled(bindingWord?.ivVoiceSlow, false)
                        setIconEnabled(bindingSentence?.ivVoiceSlow, false)
                        setIconEnabled(bindingWord?.ivVoiceNormal, false)
                        setIconEnabled(bindingSentence?.ivVoiceNormal, false)
                    }
                    "NOTIFY_NOTE_STATUS" -> {
                        bindingWord?.ivNoteStatus?.setImageResource(
                            if (optInNoteStatus) R.drawable.ic_in_note_yes else R.drawable.ic_in_note_no
                        )
                        bindingSentence?.ivNoteStatus?.setImageResource(
                            if (optInNoteStatus) R.drawable.ic_in_note_yes else R.drawable.ic_in_note_no
                        )
                    }
                    "NOTIFY_STUDY_SUCCESS" -> {
                        bindingWord?.let { bindStatus(it.statusInclude, context, payload) }
                        bindingSentence?.let { bindStatus(it.statusInclude, context, payload) }
                    }
                    "NOTIFY_STUDY_FAIL" -> {
                        bindingWord?.let { bindStatus(it.statusInclude, context, payload) }
                        bindingSentence?.let { bindStatus(it.statusInclude, context, payload) }
                    }
                    "NOTIFY_STUDY_NULL" -> {
                        bindingWord?.let { bindStatus(it.statusInclude, context, payload) }
                        bindingSentence?.let { bindStatus(it.statusInclude, context, payload) }
                    }
                    "NOTIFY_RESET_SPAN" -> {
                        bindingWord?.let { resetSpans(it.tvContent) }
                        bindingSentence?.let { resetSpans(it.tvContent) }
                    }
                    is Pair<*, *> -> {
                        // A Pair payload must hold an Int status and a nullable
                        // List<WordWithIndex>; a Pair of any other types throws ClassCastException
                        // here.
                        val matchStatus = payload.first as Int
                        val matchResults = payload.second as List<WordWithIndex>?
                        bindingWord?.let { applyMatchResult(it.tvContent, matchStatus, matchResults) }
                        bindingSentence?.let { applyMatchResult(it.tvContent, matchStatus, matchResults) }
                    }
                }
            }
        }

        // onBind 只负责普通 bind，payload 交给 onPayload
        onBind {
            val model = getModel<QuestionData>()
            val optContent = model.text ?: ""
            val optContentTran = model.textCh ?: ""
            val optInNoteStatus = model.isInNote

            when (itemViewType) {
                // 图片跟单词的题
                R.layout.adapter_study_item_words -> {
                    getBindingOrNull<AdapterStudyItemWordsBinding>()?.apply {
                        // 明确这里已经回到初始状态，方便底下绑定数据
                        bindStatus(statusInclude, context, "NOTIFY_STUDY_NULL")

                        val pic = model.pic_recognition
                        with(ImageLoader) {
                            ivWordPic.loadImage(pic?.image_url)
                        }

                        formatContent(tvContent, optContent)
                        tvContentTran.text = optContentTran

                        // 是否收藏
                        ivNoteStatus.setImageResource(
                            if (optInNoteStatus) R.drawable.ic_in_note_yes else R.drawable.ic_in_note_no
                        )

                        // 按钮监听
                        ivVoiceNormal.setOnClickListener {
                            // Each listener captures the model and text of this bind; a rebind
                            // replaces it, so a recycled view never acts on a stale item.
                            voicePlayAction(model, false, optContent)
                        }
                        ivVoiceSlow.setOnClickListener {
                            voicePlayAction(model, true, optContent)
                        }
                        ivNoteStatus.setOnClickListener {
                            noteOperation(model, optContent)
                        }
                    }
                }

                // 句子相关
                R.layout.adapter_study_item_sentences -> {
                    getBindingOrNull<AdapterStudyItemSentencesBinding>()?.apply {
                        // 明确这里已经回到初始状态，方便底下绑定数据
                        bindStatus(statusInclude, context, "NOTIFY_STUDY_NULL")

                        formatContent(tvContent, optContent, model.fillPosList)

                        tvContentTran.text = optContentTran

                        // 是否收藏
                        ivNoteStatus.setImageResource(
                            if (optInNoteStatus) R.drawable.ic_in_note_yes else R.drawable.ic_in_note_no
                        )

                        // Unlike the word layout, the sentence layout routes its clicks through
                        // the debouncer so rapid repeat taps are filtered.
                        with(ClickDebouncer) {
                            ivVoiceNormal.setDebounceClickListener {
                                voicePlayAction(model, false, optContent)
                            }
                            ivVoiceSlow.setDebounceClickListener {
                                voicePlayAction(model, true, optContent)
                            }
                            ivNoteStatus.setDebounceClickListener {
                                noteOperation(model, optContent)
                            }
                        }
                    }
                }
            }
        }
    }

    // ===================== 工具函数 =====================

    /**
     * 设置图标是否可用
     */
    private fun setIconEnabled(imageView: ImageView?, isEnable: Boolean) {
        // Null happens when the payload handler passes a view from the binding that does not match
        // this item's layout.
        if (imageView == null) {
            return
        }
        if (isEnable) {
            imageView.alpha = 1.0f
            imageView.isEnabled = true

        } else {
            imageView.alpha = 0.5f
            imageView.isEnabled = false
        }
    }

    /**
     * 格式化待填空内容词组
     * 精简版英文格式（按空格拆分）：
     * 1. 按空格拆分所有词组（包括标点符号）
     * 2. 遍历每个词组：用fillPosList判断"是否填空"
     * 3. 填空词组→绘制下划线，非填空词组→无下划线，所有词组均支持点击
     */
    fun formatContent(textView: TextView, text: String, fillPosList: List<List<Int>>? = null) {
        // Spans are attached to character ranges of this copy and only become visible once it is
        // assigned to the TextView at the end.
        val spannable = SpannableString(text)
        var start = 0

        while (start < text.length) {
            // 3. 查找下一个空格位置，确定词组/标点的结束索引
            val nextSpace = text.indexOf(' ', start)
            val end = if (nextSpace == -1) text.length else nextSpace

            // 4. 跳过空词组
            if (end <= start) {
                start = end + 1
                continue
            }

            // 5. 提取当前词组/标点
            val targetWord = text.substring(start, end)

            // 6. 判断当前词组是否是填空
            var isFill = false
            var underlineStart = 0
            var underlineEnd = 0
            fillPosList?.forEach { pair ->
                val fillStartPos = pair.getOrNull(0) ?: 0 // 每个词的开始位置（绝对）
                val fillEndPos = pair.getOrNull(1) ?: 0    // 每个词的结束位置（绝对）
                if (start <= fillEndPos && end >= fillStartPos) {
                    isFill = true
                    val fillPosStart = max(start, fillStartPos)
                    val fillPosEnd = min(end, fillEndPos)
                    underlineStart = fillPosStart - start
                    underlineEnd = fillPosEnd - start + 1 // +1 包含结束字符
                }
            }
            // The span's offsets are relative to the token start, not to the whole text.
            val wordSpan = CustomUnderlineSpan(isFill, underlineStart, underlineEnd)
            // 7. 设置下划线（仅填空词组）
            spannable.setSpan(wordSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 8. 设置点击事件（所有词组都可点击）
            spannable.setSpan(
                ClickNoRepeatSpan {
                    // Tapping a fill token shows the masking-layer text for 1500 ms and then hides
                    // it again. Taps made while it is already showing are ignored. The coroutine
                    // belongs to lifecycleScope, so it stops with that lifecycle.
                    if (isFill) {
                        if (!wordSpan.isDrawTextOnMaskingLayer()) {
                            // A job left in the map after the reveal flag has already been
                            // switched back off is cancelled before the new one starts.
                            spanJobs[wordSpan]?.cancel()
                            val job = lifecycleScope.launch {
                                wordSpan.setIsDrawTextOnMaskingLayer(true)
                                textView.invalidate()

                                delay(1500)

                                wordSpan.setIsDrawTextOnMaskingLayer(false)
                                textView.invalidate()
                            }
                            spanJobs[wordSpan] = job
                            // The identity check prevents this completion from dropping a newer
                            // job stored for the same span.
                            job.invokeOnCompletion {
                                if (spanJobs[wordSpan] === job) spanJobs.remove(wordSpan)
                            }
                        }
                    } else {
                        // 词典查询
                        dictTranslateAction(targetWord)
                    }
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 9. 跳过空格，继续处理下一个词组
            start = end + 1
        }

        // 绑定规则
        textView.movementMethod = LinkMovementMethod.getInstance()
        // The movement method must be set for taps on the text to reach the click spans; without
        // it the tokens would not respond.
        textView.text = spannable
        // Once the view is laid out, a reported value of 6 or more removes the line cap and
        // shrinks the text to 22sp; otherwise the text is capped at 6 lines at 28sp.
        textView.whenLaidOut { layoutOrder ->
            if (layoutOrder >= 6) {
                textView.maxLines = Int.MAX_VALUE
                textView.textSize = 22f
            } else {
                textView.maxLines = 6
                textView.textSize = 28f
            }
        }
    }

    /**
     * Handles NOTIFY_RESET_SPAN. It only acts on text that is Spanned, meaning text set by
     * formatContent, and it resets every underline span in the view.
     */
    private fun resetSpans(tv: TextView) {
        val text = tv.text
        if (text is Spanned) {
            val spans = text.getSpans(0, text.length, CustomUnderlineSpan::class.java)
            for (span in spans) {
                span.resetSpanParams()
            }
            tv.invalidate()
        }
    }

    /**
     * Status 1 colors and reveals every span. Any other status colors and reveals only the first
     * span found in each result's start..end range. Any pending hide job is cancelled so it cannot
     * switch the reveal off afterwards.
     */
    private fun applyMatchResult(
        tv: TextView,
        matchStatus: Int,
        matchResults: List<WordWithIndex>?
    ) {
        val text = tv.text
        if (text is Spanned) {
            // Only the exact value 1 counts as a whole match; every other value falls through to
            // the per-word results, and a null list changes nothing but the redraw.
            if (matchStatus == 1) {
                val spans = text.getSpans(0, text.length, CustomUnderlineSpan::class.java)
                for (span in spans) {
                    span.setWordMatchColor(matchColor)
                    spanJobs[span]?.cancel()
                    span.setIsDrawTextOnMaskingLayer(true)
                }
            } else {
                matchResults?.forEach { result ->
                    val wordSpan = text.getSpans(
                        result.start,
                        result.end,
                        CustomUnderlineSpan::class.java
                    ).firstOrNull()
                    wordSpan?.setWordMatchColor(resultColor)
                    spanJobs[wordSpan]?.cancel()
                    wordSpan?.setIsDrawTextOnMaskingLayer(true)
                }
            }
            tv.invalidate()
        }
    }

    /**
     * The state is compared against payload strings, so any value other than the success or fail
     * constants hides the banner.
     */
    private fun bindStatus(statusBinding: LayoutStudyStatusBinding?, context: Context, state: Any) {
        statusBinding?.apply {
            // 结果逻辑
            if (state == "NOTIFY_STUDY_SUCCESS") {
                root.visibility = View.VISIBLE
                // 成功背景
                statusLayout.setBackgroundResource(R.drawable.study_success_bg_shape)
                // Success shows the shaped background with white text and makes the icon visible
                // again, since a prior fail bind may have set it to GONE.
                tvStatus.text = context.getString(R.string.study_status_success)
                tvStatus.setTextColor(Color.parseColor("#FFFFFF"))
                // 显示勾勾图标
                ivStatus.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.ic_study_status_success)

            } else if (state == "NOTIFY_STUDY_FAIL") {
                root.visibility = View.VISIBLE
                // 失败背景
                statusLayout.setBackgroundResource(0)
                tvStatus.text = context.getString(R.string.study_status_fail)
                tvStatus.setTextColor(Color.parseColor("#000000"))
                // 不显示勾勾图标
                ivStatus.visibility = View.GONE

            } else { // 包括NOTIFY_STUDY_NULL
                // The null state hides the whole included layout, while the previous text and icon
                // stay as they were until the next success or fail.
                root.visibility = View.GONE
            }
        }
    }

}
