/*
 * Immutable RTP packet with its 12-byte fixed header, optional CSRC list and payload, made through
 * Builder or parsed from bytes. parse reads the header fields and CSRCs, and keeps every byte
 * after them as payload. Built packets always have version 2 and no extension. Equality and hash
 * cover payload type, sequence number, marker, timestamp and SSRC, not the payload or CSRCs. The
 * static sequence helpers wrap modulo 65536.
 */
package rtp;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.common.math.IntMath;

public final class RtpPacket {

    public final byte version;

    public final boolean padding;

    public final boolean extension;

    public final boolean marker;

    public final byte payloadType;

    public final int sequenceNumber;

    public final long timestamp;

    public final int ssrc;

    /**
     * Raw bytes, four per contributing source identifier.
     */
    public final byte[] csrcs;

    private static final byte[] EMPTY = new byte[0];

    public static int nextSequenceNumber(int sequenceNumber) {
        // Wraps at 16 bits: 65535 gives 0.
        return IntMath.mod(sequenceNumber + 1, 65536);
    }

    public static int previousSequenceNumber(int sequenceNumber) {
        // IntMath.mod keeps the result non-negative, so 0 gives 65535.
        return IntMath.mod(sequenceNumber - 1, 65536);
    }

    public final byte csrcCount;

    public static final class Builder {
        private boolean padding;
        private boolean marker;
        private byte payloadType;
        private int sequenceNumber;
        private long timestamp;
        private int ssrc;
        private byte[] csrcs;
        private byte[] payload;

        public Builder() {
            // Empty defaults let build succeed with no CSRCs and no payload set.
            csrcs = EMPTY;
            payload = EMPTY;
        }

        public Builder setCsrcs(byte[] csrcs) {
            Assertions.checkNotNull(csrcs);
            this.csrcs = csrcs;
            return this;
        }

        public Builder setPayload(byte[] payload) {
            Assertions.checkNotNull(payload);
            this.payload = payload;
            return this;
        }

        public Builder setSequenceNumber(int sequenceNumber) {
            Assertions.checkArgument(sequenceNumber >= 0 && sequenceNumber <= 65535);
            // The mask keeps only the low 16 bits of the sequence number.
            this.sequenceNumber = (sequenceNumber & 0xFFFF);
            return this;
        }

        public RtpPacket build() {
            return new RtpPacket(this);
        }

        public Builder setMarker(boolean marker) {
            this.marker = marker;
            return this;
        }

        public Builder setPadding(boolean padding) {
            this.padding = padding;
            return this;
        }

        public Builder setPayloadType(byte payloadType) {
            this.payloadType = payloadType;
            return this;
        }

        public Builder setSsrc(int ssrc) {
            this.ssrc = ssrc;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

    }

    public static RtpPacket parse(ParsableByteArray reader) {
        // Anything shorter than the 12-byte fixed header gives null.
        if (reader.bytesLeft() < 12) {
            return null;
        } else {
            int byte1 = reader.readUnsignedByte();
            // The first byte holds the version in its top two bits, padding in bit 5 and the CSRC
            // count in the low four; 0x80 means version 2, no padding, 0 CSRCs.
            boolean padding = ((byte) (byte1 >> 5) & 1) == 1;
            byte csrcCount = (byte) (byte1 & 0xF);

            // Only version 2 is accepted; on null the reader has already advanced one byte.
            if ((byte) (byte1 >> 6) != 2) {
                return null;
            }

            int byte2 = reader.readUnsignedByte();
            // Marker is the top bit and payload type the low seven; 0xE0 gives marker true and
            // type 96.
            boolean mark = ((byte) (byte2 >> 7) & 1) == 1;
            byte payloadType = (byte) (byte2 & 0x7F);

            int sequenceNumber = reader.readUnsignedShort();
            long timestamp = reader.readUnsignedInt();
            // The SSRC is kept as a signed int, while the timestamp is read unsigned into a long.
            int ssrc = reader.readInt();

            byte[] scrcs = EMPTY;

            if (csrcCount > 0) {
                // Each CSRC takes four bytes, so a count of 3 needs 12 bytes left; fewer gives
                // null.
                if (reader.bytesLeft() < csrcCount * 4) {
                    return null;
                }
                scrcs = new byte[csrcCount * 4];
                for (int i = 0; i < csrcCount; i++) {
                    reader.readBytes(scrcs, i * 4, 4);
                }
            }

            // All remaining bytes become the payload; padding is recorded only as a flag, so any
            // padding bytes stay in the payload.
            byte[] payload = new byte[reader.bytesLeft()];
            reader.readBytes(payload, 0, reader.bytesLeft());

            RtpPacket rtpPacket = new RtpPacket.Builder()
                    .setPadding(padding)
                    .setMarker(mark)
                    .setPayloadType(payloadType)
                    .setSequenceNumber(sequenceNumber)
                    .setTimestamp(timestamp)
                    .setSsrc(ssrc)
                    .setCsrcs(scrcs)
                    .setPayload(payload)
                    .build();

            return rtpPacket;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Only header fields are compared, so packets with different payloads can be equal.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        RtpPacket packet = (RtpPacket) obj;
        return payloadType == packet.payloadType
                && sequenceNumber == packet.sequenceNumber
                && marker == packet.marker
                && timestamp == packet.timestamp
                && ssrc == packet.ssrc;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + payloadType;
        result = 31 * result + sequenceNumber;
        result = 31 * result + (marker ? 1 : 0);
        // Folds the 64-bit timestamp into 32 bits by XOR of its halves.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + ssrc;
        return result;
    }

    @Override
    public String toString() {
        return Util.formatInvariant( "RtpPacket(payloadType=%d, seq=%d, timestamp=%d, ssrc=%x, marker=%b)",
                payloadType,
                sequenceNumber,
                timestamp,
                ssrc,
                marker);
    }

    private RtpPacket(Builder builder) {
        this.version = 2;
        this.padding = builder.padding;
        this.extension = false;
        this.marker = builder.marker;
        this.payloadType = builder.payloadType;
        this.sequenceNumber = builder.sequenceNumber;
        this.timestamp = builder.timestamp;
        this.ssrc = builder.ssrc;
        this.csrcs = builder.csrcs;
        // The count is derived from the array length, so a 10-byte array gives a count of 2.
        this.csrcCount = (byte) (this.csrcs.length / 4);
        this.payload = builder.payload;
    }

    public final byte[] payload;
}
