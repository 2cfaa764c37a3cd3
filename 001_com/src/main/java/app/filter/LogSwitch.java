package app.filter;

import java.nio.charset.StandardCharsets;

import app.core.AppConfigManager;
import app.network.NumberParser;
import upload.SimaLogSwitch;

/**
 * Size limit of one upload batch while the big-log switch is on: matches() adds a row's content
 * and answers true once the batch would exceed SIMAConfig's maxdata (bytes).
 */
public class LogSwitch {

    private static final long DEFAULT_MAX_DATA = 524288L;

    private long total;

    public static boolean isEnabled() {
        return SimaLogSwitch.isEnabled() && AppConfigManager.getInstance().getConfig().getUseBigLogConfig();
    }

    public void reset() {
        total = 0;
    }

    public Boolean matches(String content) {
        total += content == null ? 0 : content.getBytes(StandardCharsets.UTF_8).length;
        long max = (long) NumberParser.parseDouble(AppConfigManager.getInstance().getConfig().getMaxdata(), DEFAULT_MAX_DATA);
        return total > (max > 0 ? max : DEFAULT_MAX_DATA);
    }
}
