/*
 * Stand-in for BRV (com.drake.brv), not served on Maven Central (JitPack only): the library's
 * global settings that the app reads and writes (shared click debouncing).
 */
package com.drake.brv.utils

object BRV {
    /** When true, all debounced clicks share one last-click time. */
    var debounceGlobalEnabled = false

    /** Time of the last debounced click when debouncing is global. */
    var lastDebounceClickTime: Long = 0
}
