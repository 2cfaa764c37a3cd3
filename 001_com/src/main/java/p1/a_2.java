package p1;

/** The router under the short name some Java callers use (c() = getInstance, g = navigation). */
public class a_2 extends router.Router {
}
