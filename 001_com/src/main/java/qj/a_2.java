package qj;

/** The router under the short name some Java callers use (h() = getInstance, b = build, l = inject). */
public class a_2 extends router.Router {
}
