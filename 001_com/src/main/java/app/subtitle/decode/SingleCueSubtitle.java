package app.subtitle.decode;

import java.util.Collections;
import java.util.List;

import c6.a_2;

import p5.b_2;
import p5.i_2;

/**
 * Holds one time, 0: a() gives index 0 before it and -1 from it on, and c() gives the cues only
 * from time 0 on.
 */
final class SingleCueSubtitle implements i_2
{

    private final List<b_2> cues;

    public SingleCueSubtitle(List<b_2> cues) {
        this.cues = cues;
    }

    @Override
    public int a(long timeUs)
    {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<b_2> c(long timeUs)
    {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    @Override
    public long b(int i)
    {
        a_2.a(i == 0);
        return 0;
    }

    @Override
    public int d()
    {
        return 1;
    }
}
