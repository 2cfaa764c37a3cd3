/*
 * When run, calls requestGkApi and then requestQeApi on the shared GkManager instance.
 */
package app.request;

import android.os.Handler;

import app.gk.GkManager;

public class FlushHandler extends Handler implements Runnable {
    public void run() {
        GkManager.getInstance().requestGkApi();
        GkManager.getInstance().requestQeApi();
    }
}
