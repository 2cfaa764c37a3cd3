/*
 * Debug screen that shows build and device details and lets the user choose between the online and
 * the test API. initView binds the views and click listeners, and initData must run after it
 * because it writes into those views. initData checks the radio button that matches DebugSwitch
 * and fills the info text. Confirm saves the chosen mode to DebugSwitch and to the "debug_mode"
 * preference, then closes the screen. Copy puts the info text on the clipboard and then confirms.
 */
package com.pelvotor.module.homepage.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.lib.base.ui.mvp.AbsPresenter;
import com.pelvotor.lib.base.base.activity.BaseHDActivity;

import app.store.AppConfig;

import debug.DebugSwitch;

import deviceid.DeviceIdProvider;

import mvp.BaseView;

import app.device.PrefUtils;

import app.resources6.LayoutIds;
import app.resources6.ResourceColor;
import app.resources6.ViewIds;

import app.fragment.ScreenUtils;

public class DebugActivity extends BaseHDActivity {

    private RadioGroup mDebugApiRg;
    /**
     * confirm reads only this button's checked state, so any state other than online checked means
     * the test API.
     */
    private RadioButton mDebugContentTestApiBtn;
    private RadioButton mDebugContentOnlineApiBtn;
    private TextView mDebugContentInfoTv;
    private TextView mDebugCopyTv;
    private TextView mDebugConfirmTv;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_debug;
    }

    @Override
    public String getTagId() {
        return null;
    }

    @Override
    protected AbsPresenter newPresenter() {
        // The screen has no presenter; it works directly with its views and the static switch.
        return null;
    }

    @Override
    protected BaseView newView() {
        // The activity acts as its own view.
        return this;
    }

    @Override
    protected void initView(View view) {
        mDebugApiRg = findViewById(ViewIds.rg_debug_api_group);
        mDebugContentTestApiBtn = findViewById(ViewIds.rb_debug_test_api);
        mDebugContentOnlineApiBtn = findViewById(ViewIds.rb_debug_online_api);
        mDebugContentInfoTv = findViewById(ViewIds.tv_debug_content_info);
        mDebugCopyTv = findViewById(ViewIds.tv_debug_copy);
        mDebugConfirmTv = findViewById(ViewIds.tv_debug_confirm);

        // Both text views use the activity as their listener; onBaseClick tells them apart by view
        // id.
        mDebugCopyTv.setOnClickListener(this);
        mDebugConfirmTv.setOnClickListener(this);
    }

    @Override
    protected void initData(Intent intent) {
        // Exactly one button is checked so that confirming without any change keeps the current
        // mode.
        if (DebugSwitch.isOnlineApi()) {
            mDebugContentOnlineApiBtn.setChecked(true);
            mDebugContentTestApiBtn.setChecked(false);
        } else {
            mDebugContentOnlineApiBtn.setChecked(false);
            mDebugContentTestApiBtn.setChecked(true);
        }
        // Builds eight label/value lines with no trailing newline; copy places this exact text on
        // the clipboard.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<version_name>: ")
                .append(AppConfig.versionName)
                .append("\n")
                .append("<version_code>: ")
                .append(AppConfig.versionCode)
                .append("\n")
                .append("<chwm>: ")
                .append(AppConfig.appId)
                .append("\n")
                .append("<debug/release>: ")
                .append(AppConfig.debugFlag ? "Debug" : "Release")
                .append("\n")
                .append("<device_id>: ")
                .append(DeviceIdProvider.getInstance().getDeviceId())
                .append("\n")
                .append("<branch>: ")
                .append(AppConfig.branch)
                .append("\n")
                .append("<commit_id>: ")
                .append(AppConfig.commitId)
                .append("\n")
                .append("<build_time>: ")
                .append(AppConfig.buildTime);
        mDebugContentInfoTv.setText(stringBuilder.toString());

    }

    @Override
    public void onBaseClick(View view) {
        // Clicks from any other id are ignored.
        if (view.getId() == ViewIds.tv_debug_copy) {
            copy();
        } else if (view.getId() == ViewIds.tv_debug_confirm) {
            confirm();
        }
    }

    private void confirm() {
        // The preference value is the inverse of the switch: the online API stores "off" and the
        // test API stores "on".
        if (mDebugContentOnlineApiBtn.isChecked()) {
            DebugSwitch.setOnlineApi(true);
            PrefUtils.putString("application", "debug_mode", "off");
        } else {
            DebugSwitch.setOnlineApi(false);
            PrefUtils.putString("application", "debug_mode", "on");
        }
        // The screen closes only after both the switch and the preference have been written.
        finish();
    }

    private void copy() {
        // Copies the text currently shown, that is, what initData wrote.
        ClipData clipData = ClipData.newPlainText("debugInfo", mDebugContentInfoTv.getText().toString());
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(clipData);
        // Copying also applies the selected API and closes the screen, because it goes through
        // confirm.
        confirm();
    }

    @Override
    protected void initToolbar(Toolbar toolbar, TextView titleText, TextView titleRightText) {
        titleText.setText("调试信息");
        // mToolbar is a base-class field; styling is skipped when it is absent, but the title is
        // still set.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(ResourceColor.background_2_normal));

            ViewGroup.LayoutParams layoutParams = mToolbar.getLayoutParams();
            // The bar height is fixed at 46 dp, converted to pixels for the current screen.
            layoutParams.height = ScreenUtils.dpToPx(46f);
            mToolbar.setLayoutParams(layoutParams);
        }
    }
}
