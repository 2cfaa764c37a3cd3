package app.stat;

import app.actionlog.ActionLogBuilder;

/**
 * 播放控制的统计上报：code 即日志类型（R20 播放/切换、R21 暂停、R24 恢复），经行为日志通道发出
 */
public final class StatUtils {

    private StatUtils() {
    }

    public static void report(String code) {
        ActionLogBuilder.create().setActionType(code).sendWithView(null);
    }
}
