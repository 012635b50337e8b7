package app.util

import app.util.StringHelper.substringSafe
import com.blankj.utilcode.util.LogUtils

object StringLogger {
    /**
     * length is a character count from start; the default always reaches the string's end.
     */
    fun String.logInfo(tag: String = "", start: Int = 0, length: Int = this.length) {
        LogUtils.iTag(tag, this.substringSafe(start, length))
    }

    fun String.logDebug(tag: String = "", start: Int = 0, length: Int = this.length) {
        LogUtils.dTag(tag, this.substringSafe(start, length))
    }
}
