package expose;

/** The server's answer to a QE exposure report: {@code {"status": 0, "msg": ""}}, status 0 when it was taken. */
public class GkResult {
    public int status = -1;
    public String msg;

    @Override
    public String toString() {
        return "GkResult{status=" + status + ", msg=" + msg + "}";
    }
}
