/*
 * Wraps a single piece of feedback text as a request object.
 */
package com.velvavik.kittentalk.data.request

data class FeedbackReq(val content:String)
