package app.config;

/**
 * The options a ConfigHolder is given. No file reads a member of them, so none is declared.
 */
public interface ConfigOptions {
}
