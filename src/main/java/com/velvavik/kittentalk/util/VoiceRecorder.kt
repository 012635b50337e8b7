/*
 * Records microphone audio into an app-private file and hands the result to a RecordListener.
 * start resets state, releases any earlier session, creates a 16 kHz mono 16-bit AudioRecord and
 * launches a thread that reads buffers, reports a normalized level through dbChange and appends
 * raw PCM to a .pcm file while the volatile isRecording flag holds. stop, cancel or the 60-second
 * timer clear that flag. releaseRecorder then stops the recorder and joins the thread. By then the
 * thread has either deleted the PCM file or wrapped it in a WAV header and passed the WAV path and
 * its Base64 text to onComplete.
 */
package com.velvavik.kittentalk.util

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import com.velvavik.kittentalk.App
import app.util.StringLogger.logInfo
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.log10
import kotlin.math.max

object VoiceRecorder {

    /**
     * 配置：是否使用 PCM 格式录音
     */
    private val USE_PCM = true

    /**
     * 文件路径和扩展名
     */
    var filePath: String = ""
        private set
    /**
     * Both this and format resolve to "wav" while USE_PCM is true; filePath takes this as its
     * suffix and onComplete receives format.
     */
    private val fileExtension: String
        get() = if (USE_PCM) "wav" else "ogg"
    private val format: String
        get() = if (USE_PCM) "wav" else "ogg"

    /**
     * 录音相关变量
     */
    private val bufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
    /**
     * Shares the timestamp stem of filePath; writeAudioLoop deletes this file after conversion or
     * on cancel.
     */
    var pcmFilePath: String = ""
        private set
    private var cancelled = false // 取消标志

    /**
     * MediaRecorder 用于 OGG 格式录音
     */
    private var mediaRecorder: MediaRecorder? = null

    /**
     * AudioRecord 用于 PCM 格式录音
     */
    private var audioRecord: AudioRecord? = null

    /**
     * 录音线程
     */
    private var recordThread: Thread? = null
    /**
     * Written on the caller's thread and polled by the loop in writeAudioLoop on the record
     * thread, so changes must be visible across threads.
     */
    @Volatile
    private var isRecording = false
    private var timer: CountDownTimer? = null
    private var startTime: Long = 0
    /**
     * stop sets this to the uptime milliseconds since startTimer ran, e.g. startTime 1000 and stop
     * at 6500 give 5500.
     */
    var mDuration: Long = 0 // 用于记录录音时长
        private set
    /**
     * dbChange and, in PCM mode, onComplete arrive on the record thread; the other callbacks run
     * on the threads that call start and stop.
     */
    private var listener: RecordListener? = null

    /**
     *
     * 是否正在录音
     */
    fun isRecording(): Boolean {
        return isRecording
    }

    /**
     * 取消录音，并删除文件
     */
    fun cancel() {
        // The flag is set before stop because writeAudioLoop checks it only after its loop ends,
        // and it then deletes the PCM file instead of converting it.
        cancelled = true // 设置取消标志
        stop()
    }

    /**
     * 清除录音监听器，防止内存泄漏
     */
    fun clearListener() {
        this.listener = null
    }

    /**
     * 清除录音监听器，并初始化录音相关变量
     */
    fun reset() {
        // start calls this, so a cancel from the previous session does not delete the new
        // recording.
        this.listener = null

        //初始化录音相关变量
        cancelled = false // 初始化取消标志
        mDuration = 0
    }

    /**
     * 定义一个倒计时定时器，录音最大时长为60秒
     */
    class MaxDurationTimer : CountDownTimer(60000, 10) {
        /**
         * Ticks every 10 ms but does nothing; only the finish after 60000 ms matters.
         */
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // The isRecording guard in stop makes this a no-op if the session already ended.
            VoiceRecorder.stop()
        }
    }

    /**
     * 定义录音回调接口
     */
    interface RecordListener {
        fun onStartRecord()
        fun onEndRecord()
        fun dbChange(db:Float)
        /**
         * path is filePath, base64 is the whole file encoded without line breaks, and format is
         * "wav" or "ogg".
         */
        fun onComplete(path:String,base64: String,format:String)
    }

    /**
     * 记录录音开始时间，并启动定时器
     */
    fun startTimer() {
        // Cancelling first keeps an earlier session's timer from stopping this one.
        cancelTimer()
        startTime = SystemClock.uptimeMillis()
        timer = MaxDurationTimer()
        timer?.start()
    }

    /**
     * 初始化 MediaRecorder 和 PCM 文件路径
     */
    fun prepareRecorder() {
        // The current wall-clock millisecond becomes the shared stem of the WAV and PCM names, so
        // each session writes new files under filesDir.
        val baseFilePath = App.instance.filesDir.absolutePath + "/" + System.currentTimeMillis()
        filePath = "$baseFilePath.$fileExtension"

        if (USE_PCM) {
            pcmFilePath = "$baseFilePath.pcm"
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,      // 来源
                16000,                              // 16 kHz
                AudioFormat.CHANNEL_IN_MONO,        // 单声道
                AudioFormat.ENCODING_PCM_16BIT,     // 16位PCM编码
                bufferSize * 2                      // 缓冲区大小
            )
        } else {
            mediaRecorder = MediaRecorder()
            mediaRecorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
                setOutputFormat(MediaRecorder.OutputFormat.OGG)
                setAudioEncoder(MediaRecorder.AudioEncoder.OPUS)
                setAudioSamplingRate(16000)
                setAudioChannels(1)
                setAudioEncodingBitRate(64000)  // 根据需要调整比特率
                setOutputFile(filePath)
            }
            try {
                mediaRecorder?.prepare()
            } catch (e: IOException) {
                Log.e("VoiceMediaRecorder", "初始化录音器失败: ${e.message}")
                releaseRecorder()
            }
        }
    }

    /**
     * 初始化 AudioRecord 并附加录音监听器
     */
    fun start(listener: RecordListener) {
        try {
            reset()
            // Clearing the flag first lets a record loop left from an earlier session exit, so the
            // join inside releaseRecorder can return.
            isRecording = false
            // reset has already cleared the listener, so onEndRecord here, and any onComplete from
            // an old session finishing during the join, reach no listener.
            releaseRecorder()
            this.listener = listener

            prepareRecorder()

            // writeAudioLoop only keeps reading while this flag is true, so it is set before the
            // record thread starts.
            isRecording = true
            // Capture needs its own thread because writeAudioLoop blocks until isRecording turns
            // false.
            recordThread = Thread(recordRunnable)
            recordThread?.start()
            
            // Runs on the caller's thread, so it may come before or after the first dbChange from
            // the record thread.
            listener.onStartRecord()
            startTimer() // 添加定时器，设置最大录音时长
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止录音
     */
    fun stop() {
        // The guard turns repeated calls, such as the timer finishing after a manual stop, into
        // no-ops.
        if (isRecording) {
            isRecording = false

            mDuration = SystemClock.uptimeMillis() - startTime

            // Only the OGG path reports completion here; in PCM mode writeAudioLoop does it on the
            // record thread.
            if (!USE_PCM) {
                mediaRecorder?.stop()
                if (cancelled) {
                    File(filePath).delete() // 删除录音文件
                } else {
                    listener?.onComplete(filePath, encodeFileBase64(filePath), format)
                }
            }

            // In PCM mode this joins the record thread, so stop returns only after conversion,
            // Base64 encoding and onComplete have finished, and onEndRecord follows onComplete.
            releaseRecorder()
        }
    }

    /**
     * 启动录音
     */
    fun startCapture() {
        if(USE_PCM) {
            audioRecord?.startRecording()

            // 启动录音音频数据写入任务
            writeAudioLoop()
        } else {
            mediaRecorder?.start()
        }
    }

    /**
     * 定义录音线程
     */
    private val recordRunnable = Runnable {
        startCapture()
    }

    /**
     * 写入音频数据到 PCM 文件
     */
    fun writeAudioLoop() {
        // 4096 bytes are 2048 16-bit samples, about 128 ms of audio at 16 kHz.
        val buffer = ByteArray(1024 * 4) // 缓冲区大小
        val outputStream = try {
            FileOutputStream(pcmFilePath)
        } catch (e: IOException) {
            Log.e("VoiceMediaRecorder", "创建文件失败: ${e.message}")
            // With no output file the loop never runs, so this session sends no dbChange or
            // onComplete.
            return
        }

        var writeFailed = false
        // 循环读取音频数据，将其写入文件
        while (isRecording) {
            // A null recorder yields -1; reads of zero or less are skipped and the loop checks
            // isRecording again.
            val bytesRead = audioRecord?.read(buffer, 0, buffer.size) ?: -1
            if (bytesRead > 0) {
                try {

                    // The level is averaged over the bytes read and floored at -60 dB. After
                    // scaling to -70..0, silence reports (-60+70)/70 ≈ 0.14, not 0.
                    val db = max(-60f, toDecibel(averageAmplitude(buffer, bytesRead)))
                    listener?.dbChange(normalizeDb(db))

                    outputStream.write(buffer, 0, bytesRead)
                } catch (e: IOException) {
                    Log.e("VoiceMediaRecorder", "写入音频数据失败: ${e.message}")
                    writeFailed = true
                    break
                }
            }
        }

        try {
            // Closing before conversion lets convertPcmToWav read the full length for its header
            // sizes.
            outputStream.close()
        } catch (e: IOException) {
            Log.e("VoiceMediaRecorder", "关闭文件失败: ${e.message}")
        }

        if (cancelled || writeFailed) {
            File(pcmFilePath).delete()
        } else {
            // 录音完成后，将 PCM 文件转换为 WAV 文件
            val success = convertPcmToWav(pcmFilePath, filePath)
            if (success) {
                File(pcmFilePath).delete() // 删除 PCM 文件，保留 WAV 文件
                // Runs on the record thread while the thread calling releaseRecorder still waits
                // in join.
                listener?.onComplete(filePath, encodeFileBase64(filePath), format)
            } else {
                "转换音频格式失败".logInfo()
            }
        }
    }

    /**
     * 释放资源，停止录音并释放 AudioRecord 或 MediaRecorder
     */
    fun releaseRecorder() {
        try {
            cancelTimer()

            if(USE_PCM) {
                audioRecord?.also {
                    it.stop()
                    it.release()
                }
            } else {
                mediaRecorder?.reset()
                mediaRecorder?.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Placed in finally so the join happens even when stop or release throws.
            recordThread?.join() // 等待录音线程结束
        }

        // Called on every release, including the one start performs before a new session.
        listener?.onEndRecord()
    }

    /**
     * 取消定时器
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * 将 PCM 文件转换为 WAV 文件
     */
    fun convertPcmToWav(pcmFilePath: String, wavFilePath: String): Boolean {
        val pcmFile = File(pcmFilePath)
        val wavFile = File(wavFilePath)

        if (!pcmFile.exists()) {
            "PCM文件不存在".logInfo()
            return false
        }

        try {
            FileInputStream(pcmFile).use { pcmInputStream ->
                FileOutputStream(wavFile).use { wavOutputStream ->
                    val totalAudioLen = pcmFile.length()
                    // These must match the AudioRecord settings in prepareRecorder, since the
                    // header describes data copied unchanged.
                    val sampleRate = 16000
                    val channels = 1 // Mono

                    // Write WAV header
                    writeWavHeader(
                        wavOutputStream,
                        sampleRate,
                        channels,
                        totalAudioLen
                    )

                    // Write the PCM data in chunks of bufferSize
                    val buffer = ByteArray(bufferSize)
                    var bytesRead: Int
                    while (pcmInputStream.read(buffer).also { bytesRead = it } != -1) {
                        wavOutputStream.write(buffer, 0, bytesRead)
                    }
                }
            }
            return true
        } catch (e: IOException) {
            Log.e("VoiceMediaRecorder", "转换PCM到WAV失败: ${e.message}")
            return false
        }
    }

    /**
     * 写入WAV文件头
     */
    @Throws(IOException::class)
    fun writeWavHeader(
        outputStream: FileOutputStream,
        sampleRate: Int,
        channels: Int,
        totalAudioLen: Long
    ) {
        // The RIFF size counts everything after its own 8 bytes, which is 36 header bytes plus the
        // data, so 32000 data bytes give 32036.
        val totalDataLen = totalAudioLen + 36
        // 16000 samples per second times 1 channel times 2 bytes gives 32000 bytes per second.
        val byteRate = sampleRate * channels * 16 / 8  // 16 bits per sample

        // Write the WAV header
        val header = byteArrayOf(
            'R'.code.toByte(), 'I'.code.toByte(), 'F'.code.toByte(), 'F'.code.toByte(), // ChunkID
            (totalDataLen and 0xffL).toByte(),
            ((totalDataLen shr 8) and 0xffL).toByte(),
            ((totalDataLen shr 16) and 0xffL).toByte(),
            ((totalDataLen shr 24) and 0xffL).toByte(), // ChunkSize
            'W'.code.toByte(), 'A'.code.toByte(), 'V'.code.toByte(), 'E'.code.toByte(), // Format
            'f'.code.toByte(), 'm'.code.toByte(), 't'.code.toByte(), ' '.code.toByte(), // Subchunk1ID
            16, 0, 0, 0, // Subchunk1Size (16 for PCM)
            1, 0, // AudioFormat (1 for PCM)
            channels.toByte(), 0, // NumChannels
            (sampleRate and 0xff).toByte(),
            ((sampleRate shr 8) and 0xff).toByte(),
            ((sampleRate shr 16) and 0xff).toByte(),
            ((sampleRate shr 24) and 0xff).toByte(), // SampleRate
            (byteRate and 0xff).toByte(),
            ((byteRate shr 8) and 0xff).toByte(),
            ((byteRate shr 16) and 0xff).toByte(),
            ((byteRate shr 24) and 0xff).toByte(), // ByteRate
            (channels * 16 / 8).toByte(), 0, // BlockAlign
            16, 0, // BitsPerSample (16 bits per sample)
            'd'.code.toByte(), 'a'.code.toByte(), 't'.code.toByte(), 'a'.code.toByte(), // Subchunk2ID
            (totalAudioLen and 0xffL).toByte(),
            ((totalAudioLen shr 8) and 0xffL).toByte(),
            ((totalAudioLen shr 16) and 0xffL).toByte(),
            ((totalAudioLen shr 24) and 0xffL).toByte() // Subchunk2Size
        )
        // The header is 44 bytes in little-endian order, and each length keeps only its low 32
        // bits.
        outputStream.write(header)
    }

    /**
     * 分贝标准化到[0, 1]范围
     */
    fun normalizeDb(db: Float): Float {
        val minDb = -70f
        val maxDb = 0f
        val dbRange = maxDb - minDb
        // Maps -70..0 dB linearly onto 0..1, clamping anything outside; e.g. -35 dB gives 35/70 =
        // 0.5.
        return ((db - minDb) / dbRange).coerceIn(0f, 1f)
    }

    /**
     * 计算平均振幅
     */
    fun averageAmplitude(buffer: ByteArray, bytesRead: Int): Double {
        var sum: Double = 0.0
        for (i in 0 until bytesRead step 2) {
            // Rebuilds each little-endian sample from its low and high bytes, and toShort restores
            // the sign; e.g. bytes 0x00, 0xFF give -256.
            val sample = (buffer[i + 1].toInt() shl 8) or (buffer[i].toInt() and 0xff)
            sum += kotlin.math.abs(sample.toShort().toDouble())
        }
        // Divides by the sample count, which is half the bytes read, so 4096 bytes average over
        // 2048 samples.
        return sum / (bytesRead / 2)
    }

    /**
     * 将振幅转换为分贝
     */
    fun toDecibel(amplitude: Double): Float {
        if (amplitude <= 0) {
            return -70f // 没有振幅时分贝值为最小值
        }
        // Full scale 32767 gives 0 dB; an average of 3277 is a tenth of it, about -20 dB, which
        // normalizeDb turns into about 0.71.
        return (20 * log10(amplitude / Short.MAX_VALUE).toFloat()).coerceIn(-70f, 0f)
    }

    /**
     * 读取文件内容并转换为 Base64 字符串
     */
    fun encodeFileBase64(path: String): String {
        // Reads the whole file into memory; one second of WAV audio is 32044 bytes.
        val bytes = FileInputStream(File(path)).use { input ->
            val buffer = ByteArrayOutputStream()
            val data = ByteArray(8192)
            var len: Int
            while (input.read(data).also { len = it } != -1) {
                buffer.write(data, 0, len)
            }
            buffer.toByteArray()
        }
        // With NO_WRAP the result has no line breaks; 32044 bytes become 42728 characters.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
