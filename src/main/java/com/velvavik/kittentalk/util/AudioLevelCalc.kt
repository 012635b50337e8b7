/*
 * Turns 16-bit little-endian PCM bytes into a 0..1 loudness level for a meter. getDbFloat gets the
 * mean absolute sample from averageAbs, converts it to dBFS clamped to -70..0 in amplitudeToDb,
 * then maps that range linearly with normalize.
 */
package com.velvavik.kittentalk.util

import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlin.ranges.coerceIn

object AudioLevelCalc {

    private const val DB_MIN = -70f             // 设定最小“静音”阈值
    private const val DB_MAX = 0f               // 饱和为 0 dBFS
    private const val SHORT_MAX = Short.MAX_VALUE // 32767 作为满幅参考值

    /** 计算整帧（字节）平均振幅：sum(|sample|) / 样本数 */
    fun averageAbs(buf: ByteArray, read: Int): Double {
        var sum = 0.0
        var idx = 0
        while (idx < read) {
            // Masking the low byte with 0xFF stops sign extension, while the high byte carries the
            // sign, so bytes 0x34, 0x12 read as 0x1234 = 4660.
            val s = ((buf[idx+1].toInt() shl 8) or (buf[idx].toInt() and 0xFF)).toShort()
            sum += abs(s.toDouble())   // abs(sample)
            idx += 2
        }
        return sum / (read / 2)
    }


    /** 平均振幅 → dBFS（负值 = 小声，0 dBFS = 最大） */
    fun amplitudeToDb(amplitude: Double): Float {
        if (amplitude <= 0.0) return DB_MIN   // 绝对静音
        // For example, an amplitude of 3276.7 gives 20 * log10(0.1) = -20 dB, which normalize maps
        // to 50 / 70 ≈ 0.71.
        val db = 20f * log10(amplitude / SHORT_MAX).toFloat()
        return db.coerceIn(DB_MIN, DB_MAX)
    }

    /** dB → 0 ~ 1，可直接给进度条 */
    fun normalize(db: Float): Float =
        ((db - DB_MIN) / (DB_MAX - DB_MIN)).coerceIn(0f, 1f)

    /**
     * 直接返回映射到 0~1 的分贝比例 (0 = -70dB，1 = 0dB)
     */
    fun getDbFloat(buffer: ByteArray, read: Int): Float {
        val amp = averageAbs(buffer, read)
        val db  = amplitudeToDb(amp)          // -70…0 dBFS
        val clampDb = max(DB_MIN, db)         // 挡掉极小值
        return normalize(clampDb)             // 0…1
    }
}
