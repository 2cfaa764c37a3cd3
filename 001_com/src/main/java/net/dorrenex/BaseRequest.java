/*
 * Common base for HTTP request objects: it holds the target URI, builds the request line from the
 * subclass's method and supports cancellation. Abort and the two handler setters share one lock. A
 * handler registered before abort is released by it, and one registered after abort is refused
 * with an IOException. Cloning yields a copy that is not aborted, has its own lock and holds no
 * handlers.
 */
package net.dorrenex;

import com.sina.org.apache.http.ProtocolVersion;
import com.sina.org.apache.http.RequestLine;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.params.Parameters;
import app.params.ProtocolParams;
import connection.ConnectionRequest;
import connection.ReleaseTrigger;
import message.AbstractMessage;
import message.HeaderCollection;
import message.SimpleRequestLine;
import util.ObjectCloner;

/**
 * 所有请求的基类
 *
 */
public abstract class BaseRequest extends AbstractMessage
        implements RequestInfo, AbortableRequest, Cloneable {

    /**
     * 目标 URI
     */
    private URI uri;

    /**
     * 请求是否被取消
     */
    private volatile boolean aborted;

    private ReleaseTrigger contentHandler;

    private ConnectionRequest responseHandler;

    private Lock lock = new ReentrantLock();

    /**
     * Caller must hold lock. It aborts the connection request and then the release trigger,
     * clearing each so neither is aborted twice; an IOException from the trigger is ignored so
     * abort still completes.
     */
    private void releaseResources() {
        if (responseHandler != null) {
            responseHandler.abortRequest();
            responseHandler = null;
        }
        if (contentHandler != null) {
            try {
                contentHandler.abortConnection();
            } catch (IOException ignore) {
            }
            contentHandler = null;
        }
    }

    @Override
    public void abort() {
        // Fast exit without locking; aborted is volatile, so a finished abort is visible here, and
        // the handlers are already cleared.
        if (aborted) {
            return;
        }
        lock.lock();
        try {
            aborted = true;
            releaseResources();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setResponseHandler(ConnectionRequest responseHandler) throws IOException {
        lock.lock();
        try {
            // The check runs under the lock so it cannot race with abort and leave a handler
            // stored that abort never released.
            if (aborted) {
                throw new IOException("Request already aborted");
            }
            this.responseHandler = responseHandler;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setContentHandler(ReleaseTrigger contentHandler) throws IOException {
        lock.lock();
        try {
            if (aborted) {
                throw new IOException("Request already aborted");
            }
            this.contentHandler = contentHandler;
        } finally {
            lock.unlock();
        }
    }

    public void setUri(final URI uri) {
        this.uri = uri;
    }

    @Override
    public ProtocolVersion getProtocolVersion() {
        return ProtocolParams.getVersion(getParams());
    }

    @Override
    public boolean isAborted() {
        return aborted;
    }

    @Override
    public RequestLine getRequestLine() {
        String method = getMethod();
        ProtocolVersion version = getProtocolVersion();
        URI requestUri = getUri();
        // An absent or empty URI string becomes "/", so a request with a null uri still yields
        // path "/".
        String path = requestUri != null ? requestUri.toASCIIString() : null;
        if (path == null || path.length() == 0) {
            path = "/";
        }
        return new SimpleRequestLine(method, path, version);
    }

    @Override
    public URI getUri() {
        return this.uri;
    }

    @Override
    public abstract String getMethod();

    @Override
    public String toString() {
        return getMethod() + " " + getUri() + " " + getProtocolVersion();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        BaseRequest clone = (BaseRequest) super.clone();
        // A fresh lock and cleared abort state keep the copy independent of the original's
        // cancellation.
        clone.lock = new ReentrantLock();
        clone.aborted = false;
        clone.contentHandler = null;
        clone.responseHandler = null;
        clone.headers = (HeaderCollection) ObjectCloner.cloneObject(this.headers);
        clone.params = (Parameters) ObjectCloner.cloneObject(this.params);
        return clone;
    }

}
