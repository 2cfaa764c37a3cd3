/*
 * Contract for a mutable HTTP request: endpoint and resource path, headers and parameters as
 * string maps, a payload or raw content stream, a numeric method code and a SecureRequest for the
 * security token. addHeader and addParameter add single entries alongside the whole-map setters.
 */
package net.rentarex;

import java.io.InputStream;
import java.net.URI;
import java.util.Map;

import net.http.Payload;

public interface HttpRequest<T> {

    URI getEndpoint();

    void setEndpoint(URI endpoint);

    String getResourcePath();

    void setResourcePath(String pathFormat);

    String getOperationName();

    Map<String, String> getHeaders();

    void setHeaders(Map<String, String> headers);

    Map<String, String> getParameters();

    void setParameters(Map<String, String> params);

    void addHeader(String name, String value);

    void addParameter(String name, String value);

    int getMethodCode();

    Payload getPayload();

    void setPayload(Payload payload);

    InputStream getContent();

    void setContent(InputStream content);

    SecureRequest getCredentials();

    void setConnectionTimeout(int connectionTimeout);

}
