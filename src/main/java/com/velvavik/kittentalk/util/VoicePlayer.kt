/*
 * Plays audio through one lazily created MediaPlayer: remote clips through playUrl and three
 * bundled raw sounds through the other play methods. Every play call first runs stopAndReset,
 * which stops and resets the player, gives up focus and fires onComplete on any listener still
 * set, then routes sound to the loudspeaker and requests music focus. playUrl prepares
 * asynchronously once DownloadManager reports a path, and it reports onStart through
 * startPlayback. Raw sounds prepare and start synchronously with no listener.
 */
package com.velvavik.kittentalk.util

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import app.util.ClickDebouncer
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.R
import com.velvavik.kittentalk.manager.DownloadManager
import java.io.IOException

class VoicePlayer(private val context: Context) {

    private var currentPlayListener: PlayListener? = null
    private val mAudioManager by lazy {
        App.instance.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    interface PlayListener {
        fun onStart() {}
        fun onComplete() {}
    }

    private var currentUrl: String? = null

    private val mMediaPlayer: MediaPlayer by lazy {
        // This completion listener only gives up focus. The first playUrl call replaces it with
        // one that also resets the player and clears the URL and listener.
        MediaPlayer().apply { setOnCompletionListener { mAudioManager.abandonAudioFocus(null) } }
    }

    val mediaPlayer: MediaPlayer
        get() = mMediaPlayer

    private fun getResourceUri(context: Context, resourceId: Int): Uri {
        return Uri.parse("android.resource://${context.packageName}/$resourceId")
    }

    fun configureAudio() {
        mAudioManager.mode = AudioManager.MODE_NORMAL
        mAudioManager.isSpeakerphoneOn = true
    }

    fun isPlaying(): Boolean {
        return mMediaPlayer.isPlaying
    }

    fun playUrl(url: String, playListener: PlayListener) {
        // The reset must come first, because MediaPlayer accepts setDataSource only in its idle
        // state. It also sends onComplete to the previous listener before the new one is stored.
        stopAndReset()
        currentPlayListener = playListener
        try {
            configureAudio()
            mAudioManager.requestAudioFocus(
                null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )

            // The local file name comes from the URL's encodeBase64 and getFileExtension results.
            val fileName = with(ClickDebouncer) { url.encodeBase64() + "." + url.getFileExtension() }
            DownloadManager.getInstance().startDownload(url, fileName, { filePath ->
                // 有本地文件则播放本地文件，否则直接播放 url
                if (filePath.isNotEmpty()) {
                    mMediaPlayer.setDataSource(context, FileHelper.getUri(filePath))
                } else {
                    mMediaPlayer.setDataSource(url)
                }
                // Playback starts only when the prepared listener below calls startPlayback, which
                // then fires onStart.
                mMediaPlayer.prepareAsync()
                // On completion, stopAndReset fires onComplete for this listener before the fields
                // are cleared.
                mMediaPlayer.setOnCompletionListener {
                    stopAndReset()
                    currentUrl = null
                    currentPlayListener = null
                }
                mMediaPlayer.setOnPreparedListener {
                    startPlayback()
                }
            })
        } catch (e: IOException) {
            Log.e("播放异常 => ${e.message}", e.toString())
            currentPlayListener?.onComplete()
        }
    }

    fun playSpeakGreat() {
        stopAndReset()
        currentPlayListener = null
        try {
            configureAudio()
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)

            mMediaPlayer.setDataSource(context, getResourceUri(context, R.raw.speak_great))
            // The bundled clip is prepared synchronously on the calling thread and started at
            // once, and no listener hears its start or end.
            mMediaPlayer.prepare()

            mMediaPlayer.start()
        } catch (e: IOException) {
            Log.e("播放异常 => ${e.message}", e.toString())
            currentPlayListener?.onComplete()
        }
    }

    fun playPracticeMiddlePage() {
        stopAndReset()
        currentPlayListener = null
        try {
            configureAudio()
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)

            mMediaPlayer.setDataSource(context, getResourceUri(context, R.raw.practice_middle_page))
            mMediaPlayer.prepare()

            mMediaPlayer.start()
        } catch (e: IOException) {
            Log.e("播放异常 => ${e.message}", e.toString())
            currentPlayListener?.onComplete()
        }
    }

    fun playSettlePage() {
        stopAndReset()
        currentPlayListener = null
        try {
            configureAudio()
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)

            mMediaPlayer.setDataSource(context, getResourceUri(context, R.raw.settle_page))
            mMediaPlayer.prepare()

            mMediaPlayer.start()
        } catch (e: IOException) {
            Log.e("播放异常 => ${e.message}", e.toString())
            currentPlayListener?.onComplete()
        }
    }

    fun release() {
        // After release, this instance cannot play again, because the lazy property keeps the
        // released player.
        mMediaPlayer.release()
        mAudioManager.abandonAudioFocus(null)
    }

    fun startPlayback() {
        isUserInitiatedReset = false
        mMediaPlayer.start()
        currentPlayListener?.onStart()
    }

    fun stopAndReset() {
        mMediaPlayer.stop()
        mMediaPlayer.reset()
        mAudioManager.abandonAudioFocus(null)
        // This notifies the current listener even when nothing was playing, because every play
        // method calls this method first.
        currentPlayListener?.onComplete()
    }

    var isUserInitiatedReset = false

}
