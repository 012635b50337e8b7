/*
 * Keeps one shared OkHttp WebSocket to the chat endpoint and turns its listener callbacks into
 * coroutine flows. Callers subscribe through connect(), which opens the socket for the first
 * collector, or call openWebSocket directly; each callback then updates the shared connectState
 * and emits it on an IO scope. Text frames go to the response flow, and a "remain_time_change"
 * message also makes the app reload user info. Because a Closed state blocks openWebSocket,
 * reopening after a normal close needs connect(), which resets the state to None.
 */
package com.velvavik.kittentalk.net.ws

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import app.network.AppApiClientFactory
import app.network.ApiServiceProvider

import app.util.StringLogger.logDebug
import app.util.StringLogger.logInfo

import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.net.ws.data.SocketConnectState

import messaging.SendResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import org.json.JSONObject

/**
 * The private constructor means instances come only from getInstance, so every caller shares one
 * socket, one state and one pair of flows.
 */
class SocketClientService private constructor() {
    private val tag = SocketClientService::class.java.simpleName
    private var webSocket: WebSocket? = null
    /**
     * This gates openWebSocket: Connecting, Closed and Closing make it return at once, while None,
     * OPEN and Failure let it start a new socket.
     */
    private var connectState: SocketConnectState = SocketConnectState.None
    private val workingScope by lazy { SocketClientService.createWorkingScope() }
    private val connectStateFlow by lazy { createConnectStateFlow() }
    private val socketResponseFlow by lazy { createSocketResponseFlow() }


    companion object {
        /**
         * With no replay, a collector sees only states emitted after it subscribes; five unread
         * states are buffered and a sixth drops the oldest, so emit never suspends.
         */
        private fun createConnectStateFlow() = MutableSharedFlow<SocketConnectState>(
            replay = 0,
            extraBufferCapacity = 5,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        /**
         * The same drop-oldest policy holds ten messages, so tryEmit in onMessage always succeeds,
         * and text that arrives while nobody collects is lost.
         */
        private fun createSocketResponseFlow(): MutableSharedFlow<String?> = MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 10,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        private fun createWorkingScope() = CoroutineScope(Dispatchers.IO)

        @Volatile
        private var instance: SocketClientService? = null
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside the lock stops two threads from each creating one.
         */
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: let {
                    instance = SocketClientService()
                    instance!!
                }
            }

        private fun createClient(): OkHttpClient {
            return AppApiClientFactory.instance.getWebSocketClient()
        }
    }

    fun observeConnectState(): SharedFlow<SocketConnectState> = connectStateFlow

    /**
     * While a connect is in progress, callers get the raw state flow rather than a new shared
     * flow, so no second open is started.
     */
    fun connect(): SharedFlow<SocketConnectState> = when (connectState) {
        SocketConnectState.Connecting -> connectStateFlow
        else -> {
            // The socket opens only when the first collector subscribes, and sharing stops when
            // the last collector leaves (SharingStarted.WhileSubscribed).
            // The state is reset to None first so that a Closed or Closing state does not block
            // the open.
            connectStateFlow.collectFirstSubscribe {
                connectState = SocketConnectState.None
                openWebSocket()
            }.shareIn(workingScope, SharingStarted.WhileSubscribed(), 0)
        }
    }


    private val lock = Any()

    private val client: OkHttpClient by lazy {
        createClient()
    }

    /**
     * Returns true only when the active network reports both the internet and validated
     * capabilities; a missing service, no active network or no capabilities give false. It only
     * chooses which failure message is logged.
     */
    private fun isNetworkConnected(): Boolean {
        val connectivityManager =
            App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        connectivityManager.activeNetwork?.let {
            return connectivityManager.getNetworkCapabilities(it)?.run {
                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                )
            } ?: false
        }
        return false
    }

    // Opens a new socket unless one is already connecting or being closed.
    fun openWebSocket(wsQuery: String? = null) {
        ("Socket Client -> openWebSocket:currentState=" + connectState.name).logInfo()
        if (connectState == SocketConnectState.Connecting
            || connectState == SocketConnectState.Closed
            || connectState == SocketConnectState.Closing
        ) return

        connectState = SocketConnectState.Connecting

        // Follows the API's base URL: http -> ws, https -> wss.
        var wsUrl = ApiServiceProvider.baseUrl.replaceFirst("http", "ws") + "api/chat/start"

        // The query is added unencoded, so "token=abc" gives ".../api/chat/start?token=abc".
        if (!wsQuery.isNullOrBlank()) {
            wsUrl += "?$wsQuery"
        }

        val request = Request.Builder()
            .url(wsUrl)
            .build()

        "Socket Client -> openWebSocket:wsQuery=$wsQuery".logInfo()
        client.newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                "onMessage text $text".logDebug(tag)
                when {
                    // A bare "pong" frame is dropped and never reaches observers.
                    text == "pong" -> {

                    }
                    else -> {
                        // Observers get the text before it is parsed; text that is not JSON makes
                        // JSONObject throw, runCatching turns that into null, and no refresh
                        // follows.
                        socketResponseFlow.tryEmit(text)
                        // check remain_time_change
                        val messageType = runCatching { JSONObject(text).optString("message_type") }.getOrNull()
                        if ("remain_time_change"==messageType){
                            //如果是remain_time_change，那么重新获取USerInfo;
                            App.viewModel.getUserInfo()
                        }
                    }
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                "onMessage bytes $bytes".logDebug(tag)
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                "Socket Client -> ConnectOpen".logInfo(tag)


                connectState = SocketConnectState.OPEN
                // This is the only place the field is set, so send does nothing until a socket has
                // opened once.
                this@SocketClientService.webSocket = webSocket
                workingScope.launch {
                    connectStateFlow.emit(connectState)
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                "Socket Client -> ConnectClosed,code:$code,reason:$reason".logInfo(tag)
                // Normal close code 1000 ends in Closed, which blocks openWebSocket until
                // connect() resets it; any other code ends in None, so a plain openWebSocket can
                // reconnect.
                connectState =
                    if (code == 1000) SocketConnectState.Closed else SocketConnectState.None
                workingScope.launch {
                    connectStateFlow.emit(connectState)
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                connectState = SocketConnectState.Closing
                // Answers the peer's close, so that onClosed follows with the peer's code.
                webSocket.close(1000, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                // close() could also lead to a failure!
                if (connectState == SocketConnectState.Closing
                    || connectState == SocketConnectState.Closed
                ) return
                // Failure does not block openWebSocket, so a later call can retry.
                connectState = SocketConnectState.Failure
                workingScope.launch {
                    connectStateFlow.emit(connectState)
                }
                if (!isNetworkConnected()) {
                    "Socket Client -> NetworkUnavailable,${t.message},response:$response".logInfo(tag)
                } else {
                    "Socket Client -> ConnectFailure:$t,${t.message},response:$response".logInfo(tag)
                }
            }
        })
    }

    fun connectSocket(wsQuery: String?) {
        openWebSocket(wsQuery)
    }

    fun resetWebSocket() {
        "reset webSocket to init state".logDebug(tag)
        // Setting Closing before close() makes onFailure ignore errors that the close causes, and
        // blocks reopening until connect() resets the state.
        connectState = SocketConnectState.Closing
        webSocket?.close(1000, "Closed")
    }

    fun observeSocketResponse(): SharedFlow<String?> {
        return socketResponseFlow
    }

    /**
     * Fire-and-forget on the IO scope: the result is always null, and the data is dropped if no
     * socket has been opened yet.
     */
    fun send(data: String): SendResult? {
        workingScope.launch {
            webSocket?.send(data)
        }
        return null
    }
}
