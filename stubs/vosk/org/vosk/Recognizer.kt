package org.vosk

import org.json.JSONObject

/**
 * Stand-in for Vosk's Recognizer (see Model: Vosk's engine cannot run here). It hears the words
 * that a run hands it through the system property "kittentalk.speech.words" (e.g.
 * `System.setProperty("kittentalk.speech.words", "good morning")`), as if they were spoken into
 * the audio it is fed: the first acceptWaveForm after the property is set takes the words and
 * clears the property, so each hand-over is spoken once. Each WORD_MILLIS of audio fed makes one
 * more word heard (getPartialResult, Vosk's `{"partial": "..."}`); once all are heard and one
 * more WORD_MILLIS of pause follows, acceptWaveForm returns true, the utterance ends, and getResult gives Vosk's
 * `{"text": "..."}`. With no words handed over it hears silence.
 */
class Recognizer(private val model: Model, private val sampleRate: Float) : AutoCloseable {

    companion object {
        const val WORDS_PROPERTY = "kittentalk.speech.words"
        private const val WORD_MILLIS = 300
    }

    private var pending: List<String> = emptyList()
    private var heardCount = 0
    private var bytesFed = 0L

    private val bytesPerWord: Long get() = (sampleRate * 2 * WORD_MILLIS / 1000).toLong()

    private fun heardText() = pending.take(heardCount).joinToString(" ")

    /** 16-bit mono PCM; true when an utterance ended, so its text is in getResult. */
    fun acceptWaveForm(data: ByteArray, len: Int): Boolean {
        if (pending.isEmpty()) {
            val words = System.getProperty(WORDS_PROPERTY) ?: return false
            System.clearProperty(WORDS_PROPERTY)
            pending = words.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
            heardCount = 0
            bytesFed = 0
        }
        bytesFed += len
        heardCount = minOf(pending.size, (bytesFed / bytesPerWord).toInt())
        return pending.isNotEmpty() && bytesFed >= bytesPerWord * (pending.size + 1)
    }

    fun getPartialResult(): String = JSONObject().put("partial", heardText()).toString()

    /** The ended utterance's text; the recognizer then listens for the next one. */
    fun getResult(): String = getFinalResult()

    fun getFinalResult(): String {
        val text = heardText()
        reset()
        return JSONObject().put("text", text).toString()
    }

    fun reset() {
        pending = emptyList()
        heardCount = 0
        bytesFed = 0
    }

    override fun close() = reset()
}
