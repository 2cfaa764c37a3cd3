package app.account2;

/**
 * What the reader has open this session: the id of the news item shown in the right-hand column
 * of a two-column screen ("" when none).
 */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    private String token = "";

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
