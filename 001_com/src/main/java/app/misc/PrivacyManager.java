/*
 * Records the user's answer to the privacy prompt in the USER_PRIVACY_TIPS preferences file. agree
 * stores "user_agree" and clears the private-parameter ban; disagree stores one of two refusal
 * values and sets the ban. isAgreed reads the stored selection back. saveVersions writes fixed
 * protocol and privacy version strings. The single instance registers itself with the event bus
 * when it is created.
 */
package app.misc;

import app.device.PrefUtils;
import app.store.PrefKey;
import pm.c_2;
import org.greenrobot.eventbus.Subscribe;

/**
 * Title: PrivacyManager
 */
public class PrivacyManager {

    /**
     * Registers only when not already registered, so a repeated call does not register twice.
     */
    private void registerEventBus() {
        if (!c_2.getDefault().isRegistered(this)) {
            c_2.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEvent(Object obj) {
    }

    public void agree() {
        setSelection("user_agree");
        setPrivateParamForbidden(false);
    }

    public void disagree() {
        // The refusal value depends on whether the protocol has been shown: "user_disagree" if it
        // has not, "user_refuse" if it has.
        if (!PrivacyPolicyHelper.isProtocolShown()) {
            setSelection("user_disagree");
        } else {
            setSelection("user_refuse");
        }
        setPrivateParamForbidden(true);
    }

    public void saveVersions() {
        setProtocolVersion();
        setPrivacyVersion();
    }

    public static PrivacyManager getInstance() {
        return Holder.INSTANCE;
    }

    private String getSelection() {
        // An empty default means no answer has been stored yet, which isAgreed treats as not
        // agreed.
        return PrefUtils.getString(PrefKey.USER_PRIVACY_TIPS.getFileName(), "selection", "");
    }

    private void setSelection(String selection) {
        PrefUtils.putString(PrefKey.USER_PRIVACY_TIPS.getFileName(), "selection", selection);
    }

    private void setPrivateParamForbidden(boolean b) {
        PrefUtils.putBoolean(PrefKey.USER_PRIVACY_TIPS.getFileName(), "private_param_forbidden", b);
    }


    /**
     * Any other stored value, including either refusal or no value at all, gives false.
     */
    public boolean isAgreed() {
        return "user_agree".equals(getSelection());
    }

    private PrivacyManager() {
        registerEventBus();
    }

    public void setPrivacyVersion() {
        PrefUtils.putString(PrefKey.USER_PRIVACY_TIPS.getFileName(), "user_privacy_version", "20210526");
    }

    public void setProtocolVersion() {
        PrefUtils.putString(PrefKey.USER_PRIVACY_TIPS.getFileName(), "user_protocol_version", "20210526");
    }

    private static class Holder {
        private static final PrivacyManager INSTANCE = new PrivacyManager();
    }
}
