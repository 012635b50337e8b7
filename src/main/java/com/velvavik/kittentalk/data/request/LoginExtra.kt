/*
 * Wraps the JPush details so they fit LoginReq's extra_params field.
 */
package com.velvavik.kittentalk.data.request

data class LoginExtra(val jpush: JPushExtra)
