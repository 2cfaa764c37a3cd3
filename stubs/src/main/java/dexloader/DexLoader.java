// Stand-in for the secondary-dex loader SDK (not served by any registry): on this host every class
// is already on the class path, so there is no secondary dex to load.
package dexloader;

import android.content.Context;

public final class DexLoader {
    private DexLoader() {
    }

    public static void load(Context context) {
    }
}
