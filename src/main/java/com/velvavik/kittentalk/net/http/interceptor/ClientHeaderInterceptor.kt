/*
 * Stamps each outgoing OkHttp request with client headers (OS, app version, device id and the
 * URL-encoded current value of the view model's pushManufacturerFlow), then passes it down the
 * chain.
 */
package com.velvavik.kittentalk.net.http.interceptor

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.velvavik.kittentalk.App
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class ClientHeaderInterceptor: Interceptor {
    private fun urlEncode(s: String): String =
        URLEncoder.encode(s, StandardCharsets.UTF_8.name())

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request().newBuilder().apply {
            addHeader("X-CLIENT-OS", "Android")
            val versionName = AppUtils.getAppVersionName()
            addHeader("X-CLIENT-VERSION", versionName)
            val deviceId = DeviceUtils.getUniqueDeviceId()
            addHeader("X-CLIENT-DEVICE-ID", deviceId)
            // URL-encoding keeps the value ASCII, which OkHttp header values require; URLEncoder
            // turns spaces into '+'.
            addHeader("X-CLIENT-DEVICE-NAME", urlEncode(App.viewModel.pushManufacturerFlow.value))
        }.build()

        return chain.proceed(request)
    }
}
