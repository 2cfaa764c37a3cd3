package resource;

/** A resource a ResourceProvider hands out; ResourceHolder holds one. */
public interface Resource {
}
