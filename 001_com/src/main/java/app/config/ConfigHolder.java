package app.config;

/**
 * Holds the options of the second request stack (app.http.GlobalConfig).
 */
public interface ConfigHolder {

    void setConfig(ConfigOptions options);
}
