package debounce

import android.os.SystemClock
import android.view.View
import com.drake.brv.utils.BRV

/**
 * 带有防抖功能的 View.OnClickListener
 *
 * 防抖间隔存储在 [debounceInterval] 中，当两次点击事件的间隔小于等于 [debounceInterval] 时，
 * 后一次点击事件将被忽略。
 *
 * 利用 [SystemClock.elapsedRealtime] 函数记录上一次点击事件的时间戳，进行判断。
 *
 * 这里对全局和局部两种情况进行了防抖处理。
 * 全局防抖由 [BRV] 中定义的变量
 * [debounceGlobalEnabled][BRV.debounceGlobalEnabled] 控制，
 * 为 true 时，调用 [BRV.lastDebounceClickTime] 获取上一次点击事件的时间戳，否则使用局部防抖变量
 * [lastClickTime]。
 * @property debounceInterval 防抖间隔
 * @property block 点击事件的回调，对点击事件的响应逻辑应该在这里实现
 * @property lastClickTime 上一次点击事件的时间戳，仅用于局部防抖
 */
class DebounceClickListener constructor(
    private val debounceInterval: Long,
    private var block: (View) -> Unit
) : View.OnClickListener {

    /**
     * Starts at 0, so the first local click passes once uptime exceeds the interval.
     */
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val timestamp = SystemClock.elapsedRealtime();
        val lastClickTime = getLastDebounceClickTime()
        // The gap must be strictly greater. With an interval of 500 and a last click at 1000, a
        // click at 1500 is dropped and one at 1501 passes.
        if (timestamp - lastClickTime > debounceInterval) {
            // The time is stored before block runs, so clicks fired from inside block are
            // debounced too.
            recordClickTime(timestamp)
            block.invoke(v)
        }
    }

    private fun getLastDebounceClickTime(): Long {
        return if (BRV.debounceGlobalEnabled)
            BRV.lastDebounceClickTime
        else
            lastClickTime
    }

    fun recordClickTime(clickTime: Long) {

        // Must pick the same store as getLastDebounceClickTime, or reads and writes would fall out
        // of step.
        if (BRV.debounceGlobalEnabled)
            BRV.lastDebounceClickTime = clickTime
        else
            lastClickTime = clickTime
    }
}
