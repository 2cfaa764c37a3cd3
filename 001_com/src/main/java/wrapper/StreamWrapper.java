/*
 * FilterInputStream over the given stream, constructible only by subclasses or this package.
 */
package wrapper;

import java.io.FilterInputStream;
import java.io.InputStream;

public class StreamWrapper extends FilterInputStream {
    protected StreamWrapper(InputStream in) {
        super(in);
    }
}
