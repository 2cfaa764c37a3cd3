package net.dorrenex;

import java.io.IOException;

import connection.ConnectionRequest;
import connection.ReleaseTrigger;

/**
 * 可中止请求
 *
 */
public interface AbortableRequest {

    /**
     * 设置连接请求，请求中止时会一并中止
     *
     * @param handler 连接请求
     */
    void setResponseHandler(ConnectionRequest handler) throws IOException;

    /**
     * 设置连接释放触发器，请求中止时会一并中止
     *
     * @param contentHandler 连接释放触发器
     */
    void setContentHandler(ReleaseTrigger contentHandler) throws IOException;

    /**
     * 取消请求
     */
    void abort();


}
