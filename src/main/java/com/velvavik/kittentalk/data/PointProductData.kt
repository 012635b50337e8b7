package com.velvavik.kittentalk.data

// 积分兑换相关数据信息
data class PointProductData(
    val product_id: String,
    val product_name: String,
    val point_cost: Long,
    val vip_duration_benefits: Int
)
