package app.gk.store;

import app.device.PrefUtils;

/** The GK and QE id lists, kept as JSON strings in preferences. */
public final class GkStore {
    private static final String FILE = "gk_store";

    public static String getGkIds() {
        return PrefUtils.getString(FILE, "gk_ids", "");
    }

    public static String getQeIds() {
        return PrefUtils.getString(FILE, "qe_ids", "");
    }

    public static void saveGkIds(String json) {
        PrefUtils.putString(FILE, "gk_ids", json);
    }

    public static void saveQeIds(String json) {
        PrefUtils.putString(FILE, "qe_ids", json);
    }
}
