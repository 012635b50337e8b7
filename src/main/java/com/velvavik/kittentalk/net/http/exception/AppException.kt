package com.velvavik.kittentalk.net.http.exception

/**
 * Every failure a request reports: errCode is the server's status code or the Error's code,
 * errorMsg the text shown to the user.
 */
class AppException : Exception {
    val errCode: Int
    val errorMsg: String

    constructor(code: Int, serverMsg: String, uiMsg: String) : super(serverMsg) {
        errCode = code
        errorMsg = uiMsg
    }

    constructor(error: Error, e: Throwable?) : super(e?.message ?: error.msg, e) {
        errCode = error.code
        errorMsg = error.msg
    }
}
