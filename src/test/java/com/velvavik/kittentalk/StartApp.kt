package com.velvavik.kittentalk

import android.graphics.Bitmap
import android.graphics.Canvas
import com.velvavik.kittentalk.ui.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: runs the backend replacement, launches LauncherActivity under Robolectric inside App,
 * idles the main looper until the first screen settles, prints the texts on screen and saves a
 * screenshot to target/start-screen.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        println("Backend: ${TestBackend.server.baseUrl}")
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        settle()
        println("Texts on screen:")
        textsOnScreen().forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        TestBackend.server.shutdown()
    }
}
