package hooks;

import app.config.ConfigChangeListener;

/** Main-process lifecycle listener; it reacts to no event. */
public class ActivityStateListener implements ConfigChangeListener {
}
