package app.apm;

/** Receives each record the APM monitor makes. */
public interface ApmListener {
    void onRecord(ApmRecord record);
}
