/*
 * Response envelope of data, code and message; transform wraps the data in Optional.
 */
package com.sm.appbase.net.base;

import lombok.Data;

@Data
public class BaseResult<T> {

    private T data;
    private int code;
    private String msg;

    public Optional<T> transform() {
        return new Optional<T>(data);
    }
}
