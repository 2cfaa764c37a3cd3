/*
 * Mutable holder for a channel feed's paging state: pull-down and pull-up counts, up and down time
 * counters, and the last timestamp kept as a string.
 */
package com.pelvotor.lib.base.bean;

public class ChannelFeedInfo {
    private int mPullDownCount = 0;
    private int mPullUpCount = 0;
    /**
     * Starts as the string "0" rather than null, so getLastTimeStamp has a value before any setter
     * call.
     */
    private String mLastTimeStamp = "0";
    private int mUpTimes = 0;
    private int mDownTimes = 0;

    public int getDownTimes() {
        return mDownTimes;
    }

    public String getLastTimeStamp() {
        return mLastTimeStamp;
    }

    public int getPullDownCount() {
        return mPullDownCount;
    }

    public int getPullUpCount() {
        return mPullUpCount;
    }

    public int getUpTimes() {
        return mUpTimes;
    }

    /**
     * True from the second pull-down on: a count of 2 gives true, 0 or 1 gives false.
     */
    public boolean hasReplace() {
        return mPullDownCount > 1 ? true : false;
    }

    public void setDownTimes(int mDownTimes) {
        this.mDownTimes = mDownTimes;
    }

    public void setLastTimeStamp(String mLastTimeStamp) {
        this.mLastTimeStamp = mLastTimeStamp;
    }

    public void setPullDownCount(int mPullDownCount) {
        this.mPullDownCount = mPullDownCount;
    }

    public void setPullUpCount(int mPullUpCount) {
        this.mPullUpCount = mPullUpCount;
    }

    public void setUpTimes(int mUpTimes) {
        this.mUpTimes = mUpTimes;
    }
}
