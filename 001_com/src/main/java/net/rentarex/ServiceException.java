package net.rentarex;

/**
 * Represents an error back from the remote service. This exception holds the error code, the HTTP status code,
 * the error type, the request id and the name of the service.
 */
public class ServiceException extends ClientException {

    /**
     * Extends ClientException, so catching ClientException also catches service errors. The
     * details are filled in by setters after construction.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The error code represented by this exception.
     */
    private String errorCode;

    /**
     * The HTTP status code returned with this error.
     */
    private int statusCode;

    /**
     * A value indicating if error is a client error or server error.
     */
    private ErrorType errorType = ErrorType.Unknown;

    /**
     * The request id for the failed request.
     */
    private String requestId;

    /**
     * The name of the service that returned the error.
     */
    private String serviceName;

    /**
     * Constructs a new ServiceException with the specified message.
     *
     * @param message
     *            A descriptive message detailing why this exception occurred.
     */
    public ServiceException(String message) {
        // Only the message is set. statusCode stays 0, errorType stays Unknown, and errorCode,
        // requestId and serviceName stay null until their setters run.
        super(message);
    }

    /**
     * Returns the error code represented by this exception.
     *
     * @return The error code represented by this exception.
     *
     * @see ServiceException#getStatusCode()
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the HTTP status code of the request that caused this exception.
     *
     * @return The HTTP status code of the request that caused this exception.
     *
     * @see ServiceException#getErrorCode()
     */
    public int getStatusCode() {
        // 0 means no status code has been set.
        return this.statusCode;
    }

    /**
     * Sets the error code represented by this exception.
     *
     * @param errorCode
     *            The error code represented by this exception.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Sets the errorType of the exception.
     * @param errorType
     *            The errorType of the exception
     */
    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    /**
     * Sets the request ID for this error.
     *
     * @param requestId
     *            The request ID for this error.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Sets the name of the service where this exception occurred.
     *
     * @param serviceName
     *            The name of the service.
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Sets the HTTP status code that was returned with this error.
     *
     * @param statusCode
     *            The HTTP status code that was returned with this error.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Separates client-side from service-side errors; Unknown is the default when neither was set.
     */
    public enum ErrorType {
        Client, Service, Unknown
    }
}
