/*
 * Debounces connectivity broadcasts: each received broadcast schedules a check one second later on
 * a Handler, and a local broadcast with action ACTION_LOCAL_STATE_CHANGED is sent only when the
 * connected state differs from the last recorded one. That last state is static, so it is shared
 * by every instance of the receiver.
 */
package com.common.lib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util2.OperatorNames;

public class NetWorkChangeReceiver extends BroadcastReceiver implements Runnable {
	public static final String TAG = NetWorkChangeReceiver.class.getSimpleName();

	/**
	 * Starts true, so a first check that finds a connection sends nothing; only a drop, or a later
	 * reconnect, triggers the local broadcast.
	 */
	private static boolean lastConnected = true;//是否联网;
	
	private Context context;
	private Handler handler = new Handler();
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		// Each broadcast posts its own check, but a check that sees no change returns early.
		handler.postDelayed(this, 1000);
	}
	
	@Override
	public void run() {
		boolean isConnect = OperatorNames.isNetworkConnected();
		Log.i(TAG, "isConnect:" + isConnect + " sIsConnect:" + lastConnected);
		if (isConnect == lastConnected) {
			return;
		}else{
			lastConnected=isConnect;
		}
		dealNetType();
	}
	/**
	 * 广播出去Local
	 */
	private void dealNetType() {
		try {
			Log.i(TAG, "dealNetType");
			Intent intent = new Intent("ACTION_LOCAL_STATE_CHANGED");
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
