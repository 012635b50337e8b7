package com.velvavik.kittentalk.net.ws

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Returns the flow for chaining; the watcher runs in a detached IO scope that nothing here
 * cancels.
 */
fun <T> MutableSharedFlow<T>.collectFirstSubscribe(action: suspend () -> Unit) = apply {
    // Fires on every rise from zero, so it repeats after all subscribers leave and one returns.
    subscriptionCount.map { count -> count > 0 } // Map count into active/inactive flag
        .distinctUntilChanged() // Only react to true<->false changes
        .onEach { isActive ->
            if (isActive) action()
        } // Run the action whenever the flow gains subscribers
        .launchIn(CoroutineScope(Dispatchers.IO))
}
