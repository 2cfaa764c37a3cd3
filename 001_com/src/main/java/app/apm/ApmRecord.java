package app.apm;

import java.util.Map;

/** One measured span: what it was (type, subtype), when it began and ended, and its details. */
public class ApmRecord {
    private final String type;
    private final String subtype;
    private final long startTime;
    private final long endTime;
    private final Map<String, Object> extras;

    ApmRecord(String type, String subtype, long startTime, long endTime, Map<String, Object> extras) {
        this.type = type;
        this.subtype = subtype;
        this.startTime = startTime;
        this.endTime = endTime;
        this.extras = extras;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
}
