/*
 * Carries one progress update: a byte count and an integer code, which stays 0 unless setEventCode
 * is called; toString prints both.
 */
package app.progress;

/**
 * 进度更新事件.
 *
 */
public class ProgressEvent {

    /**
     * 进度事件代码。
     */
    protected int eventCode;

    /**
     * 上次报告以来传输的字节数。
     */
    protected long bytesTransferred;


    /**
     * 使用传输的字节数创建事件。
     */
    public ProgressEvent(long bytesTransferred) {
        this.bytesTransferred = bytesTransferred;
    }

    /**
     * 为该事件设置事件代码。
     */
    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    @Override
    public String toString() {
        return "eventCode:" + eventCode + " bytesTransferred:" + bytesTransferred;
    }
}
