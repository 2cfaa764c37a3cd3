package app.provider;

import java.util.HashMap;
import java.util.Map;

import app.account2.UserManager;

/**
 * The fields every action log carries, read afresh on each call: the session id and the uid of
 * the signed-in user (else the guest uid, else "").
 */
public class ConfigProvider {

    public static Map<String, Object> get() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("seId", app.session.ConfigProvider.getSessionId());
        fields.put("uid", UserManager.INSTANCE.getUid());
        return fields;
    }
}
