package format;

/** Screen positions in the action log, as whole pixels. */
public class PositionFormat {

    public static String format(float position) {
        return String.valueOf(Math.round(position));
    }
}
