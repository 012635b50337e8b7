package app.network

/**
 * On a Retrofit method: the request goes out without Authorization header and token handling.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoAuth
