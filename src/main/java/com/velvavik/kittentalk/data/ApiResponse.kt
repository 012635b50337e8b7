/*
 * Maps a status_code, status_message and data envelope onto the BaseResponse accessors.
 */
package com.velvavik.kittentalk.data

import com.velvavik.kittentalk.net.http.BaseResponse

data class ApiResponse<T>(
    val status_code: Int,
    val status_message: String,
    val data: T
) : BaseResponse<T>() {

    override fun isSuccess(): Boolean {
        // Only a status code of exactly zero counts as success.
        return status_code == 0
    }

    override fun getResponseCode(): Int {
        return status_code
    }

    override fun getResponseMsg(): String {
        return status_message
    }

    override fun getResponseData(): T {
        return data
    }
}
