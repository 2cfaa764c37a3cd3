/*
 * Provides static helpers used around event upload: reporting deleted events to the configured
 * reporter, gzip and Base64 encoding of payloads, picking out expired events, checking
 * connectivity, and small file helpers. gzip passes its IOException on to the caller. The network
 * and file helpers catch errors and return a default such as "unknown", false, null or an empty
 * string.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import app.config.AppConfigManager;

import app.event.BaseEvent;
import app.event.TrackableEvent;
import upload.Clock;
import app.log.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * 与网络和file	 关联的方法
 */
public class NetAndFileUtils {

    //回调删除的日志并上报
    public static void reportDeletedLogs(int deleteType, int deleteReason, List<TrackableEvent> events) {

        // Sends nothing for a null or empty list or when no reporter is configured. The list
        // object itself goes into the map under deleteEvent, so the reporter receives the events
        // and not a serialized copy.
        if (events == null || events.size() == 0) {
            return;
        }
        if (AppConfigManager.getInstance().getReporter() == null) {
            return;
        }

        try {
            Map<String,Object> map = new HashMap<>();
            map.put("type","delete");
            map.put("deleteType",deleteType);
            map.put("deleteReason",deleteReason);
            map.put("deleteEvent",events);
            map.put("logReason","回调删除日志上报");
            AppConfigManager.getInstance().getReporter().reportCode("sendDeleteCodeLog",map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // gzip
    public static byte[] gzip(byte[] primData) throws IOException {
        // Null or empty input is returned as is, uncompressed, so a caller can get null back.
        if (primData == null || primData.length == 0) {
            return primData;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bos);
        gzip.write(primData);
        // Closing the GZIP stream writes the trailer, so it must happen before toByteArray or the
        // output would be incomplete.
        gzip.close();
        bos.flush();
        primData = bos.toByteArray();
        bos.close();
        return primData;
    }

    /**
     * base64 编码
     */
    public static byte[] base64Encode(byte[] sourceData) {
        if (sourceData != null && sourceData.length != 0) {
            // NO_WRAP keeps the output on one line with no inserted line breaks. Null or empty
            // input comes back unchanged.
            sourceData = Base64.encode(sourceData, 0, sourceData.length, Base64.NO_WRAP);
        }
        return sourceData;
    }

    /**
     * 筛选出过期的事件
     */
    public static List<TrackableEvent> filterExpired(List<TrackableEvent> events, long expire) {
        // Returns a new list holding the events whose age, measured as Clock.now() minus their
        // timestamp, is more than expire; the input list is not changed. For example, with now at
        // 10,000, a timestamp of 4,000 and expire of 5,000, the age is 6,000 and the event is
        // included, while an age of exactly 5,000 is not. A non-BaseEvent element throws during
        // the cast, and the events collected before it are returned.
        List<TrackableEvent> ret = new ArrayList<TrackableEvent>();
        if (events == null || events.isEmpty()) return ret;
        try {
            for (BaseEvent e : (List<BaseEvent>) (List) events) {
                if (Clock.now() - e.getEventTimestamp() > expire) {
                    ret.add(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getNetType() {
        String netType = "unknown";

        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. Only mobile and Wi-Fi
            // are named; any other type, no active network or an error leaves "unknown".
            ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getContext().getSystemService("connectivity");
            NetworkInfo activeInfo = manager.getActiveNetworkInfo();
            if (activeInfo != null) {
                int type = activeInfo.getType();
                switch (type) {
                    case ConnectivityManager.TYPE_MOBILE:
                        netType = "mobile";
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        netType = "wifi";
                        break;
                }
            }
        }catch (Exception e){
            Log.e("sima: ","getNetType: error " + e.getMessage());
        }
        return netType;
    }

    /**
     * True only when an active network exists and reports that it is connected. A missing manager
     * or an exception gives false.
     */
    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return false;

            NetworkInfo activeInfo = manager.getActiveNetworkInfo();
            return activeInfo != null && activeInfo.isConnected();
        } catch (Exception e) {
            Logger.error("isNetworkAvailable error !!! " + e.getMessage());
        }
        return false;
    }

    /**
     * Creates the parent directories of the path and returns a File for it without creating the
     * file itself. mkdirs returns false when the directories already exist, so the isDirectory
     * check tells that case apart from a real failure, which returns null. A path with no
     * separator, or one only at index 0, skips directory creation, and a null name ends in the
     * catch with null.
     */
    public static File ensureFile(String fileName){
        File file = null;
        try {
            int pos = fileName.lastIndexOf(File.separator);
            if (pos > 0) {
                String dirs = fileName.substring(0, pos);
                File dirsFile = new File(dirs);
                if (!dirsFile.mkdirs() && !dirsFile.isDirectory()) {
                    return file;
                }
                file = new File(fileName);
                return file;
            }

            file = new File(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
    /**
     * 从文件中读取内容
     *
     * @param file {@linkplain File} 对象
     * @return 文件的内容字符串
     */
    public static String readFile(File file, String lineSeparator) {
        // Joins the lines with lineSeparator instead of the original line endings, using the
        // platform default charset. For example, lines "a" and "b" with "," give "a,b". A null or
        // missing file gives "". A read error gives "" as well, because the result is set only
        // after the loop finishes.
        String result = "";
        if (file == null) return result;

        if (file.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                try {
                    String tempString;
                    StringBuilder sb = new StringBuilder("");
                    boolean isFirstLine = true;
                    while ((tempString = bufferedReader.readLine()) != null) {
                        if (!isFirstLine) sb.append(lineSeparator);
                        isFirstLine = false;
                        sb.append(tempString);
                    }
                    result = sb.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 写文件内容
     *
     * @param file {@linkplain File}对象
     * @param content 需要写入的内容
     * @return {@linkplain Boolean} 写入成功：true；写入失败：false
     */
    public static boolean writeFile(File file, String content) {
        // Replaces the file's whole content with the default-charset bytes of content, because the
        // stream does not append. The result is true only once the write call has returned. A null
        // file gives false, and a null content throws inside the write and also ends as false.
        if (file == null) return false;
        boolean res = false;

        try {
            if (!file.exists()) file.createNewFile();
            FileOutputStream stream = new FileOutputStream(file);
            try {
                stream.write(content.getBytes());
                res = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                stream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

}
