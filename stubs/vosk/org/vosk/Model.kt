package org.vosk

import java.io.File
import java.io.IOException

/**
 * Stand-in for Vosk's Model (com.alphacephei:vosk-android, not on Maven Central; it needs the
 * native libvosk and an acoustic model, neither of which can be had here). It only holds the
 * unpacked model folder, which must exist, for the stand-in Recognizer.
 */
class Model(val path: String) : AutoCloseable {
    init {
        if (!File(path).isDirectory) throw IOException("Failed to create a model object: no folder $path")
    }

    override fun close() {}
}
