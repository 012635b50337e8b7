package com.velvavik.kittentalk.data

// 弹窗详情信息
data class PopupDetailData(
    val event_id: String,
    val title_detail: DetailContentData,
    val content_detail: DetailContentData,
    val button_detail: DetailContentData
)
