/*
 * Shows the power-on splash layout and, after a fixed 1.5 s delay, does one of three things: shows
 * the privacy prompt, runs the pending protocol action, or goes straight to the main screen. All
 * delayed work goes through one Handler whose queue is cleared in onDestroy. The shared listener
 * either records the user's choice and leaves for the main screen, or opens one of two web pages.
 * Configuration changes re-run screen size adaptation only when the new configuration differs from
 * the stored snapshot.
 */
package com.sina.news.pad.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvotor.lib.base.actionlog.bean.PageAttrs;
import com.pelvotor.lib.base.utils.kotlinx.ConfigurationKt;
import com.sina.autosize.AutoAdaptStrategy;
import com.sina.autosize.AutoSizeConfig;
import com.sina.news.hd.skin.SkinFactory;
import com.sina.news.pad.R;

import app.account2.ScreenManager;
import app.log.PageType;
import app.logcore.Logger;
import app.actionlog.ActionLogBuilder;
import app.misc.PrivacyPolicyHelper;
import app.agreement.AgreementListener;
import navigation.Navigator;
import page.PageCodeProvider;

public class PowerOnScreenActivity extends AppCompatActivity implements PageCodeProvider {

    private static final PageType TAG = PageType.POWER_ON;
    private Configuration currentConfiguration;

    private final int PRIVACY_DELAY_MILLS = 1500;
    private final Handler handler = new Handler();

    /**
     * onLinkClick opens the privacy page and onDismiss the agreement page. onPrivacyClick records
     * refusal and onAgree records acceptance, and both then open the main screen and finish this
     * activity.
     */
    private final AgreementListener listener = new AgreementListener() {
        @Override
        public void onLinkClick() {
            Navigator.openUrl("https://news.example/activities/hd_privacy2.d.html");
            Logger.debug(TAG, "PrivacyClickListener onClickUserPrivacy");
        }

        @Override
        public void onDismiss() {
            Navigator.openUrl("https://news.example/activities/hd_agreement2.d.html");
            Logger.debug(TAG, "PrivacyClickListener onClickUserProtocol");
        }

        @Override
        public void onPrivacyClick() {
            PrivacyPolicyHelper.markDisagreedUi();
            Navigator.openMain(PowerOnScreenActivity.this);
            finish();
            Logger.debug(TAG, "PrivacyClickListener onDisAgree");
        }

        @Override
        public void onAgree() {
            PrivacyPolicyHelper.markAgreedUi();
            Navigator.openMain(PowerOnScreenActivity.this);
            finish();
            Logger.debug(TAG, "PrivacyClickListener onAgree");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending delayed task, so none navigates or shows the prompt after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void checkUserPrivacy() {
        // Exactly one branch posts a task, always after PRIVACY_DELAY_MILLS; the prompt check wins
        // over the protocol check when both hold.
        if (PrivacyPolicyHelper.needsPrivacyPrompt()) {
            Logger.debug(TAG, "main showProtocol");
            handler.postDelayed(() -> {
                PrivacyPolicyHelper.showPrivacy(PowerOnScreenActivity.this, listener);
            }, PRIVACY_DELAY_MILLS);
        } else if (PrivacyPolicyHelper.shouldShowPrivacy()) {
            Logger.debug(TAG, "main executeProtocolClick");
            handler.postDelayed(() -> {
                PrivacyPolicyHelper.runProtocolAction(listener);
            }, PRIVACY_DELAY_MILLS);
        } else {
            // 1.5秒后跳转到主页面
            handler.postDelayed(() -> {
                Navigator.openMain(PowerOnScreenActivity.this);
                finish();
            }, PRIVACY_DELAY_MILLS);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Compares against the snapshot from the previous call or from onCreate. Adaptation is
        // re-applied only on a real change, and skipped if no strategy is set.
        if (ConfigurationKt.isConfigurationChanged(currentConfiguration, newConfig)) {
            AutoAdaptStrategy strategy = AutoSizeConfig.getInstance().getAutoAdaptStrategy();
            if (strategy != null) {
                strategy.applyAdapt(this, this);
            }
        }
        // Stored as a copy, so the next comparison uses this state rather than the object passed
        // in.
        currentConfiguration = new Configuration(newConfig);
        super.onConfigurationChanged(newConfig);
        ScreenManager.onActivityCreated(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Installed before super.onCreate and setContentView so it is in place when the layout is
        // inflated.
        SkinFactory.install(this);
        // Baseline snapshot for the first onConfigurationChanged.
        currentConfiguration = new Configuration(getResources().getConfiguration());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_on);
        ActionLogBuilder.create().sendResponseOnce(PageAttrs.create(this), "O2");
        checkUserPrivacy();
        ScreenManager.onActivityCreated(this);
    }

    @Override
    public String generatePageCode() {
        return "PC2";
    }

    @Override
    public boolean isPowerOn() {
        return true;
    }
}
