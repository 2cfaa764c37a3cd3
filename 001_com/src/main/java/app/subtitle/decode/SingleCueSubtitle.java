/*
 * Presents a fixed cue list as a subtitle with a single event at time 0: the cues show from 0
 * onward and nothing shows before it. Negative times point to event index 0, later times get -1
 * because no further event exists, and only index 0 is a valid event index.
 */
package app.subtitle.decode;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

final class SingleCueSubtitle implements Subtitle
{

    private final List<Cue> cues;

    public SingleCueSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs)
    {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs)
    {
        // The list passed to the constructor is returned as is; no copy is made here.
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    @Override
    public long getEventTime(int i)
    {
        Assertions.checkArgument(i == 0);
        return 0;
    }

    @Override
    public int getEventTimeCount()
    {
        return 1;
    }
}
