/*
 * Pools subtitle buffers for a player and decodes them in timestamp order through subclass hooks.
 * A caller takes an input buffer from dequeueInputBuffer, fills it and returns it through
 * queueInputBuffer, which orders it in a priority queue by time and then by arrival.
 * dequeueOutputBuffer takes queued buffers whose time is at or before the position from
 * setPositionUs and passes each to decode. When isNewSubtitleDataAvailable is true, it wraps the
 * result of createSubtitle in a pooled output buffer. Only one input buffer may be out at a time.
 * Input buffers return to their pool after decoding or on flush, and output buffers return when
 * the caller releases them.
 */
package app.subtitle.decode;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

abstract class BaseSubtitleDecoder implements SubtitleDecoder
{
    /**
     * End-of-stream buffers sort after all others, then buffers sort by timeUs, then by sequence.
     * For example, two buffers at 1000 µs with sequences 3 and 5 come out as 3 first.
     */
    private static final class SequencedInputBuffer extends SubtitleInputBuffer implements Comparable<SequencedInputBuffer>
    {
        private long sequence;
        @Override
        public int compareTo(SequencedInputBuffer other)
        {
            boolean thisIsEndOfStream = this.isEndOfStream();
            boolean otherIsEndOfStream = other.isEndOfStream();
            if (thisIsEndOfStream != otherIsEndOfStream)
            {
                return thisIsEndOfStream ? 1 : -1;
            }
            long timeDelta = this.timeUs - other.timeUs;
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
    /**
     * release does not clear the buffer itself; it calls the owner callback, which the constructor
     * sets to this::releaseOutputBuffer, so the buffer is cleared and rejoins the pool.
     */
    private static final class ReleasableOutputBuffer extends SubtitleOutputBuffer
    {
        private DecoderOutputBuffer.Owner<ReleasableOutputBuffer> releaseCallback;

        public ReleasableOutputBuffer(DecoderOutputBuffer.Owner<ReleasableOutputBuffer> releaseCallback)
        {
            this.releaseCallback = releaseCallback;
        }

        @Override
        public final void release()
        {
            releaseCallback.releaseOutputBuffer(this);
        }
    }

    /**
     * These pool sizes cap the input buffers that are queued or handed out at 10, and the output
     * buffers a caller can hold at 2; when a pool is empty, the matching dequeue method returns
     * null.
     */
    private static final int NUM_INPUT_BUFFERS = 10;
    private static final int NUM_OUTPUT_BUFFERS = 2;

    private final ArrayDeque<SequencedInputBuffer> availableInputBuffers;
    private final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    private final PriorityQueue<SequencedInputBuffer> queuedInputBuffers;

    private long playbackPositionUs;
    /**
     * Counts queued buffers to give each one a tie-breaking sequence; flush resets it to 0.
     */
    private long queuedInputBufferCount;
    /**
     * The one input buffer handed out and not yet queued back; null means none is out.
     */
    private SequencedInputBuffer dequeuedInputBuffer;

    /**
     * @param inputBuffer The buffer to decode.
     */
    protected abstract void decode(SubtitleInputBuffer inputBuffer);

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
    protected abstract Subtitle createSubtitle();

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
            availableOutputBuffers.add(new ReleasableOutputBuffer(this::releaseOutputBuffer));
        }
        queuedInputBuffers = new PriorityQueue<>();
    }

    /**
     * Lets subclasses take a pooled output buffer; returns null when both are in use.
     */
    protected final SubtitleOutputBuffer getAvailableOutputBuffer()
    {
        return availableOutputBuffers.pollFirst();
    }

    protected final long getPositionUs()
    {
        return playbackPositionUs;
    }

    /**
     * Does nothing: the pools and queued buffers stay as they are.
     */
    @Override
    public void release() {
        // Do nothing
    }

    @Override
    public void setPositionUs(long positionUs)
    {
        playbackPositionUs = positionUs;
    }

    @Override
    public void flush()
    {
        // Clears the counter and position and returns every queued input buffer and the
        // outstanding one to the pool; output buffers a caller still holds are not reclaimed here.
        queuedInputBufferCount = 0;
        playbackPositionUs = 0;
        while (!queuedInputBuffers.isEmpty())
        {
            releaseInputBuffer(Util.castNonNull(queuedInputBuffers.poll()));
        }
        if (dequeuedInputBuffer != null)
        {
            releaseInputBuffer(dequeuedInputBuffer);
            dequeuedInputBuffer = null;
        }
    }

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException
    {
        // Throws if the previously dequeued buffer has not been queued yet.
        com.google.android.exoplayer2.util.Assertions.checkState(dequeuedInputBuffer == null);
        if (availableInputBuffers.isEmpty())
        {
            return null;
        }
        dequeuedInputBuffer = availableInputBuffers.pollFirst();
        return dequeuedInputBuffer;
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException
    {
        // This early return means the loop below never runs with an empty output pool, because the
        // pool only shrinks right before a return, so its pollFirst calls cannot yield null.
        if (availableOutputBuffers.isEmpty())
        {
            return null;
        }
        // go through the queued input buffers whose time is at or before the current position
        while (!queuedInputBuffers.isEmpty()
                && Util.castNonNull(queuedInputBuffers.peek()).timeUs <= getPositionUs())
        {
            // remove this input buffer from our queued vars
            SequencedInputBuffer queuedInputBuffer = Util.castNonNull(queuedInputBuffers.poll());
            // end of stream: hand out an output buffer that only carries the flag
            if (queuedInputBuffer.isEndOfStream())
            {
                SubtitleOutputBuffer outputBuffer = Util.castNonNull(availableOutputBuffers.pollFirst());
                outputBuffer.addFlag(4);
                releaseInputBuffer(queuedInputBuffer);
                return outputBuffer;
            }
            // decode
            decode(queuedInputBuffer);
            // When a buffer yields nothing, it is released and the loop moves to the next due
            // buffer, so one call can consume several. For example, at position 5000 with buffers
            // at 1000 and 3000, if only the second gives data, an output at 3000 is returned.
            if (isNewSubtitleDataAvailable())
            {
                // wrap the new subtitle in an output buffer at this input buffer's time
                Subtitle subtitle = createSubtitle();
                SubtitleOutputBuffer outputBuffer = Util.castNonNull(availableOutputBuffers.pollFirst());
                outputBuffer.setContent(queuedInputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                releaseInputBuffer(queuedInputBuffer);
                return outputBuffer;
            }
            releaseInputBuffer(queuedInputBuffer);
        }
        return null;
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException
    {
        // Only the buffer from dequeueInputBuffer is accepted, which makes the cast below valid.
        com.google.android.exoplayer2.util.Assertions.checkArgument(inputBuffer == dequeuedInputBuffer);
        SequencedInputBuffer subtitleInputBuffer = (SequencedInputBuffer) inputBuffer;
        // Decode-only buffers go straight back to the pool and are never decoded.
        if (subtitleInputBuffer.isDecodeOnly())
        {
            // Buffers with this flag are released without being queued.
            releaseInputBuffer(subtitleInputBuffer);
        }
        else
        {
            // Post-increment, so the first buffer after a flush gets sequence 0.
            subtitleInputBuffer.sequence = queuedInputBufferCount++;
            queuedInputBuffers.add(subtitleInputBuffer);
        }
        // Cleared in both branches so the next dequeueInputBuffer passes its state check.
        dequeuedInputBuffer = null;
    }

    protected void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer)
    {
        // Cleared before pooling so a reused buffer carries no previous content.
        outputBuffer.clear();
        availableOutputBuffers.add(outputBuffer);
    }

    private void releaseInputBuffer(SequencedInputBuffer inputBuffer)
    {
        inputBuffer.clear();
        availableInputBuffers.add(inputBuffer);
    }

}
