/*
 * Configures the app's network factory: every OkHttp client gets one shared disk cache, cookie
 * storage, header and token interceptors, a logging interceptor and 30-second timeouts, and
 * Retrofit gets a Gson converter. Callers reach it only through the lazily created instance, since
 * the constructor is private.
 */
package app.network

import android.util.Log
import com.velvavik.kittentalk.App
import com.velvavik.kittentalk.manager.TokenRefreshManager
import com.velvavik.kittentalk.net.http.cookie.CookieManger
import com.velvavik.kittentalk.net.http.interceptor.ClientHeaderInterceptor
import com.velvavik.kittentalk.net.http.interceptor.TokenAuthInterceptor
import com.velvavik.kittentalk.net.http.logging.Level

import logging.HttpLogInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import json.GsonHolder
import java.io.File
import java.util.concurrent.TimeUnit

class AppApiClientFactory private constructor() : ApiClientFactory() {

    private var cache: Cache? = null

    /**
     * Synchronized so concurrent getApi calls cannot each create a Cache on the same directory
     * before the field is set.
     */
    @Synchronized
    public override fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val maxCacheSize = 10*1024*1024
        // 10*1024*1024 gives a 10,485,760-byte limit for the "tp_cache" folder under the app cache
        // directory. Every client shares one Cache, as OkHttp allows only one on a directory.
        cache = cache ?: Cache(File(App.instance.cacheDir, "tp_cache"), maxCacheSize.toLong())
        builder.cache(cache)
        builder.cookieJar(CookieManger(App.instance))
        builder.addInterceptor(ClientHeaderInterceptor())
        // Application interceptors run in the order added, so ClientHeaderInterceptor sees each
        // request before TokenAuthInterceptor, and the logger sees it last.
        builder.addInterceptor(TokenAuthInterceptor(TokenRefreshManager()))

        val interceptor: HttpLogInterceptor = HttpLogInterceptor.HttpLogInterceptorBuilder()
            .loggable(false)
            .level(Level.BASIC)
            .logPriority(Log.INFO)
            .requestTag("Request===")
            .responseTag("Response===")
            .build()
        builder.addInterceptor(interceptor) //http log 출력을 위한 interceptor

        builder.connectTimeout(30, TimeUnit.SECONDS) //(non-read) connection timeout
        // Read and write timeouts bound each wait on the socket, not the whole call.
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)

        return builder
    }

    /**
     * Registers one converter, built from GsonHolder.getSingletonGson(), which Retrofit uses for
     * the bodies of service methods.
     */
    public override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        builder
            .addConverterFactory(GsonConverterFactory.create(GsonHolder.getSingletonGson()))

        return builder
    }

    companion object {
        /**
         * SYNCHRONIZED mode makes sure only one factory is created even when several threads read
         * instance for the first time at once.
         */
        private val lazyInstance =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppApiClientFactory() }
        val instance: AppApiClientFactory by lazyInstance
    }
}
