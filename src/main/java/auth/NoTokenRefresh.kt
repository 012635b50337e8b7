package auth

/**
 * On a Retrofit method: the stored token is sent as it is, without a refresh before the request.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoTokenRefresh
