/*
 * The states a socket connection can report, as plain enum constants.
 */
package com.velvavik.kittentalk.net.ws.data

enum class SocketConnectState {
    None, Connecting, OPEN, Closing, Closed, Failure
}
