/*
 * HTTP request view that also exposes the target URI, the method name and the cancellation state.
 */
package net.dorrenex;

import com.sina.org.apache.http.HttpRequest;

import java.net.URI;

/**
 * 请求信息
 *
 */
public interface RequestInfo extends HttpRequest {

    /**
     * 返回请求目标URI
     */
    URI getUri();

    /**
     * 返回HTTP方法
     */
    String getMethod();

    boolean isAborted();
}
