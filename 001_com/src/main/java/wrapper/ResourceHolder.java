/*
 * Holds the Resource given at construction and returns that same instance as the delegate.
 */
package wrapper;

import resource.Resource;
import resource.ResourceProvider;

public class ResourceHolder implements ResourceProvider {
    private final Resource delegate;

    public ResourceHolder(Resource delegate) {
        this.delegate = delegate;
    }

    @Override public Resource getDelegate() {
        return delegate;
    }
}
