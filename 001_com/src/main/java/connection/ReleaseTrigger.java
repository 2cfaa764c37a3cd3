package connection;

import java.io.IOException;

/**
 * The open connection of a request's content; aborting the request aborts it.
 */
public interface ReleaseTrigger {

    void abortConnection() throws IOException;
}
