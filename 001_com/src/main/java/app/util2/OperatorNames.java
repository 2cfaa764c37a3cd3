/*
 * Maps carrier codes to display names and checks connectivity through the Application held by
 * AppContext.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;

/**
 * 运营商名称相关工具类
 */
public final class OperatorNames {

    /**
     * Public and mutable, filled by an instance initializer of an anonymous HashMap subclass.
     */
    public static final HashMap<String, String> operatorNames =  new HashMap<String, String>() {
        {
            put("CMCC", "中国移动");
            put("CUCC", "中国联通");
            put("CTCC", "中国电信");
            put("CTTT", "中国铁通");
        }
    };

    public static boolean isNetworkConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo2();
        return networkInfo != null && networkInfo.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo2() {
        // Needs AppContext.setApplication to have run, or getApplication throws.
        ConnectivityManager cm = (ConnectivityManager) AppContext.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
