package appstore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the car's vendor app store's content provider (authority
 * "com.sgm.appstore.appgood", path "singleapp"), which the app's update check queries with its
 * package name as the selection. It answers the store's listing of that package: version number,
 * version string, package size, release notes and the forced-operation type. A package the store
 * has no listing for gets no row, which the app reads as "no newer version"; that is the default.
 * publish() puts a listing in the store (the way a new release reaches it).
 */
public class AppStoreProvider extends ContentProvider {
    public static final String AUTHORITY = "com.sgm.appstore.appgood";

    private static final String[] COLUMNS = {
            "versionNumber", "versionString", "packedSize", "longDescription", "forceOperationType"};

    private static final Map<String, Object[]> LISTINGS = new ConcurrentHashMap<>();

    /** Lists a release of a package in the store. */
    public static void publish(String packageName, int versionNumber, String versionString, String packedSize,
            String longDescription, int forceOperationType) {
        LISTINGS.put(packageName, new Object[] {
                String.valueOf(versionNumber), versionString, packedSize, longDescription, forceOperationType});
    }

    /** Takes a package's listing out of the store. */
    public static void withdraw(String packageName) {
        LISTINGS.remove(packageName);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"singleapp".equals(uri.getLastPathSegment())) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        Object[] listing = selection == null ? null : LISTINGS.get(selection);
        if (listing != null) {
            cursor.addRow(listing);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
