/*
 * Records one interaction event, timestamped in milliseconds, with optional free-form extra
 * values.
 */
package com.velvavik.kittentalk.data.request

data class EventReq(
    var page: String,
    var action: String,
    var element: String,
    var device_id:String,
    var timestamp_ms: Long,
    var extra: Map<String, Any>? = null)
