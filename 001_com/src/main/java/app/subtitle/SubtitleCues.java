package app.subtitle;

import c6.a_2;
import c6.r0_2;

import java.util.Collections;
import java.util.List;

import p5.b_2;
import p5.i_2;

final class SubtitleCues implements i_2 {

    private final List<List<b_2>> cueGroups;
    private final List<Long> eventTimesUs;

    /**
     * Both lists are stored as passed. c() reads cueGroups at the index found in eventTimesUs, so
     * entry i of each list must belong together.
     */
    public SubtitleCues(List<List<b_2>> cueGroups, List<Long> eventTimesUs) {
        this.cueGroups = cueGroups;
        this.eventTimesUs = eventTimesUs;
    }

    @Override
    public int a(long timeUs) {
        int index =
                r0_2.d(eventTimesUs, timeUs, false, false);
        // An index equal to the size is reported as -1.
        return index < eventTimesUs.size() ? index : -1;
    }

    @Override
    public long b(int index) {
        a_2.a(index >= 0);
        a_2.a(index < eventTimesUs.size());
        return eventTimesUs.get(index);
    }

    @Override
    public List<b_2> c(long timeUs) {
        int index =
                r0_2.g(eventTimesUs, timeUs, true, false);
        // For -1 an empty list is returned instead of reading cueGroups.
        return index == -1 ? Collections.emptyList() : cueGroups.get(index);
    }

    @Override
    public int d() {
        return eventTimesUs.size();
    }
}
