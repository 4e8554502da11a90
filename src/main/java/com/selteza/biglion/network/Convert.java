/*
 * Wraps one shared Gson instance, set to read and write dates as "yyyy-MM-dd HH:mm:ss", behind
 * static fromJson and toJson overloads that forward straight to it. Two formatJson helpers
 * re-serialize JSON through a separate default Gson.
 */
package com.selteza.biglion.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {


    /**
     * The first access to GsonHolder.gson triggers that nested class's initialization, which the
     * JVM runs once and thread-safely, so every call shares one instance.
     */
    private static Gson create() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }


    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }


    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }


    private static class GsonHolder {
        private static Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    /**
     * 格式化json字符串
     */
    public static String formatJson(String jsonStr) {
        try {
            JsonElement element = new JsonParser().parse(jsonStr);
            // A default Gson does not pretty-print, so the output is compact: "{ \"a\" : 1 }"
            // becomes {"a":1}.
            return new Gson().toJson(element);
        } catch (Exception ex) {
        }
        // Reached only when parsing threw; the input is returned unchanged.
        return jsonStr;
    }

    /**
     * 格式化json字符串
     */
    public static String formatJson(Object value) {
        try {
            JsonElement element = new JsonParser().parse(Convert.toJson(value));
            return new Gson().toJson(element);
        } catch (Exception ex) {
            // Unlike the String overload, a failure here returns the exception message rather than
            // the input.
            return ex.getMessage();
        }
    }
}
