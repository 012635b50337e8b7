/*
 * Stand-in for BRV (com.drake.brv), not served on Maven Central (JitPack only): which way a divider
 * runs. HORIZONTAL separates rows, VERTICAL separates columns.
 */
package com.drake.brv.annotaion

enum class DividerOrientation {
    HORIZONTAL,
    VERTICAL,
}
