/*
 * Loads the extra dex code on the IntentService worker thread and logs how long it took. It then
 * restarts through SdkBootstrap and ends the process.
 */
package com.sina.news.pad.dex;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import dexloader.DexLoader;

import bootstrap.SdkBootstrap;

public class DexService extends IntentService {

    public DexService() {
        super(DexService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            long startTime = System.currentTimeMillis();
            DexLoader.load(getApplication());
            Log.w("<dex>", "cold: " + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            Log.e("<dex>", "Dex Exception: ", e);
        }
        // Runs whether or not loading failed, so each handled intent ends in a restart and process
        // exit.
        SdkBootstrap.restart(getApplicationContext());
        System.exit(0);
    }
}
