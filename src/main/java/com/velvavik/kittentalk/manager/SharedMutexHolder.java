/*
 * Exposes one process-wide coroutine Mutex, created unlocked, that callers share to serialise
 * work.
 */
package com.velvavik.kittentalk.manager;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public abstract class SharedMutexHolder {
    public static final Mutex sharedMutex = MutexKt.Mutex(false);

    public static final Mutex getSharedMutex() {
        return sharedMutex;
    }
}
