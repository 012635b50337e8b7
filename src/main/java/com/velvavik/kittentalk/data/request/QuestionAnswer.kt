package com.velvavik.kittentalk.data.request

/**
 * 사용자의 문제별 답을 요청하는 데이터
 */
data class QuestionAnswer(val question_id: Long, val correct: Boolean, val user_answer: String,
                          val answer_count: Int, val pre_answer_list: List<String>)
