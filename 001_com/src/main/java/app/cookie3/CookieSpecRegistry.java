package app.cookie3;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import app.params.Parameters;

/**
 * 此类维护{@link CookieSpecFactory}的注册信息，按名称（不区分大小写）查找{@link CookieSpec}.
 */
public final class CookieSpecRegistry {

    /**
     * Concurrent map, so registration and lookup may run on different threads.
     */
    final private ConcurrentHashMap<String, CookieSpecFactory> specFactories;

    public CookieSpecRegistry() {
        super();
        this.specFactories = new ConcurrentHashMap<String, CookieSpecFactory>();
    }

    /**
     * Gets the {@link CookieSpec cookie spec} registered under the given name.
     *
     * @param name the {@link CookieSpec cookie spec} registry name
     * @return {@link CookieSpec cookie spec}
     * @throws IllegalStateException if a policy with the given name cannot be found
     */
    public CookieSpec getCookieSpec(String name, Parameters defaultParameters)
            throws IllegalStateException {

        // Throws IllegalArgumentException for a null name, not the declared IllegalStateException.
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }

        // Lower-cased with Locale.ENGLISH so the key does not change with the device locale;
        // lookup ignores case.
        CookieSpecFactory factory = this.specFactories.get(name.toLowerCase(Locale.ENGLISH));
        if (factory != null) {
            // Each call asks the factory for a new spec.
            return factory.create(defaultParameters);
        } else {
            throw new IllegalStateException("Unsupported cookie spec: " + name);
        }
    }

    /**
     * Registers a {@link CookieSpec cookie spec} factory with this registry.
     *
     * @param id   the identifier of this {@link CookieSpec cookie spec}.
     *             One can later look up the policy using this identifier.
     * @param factory the {@link CookieSpec cookie spec} factory.
     */
    public void register(String id, CookieSpecFactory factory) {
        if (id == null) {
            throw new IllegalArgumentException("Name may not be null");
        }

        if (factory == null) {
            throw new IllegalArgumentException("Cookie spec factory may not be null");
        }

        // Registering an existing id in any case replaces the earlier factory.
        this.specFactories.put(id.toLowerCase(Locale.ENGLISH), factory);
    }
}
