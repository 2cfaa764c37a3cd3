// Stand-in for the SIMA analytics SDK (not served by any registry): settings of one log table, read from the log config JSON.
package com.sina.simasdk.bean;

/**
 * Keys absent from the JSON keep these defaults (Gson uses the no-arg constructor).
 */
public class LogConfigItem {

    /** Share of maxNum (as text, e.g. "0.1") deleted when a table is full. */
    private String deleteStep = "0.1";
    /** Age in ms after which a stored log is dropped. */
    private long expireTime = 172800000L;
    private int maxNum = 1000;
    /** Share of maxNum that triggers an upload on a mobile network. */
    private double rate = 0.8;
    private int retry = 5;
    private long sendIntervalTimeLong = 1000L;
    /** 1 = on. */
    private int switchOn = 1;
    private int uploadStepNum = 20;
    /** Seconds between upload steps. */
    private long uploadStepTimeLong = 5L;

    public String getDeleteStep() {
        return deleteStep;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public double getRate() {
        return rate;
    }

    public int getRetry() {
        return retry;
    }

    public long getSendIntervalTimeLong() {
        return sendIntervalTimeLong;
    }

    public int getSwitchOn() {
        return switchOn;
    }

    public int getUploadStepNum() {
        return uploadStepNum;
    }

    public long getUploadStepTimeLong() {
        return uploadStepTimeLong;
    }
}
