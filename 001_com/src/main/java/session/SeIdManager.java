package session;

import java.util.UUID;

/**
 * Session ids of this process: random ids made once per process start.
 */
public class SeIdManager {
    private static final SeIdManager INSTANCE = new SeIdManager();

    private final String seId = UUID.randomUUID().toString().replace("-", "");
    private final String seIdV2 = UUID.randomUUID().toString();

    public static SeIdManager getInstance() {
        return INSTANCE;
    }

    public String getSeId() {
        return seId;
    }

    public String getSeIdV2() {
        return seIdV2;
    }
}
