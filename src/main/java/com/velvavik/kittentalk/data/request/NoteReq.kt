package com.velvavik.kittentalk.data.request

/**
 * 노트 목록 페이지 요청 데이터
 */

data class NoteReq(var page_num: Int, var page_size: Int, var practice_type: List<String>? = null)
