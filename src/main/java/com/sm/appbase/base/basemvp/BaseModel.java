/*
 * Base for models. It supplies a shared Gson that reads and writes dates as "yyyy-MM-dd HH:mm:ss",
 * and a helper that wraps a JSON string as an OkHttp request body with the application/json media
 * type.
 */
package com.sm.appbase.base.basemvp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseModel {
    /**
     * gson
     */
    protected Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    /**
     * @param param json字符串参数
     * @return RequestBody
     */
    public RequestBody createRequestBody(String param) {
        return RequestBody.create(MediaType.parse("application/json"), param);
    }
}
