package app.config;

/** Whether articles show their video modules as playable videos (else as their poster picture). */
public final class VideoConfig {

    public static boolean enabled = true;

    private VideoConfig() {
    }
}
