/*
 * Pairs the two pronunciation variants with type strings ph_am and ph_en.
 */
package com.velvavik.kittentalk.data.enums

enum class PhoneTic(val type: String) {
    AM("ph_am"), // 美音
    EN("ph_en")  // 英音
}
