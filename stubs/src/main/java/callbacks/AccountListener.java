// Stand-in for the account SDK's listener (SDK not served by any registry); the app passes it
// without overriding anything.
package callbacks;

public class AccountListener {
    public void onAccountChanged(String uid) {
    }
}
