/*
 * Converts any Throwable into an AppException carrying an Error category, so callers only handle
 * one exception type. The type checks run in a fixed order and the first match decides the
 * category. Anything unmatched is logged and its stack trace printed, then wrapped as UNKNOWN.
 */
package app.error;

import app.util.StringLogger;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.velvavik.kittentalk.net.http.exception.AppException;
import com.velvavik.kittentalk.net.http.exception.Error;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @description: 错误映射器
 */
public final class ErrorMapper {

    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final ErrorMapper instance = new ErrorMapper();

    /**
     * 转换成AppException
     */
    public final AppException toAppException(Throwable throwable) {
        if (throwable == null) {
            // A null input gives an UNKNOWN result instead of throwing, and the wrapped cause is
            // then null.
            return new AppException(Error.UNKNOWN, throwable);
        }
        if (throwable instanceof HttpException) {
            // HTTP failures and refused connections (the ConnectException check below) both map to
            // NETWORK_ERROR.
            return new AppException(Error.NETWORK_ERROR, throwable);
        }
        if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException
                || throwable instanceof MalformedJsonException
        ) {
            return new AppException(Error.PARSE_ERROR, throwable);
        }
        if (throwable instanceof ConnectException) {
            return new AppException(Error.NETWORK_ERROR, throwable);
        }
        if (throwable instanceof SSLException) {
            return new AppException(Error.SSL_ERROR, throwable);
        }
        if (throwable instanceof SocketTimeoutException) {
            return new AppException(Error.TIMEOUT_ERROR, throwable);
        }
        if (throwable instanceof UnknownHostException) {
            // UnknownHostException maps to ANALYZE_ERROR, which keeps it separate from connection
            // failures.
            return new AppException(Error.ANALYZE_ERROR, throwable);
        }
        if (throwable instanceof AppException) {
            // An AppException is returned unchanged rather than being wrapped a second time.
            return (AppException) throwable;
        }
        AppException appException = new AppException(Error.UNKNOWN, throwable);
        String log = String.valueOf(throwable);
        // The whole text is logged, from index 0 up to its length, under the UNKNOWN-ERROR tag.
        StringLogger.INSTANCE.logInfo(log, "UNKNOWN-ERROR", 0, log.length());
        throwable.printStackTrace();
        return appException;
    }
}
