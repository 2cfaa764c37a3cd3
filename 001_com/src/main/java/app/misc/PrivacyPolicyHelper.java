/*
 * Decides whether the privacy prompt is needed and shows it, storing the user's choice flags in
 * the USER_PRIVACY_TIPS preference group. needsPrivacyPrompt reads a saved selection string. The
 * agree or disagree UI flags set by markAgreedUi and markDisagreedUi let runProtocolAction replay
 * the choice to a listener, after which a persisted executed flag makes shouldShowPrivacy false.
 * showPrivacy builds a non-cancelable dialog whose buttons update PrivacyManager and the device
 * restricted flag before forwarding to the listener.
 */
package app.misc;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.agreement.AgreementListener;
import app.device.DeviceInfo;
import app.device.PrefUtils;
import app.logcore.Logger;
import app.resources6.StringIds;
import app.store.PrefKey;
import dialogs.PrivacyDialog;

public class PrivacyPolicyHelper {
    /**
     * In memory only and false at each process start. When true, the disagree button reads
     * "disagree", and disagreeing skips PrivacyManager and the listener.
     */
    private static boolean protocolShown = false;
    
    public static boolean needsPrivacyPrompt() {
        // An empty or unknown selection returns true, "user_agree" and "user_disagree" return
        // false, and "user_refuse" returns true.
        String selection = PrefUtils.getString(PrefKey.USER_PRIVACY_TIPS.getName(), "selection", "");
        
        if (TextUtils.isEmpty(selection)) {
            return true;
        }
        
        if ("user_agree".equals(selection)) {
            return false;
        }
        
        if ("user_disagree".equals(selection)) {
            return false;
        }
        
        if ("user_refuse".equals(selection)) {
            return true;
        }
        
        return true;
    }
    
    /**
     * 执行协议点击
     */
    public static void runProtocolAction(AgreementListener listener) {
        if (listener == null) {
            Logger.error("executeProtocolClick listener null");
            return;
        }
        
        // Agree wins when both flags are set. The executed flag is saved before the listener runs,
        // so a listener that throws still counts as executed. With neither flag set, nothing is
        // recorded or called.
        if (PrivacyPolicyHelper.isAgreedUi()) {
            PrivacyPolicyHelper.setProtocolExecuted(true);
            try {
                listener.onAgree();
                Logger.debug("executeProtocolClick argree");
            } catch (Exception e) {
                Logger.error("executeProtocolClick argree error");
            }
        } else if (PrivacyPolicyHelper.isDisagreedUi()) {
            PrivacyPolicyHelper.setProtocolExecuted(true);
            try {
                listener.onPrivacyClick();
                Logger.debug("executeProtocolClick disagree");
            } catch (Exception e) {
                Logger.error("executeProtocolClick disagree error");
            }
        }
    }
    
    /**
     * 显示隐私弹框
     */
    public static void showPrivacy(AppCompatActivity context, final AgreementListener listener) {
        if (context == null) {
            Logger.error("showPrivacy activity null");
            return;
        }
        
        final PrivacyDialog dialog = new PrivacyDialog.Builder()
                .setContent(context.getResources().getString(StringIds.privacy_content))
                .setAgreeText(context.getResources().getString(StringIds.agree_continue))
                .setDisagreeText(isProtocolShown() ? context.getResources().getString(StringIds.disagree) : context.getResources().getString(StringIds.only_browse))
                .setTitle(context.getResources().getString(StringIds.privacy_title))
                .setCancelable(false)
                .build();
        
        // Each callback catches listener exceptions so that a failing listener cannot stop the
        // dialog flow.
        dialog.setListener(new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                dialog.dismiss();
                PrivacyManager.getInstance().agree();
                // The dialog is dismissed and the agreement stored before the listener runs, so
                // the listener sees the unrestricted state.
                DeviceInfo.setRestricted(false);
                
                if (listener == null) {
                    return;
                }
                
                try {
                    listener.onAgree();
                    Logger.debug("clickAgree onAgree");
                } catch (Exception e) {
                    Logger.error("clickAgree onAgree error");
                }
            }
            
            @Override
            public void onDisagree() {
                dialog.dismiss();
                DeviceInfo.setRestricted(true);
                
                // Once the protocol is shown, disagreeing only dismisses the dialog and sets the
                // restricted flag.
                if (isProtocolShown()) {
                    return;
                }
                
                PrivacyManager.getInstance().disagree();
                
                if (listener == null) {
                    return;
                }
                
                try {
                    listener.onPrivacyClick();
                    Logger.debug("clickDisagree onDisagree");
                } catch (Exception e) {
                    Logger.error("clickDisagree onDisagree error");
                }
            }
            
            @Override
            public void onUserProtocol() {
                // The link callbacks leave the dialog open; in this code only the agree and
                // disagree buttons dismiss it.
                if (listener == null) {
                    return;
                }
                
                try {
                    listener.onDismiss();
                } catch (Exception e) {
                    Logger.error("clickDisagree clickUserProtocol error");
                }
            }
            
            @Override
            public void onUserPrivacy() {
                if (listener == null) {
                    return;
                }
                
                try {
                    // The privacy link is reported as onLinkClick, and the protocol link as
                    // onDismiss.
                    listener.onLinkClick();
                } catch (Exception e) {
                    Logger.error("clickDisagree clickUserPrivacy error");
                }
            }
        });
        
        dialog.show(context.getSupportFragmentManager(), "privacy_first");
        // Versions are saved as soon as the dialog is shown, before the user makes any choice.
        PrivacyManager.getInstance().saveVersions();
    }
    
    public static boolean shouldShowPrivacy() {
        // True while a UI choice has been recorded but not yet replayed by runProtocolAction.
        return (isAgreedUi() || isDisagreedUi()) && !isProtocolExecuted();
    }
    
    private static boolean isAgreedUi() {
        return PrefUtils.getBoolean(PrefKey.USER_PRIVACY_TIPS.getName(), "user_agree_ui", false);
    }
    
    private static boolean isDisagreedUi() {
        return PrefUtils.getBoolean(PrefKey.USER_PRIVACY_TIPS.getName(), "user_disagree_ui", false);
    }
    
    public static boolean isProtocolShown() {
        return protocolShown;
    }
    
    public static boolean isProtocolExecuted() {
        return PrefUtils.getBoolean(PrefKey.USER_PRIVACY_TIPS.getName(), "sp_value_protocol_click_executed", false);
    }
    

    public static void markAgreedUi() {
        PrefUtils.putBoolean(PrefKey.USER_PRIVACY_TIPS.getName(), "user_agree_ui", true);
    }
    
    public static void markDisagreedUi() {
        PrefUtils.putBoolean(PrefKey.USER_PRIVACY_TIPS.getName(), "user_disagree_ui", true);
    }
    
    public static void setProtocolExecuted(boolean executed) {
        PrefUtils.putBoolean(PrefKey.USER_PRIVACY_TIPS.getName(), "sp_value_protocol_click_executed", executed);
    }
}
