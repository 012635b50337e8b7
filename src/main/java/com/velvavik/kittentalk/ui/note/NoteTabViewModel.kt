/*
 * Backs the note tab by loading note lists, resolving pronunciation URLs and deleting notes, with
 * each result published through a private MutableResult and read through a public property. Every
 * operation goes through the inherited request helper, which takes the API call, a success handler
 * and a failure handler. Each posted value carries the caller's type or the NoteData involved, so
 * observers can match a response to what triggered it. Voice URLs are read from UrlCache first,
 * and the network is used only on a cache miss.
 */
package com.velvavik.kittentalk.ui.note

import app.network.ApiServiceProvider
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.domain.message.Result
import com.velvavik.kittentalk.base.BaseViewModel
import com.velvavik.kittentalk.data.NoteData
import com.velvavik.kittentalk.data.enums.PhoneTic
import com.velvavik.kittentalk.data.request.NoteOperateReq
import com.velvavik.kittentalk.data.request.NoteReq
import com.velvavik.kittentalk.data.request.NoteVoiceUrlReq
import com.velvavik.kittentalk.manager.UrlCache
import com.velvavik.kittentalk.net.http.exception.AppException

class NoteTabViewModel: BaseViewModel() {

    private val noteListMutable = MutableResult<Pair<String?, List<NoteData>>>()
    val noteListLiveData: Result<Pair<String?, List<NoteData>>>
        get() = noteListMutable

    /** A failed list request, paired with its caller's type, so that tab stops refreshing. */
    private val noteListFailMutable = MutableResult<Pair<String?, AppException>>()
    val noteListFailLiveData: Result<Pair<String?, AppException>>
        get() = noteListFailMutable

    private val deleteMutable = MutableResult<NoteData>()
    val deleteLiveData: Result<NoteData>
        get() = deleteMutable

    private val notePlayChangeMutable = MutableResult<Pair<NoteData, PhoneTic?>>()
    /**
     * Exposed as MutableResult rather than Result, so outside code can set this value directly.
     */
    val notePlayChangeLiveData: MutableResult<Pair<NoteData, PhoneTic?>>
        get() = notePlayChangeMutable

    private val voiceUrlMutable = MutableResult<Triple<String, NoteData, PhoneTic>>()
    val voiceUrlLiveData: Result<Triple<String, NoteData, PhoneTic>>
        get() = voiceUrlMutable


    /**
     * type is never sent to the server; it is only echoed back in the posted pair so observers
     * sharing this LiveData can tell which caller's request finished.
     */
    fun getNoteList(type: String?, req: NoteReq, isShowLoading: Boolean){
        request({ ApiServiceProvider.apiService.getNoteList(req) },
                {
                    noteListMutable.value = Pair(type, it)
                },{
                    // On failure no list is posted, so observers keep their previous list.
                    noteListFailMutable.value = Pair(type, it)
                    showToast(it.errorMsg)
                }, isShowLoading)
    }

    fun getNoteVoiceUrl(noteData: NoteData, phonetic: PhoneTic){
        // cache key combines the word and the phonetic variant
        val key = noteData.word_info.text + "_" + phonetic
        val url = UrlCache.getUrl(key)
        // A null or empty cached entry counts as a miss and falls through to a network request.
        if (!url.isNullOrEmpty()) {
            voiceUrlMutable.value = Triple(url, noteData, phonetic)
        } else {
            request({ ApiServiceProvider.apiService.getNoteVoiceUrl(NoteVoiceUrlReq(noteData.word_info.text, phonetic.type)) },
                    {
                        // The URL is cached before it is posted, so a later call for the same word
                        // and variant skips the network.
                        UrlCache.putUrl(key, it.voice_url)
                        voiceUrlMutable.value = Triple(it.voice_url, noteData, phonetic)
                    },{
                showToast(it.errorMsg)
            })
        }
    }

    fun deleteNote(noteData: NoteData) {
        // Sends a "del" operation with the note's practice_type. On success the same NoteData
        // object is posted, so the UI can remove that exact item.
        request({ ApiServiceProvider.apiService.operatePracticeRecord(NoteOperateReq(noteData.word_info.text, "del", noteData.practice_type)) },
                {
                    deleteMutable.value = noteData
                },{
                    showToast(it.errorMsg)
                }, true)
    }

}
