/*
 * One shared Gson instance converts JSON to and from objects; Gson is thread-safe, so it serves
 * background callbacks too.
 */
package common.framework.app.util;

import com.google.gson.Gson;

public class JsonUtils {

    public static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
