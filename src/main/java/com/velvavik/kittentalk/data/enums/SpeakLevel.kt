/*
 * Three speaking levels, each with a lowercase key and Chinese description.
 */
package com.velvavik.kittentalk.data.enums

enum class SpeakLevel(val level: String, val desc: String) {
    LOW("low", "口语表达困难，无法交流"),
    MEDIUM("medium", "能简单交流，但不够流畅"),
    HIGH("high", "基础交流流畅，想提升自己")
}
