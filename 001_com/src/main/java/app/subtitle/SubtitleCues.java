/*
 * Answers ExoPlayer subtitle queries from two index-aligned lists, eventTimesUs holding the event
 * times and cueGroups the cues shown from each time until the next. The binary searches rely on
 * eventTimesUs being ascending.
 */
package app.subtitle;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

final class SubtitleCues implements Subtitle {

    private final List<List<Cue>> cueGroups;
    private final List<Long> eventTimesUs;

    public SubtitleCues(List<List<Cue>> cueGroups, List<Long> eventTimesUs) {
        this.cueGroups = cueGroups;
        this.eventTimesUs = eventTimesUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // This is an exclusive ceiling search. For times [0, 500, 1000], timeUs 500 yields 2; a
        // time past the last entry yields size, which is returned as -1.
        int index =
                Util.binarySearchCeil(eventTimesUs, timeUs, false, false);
        return index < eventTimesUs.size() ? index : -1;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < eventTimesUs.size());
        return eventTimesUs.get(index);
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // This is an inclusive floor search. For times [0, 500, 1000], timeUs 500 picks index 1; a
        // time before the first entry yields -1, so no cues are returned.
        int index =
                Util.binarySearchFloor(eventTimesUs, timeUs, true, false);
        return index == -1 ? Collections.emptyList() : cueGroups.get(index);
    }

    @Override
    public int getEventTimeCount() {
        return eventTimesUs.size();
    }
}
