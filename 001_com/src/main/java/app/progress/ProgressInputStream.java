/*
 * Counts the bytes read through the wrapped stream and reports them to the dispatcher in batches.
 * Single-byte and array reads both add to pendingBytes, and an event is sent each time the count
 * reaches 8192. At end of stream, the remainder is sent with code 4 only when endReportEnabled is
 * true. close sends any remainder with no code set, and reset sends the pending count with code
 * 32. The dispatcher must not be null.
 */
package app.progress;

import java.io.IOException;
import java.io.InputStream;
import wrapper.StreamWrapper;

/**
 * ProgressInputStream包装了现有的输入流并向指定的进度调度器报告进度更新。
 * 进度更新以批处理的形式发送
 */
public class ProgressInputStream extends StreamWrapper {
    /**
     * 自上次进度事件以来已处理的字节数
     */
    private int pendingBytes;

    /**
     * 为true时，在读到流末尾时报告剩余的字节数。
     */
    private boolean endReportEnabled;


    private final ProgressDispatcher dispatcher;

    public ProgressInputStream(InputStream in, ProgressDispatcher dispatcher) {
        super(in);
        this.dispatcher = dispatcher;
    }

    private void addBytes(int bytes) {
        // Example: reads of 5000 and then 4000 bytes leave 9000 pending, which is at least 8192,
        // so one event of 9000 is sent and the count returns to 0.
        if ((pendingBytes += bytes) >= 8192) {
            dispatcher.notifyProgress(new ProgressEvent(pendingBytes));
            pendingBytes = 0;
        }
    }

    private void flushPending() {
        if (!endReportEnabled) return;

        ProgressEvent event = new ProgressEvent(pendingBytes);
        event.setEventCode(4);
        pendingBytes = 0;
        dispatcher.notifyProgress(event);
    }

    @Override
    public void close() throws IOException {
        if (pendingBytes > 0) {
            dispatcher.notifyProgress(new ProgressEvent(pendingBytes));
            pendingBytes = 0; // reset the counter
        }
        super.close();
    }

    @Override
    public int read() throws IOException {
        int ch = super.read();
        if (ch == -1) {
            flushPending();
        } else {
            addBytes(1);
        }
        return ch;
    }

    @Override
    public void reset() throws IOException {
        super.reset();
        ProgressEvent event = new ProgressEvent(pendingBytes);
        event.setEventCode(32);
        dispatcher.notifyProgress(event);
        pendingBytes = 0;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        if (n == -1) flushPending();
        if (n != -1) addBytes(n);
        return n;
    }

}
