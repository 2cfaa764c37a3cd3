/*
 * Base for requests that carry a body. It stores one HttpEntity and copies it through ObjectCloner
 * when cloned. It also reports whether an Expect: 100-continue header asks the client to wait for
 * the server before sending the body.
 */
package net.dorrenex;

import com.sina.org.apache.http.Header;
import com.sina.org.apache.http.HttpEntity;
import com.sina.org.apache.http.HttpEntityEnclosingRequest;

import util.ObjectCloner;

/**
 * Entity 请求
 *
 */
public abstract class EntityRequest extends BaseRequest implements HttpEntityEnclosingRequest {


    private HttpEntity entity;

    @Override
    public Object clone() throws CloneNotSupportedException {
        EntityRequest clone = (EntityRequest) super.clone();

        if (entity != null) {
            clone.entity = (HttpEntity) ObjectCloner.cloneObject(entity);
        }

        return clone;
    }

    @Override
    public boolean expectContinue() {
        final Header expect = getFirstHeader("Expect");
        // Only the first Expect header counts, and the value comparison ignores case, so
        // "100-Continue" also returns true.
        return expect != null && "100-continue".equalsIgnoreCase(expect.getValue());
    }

    @Override
    public HttpEntity getEntity() {
        return entity;
    }

    public void setEntity(final HttpEntity entity) {
        this.entity = entity;
    }

}
