package app.util

object StringHelper {
    fun String.containsChinese(): Boolean {
        return this.contains("[\\u4e00-\\u9fa5]".toRegex())
    }

    fun String.removeNonEnglish(): String {
        // Keeps only ASCII letters, hyphen and apostrophe.
        val allowedCharsRegex = "[^a-zA-Z\\-']".toRegex()
        return allowedCharsRegex.replace(this, "")
    }

    fun String.substringSafe(start: Int, length: Int): String {
        // 如果没有指定切片范围，直接返回原字符串
        if (start == 0 && length == this.length) {
            return this
        }

        // 处理切片逻辑 (length is a character count taken from start)
        val safeStart = start.coerceAtMost(this.length)
        // length counts from start: "abcdef".substringSafe(2, 3) gives "cde"; a start past the end
        // gives "".
        val safeEnd = (start + length).coerceAtMost(this.length)
        return this.substring(safeStart, safeEnd)
    }
}
