package app.network

/**
 * On a Retrofit method: HttpLogInterceptor does not log the request or its response.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoLog
