package app.config;

/** Process-wide debug switch, set through app.device.AppContext. */
public final class Config {
    public static boolean debug;
}
