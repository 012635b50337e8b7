/*
 * Drives a speaking-practice screen: it loads questions, fetches voice URLs through a shared URL
 * cache, translates dictionary content, records note operations and question completion, and
 * checks recognized speech against a target sentence. Matching state lives in allWords,
 * matchedWords and inputString, which loadTargetWords resets and which must be set up before match
 * is called. Each match call cancels earlier match work, adds every target word whose tokens all
 * appear in the input, and publishes a flag with the matched words, where 1 means passed. A
 * ten-second result job can also report a pass once three quarters of the words are matched, and
 * getMatchResult waits up to two seconds for a running match before answering through its
 * callback.
 */
package com.velvavik.kittentalk.ui.study

import androidx.lifecycle.viewModelScope
import app.error.ErrorMapper
import app.network.ApiServiceProvider
import app.util.StringLogger.logInfo
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.QuestionRsp
import com.velvavik.kittentalk.data.TranslateInfo
import com.velvavik.kittentalk.data.WordWithIndex
import com.velvavik.kittentalk.data.enums.PhoneTic
import com.velvavik.kittentalk.data.request.CompleteQuestionReq
import com.velvavik.kittentalk.data.request.NoteOperateReq
import com.velvavik.kittentalk.data.request.NoteVoiceUrlReq
import com.velvavik.kittentalk.data.request.TransReq
import com.velvavik.kittentalk.manager.UrlCache
import com.velvavik.kittentalk.util.WordMatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * StudyViewModel（练习页 ViewModel）
 *
 * 1. 调用 API 获取题目列表、翻译、发音 URL
 * 2. 将识别出的文本与目标句做单词匹配，通过 [wordsMatchResultLiveData] 推送匹配结果
 *
 * `matchJob` / `matchResultJob` / `matchCheckJob` 取消其中一个不会自动取消其他，
 * 需要显式管理（见 `cancelMatchJobs`）。
 */
class StudyViewModel: BaseViewModel() {
    /**
     * Cancelled at the start of each translateDict call, so only the latest translation can
     * publish.
     */
    private var translateDictJob: Job? = null 
    private var matchJob: Job? = null
    private var matchResultJob: Job? = null
    private var matchCheckJob: Job? = null

    private val questionListData = MutableResult<QuestionRsp>()
    val questionListLiveData: Result<QuestionRsp> = questionListData

    private val slowVoiceData = MutableResult<String>()
    val slowVoiceLiveData: Result<String> = slowVoiceData

    private val noteOperateData = MutableResult<NoteOperateReq>()
    val noteOperateLiveData: Result<NoteOperateReq> = noteOperateData

    private val dictTranslateData = MutableResult<Pair<String,TranslateInfo>>()
    val dictTranslateLiveData: Result<Pair<String,TranslateInfo>> = dictTranslateData

    private val voiceUrlData = MutableResult<Pair<String,PhoneTic>>()
    val voiceUrlLiveData: Result<Pair<String,PhoneTic>> = voiceUrlData

    private val wordsMatchData = MutableResult<Pair<Int,List<WordWithIndex>>>()
    val wordsMatchResultLiveData: Result<Pair<Int,List<WordWithIndex>>> = wordsMatchData

    private val completeData = MutableResult<Any>()
    val completeResultLiveData: Result<Any> = completeData

    /**
     * Tokenized target sentence; match compares against it and the 75% checks use its size as the
     * total.
     */
    private var allWords:MutableList<WordWithIndex> = mutableListOf()
    /**
     * Grows across match calls and is only cleared by loadTargetWords, so words matched from
     * earlier partial input stay matched.
     */
    private var matchedWords:MutableList<WordWithIndex> = mutableListOf() //所有匹配到的词
    /**
     * Last input passed to match, used to skip repeated identical input.
     */
    private var inputString:String = ""

    /**
     * If match runs without this, allWords is empty, and 0 == 0 then publishes a pass with no
     * words.
     */
    fun loadTargetWords(targetString: String) {
        allWords.clear()
        matchedWords.clear()
        inputString = ""
        allWords.addAll(WordMatcher.tokenizeWithIndex(targetString))
    }

    fun match(inputString: String) {
        // After loadTargetWords the stored input is "", so an empty input right after loading
        // returns here without publishing anything.
        if (inputString == this.inputString) {
            return
        }

        this.inputString = inputString
        cancelMatchJobs()
        matchJob = viewModelScope.launch {
            "startMatch____${inputString}".logInfo("33333")
            val inputList = WordMatcher.splitWords(inputString)

            val inputCompoundWords = WordMatcher.buildCompoundWords(inputList)
            for (target in allWords) {
                // Skipping targets that already matched keeps each target in matchedWords at most
                // once.
                if (matchedWords.contains(target)) continue
                if (target.word.isEmpty()) continue

                val targetTokens = WordMatcher.normalizeWords(target.word)

                var matchWholeSuccess:Boolean = true

                // Every normalized token of the target must match some compound input word, and
                // one missing token fails the whole target; e.g. a two-token target needs both
                // tokens found.
                for (token in targetTokens) {
                    var matchSingleSuccess = false
                    for (input in inputCompoundWords) {
                        if (WordMatcher.isMatch(token, input)) {
                            matchSingleSuccess = true
                            "target:${token},input:$input".logInfo("match_success")
                            break
                        }
                    }
                    if (!matchSingleSuccess) {
                        matchWholeSuccess = false
                        break
                    }

                }
                if (!matchWholeSuccess) {
                    continue
                }

                matchedWords.add(target)

                // Each newly matched word restarts the ten-second timer, so it counts from the
                // most recent new match.
                startMatchResultJob()
            }

            // With 8 target words, 8 matched publishes (1, words), and 5 matched publishes (0,
            // words).
            if (matchedWords.size == allWords.size) {
                wordsMatchData.setValue(Pair(1, matchedWords))
                matchResultJob?.cancel()
                cancelMatchJobs()
            } else {
                wordsMatchData.setValue(Pair(0, matchedWords))
            }
        }
    }

    private fun startMatchResultJob() {
        matchResultJob?.cancel()
        matchResultJob = viewModelScope.launch {
            delay(10000)
            // size*4 >= total*3 means at least 75% in integer math; for 8 words, 6 matched passes
            // (24 >= 24) and 5 does not (20 < 24).
            if (matchedWords.size * 4 >= allWords.size * 3) {
                wordsMatchData.setValue(Pair(1,matchedWords))
                cancelMatchJobs()
            }
        }
    }

    /**
     * Restarts the timer only when the 75% threshold is already reached.
     */
    fun checkAndStartMatchResult() {
        if (matchedWords.size * 4 >= allWords.size * 3) {
            startMatchResultJob()
        }
    }

    fun cancelMatchResultJob() {
        matchResultJob?.cancel()
    }

    /**
     * matchResultJob is left running here; cancelMatchResultJob stops it.
     */
    fun cancelMatchJobs() {
        matchJob?.cancel()
        matchCheckJob?.cancel()

    }

    /* 等待当前匹配任务结束（最多等待超时时间）后再返回结果 */
    fun getMatchResult(isAllMatch:Boolean, result: (isSuccess: Boolean) -> Unit) {
        // Stopping the timer first keeps it from publishing while this result is computed.
        matchResultJob?.cancel()
        matchCheckJob?.cancel()
        viewModelScope.launch{
            matchJob?.let { job ->
                joinSafely(job)
            }
            if (isAllMatch) {
                // For 10 words with 8 matched, isAllMatch true gives success (32 >= 30), while
                // false requires all 10. If the join timed out, the partial matchedWords is used.
                result(!(matchedWords.size != allWords.size && matchedWords.size * 4 < allWords.size * 3))
            } else {
                result(matchedWords.size == allWords.size)
            }
        }

    }

    fun getNoteVoiceUrl(text: String,phonetic: PhoneTic) {
        // The phonetic is part of the key, so each phonetic of the same text has its own cache
        // entry. Cached URLs are published without a network call.
        val key = text + "_" + phonetic
        val url = UrlCache.getUrl(key)
        if (!url.isNullOrEmpty()) {
            voiceUrlData.setValue(Pair(url,phonetic))
            return
        }
        request(
            block = { ApiServiceProvider.apiService.getNoteVoiceUrl(NoteVoiceUrlReq(text,phonetic.type)) },
            success = {
                UrlCache.putUrl(key,it.voice_url)
                voiceUrlData.setValue(Pair(it.voice_url,phonetic))
            },
            error = { e ->
                showToast(e.errorMsg)
            }
        )
    }

    fun getScheduleQuestion(scheduleId: Long,type: String) {
        request(
            block = { ApiServiceProvider.apiService.getQuestionList(scheduleId,type) },
            success = {
                questionListData.setValue(it)
            },
            error = { e ->
                showToast(e.errorMsg)
            },
            isShowLoading = true
        )
    }

    fun getQuestionVoiceSlowUrl(questionId: Long,text: String) {
        // The key is the text alone, in the same cache that getNoteVoiceUrl uses with suffixed
        // keys.
        val url = UrlCache.getUrl(text)
        if (!url.isNullOrEmpty()) {
            slowVoiceData.setValue(url)
            return
        }
        request(
            block = { ApiServiceProvider.apiService.getQuestionVoiceSlowUrl(questionId) },
            success = {
                UrlCache.putUrl(text,it.voice_url)
                slowVoiceData.setValue(it.voice_url)
            },
            error = { e ->
                showToast(e.errorMsg)
            }
        )
    }

    /**
     * On success the request object itself is published, not the response.
     */
    fun noteOperate(req: NoteOperateReq) {
        request(
            block = { ApiServiceProvider.apiService.operatePracticeRecord(req) },
            success = {
                noteOperateData.setValue(req)

            },
            error = { e ->
                showToast(e.errorMsg)
            },
            isShowLoading = true
        )
    }

    /**
     * After a successful completion the shared App.viewModel also reloads home study data.
     */
    fun completeQuestion(req: CompleteQuestionReq) {
        request(
            block = { ApiServiceProvider.apiService.completeQuestionList(req) },
            success = {
                completeData.setValue(it)
                App.viewModel.getHomeStudyData(false)
            },
            error = {
                showToast(it.errorMsg)
            },
            isShowLoading = true
        )
    }

    /**
     * Publishes (content, translation). unwrapResponse failures are mapped by ErrorMapper to a
     * toast message, and loading is hidden on both paths.
     */
    fun translateDict(content: String) {
        translateDictJob?.cancel()
        translateDictJob = viewModelScope.launch {
            try {
                showLoading()
                dictTranslateData.setValue(Pair(content,ApiServiceProvider.apiService.translateDict(TransReq(content)).unwrapResponse()))
                hideLoading()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    e.printStackTrace()
                    showToast(ErrorMapper.instance.toAppException(e).errorMsg)
                }
            }
        }
    }

    // 已完成或不再活跃的任务直接返回 true，否则在超时时间内等待其结束
    suspend fun joinSafely(job: Job, timeOut: Long = 2000L): Boolean = when {
        job.isCompleted || !job.isActive -> true
        else -> withTimeoutOrNull(timeOut) {
            job.join()
            true
        } ?: false
    }
}
