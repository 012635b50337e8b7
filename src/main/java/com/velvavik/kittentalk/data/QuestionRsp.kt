/*
 * Holds a mutable list of QuestionData items, one per question.
 */
package com.velvavik.kittentalk.data

data class QuestionRsp(
    val question_list: MutableList<QuestionData>,
)
