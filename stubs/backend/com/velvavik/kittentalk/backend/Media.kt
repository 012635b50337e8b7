package com.velvavik.kittentalk.backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/**
 * The media the backend stand-in ([FakeBackend]) serves in place of a speech engine and an image
 * store: a spoken text becomes a short 16 kHz 16-bit mono PCM WAV with one tone per sound of each word
 * (from the app's pronunciation dictionary, letters where it lacks the word), and a picture is one
 * solid colour worked out from its name.
 */
object Media {
    private const val RATE = 16000

    /** [slow] stretches every sound by half; British voices sit a little lower than American ones. */
    fun wav(text: String, slow: Boolean = false, british: Boolean = false): ByteArray {
        val pcm = ByteArrayOutputStream()
        val soundMs = if (slow) 120 else 80
        fun tone(freq: Double, ms: Int) {
            val n = RATE * ms / 1000
            for (i in 0 until n) {
                val fade = min(1.0, min(i, n - i) / 160.0)
                val v = if (freq <= 0) 0 else (sin(2 * PI * freq * i / RATE) * 8000 * fade).toInt()
                pcm.write(v and 0xff); pcm.write(v shr 8 and 0xff)
            }
        }
        Course.words(text).ifEmpty { listOf(text) }.forEach { word ->
            val sounds = Course.cmudict[word.uppercase()] ?: word.map { it.toString() }
            sounds.forEach { tone((if (british) 180.0 else 220.0) + Math.floorMod(it.hashCode(), 12) * 25, soundMs) }
            tone(0.0, soundMs)
        }
        val data = pcm.toByteArray()
        return ByteBuffer.allocate(44 + data.size).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data.size); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(RATE); putInt(RATE * 2)
            putShort(2); putShort(16); put("data".toByteArray()); putInt(data.size); put(data)
        }.array()
    }

    /** A 64x64 PNG in one colour taken from [name]. */
    fun png(name: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val rgb = (name.hashCode() and 0x7f7f7f) or 0x404040
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
