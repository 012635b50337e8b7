/*
 * Carries the event_id of the home popup being acknowledged.
 */
package com.velvavik.kittentalk.data.request

data class HomePopupAckReq(val event_id:String)
