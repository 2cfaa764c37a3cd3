// Stand-in for the SIMA analytics SDK (not served by any registry): the settings the app hands to the SDK at start.
package com.sina.simasdk.bean;

import java.util.List;

/**
 * Filled by the app's configure callback through chained setters; read by the SDK core through the
 * getters.
 */
public class SIMAConfig {

    /** Supplies the current session id each time one is needed. */
    public interface SessionIdProvider {
        String getSessionId();
    }

    private String seId;
    private String uid;
    private String pk;
    private String uk;
    private String chwm;
    private String deviceid;
    private String from;
    private long errorTableDelayTime;
    private String maxdata;
    private String zipRate;
    private boolean useBigLogConfig;
    private boolean usePriorityConfig;
    private int priorityLogCount;
    private boolean debug;
    private String ext;
    private boolean async;
    private Object errorLogCallback;
    private List<String> filterCodeList;
    private LogConfig logConfig;
    private SessionIdProvider sessionIdProvider;

    public SIMAConfig setSeId(String seId) {
        this.seId = seId;
        return this;
    }

    public SIMAConfig setUid(String uid) {
        this.uid = uid;
        return this;
    }

    /** Product key. */
    public SIMAConfig setPk(String pk) {
        this.pk = pk;
        return this;
    }

    /** User key. */
    public SIMAConfig setUk(String uk) {
        this.uk = uk;
        return this;
    }

    public SIMAConfig setChwm(String chwm) {
        this.chwm = chwm;
        return this;
    }

    public SIMAConfig setDeviceid(String deviceid) {
        this.deviceid = deviceid;
        return this;
    }

    public SIMAConfig setFrom(String from) {
        this.from = from;
        return this;
    }

    public SIMAConfig setErrorTableDelayTime(long errorTableDelayTime) {
        this.errorTableDelayTime = errorTableDelayTime;
        return this;
    }

    public SIMAConfig setMaxdata(String maxdata) {
        this.maxdata = maxdata;
        return this;
    }

    public SIMAConfig setZipRate(String zipRate) {
        this.zipRate = zipRate;
        return this;
    }

    public SIMAConfig isUseBigLogConfig(boolean useBigLogConfig) {
        this.useBigLogConfig = useBigLogConfig;
        return this;
    }

    public SIMAConfig isUsePriorityConfig(boolean usePriorityConfig) {
        this.usePriorityConfig = usePriorityConfig;
        return this;
    }

    public SIMAConfig setPriorityLogCount(int priorityLogCount) {
        this.priorityLogCount = priorityLogCount;
        return this;
    }

    public SIMAConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Extra parameters as a JSON object string. */
    public SIMAConfig setExt(String ext) {
        this.ext = ext;
        return this;
    }

    public SIMAConfig setAsync(boolean async) {
        this.async = async;
        return this;
    }

    /** The app's error-report sink; read back typed with {@link #getErrorLogCallback()}. */
    public SIMAConfig setErrorLogCallback(Object errorLogCallback) {
        this.errorLogCallback = errorLogCallback;
        return this;
    }

    public SIMAConfig setFilterCodeList(List<String> filterCodeList) {
        this.filterCodeList = filterCodeList;
        return this;
    }

    public SIMAConfig setLogConfig(LogConfig logConfig) {
        this.logConfig = logConfig;
        return this;
    }

    public SIMAConfig setSessionIdProvider(SessionIdProvider sessionIdProvider) {
        this.sessionIdProvider = sessionIdProvider;
        return this;
    }

    /** The provider's current id when one is set, else the id given with setSeId. */
    public String getSeId() {
        return sessionIdProvider != null ? sessionIdProvider.getSessionId() : seId;
    }

    public String getUid() {
        return uid;
    }

    public String getPk() {
        return pk;
    }

    public String getUk() {
        return uk;
    }

    public String getChwm() {
        return chwm;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getFrom() {
        return from;
    }

    public long getErrorTableDelayTime() {
        return errorTableDelayTime;
    }

    public String getMaxdata() {
        return maxdata;
    }

    public String getZipRate() {
        return zipRate;
    }

    public boolean getUseBigLogConfig() {
        return useBigLogConfig;
    }

    public boolean getUsePriorityConfig() {
        return usePriorityConfig;
    }

    public int getPriorityLogCount() {
        return priorityLogCount;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getExt() {
        return ext;
    }

    public boolean isAsync() {
        return async;
    }

    @SuppressWarnings("unchecked")
    public <T> T getErrorLogCallback() {
        return (T) errorLogCallback;
    }

    public List<String> getFilterCodeList() {
        return filterCodeList;
    }

    /** Never null: a missing config gives the defaults of every table. */
    public LogConfig getLogConfig() {
        return logConfig = logConfig != null ? logConfig : new LogConfig();
    }
}
