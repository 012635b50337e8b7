/*
 * Wraps a shared socket client in a singleton that keeps the connection alive. The first access to
 * the object starts one collector on an IO scope that watches connection states. OPEN resets the
 * retry counter, ends any reconnect loop and starts a ping loop every 10 seconds. Closing or
 * Closed stops both loops, and any other state stops pings and starts a reconnect loop every 3
 * seconds. Each loop runs on its own single-thread dispatcher, and these fields are shared by the
 * collector and the loops.
 */
package com.velvavik.kittentalk.net.ws

import android.content.Context
import android.net.ConnectivityManager
import app.util.StringLogger.logDebug
import app.util.StringLogger.logInfo
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.net.ws.data.SocketConnectState
import messaging.SendResult
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object WebSocketManager {

    private val TAG = WebSocketManager::class.java.simpleName

    private val socketClient = SocketClientService.getInstance()

    private val connectivityManager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Called on every reconnect attempt, and the String it returns is passed to connectSocket; if
     * it is unset, null is passed instead.
     */
    var reconnectListener: (() -> String)? = null

    private val workingScope by lazy { CoroutineScope(Dispatchers.IO) }
    private var heartbeatJob: Job? = null
    private var heartbeatDispatcher: ExecutorCoroutineDispatcher? = null // heartbeatJob도 coroutine이므로 자기 자신의 dispatcher를 설정함

    private var reconnectJob: Job? = null
    private var reconnectDispatcher : ExecutorCoroutineDispatcher? = null // for reconnectJob
    private var retryCount = 0

    init {
        // Runs once, when the object is first touched, so only one state collector is ever
        // launched from here.
        observeState()
    }

    fun getConnectStateFlow(): Flow<SocketConnectState> {
        val sharedFlow = socketClient.observeConnectState()
        // Wraps the client's shared state flow in a cold flow, so each caller collects it
        // separately.
        return flow { sharedFlow.collect { state -> emit(state) } }
    }

    val socketFlow get() = socketClient.observeSocketResponse()

    suspend fun awaitConnection() = socketClient.connect()

    fun observeState() {
        // ConnectState에 따라 1) heartbeat, 2) reconnect 처리
        workingScope.launch {
            getConnectStateFlow()
                .collect {
                    when (it) {
                        // Does nothing here, so a reconnect loop that is already running keeps
                        // going while the connection is in progress.
                        SocketConnectState.Connecting -> { }
                        SocketConnectState.OPEN -> {
                            // Clears the counter so the next failure logs attempts starting again
                            // from 1.
                            retryCount = 0
                            stopReconnect()
                            startHeartbeat()
                        }
                        SocketConnectState.Closing,
                        SocketConnectState.Closed -> {
                            stopHeartbeat()
                            stopReconnect()
                        }
                        else -> {
                            stopHeartbeat()
                            startReconnect()
                        }
                    }
                }
        }
    }

    fun reconnectWithListener() {
        socketClient.connectSocket(reconnectListener?.invoke())
    }

    fun disconnect() {
        socketClient.resetWebSocket()
        // Removes the network callback only if one was set.
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        stopHeartbeat()
        stopReconnect()
    }

    fun sendMessage(data: String): SendResult? {
        data.logInfo("sendMessage")
        socketClient.send(data)
        return null
    }

    private fun startHeartbeat() {
        "startHeartbeat!".logDebug(TAG)
        // Cancels any earlier ping job so that a repeated OPEN does not leave two ping loops
        // running.
        heartbeatJob?.cancel()
        heartbeatDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        heartbeatJob = CoroutineScope(heartbeatDispatcher!!).launch {
            while (true) {
                // The wait comes before the send, so the first ping goes out 10 seconds after
                // OPEN.
                delay(10000L)
                sendMessage("ping")
            }
        }
    }

    fun startReconnect() {
        // Returns if a reconnect loop is still active, so repeated failure states do not stack
        // extra loops.
        if (reconnectJob != null && reconnectJob!!.isActive) {
            return
        }
        "startReconnect!".logDebug(TAG)
        reconnectJob?.cancel()
        reconnectDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        reconnectJob = CoroutineScope(reconnectDispatcher!!).launch {
            if (retryCount >= Int.MAX_VALUE) {
                return@launch
            }
            // The first attempt comes 3 seconds after the failure and then every 3 seconds, at 3
            // s, 6 s, 9 s and so on.
            delay(3000L)
            do {
                retryCount++
                "try to reconnect! retry count = $retryCount".logDebug(TAG)
                reconnectWithListener()
                if (retryCount >= Int.MAX_VALUE) {
                    break
                }
                delay(3000L)
            } while (true)
        }
    }

    private fun stopHeartbeat() {
        "stopHeartbeat!".logDebug(TAG)
        heartbeatJob?.cancel()
        // A closed dispatcher can't be used again, which is why startHeartbeat builds a new one
        // each time.
        heartbeatDispatcher?.close()
    }

    private fun stopReconnect() {
        "stop reconnect!".logDebug(TAG)
        reconnectJob?.cancel()
        reconnectDispatcher?.close()
    }

}
