package router;

/** The router under the name some generated injectors use (getInstance().getService(type)). */
public class ARouterInstance extends Router {
}
