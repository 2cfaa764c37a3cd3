/*
 * Serves subtitle cues to the player by time. The constructor records each cue's start and end
 * times in cue order and also as one sorted list of event times, which answers the next-event
 * queries. getCues scans the cues active at a given time, keeps positioned cues as they are and
 * stacks unpositioned ones upward from the bottom in start-time order.
 */
package subtitle;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A {@link Subtitle} built from a list of cues.
 */
final class CueTimeline implements Subtitle {

    private final List<CueInfo> cues;
    /**
     * Start and end of cue i sit at 2i and 2i+1, in the same order as cues.
     */
    private final long[] cueTimes;
    /**
     * Every start and end time, sorted with duplicates kept, so there are always exactly 2 ×
     * cues.size() events.
     */
    private final long[] sortedTimes;

    public CueTimeline(List<CueInfo> cues) {
        // Copied so later changes to the caller's list don't affect this timeline.
        this.cues = Collections.unmodifiableList(new ArrayList<>(cues));

        cueTimes = new long[2 * cues.size()];
        for (int i = 0; i < cues.size(); i++) {
            CueInfo cue = this.cues.get(i);
            int index = 2 * i;
            cueTimes[index] = cue.startTime;
            cueTimes[index + 1] = cue.endTime;
        }

        sortedTimes = Arrays.copyOf(cueTimes, cueTimes.length);
        Arrays.sort(sortedTimes);
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // With inclusive false this is the first time strictly after timeUs: for [0, 1000, 1000,
        // 2000] and 1000 it gives 3, and for 2500 it gives 4, the array length, so -1 is returned.
        int index = Util.binarySearchCeil(sortedTimes, timeUs, false, false);
        return index < sortedTimes.length ? index : -1; // return NO MORE_EVENTS
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < sortedTimes.length);
        return sortedTimes[index];
    }

    @Override
    public int getEventTimeCount() {
        return sortedTimes.length;
    }

    /**
     * 获取时间点对应的字幕。
     * 未设置行位置的字幕按开始时间排序后，依次设置行号 -1、-2、…
     */
    @Override
    public List<Cue> getCues(long timeUs) {
        List<Cue> resultCues = new ArrayList<>();
        List<CueInfo> positionlessCues = new ArrayList<>();

        for (int i = 0; i < cues.size(); i++) {
            // 判断返回的字幕的时间条件，开始时间小于当前时间且结束时间大于当前时间，则为返回的字幕
            if ((cueTimes[2 * i] <= timeUs) && (timeUs < cueTimes[2 * i + 1])) {
                CueInfo event = cues.get(i);

                // 对没有设置坐标的Cue和有设置坐标的Cue分别添加进positionLessCues和resultCues
                Cue cue = event.cue;
                // -3.4028235E38F equals -Float.MAX_VALUE, which ExoPlayer uses as Cue.DIMEN_UNSET,
                // meaning no line position was set.
                if (cue.line == -3.4028235E38F) {
                    positionlessCues.add(event);
                } else {
                    resultCues.add(cue);
                }
            }
        }

        // Sort cues without a line by start time, earliest first.
        Collections.sort(positionlessCues, (CueInfo cue1, CueInfo cue2) -> {
            // Collections.sort is stable, so cues with equal start times keep their list order.
            return Long.compare(cue1.startTime, cue2.startTime);
        });
        for (int i = 0; i < positionlessCues.size(); i++) {
            // 纵向排序真实的绘制位置
            resultCues.add(positionlessCues.get(i).cue.buildUpon()
                    .setLine(-1 - i, 1)
                    .build());
        }
        // Positioned cues come first, in list order, followed by the stacked unpositioned ones; no
        // active cues gives an empty list.
        return resultCues;
    }

}
