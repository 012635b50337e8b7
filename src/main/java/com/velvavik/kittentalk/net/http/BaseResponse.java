package com.velvavik.kittentalk.net.http;

/**
 * The envelope every API answer comes in. Java, so that Kotlin callers read isSuccess(),
 * getResponseCode() and getResponseMsg() as properties too.
 */
public abstract class BaseResponse<T> {

    public abstract boolean isSuccess();

    public abstract int getResponseCode();

    public abstract String getResponseMsg();

    public abstract T getResponseData();
}
