package app.subtitle.decode;

import c6.r0_2;

import i4.h_2;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import p5.i_2;
import p5.j_2;
import p5.k_2;
import p5.n_2;
import p5.o_2;

abstract class BaseSubtitleDecoder implements j_2
{
    /**
     * Priority-queue order: buffers with k() true sort after all others, the rest by ascending k,
     * and equal k values by sequence, so equal times decode in the order they were queued.
     */
    private static final class SequencedInputBuffer extends n_2 implements Comparable<SequencedInputBuffer>
    {
        private long sequence;
        @Override
        public int compareTo(SequencedInputBuffer other)
        {
            boolean thisIsEndOfStream = this.k();
            boolean otherIsEndOfStream = other.k();
            if (thisIsEndOfStream != otherIsEndOfStream)
            {
                return thisIsEndOfStream ? 1 : -1;
            }
            // Only the sign of this difference is used, never its size.
            long timeDelta = this.k - other.k;
            if (timeDelta == 0)
            {
                timeDelta = this.sequence - other.sequence;
                if (timeDelta == 0)
                {
                    return 0;
                }
            }
            return timeDelta > 0 ? 1 : -1;
        }
    }
    private static final class ReleasableOutputBuffer extends o_2
    {
        private h_2.a_2<ReleasableOutputBuffer> releaseCallback;

        public ReleasableOutputBuffer(h_2.a_2<ReleasableOutputBuffer> releaseCallback)
        {
            this.releaseCallback = releaseCallback;
        }

        @Override
        public final void o()
        {
            releaseCallback.a(this);
        }
    }

    /**
     * Fixed pools: c() returns null once all ten input buffers are out or queued, and b() returns
     * null while both output buffers are held.
     */
    private static final int NUM_INPUT_BUFFERS = 10;
    private static final int NUM_OUTPUT_BUFFERS = 2;

    private final ArrayDeque<SequencedInputBuffer> availableInputBuffers;
    private final ArrayDeque<o_2> availableOutputBuffers;
    private final PriorityQueue<SequencedInputBuffer> queuedInputBuffers;

    private long playbackPositionUs;
    private long queuedInputBufferCount;
    private SequencedInputBuffer dequeuedInputBuffer;

    /**
     * @param inputBuffer The buffer to decode.
     */
    protected abstract void decode(n_2 inputBuffer);

    /**
     * Returns whether new subtitle data is available.
     *
     * @return {@code true} if new data is available, {@code false} if not.
     */
    protected abstract boolean isNewSubtitleDataAvailable();

    /**
     * Returns the subtitle built from the decoded data.
     *
     * @return The new subtitle.
     */
    protected abstract i_2 createSubtitle();

    public BaseSubtitleDecoder()
    {
        availableInputBuffers = new ArrayDeque<>();
        for (int i = 0; i < NUM_INPUT_BUFFERS; i++)
        {
            availableInputBuffers.add(new SequencedInputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < NUM_OUTPUT_BUFFERS; i++)
        {
            // Each output buffer returns itself to this pool through releaseOutputBuffer when its
            // o() is called.
            availableOutputBuffers.add(new ReleasableOutputBuffer(this::releaseOutputBuffer));
        }
        queuedInputBuffers = new PriorityQueue<>();
    }

    protected final o_2 getAvailableOutputBuffer()
    {
        return availableOutputBuffers.pollFirst();
    }

    protected final long getPositionUs()
    {
        return playbackPositionUs;
    }

    @Override
    public void release() {
        // Do nothing
    }

    @Override
    public void a(long positionUs)
    {
        playbackPositionUs = positionUs;
    }

    @Override
    public void flush()
    {
        // Restarting the count is fine because the queue is emptied below, so no old sequence
        // numbers are left to compare against.
        queuedInputBufferCount = 0;
        playbackPositionUs = 0;
        while (!queuedInputBuffers.isEmpty())
        {
            releaseInputBuffer(r0_2.j(queuedInputBuffers.poll()));
        }
        if (dequeuedInputBuffer != null)
        {
            releaseInputBuffer(dequeuedInputBuffer);
            dequeuedInputBuffer = null;
        }
    }

    @Override
    public n_2 c() throws k_2
    {
        // Only one input buffer may be out at a time; calling c() twice without d() in between
        // fails this check.
        c6.a_2.g(dequeuedInputBuffer == null);
        if (availableInputBuffers.isEmpty())
        {
            return null;
        }
        dequeuedInputBuffer = availableInputBuffers.pollFirst();
        return dequeuedInputBuffer;
    }

    @Override
    public o_2 b() throws k_2
    {
        // Checked first so the pollFirst calls below cannot return null when a buffer has to be
        // handed out.
        if (availableOutputBuffers.isEmpty())
        {
            return null;
        }
        // go through the queued input buffers whose time is at or before the current position
        while (!queuedInputBuffers.isEmpty()
                && r0_2.j(queuedInputBuffers.peek()).k <= getPositionUs())
        {
            // remove this input buffer from our queued vars
            SequencedInputBuffer queuedInputBuffer = r0_2.j(queuedInputBuffers.poll());
            // end of stream: hand out an output buffer that only carries the flag
            if (queuedInputBuffer.k())
            {
                o_2 outputBuffer = r0_2.j(availableOutputBuffers.pollFirst());
                outputBuffer.e(4);
                releaseInputBuffer(queuedInputBuffer);
                return outputBuffer;
            }
            // decode
            decode(queuedInputBuffer);
            if (isNewSubtitleDataAvailable())
            {
                // wrap the new subtitle in an output buffer at this input buffer's time
                i_2 subtitle = createSubtitle();
                o_2 outputBuffer = r0_2.j(availableOutputBuffers.pollFirst());
                // The output takes its time from the input buffer's k value.
                outputBuffer.p(queuedInputBuffer.k, subtitle, Long.MAX_VALUE);
                releaseInputBuffer(queuedInputBuffer);
                return outputBuffer;
            }
            // Input that gave no new subtitle is recycled, and the loop moves on to the next due
            // buffer.
            releaseInputBuffer(queuedInputBuffer);
        }
        // Reached when no queued buffer is at or before the position, or when every due buffer
        // produced nothing.
        return null;
    }

    @Override
    public void d(n_2 inputBuffer) throws k_2
    {
        // Only the buffer last returned by c() may be queued here.
        c6.a_2.a(inputBuffer == dequeuedInputBuffer);
        SequencedInputBuffer subtitleInputBuffer = (SequencedInputBuffer) inputBuffer;
        if (subtitleInputBuffer.j())
        {
            // Buffers with this flag are released without being queued.
            releaseInputBuffer(subtitleInputBuffer);
        }
        else
        {
            // Increases with every queued buffer, which gives equal-time buffers first-in,
            // first-out order.
            subtitleInputBuffer.sequence = queuedInputBufferCount++;
            queuedInputBuffers.add(subtitleInputBuffer);
        }
        // Clearing this lets the next c() call succeed.
        dequeuedInputBuffer = null;
    }

    /**
     * Called through each ReleasableOutputBuffer's o(); the buffer goes through f() before it
     * rejoins the pool.
     */
    protected void releaseOutputBuffer(o_2 outputBuffer)
    {
        outputBuffer.f();
        availableOutputBuffers.add(outputBuffer);
    }

    private void releaseInputBuffer(SequencedInputBuffer inputBuffer)
    {
        inputBuffer.f();
        availableInputBuffers.add(inputBuffer);
    }

}
