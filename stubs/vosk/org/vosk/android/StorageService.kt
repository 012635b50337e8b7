package org.vosk.android

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import org.vosk.Model
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Stand-in for Vosk's StorageService (see org.vosk.Model for why). unpack copies the asset
 * folder sourcePath into the app's files dir under targetPath on a worker thread, then opens
 * the Model there and calls back on the main thread, as Vosk's does.
 */
object StorageService {

    fun interface Callback<R> {
        fun onComplete(result: R)
    }

    @JvmStatic
    fun unpack(
        context: Context, sourcePath: String, targetPath: String,
        completeCallback: Callback<Model>, errorCallback: Callback<IOException>
    ) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val target = File(context.filesDir, targetPath)
                copyAssets(context.assets, sourcePath, target)
                val model = Model(target.absolutePath)
                main.post { completeCallback.onComplete(model) }
            } catch (e: IOException) {
                main.post { errorCallback.onComplete(e) }
            }
        }.apply { isDaemon = true }.start()
    }

    private fun copyAssets(assets: AssetManager, path: String, target: File) {
        val children = assets.list(path).orEmpty()
        if (children.isEmpty()) {
            try {
                assets.open(path).use { input -> target.outputStream().use { input.copyTo(it) } }
                return
            } catch (e: FileNotFoundException) {
                // not a file: an empty (or absent) folder; the stand-in Recognizer needs no model data
            }
        }
        if (!target.isDirectory && !target.mkdirs()) throw IOException("Cannot create $target")
        for (child in children) copyAssets(assets, "$path/$child", File(target, child))
    }
}
