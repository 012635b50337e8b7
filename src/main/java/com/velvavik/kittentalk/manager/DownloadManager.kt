/*
 * Builds okdownload tasks that save into a cache_file location under the app's files directory,
 * and turns a set of optional lambdas into a listener that also reports speed. startDownload is
 * the main path. It builds a task and, unless forced, reports an already finished file at once.
 * Otherwise it queues the task through attachListener, which uses createListener to wrap the
 * lambdas in DownloadListenerAdapter. The adapter forwards each okdownload callback to its lambda.
 * startDownload's own lambdas turn byte offsets into a progress fraction, and turn the end cause
 * into a file path or an empty string. Callers reach one shared instance through getInstance.
 */
package com.velvavik.kittentalk.manager

import android.content.Context
import android.util.Log
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import com.velvavik.kittentalk.App
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import java.io.File

/**
 * The private constructor means a manager can only be created inside getInstance, so every caller
 * shares the same one.
 */
class DownloadManager private constructor() {

    companion object {
        @Volatile
        private var instance: DownloadManager? = null
        /**
         * This is double-checked locking. The volatile read returns an existing instance without
         * taking the lock, and the second check inside synchronized ensures two racing first
         * callers still create only one manager.
         */
        fun getInstance(): DownloadManager {
            instance?.let {
                return it
            }
            return synchronized(this) {
                instance ?: DownloadManager().also { instance = it }
            }
        }

    }

    /**
     * getFileStreamPath resolves the name inside the app's private files directory, and filesDir
     * is used if that yields null. The resulting path becomes the parent directory for downloaded
     * files.
     */
    private fun getParentFile(context: Context, fileName: String): File {
        return context.getFileStreamPath(fileName) ?: context.filesDir
    }

    /**
     * Each call builds a new task that saves url as fileName in that directory. Two connections
     * let the file download in up to two blocks, and progress callbacks arrive at most every 100
     * ms. A file that has already finished is downloaded again rather than skipped, and any
     * network type is allowed.
     */
    fun getDownloadTask(url: String, fileName: String): DownloadTask {
        return DownloadTask.Builder(url, getParentFile(App.instance, "cache_file").path, fileName)
            .setConnectionCount(2)
            .setMinIntervalMillisCallbackProcess(100)
            .setPassIfAlreadyCompleted(false)
            .setWifiRequired(false)
            .build()
    }

    fun createListener(
        onTaskStart: ((DownloadTask) -> Unit)?,
        onRequestHeaders: ((DownloadTask, Int, Map<*, *>) -> Unit)?,
        onResponseHeaders: ((DownloadTask, Int, Int, Map<*, *>) -> Unit)?,
        onInfoReady: ((DownloadTask, BreakpointInfo, Boolean, Listener4SpeedAssistExtend.Listener4SpeedModel) -> Unit)?,
        onBlockProgress: ((DownloadTask, Int, Long, SpeedCalculator) -> Unit)?,
        onProgress: ((DownloadTask, Long, SpeedCalculator) -> Unit)?,
        onBlockEnd: ((DownloadTask, Int, BlockInfo, SpeedCalculator) -> Unit)?,
        onTaskEnd: ((DownloadTask, EndCause, Exception?, SpeedCalculator) -> Unit)
    ): DownloadListener4WithSpeed {
        // The arguments are passed positionally in the adapter's constructor order, which differs
        // from this method's parameter order: the info, progress and block callbacks come before
        // the header ones. A change to either list must keep each lambda in its matching slot.
        return DownloadListenerAdapter(
            onTaskStart,
            onInfoReady,
            onBlockProgress,
            onProgress,
            onBlockEnd,
            onTaskEnd,
            onRequestHeaders,
            onResponseHeaders
        )
    }

    fun attachListener(
        task: DownloadTask,
        onTaskStart: ((DownloadTask) -> Unit)? = null,
        onRequestHeaders: ((DownloadTask, Int, Map<*, *>) -> Unit)? = null,
        onResponseHeaders: ((DownloadTask, Int, Int, Map<*, *>) -> Unit)? = null,
        onInfoReady: ((DownloadTask, BreakpointInfo, Boolean, Listener4SpeedAssistExtend.Listener4SpeedModel) -> Unit)? = null,
        onBlockProgress: ((DownloadTask, Int, Long, SpeedCalculator) -> Unit)? = null,
        onProgress: ((DownloadTask, Long, SpeedCalculator) -> Unit)? = null,
        onBlockEnd: ((DownloadTask, Int, BlockInfo, SpeedCalculator) -> Unit)? = null,
        onTaskEnd: ((DownloadTask, EndCause, Exception?, SpeedCalculator) -> Unit)
    ) {
        // enqueue hands the task to okdownload's background queue and reports to the listener from
        // there, so this method returns before the download runs.
        task.enqueue(
            createListener(
                onTaskStart,
                onRequestHeaders,
                onResponseHeaders,
                onInfoReady,
                onBlockProgress,
                onProgress,
                onBlockEnd,
                onTaskEnd
            )
        )
    }

    /**
     * 下载文件
     */
    fun startDownload(
        url: String,
        fileName: String,
        completedAction: (String) -> Unit,
        onProgress: ((Float) -> Unit)? = null,  //已下载完成的比例
        onTaskStart: (() -> Unit)? = null,
        onTaskEnd: ((String) -> Unit)? = null,
        force: Boolean = false
    ) {
        // When force is false, a file that okdownload already records as completed for this task
        // is reported through completedAction, and nothing is queued. The path becomes an empty
        // string if the task has no file.
        val task = getDownloadTask(url, fileName)
        if (!force) {
            if (StatusUtil.isCompleted(task)) {
                completedAction(task.file ?.absolutePath ?: "")
                return
            }
        }

        // On the download path, completedAction still runs once with an empty string before the
        // task is queued. The real path reaches the caller through onTaskEnd.
        completedAction("")
        // Both end branches below reset this with setTag(null).
        task.setTag(fileName)
        // This variable is shared by the lambdas below. onInfoReady stores the total size from the
        // breakpoint info, and onProgress divides the current offset by it, so a meaningful
        // fraction needs infoReady to arrive first. For example, an offset of 512 in a 2048-byte
        // file gives 0.25.
        var totalLength = 0L
        attachListener(
            task,
            onTaskStart = {
                Log.e("DOWNLOAD_MANAGER", "taskStart-->")
                onTaskStart?.invoke()
            },
            onRequestHeaders = { _, blockIndex: Int, requestHeaderFields: Map<*, *> ->
                Log.e("DOWNLOAD_MANAGER", "onConnectStart--$blockIndex")
            },
            onInfoReady = { task: DownloadTask, info: BreakpointInfo,_: Boolean, _: Listener4SpeedAssistExtend.Listener4SpeedModel ->
                totalLength = info.totalLength
            },
            onProgress = { _: DownloadTask, currentOffset: Long,_: SpeedCalculator ->
                val progress = currentOffset.toFloat() / totalLength
                Log.e("DOWNLOAD_MANAGER", "progress--$currentOffset $totalLength")
                Log.e("DOWNLOAD_MANAGER", "progress--$progress")
                onProgress?.invoke(progress)
            },
            onTaskEnd = { downloadTask, cause, realCause, _ ->
                if (cause == EndCause.COMPLETED) {
                    // The caller's onTaskEnd gets the file path for COMPLETED, and "" for any
                    // other end cause.
                    onTaskEnd ?.invoke(downloadTask.file ?.absolutePath ?: "")
                    Log.e("DOWNLOAD_MANAGER", "taskEnd-${downloadTask.file?.absolutePath}")
                    // The tag set before queuing is cleared here on completion. On any other cause
                    // it is cleared only when an exception is present, so a non-completed end with
                    // no exception keeps fileName as the tag.
                    downloadTask.setTag(null)
                } else {
                    onTaskEnd ?.invoke("")
                }
                if (realCause != null) {
                    // Any end that carries an exception is logged, whatever its cause, after the
                    // caller's onTaskEnd has already run.
                    Log.e("DOWNLOAD_MANAGER", "download error", realCause)
                    downloadTask.setTag(null)
                }
            }
        )
    }

    /**
     * Forwards each listener callback to its lambda, or does nothing when that lambda is null.
     * onTaskEnd is non-null, so the end event is always forwarded.
     */
    private class DownloadListenerAdapter(
        private val onTaskStart: ((DownloadTask) -> Unit)?,
        private val onInfoReady: ((DownloadTask, BreakpointInfo, Boolean, Listener4SpeedAssistExtend.Listener4SpeedModel) -> Unit)?,
        private val onBlockProgress: ((DownloadTask, Int, Long, SpeedCalculator) -> Unit)?,
        private val onProgress: ((DownloadTask, Long, SpeedCalculator) -> Unit)?,
        private val onBlockEnd: ((DownloadTask, Int, BlockInfo, SpeedCalculator) -> Unit)?,
        private val onTaskEnd: ((DownloadTask, EndCause, Exception?, SpeedCalculator) -> Unit),
        private val onRequestHeaders: ((DownloadTask, Int, Map<*, *>) -> Unit)?,
        private val onResponseHeaders: ((DownloadTask, Int, Int, Map<*, *>) -> Unit)?
    ) : DownloadListener4WithSpeed() {
        /**
         * Each override passes its arguments unchanged to the lambda for the same event, and
         * ?.invoke skips the call when no lambda was given.
         */
        override fun taskStart(task: DownloadTask) {
            onTaskStart ?.invoke(task)
        }

        override fun connectStart(
            task: DownloadTask,
            blockIndex: Int,
            requestHeaderFields: Map<String, List<String>>
        ) {
            // okdownload's typed header map is handed over as Map<*, *>, which is the lambda's
            // wider parameter type.
            onRequestHeaders ?.invoke(task, blockIndex, requestHeaderFields)
        }

        override fun connectEnd(
            task: DownloadTask,
            blockIndex: Int,
            contentLength: Int,
            responseHeaderFields: Map<String, List<String>>
        ) {
            // The third Int argument is forwarded exactly as okdownload supplies it.
            onResponseHeaders ?.invoke(
                task,
                blockIndex,
                contentLength,
                responseHeaderFields
            )
        }

        override fun infoReady(
            task: DownloadTask,
            info: BreakpointInfo,
            fromBreakpoint: Boolean,
            model: Listener4SpeedAssistExtend.Listener4SpeedModel
        ) {
            // fromBreakpoint and the speed model pass through untouched; startDownload reads only
            // the total length from info.
            onInfoReady ?.invoke(task, info, fromBreakpoint, model)
        }

        override fun progressBlock(
            task: DownloadTask,
            blockIndex: Int,
            currentBlockOffset: Long,
            blockSpeed: SpeedCalculator
        ) {
            onBlockProgress ?.invoke(task, blockIndex, currentBlockOffset, blockSpeed)
        }

        override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
            onProgress ?.invoke(task, currentOffset, taskSpeed)
        }

        override fun blockEnd(
            task: DownloadTask,
            blockIndex: Int,
            info: BlockInfo,
            blockSpeed: SpeedCalculator
        ) {
            onBlockEnd ?.invoke(task, blockIndex, info, blockSpeed)
        }

        override fun taskEnd(
            task: DownloadTask,
            cause: EndCause,
            realCause: Exception?,
            taskSpeed: SpeedCalculator
        ) {
            onTaskEnd.invoke(task, cause, realCause, taskSpeed)
        }
    }
}
