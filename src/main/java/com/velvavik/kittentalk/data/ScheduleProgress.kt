/*
 * Records three separate completion flags, for words, sentences and chat.
 */
package com.velvavik.kittentalk.data

data class ScheduleProgress(
    val words_finished: Boolean,
    val sentences_finished: Boolean,
    val chat_finished: Boolean,
)
