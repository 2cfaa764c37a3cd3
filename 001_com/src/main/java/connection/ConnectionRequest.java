package connection;

/**
 * A pending connection request of a request; aborting the request aborts it.
 */
public interface ConnectionRequest {

    void abortRequest();
}
