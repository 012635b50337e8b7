/*
 * Builds Retrofit service proxies and OkHttp clients through two subclass hooks. getApi sets the
 * base URL and a freshly configured client before configureRetrofit runs, so that hook sees both.
 */
package app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class ApiClientFactory() {

    private fun getOkHttpClient(): OkHttpClient {
        return configureClient(OkHttpClient.Builder()).build()
    }

    abstract fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder
    abstract fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(this.getOkHttpClient())
        return configureRetrofit(builder).build().create(serviceClass)
    }

    fun getWebSocketClient(): OkHttpClient {
        // Each call builds a new client.
        return getOkHttpClient()
    }
}
