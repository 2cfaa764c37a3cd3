// Stand-in for the log-file (Logan) SDK (not served by any registry): the user id the SDK was started with.
package user;

public final class UserIdProvider {

    private static volatile String userId;

    private UserIdProvider() {
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
