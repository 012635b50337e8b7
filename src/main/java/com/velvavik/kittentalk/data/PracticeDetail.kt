package com.velvavik.kittentalk.data

// 练习任务详情
data class PracticeDetail(
    val words: List<WordsDetail>,
    val sentences: List<SentencesDetail>,
    val chat_tasks: List<ChatTask>
)
