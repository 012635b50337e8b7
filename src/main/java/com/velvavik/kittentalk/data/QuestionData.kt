/*
 * Holds one question, where question_model picks which of three nullable payloads the derived
 * properties read. Text, Chinese text, voice URL and note status each switch on the same three
 * kind strings, and isInNote also writes already_in_practice_record back into the chosen payload,
 * which operationType then follows.
 */
package com.velvavik.kittentalk.data

data class QuestionData(
    val question_id: Long, val question_model: String, val pic_recognition: PictureRecognition?,
    val follow_speak: FollowSpeak?, val sentence_completion: SentenceCompletion?, var correct: Boolean,
    var user_answer:String, var answer_count:Int, var pre_answer_list:MutableList<String> = mutableListOf(),
) {

    /**
     * 获取要填的空的位置
     */
    val fillPosList: List<List<Int>>? get() {
        // A sentence_completion question whose payload is null also returns null, so callers must
        // handle null even for this kind.
        if(question_model == "sentence_completion" && sentence_completion!= null){
            return sentence_completion.fill_position
        }
        return null
    }

    /**
     * 已经在错题本中(删除错题),不在错题本中(添加错题)
     */
    val operationType: String get() {
        // For example, after isInNote is set to true this returns "del"; for false, or for an
        // unknown question_model, it returns "add".
        return if (isInNote)
            "del"
        else
            "add"
    }

    /**
     * 获取题目文本
     */
    val text: String? get() {
        when (question_model) {
            "sentence_completion" -> return sentence_completion?.sentence
            "follow_speak" -> return follow_speak?.sentence
            "picture_recognition" -> return pic_recognition?.answer
        }
        // An unknown question_model gives an empty string, while a known kind with a null payload
        // gives null, so callers see two different empty cases.
        return ""
    }

    /**
     * 获取题目文本（中文）
     */
    val textCh: String? get() {
        when (question_model) {
            "sentence_completion" -> return sentence_completion?.sentence_ch
            "follow_speak" -> return follow_speak?.sentence_ch
            "picture_recognition" -> return pic_recognition?.answer_ch
        }
        return ""
    }

    /**
     * 获取语音
     */
    val voiceUrl: String? get() {
        when (question_model) {
            "sentence_completion" -> return sentence_completion?.sentence_voice_url
            "follow_speak" -> return follow_speak?.sentence_voice_url
            "picture_recognition" -> return pic_recognition?.answer_voice_url
        }
        return ""
    }

    /**
     * 是否已经在错题本中
     */
    var isInNote: Boolean get() {
        when (question_model) {
            "sentence_completion" -> return sentence_completion?.already_in_practice_record == true
            "follow_speak" -> return follow_speak?.already_in_practice_record == true
            "picture_recognition" -> return pic_recognition?.already_in_practice_record == true
        }
        return false
    }
        set(isIn) {
        // Nothing is stored when question_model is unknown or the matching payload is null, so
        // isInNote then keeps reading false.
        when (question_model) {
            "sentence_completion" -> {
                sentence_completion?.already_in_practice_record = isIn
            }
            "follow_speak" -> {
                follow_speak?.already_in_practice_record = isIn
            }
            "picture_recognition" -> {
                pic_recognition?.already_in_practice_record = isIn
            }
        }
    }
}
