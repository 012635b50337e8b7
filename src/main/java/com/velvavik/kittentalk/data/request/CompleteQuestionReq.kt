package com.velvavik.kittentalk.data.request

// 上报课程完成（含题目正确率）请求
data class CompleteQuestionReq(
    val schedule_id: Long,
    val question_type: String,
    val answer_statistics: AnswerStatistics,
)
