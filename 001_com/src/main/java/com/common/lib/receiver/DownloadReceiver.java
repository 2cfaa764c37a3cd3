/*
 * Receives DownloadManager broadcasts and, for the download-complete action only, passes the
 * download id to at most one listener; other actions are ignored, and nothing is reported until a
 * listener has been set.
 */
package com.common.lib.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadReceiver extends BroadcastReceiver {
    private OnDownloadCompleteListener listener;

    public interface OnDownloadCompleteListener {
        void onDownloadComplete(long downloadId);
    }

    public void setOnDownloadCompleteListener(OnDownloadCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Falls back to -1 when the broadcast carries no id, so a listener may receive -1.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        switch (intent.getAction()) {
            case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                if (listener != null) {
                    listener.onDownloadComplete(downloadId);
                }
                break;
        }
    }

}
