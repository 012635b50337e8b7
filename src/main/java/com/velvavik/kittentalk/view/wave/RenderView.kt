/*
 * A background loop locks the holder's canvas, draws a frame and sleeps 16 ms. startThread
 * launches it only once startAnim has set running and the surface is ready, whichever comes last.
 * Surface destruction, stopAnim and release end it by interrupting and joining the thread.
 */
package com.velvavik.kittentalk.view.wave

import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * A SurfaceView drawn by its own render thread: while running, each frame clears with
 * doDrawBackground and then draws onRender, about 60 times a second. The thread runs only while
 * the animation is started and the surface exists.
 */
abstract class RenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    @Volatile
    private var running = false

    @Volatile
    private var surfaceReady = false
    private var renderThread: Thread? = null
    /**
     * Set only when an animation starts, so millisPassed counts from startAnim, not from a
     * re-created surface.
     */
    private var startTime = 0L

    init {
        holder.addCallback(this)
    }

    protected abstract fun doDrawBackground(canvas: Canvas?)

    protected abstract fun onRender(canvas: Canvas?, millisPassed: Long)

    fun isRunning(): Boolean = running

    fun startAnim() {
        if (running) return
        running = true
        startTime = SystemClock.uptimeMillis()
        startThread()
    }

    /**
     * Stops the render thread and clears the surface.
     */
    fun stopAnim() {
        running = false
        stopThread()
        if (surfaceReady) drawFrame(false)
    }

    fun release() {
        running = false
        stopThread()
        // After this, no surface callback can start the thread again.
        holder.removeCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        startThread()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        stopThread()
    }

    private fun startThread() {
        // The guard makes a second call a no-op and lets the later of startAnim and surfaceCreated
        // start the thread.
        if (!running || !surfaceReady || renderThread != null) return
        renderThread = Thread {
            while (running && surfaceReady) {
                drawFrame(true)
                try {
                    Thread.sleep(FRAME_MILLIS)
                } catch (e: InterruptedException) {
                    break
                }
            }
        }.apply { start() }
    }

    private fun stopThread() {
        val thread = renderThread ?: return
        renderThread = null
        thread.interrupt()
        // Joining waits for the current frame to finish before the caller goes on; the check keeps
        // a thread from waiting on itself.
        if (thread != Thread.currentThread()) thread.join()
    }

    private fun drawFrame(render: Boolean) {
        synchronized(holder) {
            val canvas = holder.lockCanvas()
            try {
                doDrawBackground(canvas)
                if (render) onRender(canvas, SystemClock.uptimeMillis() - startTime)
            } finally {
                // lockCanvas can return null, e.g. once the surface is gone; then nothing is
                // posted, though the draw callbacks still received null.
                if (canvas != null) holder.unlockCanvasAndPost(canvas)
            }
        }
    }

    companion object {
        private const val FRAME_MILLIS = 16L
    }
}
