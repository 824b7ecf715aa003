/*
 * Handles connectivity broadcasts by logging whether the active network is connected.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lantavan.goodname.Log.PrettyLogger;

/**
 * Logs each change of the network state.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both log as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        PrettyLogger.info("network connected: " + (info != null && info.isConnected()));
    }
}
