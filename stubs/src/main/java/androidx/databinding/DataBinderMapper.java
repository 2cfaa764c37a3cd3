// Stand-in for androidx databinding-runtime (served only by Google's repository): base of the generated per-module binding mappers.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

/**
 * A module's mapper lists the mappers of the modules it depends on; a module without binding
 * layouts of its own depends on none.
 */
public abstract class DataBinderMapper {

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
