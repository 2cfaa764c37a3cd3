// Stand-in for the com.sina.http HTTP client SDK (not served by any registry): its parameter-taking request base, under the shipped (shortened) name.
package com.sina.http.request;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code u} adds a parameter sent the way the method sends parameters (form body of a POST);
 * {@code a} adds query parameters, one per value.
 */
public abstract class e_2 extends HttpRequest {

    protected e_2(String url, String method) {
        super(url, method);
    }

    public e_2 u(String key, String value) {
        params.put(key, value);
        return this;
    }

    public e_2 a(String key, List<String> values) {
        if (values != null) {
            List<String> list = urlParams.get(key);
            if (list == null) {
                list = new ArrayList<>();
                urlParams.put(key, list);
            }
            list.addAll(values);
        }
        return this;
    }
}
