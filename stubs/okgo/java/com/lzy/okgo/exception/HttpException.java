/*
 * Stand-in for OkGo 3's exception.HttpException, which no registry serves: the call got HTTP 404
 * or 5xx.
 */
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {

    public HttpException(String message) {
        super(message);
    }
}
