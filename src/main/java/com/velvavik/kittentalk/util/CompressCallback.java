/*
 * Adapts Luban's compression callbacks to the picture library's key-value callback, reporting each
 * result under its key.
 */
package com.velvavik.kittentalk.util;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

public final class CompressCallback implements OnNewCompressListener {
    private final OnKeyValueResultCallbackListener listener;

    public CompressCallback(OnKeyValueResultCallbackListener listener){
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String key, File destFile) {
        if(listener != null){
            // A successful result passes the compressed file's absolute path, or null if no file
            // came back.
            listener.onCallback(key, destFile != null ? destFile.getAbsolutePath() : null);
        }
    }

    @Override
    public void onError(String key, Throwable e) {
        if(listener != null){
            // Errors are reported with a null value, so the listener still gets the key but no
            // path.
            listener.onCallback(key, null);
        }
    }
}
