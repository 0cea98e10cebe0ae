/*
 * Checks connectivity and sends HttpRequests through one shared OkHttp client. request turns
 * params into a query string for GET or a form body for POST, rewrites the host through resolve,
 * and enqueues the call; the OkHttp thread reads the body, parses it with JsonUtils, and deliver
 * posts the outcome to the main thread. Each callback gets onSuccess or onError, followed by
 * onFinish.
 */
package common.framework.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import common.framework.app.http.HttpRequest;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络状态与请求：OkHttp 发送，Gson 把 JSON 转成实体，回调在主线程
 */
public class NetworkUtils {

    /**
     * JVM 系统属性：设置后，https://&lt;host&gt;.example 的地址改发到这个服务器（如 http://localhost:8080）
     */
    public static final String SERVER_PROPERTY = "app.server";

    /**
     * One client shared by every call, so its connection pool and threads are reused.
     */
    public static final OkHttpClient client = new OkHttpClient();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Every completed call gets exactly one of onSuccess or onError, then onFinish, all on the
     * main thread.
     */
    public interface Callback<T> {
        void onSuccess(T data);

        void onError(String msg);

        void onFinish();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as unavailable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null ? url : url.replaceFirst("^https://[^/]+\\.example", server);
    }

    public static <T> void request(HttpRequest request, final Class<T> type, final Callback<T> callback) {
        Request.Builder builder = new Request.Builder();
        if (request.method == HttpRequest.Method.GET) {
            // HttpUrl.get throws on an unparsable address, on the caller's thread, before anything
            // is sent.
            HttpUrl.Builder url = HttpUrl.get(resolve(request.url)).newBuilder();
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(url.build());
        } else {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                body.add(param.getKey(), param.getValue());
            }
            // POST sends every parameter as a form field instead of in the query string.
            builder.url(resolve(request.url)).post(body.build());
        }
        // Logs the url as given, before resolve rewrites it.
        LogUtils.debug(request.method + " " + request.url + " " + request.params);
        client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, String.valueOf(e.getMessage()), callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check; a parse or read failure falls to
                    // the catch and becomes onError.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an error message such as HTTP 404, and the body
                        // is not parsed.
                        deliver(null, "HTTP " + response.code(), callback);
                        return;
                    }
                    // An empty body parses to null, which deliver reports as empty response.
                    deliver(JsonUtils.fromJson(body, type), null, callback);
                } catch (Exception e) {
                    deliver(null, String.valueOf(e.getMessage()), callback);
                } finally {
                    // Closing in finally releases the connection on every path, early return
                    // included.
                    response.close();
                }
            }
        });
    }

    /**
     * Decides success by whether data is non-null, so a null result with no message reads as empty
     * response.
     */
    private static <T> void deliver(final T data, final String error, final Callback<T> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(error == null ? "empty response" : error);
                }
                callback.onFinish();
            }
        });
    }
}
