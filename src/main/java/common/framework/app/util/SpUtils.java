/*
 * Wraps the app's private preferences file so values can be read and written by key; get and put
 * handle any stored type, while the typed getters read one type directly.
 */
package common.framework.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velviro.ybsjysjz.BaseApp;

/**
 * 本地保存的键值（SharedPreferences）
 */
public class SpUtils {

    public final SharedPreferences sp;

    public SpUtils(Context context) {
        sp = context.getSharedPreferences("ybsjysjz", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on the application context on each call; every instance reads and
     * writes the same named file.
     */
    public static SpUtils getInstance() {
        return new SpUtils(BaseApp.appContext);
    }

    public Object get(String key, Object defValue) {
        Object value = sp.getAll().get(key);
        return value == null ? defValue : value;
    }

    /**
     * Only Booleans keep their type; any other value, such as Integer 5, is stored as the string
     * "5", and null is stored as "null".
     */
    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) value).apply();
        } else {
            putString(key, String.valueOf(value));
        }
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
