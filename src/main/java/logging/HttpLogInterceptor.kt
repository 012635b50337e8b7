/*
 * Builds one log entry for the request before passing it on and one for the response after, each
 * with the builder's priority and tag. The builder's level decides what an entry holds: BASIC
 * gives only the first line, any other level adds the headers, and BODY also adds the body.
 */
package logging

import android.util.Log
import app.network.NoLog
import com.velvavik.kittentalk.net.http.logging.Level
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import retrofit2.Invocation

/**
 * Logs requests and responses at the given Level and Log priority; methods marked @NoLog and a
 * builder with loggable(false) log nothing.
 */
class HttpLogInterceptor private constructor(private val builder: HttpLogInterceptorBuilder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Retrofit tags each request with the Invocation of its interface method, whose
        // annotations are checked here; a request without that tag is logged.
        val noLog = request.tag(Invocation::class.java)?.method()?.isAnnotationPresent(NoLog::class.java) == true
        if (!builder.loggable || builder.level == Level.NONE || noLog) return chain.proceed(request)

        val req = StringBuilder("${request.method} ${request.url}")
        if (builder.level != Level.BASIC) req.append("\n").append(request.headers)
        if (builder.level == Level.BODY) request.body?.let { body ->
            val buffer = Buffer()
            // The request body is written into a separate buffer so it can be read as UTF-8 text.
            body.writeTo(buffer)
            req.append("\n").append(buffer.readUtf8())
        }
        Log.println(builder.logPriority, builder.requestTag, req.toString())

        val response = chain.proceed(request)
        val rsp = StringBuilder("${response.code} ${response.request.url}")
        if (builder.level != Level.BASIC) rsp.append("\n").append(response.headers)
        // peekBody copies the body without consuming it, so the caller can still read the returned
        // response.
        if (builder.level == Level.BODY) rsp.append("\n").append(response.peekBody(Long.MAX_VALUE).string())
        Log.println(builder.logPriority, builder.responseTag, rsp.toString())
        return response
    }

    class HttpLogInterceptorBuilder {
        /**
         * Off by default, so nothing is logged until loggable(true) is called.
         */
        var loggable = false
            private set
        var level = Level.BASIC
            private set
        var logPriority = Log.INFO
            private set
        var requestTag = "Request"
            private set
        var responseTag = "Response"
            private set

        fun loggable(loggable: Boolean) = apply { this.loggable = loggable }
        fun level(level: Level) = apply { this.level = level }
        fun logPriority(priority: Int) = apply { this.logPriority = priority }
        fun requestTag(tag: String) = apply { this.requestTag = tag }
        fun responseTag(tag: String) = apply { this.responseTag = tag }
        fun build() = HttpLogInterceptor(this)
    }
}
