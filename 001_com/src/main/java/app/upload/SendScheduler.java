/*
 * Posts a delayed sendNext on the owning uploader after an upload result, so the instant-normal
 * uploader can send again without waiting for its fixed-rate tick. Follow-ups happen only when the
 * static enabled flag is set and IdGenerator is enabled.
 */
package app.upload;

import app.delayed.DelayedTaskExecutor;
import app.delayed.NamedRunnable;
import app.id.IdGenerator;

public class SendScheduler {

    /**
     * 发送失败的次数
     */
    private volatile int retryCount;
    private AbstractLogUploader owner;
    protected long intervalMs;
    private NamedRunnable sendTask;
    private static volatile boolean enabled;

    //-------------------------------------------------------------------------
    //{region: 构造方法
    //-------------------------------------------------------------------------

    public SendScheduler(AbstractLogUploader uploader, long intervalMs) {
        this.owner = uploader;
        this.intervalMs = intervalMs;
        sendTask = new NamedRunnable("uploadFinishToSend") {
            @Override
            public void run() {
                if (owner == null) {
                    return;
                }
                owner.sendNext();
            }
        };
    }

    //-------------------------------------------------------------------------
    //}endregion
    //-------------------------------------------------------------------------


    public void onSendResult(boolean success) {
        if (!enabled) {
            return;
        }
        if (!(owner instanceof InstantNormalUploader)) {
            return;
        }
        // Failures add up across results. A success posts a follow-up without resetting the count;
        // only a disabled IdGenerator clears it.
        if (IdGenerator.getInstance().isEnabled()) {
            if (!success) {
                retryCount++;
            }

            if (!canRetry()) {
                return;
            }
            DelayedTaskExecutor.getInstance().postTask(intervalMs, sendTask);
        } else {
            retryCount = 0;
        }
    }

    private boolean canRetry() {
        // Up to three failures still reschedule: counts 1, 2 and 3 post, and the fourth failure
        // stops posting until the count is cleared.
        return retryCount <= 3;
    }

}
