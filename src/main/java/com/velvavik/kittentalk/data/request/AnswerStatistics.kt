package com.velvavik.kittentalk.data.request

// 课程完成题目（正确率）请求
data class AnswerStatistics(
    val question_answer_list: List<QuestionAnswer>
)
