/*
 * Three toast kinds, each mapped to a lowercase string value.
 */
package com.velvavik.kittentalk.data.enums

enum class ToastType(val value: String) {
    TIPS("tips"), FAIL("fail"), SUCCESS("success")
}
