/*
 * Captures mono 16-bit PCM at 16 kHz and streams it into the shared VoiceEngine recognizer on a
 * worker thread. startRecognition checks the record permission, then starts AudioRecord, launches
 * processSamples on a new thread and arms a 60-second timeout that calls stopRecognition. While
 * running, partial hypotheses go to result, audio levels go to dbChange, and each completed
 * utterance is appended to resultText. stopRecognition ends the loop, waits for the thread, stops
 * recording and passes the accumulated text to end. release also drops the listener and frees
 * AudioRecord, so the next start creates a new one.
 */
package com.velvavik.kittentalk.sherpa_onnx

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.os.SystemClock
import androidx.annotation.RequiresPermission
import app.util.StringLogger.logInfo
import com.google.gson.JsonParser
import com.velvavik.kittentalk.util.AudioLevelCalc
import com.velvavik.kittentalk.util.MediaPermissions
import org.vosk.Recognizer

class VoiceRecognition(private val context: Context) {

    //自持回调
    interface VoiceRecognitionListener {
        fun start()
        fun end(recognizerStr: String, isAllMatch: Boolean)
        fun result(text: String)
        fun dbChange(db: Float)
    }


    private var startTime: Long = 0

    private var timeoutTimer: CountDownTimer? = null
    private val timeoutMillis: Long = 60000 //录音超时自动结束

    private var listener: VoiceRecognitionListener? = null

    private val sampleRate: Int = 16000
    private val audioSource: Int = MediaRecorder.AudioSource.VOICE_RECOGNITION
    private val channelConfig: Int = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT

    val numBytes: Int = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)//录音缓冲区大小
    private var audioRecord: AudioRecord? = null

    /**
     * Written by the caller's thread and polled by the worker loop before each read, so it is
     * volatile.
     */
    @Volatile
    private var running: Boolean = false
    /**
     * Final segments are concatenated with no separator, so "hello" then "world" ends as
     * "helloworld".
     */
    private var resultText: String = ""
    private var partialText: String = ""

    private var recognitionThread: Thread? = null

    //倒数计时器
    private fun startCountDownTimer() {
        // Cancelling first keeps an earlier timer from stopping a newly started session.
        cancelCountDownTimer()
        startTime = SystemClock.uptimeMillis()
        timeoutTimer = object : CountDownTimer(timeoutMillis, 10) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                stopRecognition()
            }
        }
        timeoutTimer?.start()
    }

    private fun cancelCountDownTimer() {
        timeoutTimer?.cancel()
        timeoutTimer = null
    }

    //获取语音识别器
    private fun getRecognizer() = VoiceEngine.getRecognizer()

    //解析识别语音
    private fun processSamples() {
        // Gives up and tears recording down if the shared recognizer is gone when the worker
        // begins.
        if (getRecognizer() == null) {//离线识别器初始化中断
            release()
            return
        }
        getRecognizer()?.reset()
        // 4096 bytes hold 2048 16-bit samples, about 128 ms of audio at 16 kHz mono.
        val byteArray = ByteArray((2048 * 2))
        listener?.start()//开始录音
        while (running) {
            // A missing AudioRecord yields -1 and error codes are negative, so only real data is
            // processed; the loop keeps polling until running turns false.
            val readSize = audioRecord?.read(byteArray, 0, byteArray.size) ?: -1
            if (readSize > 0) {
                listener?.dbChange(AudioLevelCalc.getDbFloat(byteArray, readSize))//返回db
                // A true return means the recognizer judged an utterance finished; its "text" is
                // kept and the recognizer is reset for the next one.
                if (getRecognizer()?.acceptWaveForm(byteArray, readSize) == true) {
                    val result = JsonParser.parseString(getRecognizer()?.getResult()).asJsonObject["text"].asString
                    if (result.isNotBlank()) {
                        result.logInfo("pppp")
                        resultText += result
                        resultText.logInfo("endend")
                    }
                    getRecognizer()?.reset()
                } else {
                    // Partial hypotheses are only forwarded to the listener, never stored, since
                    // the final result of the utterance replaces them.
                    val result =
                        JsonParser.parseString(getRecognizer()?.getPartialResult()).asJsonObject["partial"].asString
                    if (result.isNotBlank()) {
                        result.logInfo("ppppp")
                        listener?.result(result)
                    }
                }
            }
        }
        // Words after the last finished utterance are discarded here rather than added to
        // resultText.
        getRecognizer()?.reset()
    }

    fun destroyThread() {
        // Synchronized so that overlapping stop and release calls do not both join and null the
        // same thread; join waits until processSamples returns.
        synchronized(this) {
            try {
                running = false
                recognitionThread?.let {
                    if (it.isAlive) {
                        try {
                            recognitionThread?.interrupt()
                            recognitionThread?.join()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            recognitionThread = null
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                recognitionThread = null
            }
        }
    }

    //释放资源
    fun release() {
        // Cleared first so the worker emits no more callbacks while it winds down.
        listener = null
        running = false//执行玩processSamples
        destroyThread()
        cancelCountDownTimer()
        // Setting audioRecord to null below makes the next start build a fresh recorder.
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
    }

    fun setVoiceRecognitionListener(listener: VoiceRecognitionListener) {
        this.listener = listener
    }

    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    private fun startRecognitionWithPermissions() {
        // Does nothing while the model loads, because getRecognizer has already shown a toast and
        // started loading.
        if (getRecognizer() == null) {//离线识别器初始化未完成
            return
        }
        if (audioRecord == null) {
            audioRecord = AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, numBytes * 2)
        }
        // Any previous worker is stopped before running is set true again, so only one thread
        // reads the recorder.
        destroyThread()
        running = true
        resultText = ""
        partialText = ""
        // Recording starts before the worker so its first read has data, and running is already
        // true so the loop does not exit at once.
        audioRecord?.startRecording()
        recognitionThread = Thread { processSamples() }
        recognitionThread?.start()
        startCountDownTimer()
    }

    /**
     * Lint cannot see that the permission is checked in the MediaPermissions callback, hence the
     * suppression.
     */
    @SuppressLint("MissingPermission")//延迟检查
    fun startRecognition() {
        MediaPermissions.checkVoicePermission(context) {
            startRecognitionWithPermissions()
        }
    }

    fun stopRecognition(isAllMatch: Boolean = false) {
        // The running check makes a timeout and a manual stop report end only once.
        if (!running) return
        running = false
        cancelCountDownTimer()
        // The worker is joined before resultText is read, so an utterance completed in its final
        // read is included.
        destroyThread()
        audioRecord?.stop()
        listener?.end(resultText, isAllMatch)
        resultText = ""
        partialText = ""
    }
}
