package app.model;

import java.text.SimpleDateFormat;

/**
 * 日期格式化类型
 */
public enum DateFormatType {
    /**
     * yyyy-MM-dd HH:mm
     */
    YyyyMMDdHHMm("yyyy-MM-dd HH:mm"),
    /**
     * MM-dd HH:mm
     */
    MMDdHHMm("MM-dd HH:mm"),
    /**
     * EEE, d MMM yyyy HH:mm:ss Z
     */
    EeeDMMMYyyyHHMmSsZ("EEE, d MMM yyyy HH:mm:ss Z"),
    /**
     * yyyy-MM-dd HH:ss
     */
    YyyyMMDdHHSs("yyyy-MM-dd HH:ss"),
    /**
     * yyyy-MM-dd
     */
    YyyyMMDd("yyyy-MM-dd"),
    /**
     * HH:mm:ss
     */
    HHMmSs("HH:mm:ss"),
    /**
     * HH:mm
     */
    HHMm("HH:mm"),

    /**
     *  yyyy-MM-dd HH:mm:ss
     */
    YyyyMMDdHHMmSs("yyyy-MM-dd HH:mm:ss"),

    /**
     * yyyyMMdd
     */
    YyyyMMDdTight("yyyyMMdd")

    ;

    /**
     * The pattern is fixed per constant.
     */
    private String format;

    private DateFormatType(String format) {
        this.format = format;
    }

    /**
     * 按本类型格式化时间
     *
     * @param timeStampMilliseconds 时间戳（毫秒级）
     * @return 格式化后的时间字符串
     */
    public String formatTimestamp(long timeStampMilliseconds) {
        // A new formatter on each call because SimpleDateFormat is not thread-safe and enum
        // constants are shared. Default locale and time zone apply.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(timeStampMilliseconds);
    }
}
