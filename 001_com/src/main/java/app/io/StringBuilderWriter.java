/*
 * A Writer that collects every character it receives in an in-memory StringBuilder, so text
 * written through the Writer API can be read back with toString. Because close and flush do
 * nothing, the writer keeps working after close.
 */
package app.io;

import java.io.Serializable;
import java.io.Writer;

public class StringBuilderWriter extends Writer implements Serializable {
    private static final long serialVersionUID = -146927496096066153L;
    /**
     * Holds all written text and is never cleared, so each toString returns everything written
     * since construction.
     */
    private final StringBuilder builder;

    public StringBuilderWriter() {
        this.builder = new StringBuilder();
    }

    public StringBuilderWriter(int capacity) {
        this.builder = new StringBuilder(capacity);
    }

    public Writer append(char value) {
        this.builder.append(value);
        return this;
    }

    public Writer append(CharSequence value) {
        this.builder.append(value);
        return this;
    }

    public Writer append(CharSequence value, int start, int end) {
        this.builder.append(value, start, end);
        return this;
    }

    public void close() {
    }

    public void flush() {
    }

    public String toString() {
        return this.builder.toString();
    }

    /**
     * A null string is skipped instead of being appended as the text "null", which is what
     * StringBuilder would do.
     */
    public void write(String value) {
        if (value != null) {
            this.builder.append(value);
        }
    }

    /**
     * Null arrays are skipped, while offset and length go straight to StringBuilder, which throws
     * if they fall outside the array.
     */
    public void write(char[] value, int offset, int length) {
        if (value != null) {
            this.builder.append(value, offset, length);
        }
    }
}
