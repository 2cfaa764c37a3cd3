package app.cookie3;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Cookie comparator: orders cookies by name, then by domain
 * (case-insensitive, a domain without a dot gets ".local" appended),
 * then by path.
 */
public class CookieComparator implements Serializable, Comparator<Cookie2> {

    private static final long serialVersionUID = 4466565437490631532L;

    /**
     * Default constructor.
     */
    public CookieComparator() {
        super();
    }


    /**
     * Compares by name, then by domain, then by path.
     */
    @Override
    public int compare(Cookie2 c1, Cookie2 c2) {
        // Names compare case-sensitively; a null name throws NullPointerException.
        int result = c1.getName().compareTo(c2.getName());
        if (result == 0) {
            // do a case insensitive comparison for the domain
            String d1 = c1.getDomain();
            // A null domain becomes "", so it sorts before any named domain. A domain with no dot
            // gains ".local", so "host" equals "HOST.local".
            if (d1 == null) {
                d1 = "";
            } else if (d1.indexOf('.') == -1) {
                d1 = d1 + ".local";
            }

            String d2 = c2.getDomain();
            if (d2 == null) {
                d2 = "";
            } else if (d2.indexOf('.') == -1) {
                d2 = d2 + ".local";
            }
            result = d1.compareToIgnoreCase(d2);
        }
        if (result == 0) {
            String path1 = c1.getPath();
            // A null path counts as "/", so it equals an explicit "/".
            if (path1 == null) {
                path1 = "/";
            }
            String path2 = c2.getPath();
            if (path2 == null) {
                path2 = "/";
            }
            result = path1.compareTo(path2);
        }
        return result;
    }
}
