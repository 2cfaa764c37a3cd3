package app.cookie3;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Cookie path comparator: a cookie with a more specific path
 * comes before one whose path is a prefix of it.
 */
public class CookiePathComparator implements Serializable, Comparator<Cookie2> {

    private static final long serialVersionUID = 7523645369616405818L;

    /**
     * Null becomes "/" and a trailing slash is added, so "/a" and "/a/" compare equal.
     */
    private String normalizePath(final Cookie2 cookie) {
        String path = cookie.getPath();
        if (path == null) {
            path = "/";
        }
        if (!path.endsWith("/")) {
            path = path + '/';
        }
        return path;
    }

    @Override
    public int compare(Cookie2 c1, Cookie2 c2) {
        String path1 = normalizePath(c1);
        String path2 = normalizePath(c2);
        if (path1.equals(path2)) {
            return 0;
        } else if (path1.startsWith(path2)) {
            return -1;
        } else if (path2.startsWith(path1)) {
            return 1;
        } else {
            // Unrelated paths compare equal, so a stable sort keeps their input order.
            return 0;
        }
    }
}
