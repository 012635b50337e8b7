package app.util

import app.util.StringHelper.substringSafe
import com.blankj.utilcode.util.p_2

object StringLogger {
    /**
     * end is a character count from start; the default always reaches the string's end.
     */
    fun String.logInfo(tag: String = "", start: Int = 0, end: Int = this.length) {
        p_2.l(tag, this.substringSafe(start, end))
    }

    fun String.logDebug(tag: String = "", start: Int = 0, end: Int = this.length) {
        p_2.p(tag, this.substringSafe(start, end))
    }
}
