package app.network

import api.ApiService

/**
 * The one ApiService of the app. The server's base URL is the system property
 * `kittentalk.base.url`, read at first use.
 */
object ApiServiceProvider {
    val baseUrl: String = System.getProperty("kittentalk.base.url") ?: "https://service.example/"

    val apiService: ApiService by lazy {
        AppApiClientFactory.instance.getApi(ApiService::class.java, baseUrl)
    }
}
