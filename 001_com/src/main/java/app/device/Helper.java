package app.device;

/** Per-process helper object held by {@link AppContext}; it carries no state of its own. */
class Helper {
}
