package resource;

/** Hands out the Resource it stands for. */
public interface ResourceProvider {

    Resource getDelegate();
}
