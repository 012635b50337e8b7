/*
 * Supplies one WeChat SDK API object for the app, created lazily on the first call to getApi.
 */
package com.velvavik.kittentalk.manager;

import android.content.Context;

import com.velvavik.kittentalk.App;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WxApiManager {
    public static final WxApiManager INSTANCE = new WxApiManager();

    public static final String appId = "YOUR_WECHAT_APP_ID";
    /**
     * Nothing is created until getValue first runs, so the application instance must exist by
     * then; later calls reuse the same object.
     */
    public static final Lazy<IWXAPI> api = LazyKt.lazy(() -> createApi());


    public static final IWXAPI createApi(){
        Context context = App.Companion.getInstance();
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId);
        // The app ID is registered right after the API object is created.
        wxApi.registerApp(appId);
        return wxApi;
    }
    public final IWXAPI getApi(){
        return api.getValue();
    }
}
