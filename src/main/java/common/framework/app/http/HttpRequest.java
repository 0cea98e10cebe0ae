/*
 * Describes one network call as a url, a GET or POST method and an ordered parameter map;
 * NetworkUtils turns GET params into query parameters and POST params into a form body.
 */
package common.framework.app.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次网络请求：地址、方法和参数
 */
public class HttpRequest {

    public enum Method {
        GET, POST
    }

    public String url;
    public Method method = Method.GET;
    /**
     * Insertion order is kept, so parameters are sent in the order added; a repeated key
     * overwrites the value but keeps its first position.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    public HttpRequest addParam(String key, Object value) {
        // String.valueOf turns null into the text null and numbers into their decimal text.
        params.put(key, String.valueOf(value));
        return this;
    }

    /**
     * Fills a single HttpRequest; build returns that same instance each time, so further builder
     * calls still change it.
     */
    public static class Builder {
        public final HttpRequest request = new HttpRequest();

        public Builder url(String url) {
            request.url = url;
            return this;
        }

        public Builder method(Method method) {
            request.method = method;
            return this;
        }

        public Builder addParam(String key, Object value) {
            request.addParam(key, value);
            return this;
        }

        public HttpRequest build() {
            return request;
        }
    }
}
