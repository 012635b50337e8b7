/*
 * Maps each order state to its string form, e.g. WAIT to WAIT_PAY.
 */
package com.velvavik.kittentalk.data.enums

enum class OrderStatus(val status: String) {
    INIT("INIT"),
    WAIT("WAIT_PAY"),
    SUCCESS("SUCCEED"),
    FAIL("FAILED")
}
