package app.id;

import java.util.UUID;

/**
 * Makes the SDK's fallback session ids; while enabled, a finished instant upload is followed by
 * another send.
 */
public class IdGenerator {

    private static final IdGenerator INSTANCE = new IdGenerator();

    private volatile boolean enabled = true;

    public static IdGenerator getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
