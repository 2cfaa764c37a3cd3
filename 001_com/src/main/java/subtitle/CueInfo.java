package subtitle;

import com.google.android.exoplayer2.text.Cue;

/** A cue with the times, in microseconds, from which and until which CueTimeline shows it. */
final class CueInfo {

    public final Cue cue;
    public final long startTime;
    public final long endTime;

    public CueInfo(Cue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
