/*
 * Extends writable cookies with setters for comment, discard flag and ports.
 */
package app.cookie3;

/**
 * 修改接口的具体操作cookie属性。
 */
public interface ModifiableCookie extends WritableCookie {

    void setComment(String comment);

    void setDiscard(boolean discard);

    void setPorts(int[] ports);

}
