/*
 * Small view and media helpers, chiefly a click debouncer that keeps each view's minimum interval
 * and last click time as view tags, so the state lives on the view itself.
 * setDebounceClickListener writes the delay tag once, and every click then goes through
 * canTrigger, which checks the last-time tag and overwrites it. The other helpers stand alone:
 * Base64 encoding, a foreground check, file extension, media path choice and a Chinese-only name
 * check.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Base64
import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.velvavik.kittentalk.R

object ClickDebouncer {
    fun <T : View> T.setDebounceClickListener(
        delay: Long = 300L,
        action: ((v: T) -> Unit)
    ) {
        setTriggerDelay(this, delay)
        setOnClickListener {
            if (canTrigger(this)) {
                action(this)
            }
        }
    }
    fun <T : View> setTriggerDelay(view: T, delay: Long) {
        view.setTag(R.id.triggerDelayKey, delay)
    }

    fun <T : View> setTriggerLastTime(view: T, lastTime: Long) {
        view.setTag(R.id.triggerLastTimeKey, lastTime)
    }

    private fun <T : View> getTriggerDelay(view: T): Long {
        return (view.getTag(R.id.triggerDelayKey) ?: -1L) as Long
    }

    private fun <T : View> getTriggerLastTime(view: T): Long {
        return (view.getTag(R.id.triggerLastTimeKey) ?: 0L) as Long
    }

    /**
     * Every call records the current time, even a rejected one. With delay 300, clicks at 1000 and
     * 1200 are 200 apart, and 200 < 300, so the second click is refused. A view with no delay tag
     * reads -1, so it always passes.
     */
    fun <T : View> canTrigger(view: T): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastTriggerTime = getTriggerLastTime(view)
        val delay = getTriggerDelay(view)
        val canTriggerNow = currentTime - lastTriggerTime >= delay
        setTriggerLastTime(view, currentTime)
        return canTriggerNow
    }

    fun String.encodeBase64(): String {
        return try {
            // The output is URL-safe and unwrapped, with padding stripped. Any exception returns
            // the input unchanged.
            Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
                .trim()
                .replace("=", "")
        } catch (e: Exception) {
            this
        }
    }

    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        val packageName = context.packageName
        return activityManager.runningAppProcesses.any { processInfo ->
            processInfo.processName == packageName &&
                    processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    fun String.getFileExtension(): String {
        val lastDotIndex = lastIndexOf('.')
        // Returns the text after the last dot: "a.tar.gz" gives "gz", and a name with no dot gives
        // "".
        return if (lastDotIndex >= 0) substring(lastDotIndex + 1) else ""
    }

    fun getUrl(media: LocalMedia?): String {
        // A non-empty compressed path wins. Otherwise it uses realPath on Android Q and later and
        // availablePath before Q, and null media gives "".
        return if (media?.compressPath.isNullOrEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                media?.realPath ?: ""
            } else {
                media?.availablePath ?: ""
            }
        } else {
            media?.compressPath ?: ""
        }
    }

    fun isAllChinese(name: String): Boolean {
        // The + needs at least one character, so an empty name returns false.
        val regex = "^[\\u4e00-\\u9fa5]+$".toRegex()
        return name.matches(regex)
    }
}
