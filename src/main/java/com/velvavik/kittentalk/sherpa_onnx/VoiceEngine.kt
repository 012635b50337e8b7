/*
 * Holds one process-wide Vosk model and recognizer for speech recognition. initModel unpacks the
 * bundled model asynchronously through StorageService and, on success, builds a Recognizer at
 * 16000 Hz. The initializing flag keeps a second unpack from starting while one is in flight.
 * isReady depends only on the recognizer, so getRecognizer returns null until loading completes
 * and starts loading when it finds none.
 */
package com.velvavik.kittentalk.sherpa_onnx

import android.content.Context
import app.util.StringLogger.logInfo
import app.util.ToastHelper
import com.velvavik.kittentalk.App
import org.vosk.Model
import org.vosk.Recognizer
import org.vosk.android.StorageService

object VoiceEngine {
    @JvmField
    var initializing: Boolean = false
    @JvmField
    var recognizer: Recognizer? = null
    @JvmField
    var model: Model? = null

    fun checkRecognizer() {
        // Starts loading only when nothing is loaded or loading yet, so it can be called eagerly.
        if (!isReady() && !initializing) {
            initModel(App.instance)
        }
    }

    fun getRecognizer(): Recognizer? {
        if (!isReady()) {
            "VoiceEngine尚未初始化".logInfo()
            ToastHelper.showToastOnTopActivity("初始化失败，请稍后重试")
            // The caller still gets null on this call; initModel ignores the request if a load is
            // already running.
            initModel(App.instance)
        }
        return recognizer
    }

    fun initModel(context: Context) {
        if (initializing) return
        initializing = true
        StorageService.unpack(context, "model-en-us", "model", {
            "success".logInfo("VoiceRecognition")
            // Cleared in both callbacks so that a failed unpack can be retried by the next call.
            initializing = false
            model = it //模型
            // 16000 must match the sample rate VoiceRecognition records at.
            recognizer = Recognizer(it, 16000f)
        }, { e ->
            initializing = false
            "error${e?.message}".logInfo("VoiceRecognition")
        })
    }

    fun isReady(): Boolean {
        return recognizer != null
    }

    /**
     * Closes recognizer and model, and a later initModel loads everything again.
     */
    fun release() {
        recognizer?.close()
        recognizer = null
        model?.close()
        model = null
        "资源已释放".logInfo()
    }
}
