/*
 * Turns log file names into upload results and passes them to LoganReporter. reportCopiedFiles
 * reads each name as a yyyy-MM-dd date and looks in the log directory for a file named with that
 * date's epoch-millisecond string. It then copies that file to name.copy and reports an error
 * result only when no copy was recorded. reportFile, reportFiles and reportResult forward results
 * without touching the disk.
 */
package sima.report;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import result.LogUploadResult;
import logfile.LogFileFactory;
import user.UserIdProvider;

public class LogFileUploader {

    /**
     * errorMessage keeps its default text unless an exception replaces it with that exception's
     * message.
     */
    static class CopyResult {
        boolean copied;
        String errorMessage = "file not found";
    }

    /**
     * Copies in 1024-byte chunks and overwrites the destination. It returns false on an empty path
     * or on any exception, and it closes both streams in the finally block.
     */
    private static boolean copyFile(String srcFile, String destFile) {
        if (TextUtils.isEmpty(srcFile) || TextUtils.isEmpty(destFile)) {
            return false;
        }

        boolean isSuccess = false;
        FileInputStream input = null;
        FileOutputStream out = null;
        try {
            input = new FileInputStream(new File(srcFile));
            out = new FileOutputStream(new File(destFile));
            byte[] buffer = new byte[1024];
            int len;
            while ((len = input.read(buffer)) >= 0) {
                out.write(buffer, 0, len);
                out.flush();
            }

            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

    /**
     * Parses with the device's default time zone, so the millisecond string is local midnight. A
     * name that does not start with a yyyy-MM-dd date throws ParseException.
     */
    private static String parseDateMillis(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long millis = format.parse(date).getTime();

        return String.valueOf(millis);
    }

    private static CopyResult copyForUpload(String filename, String loganLogPath) {
        CopyResult result = new CopyResult();
        result.copied = false;
        try {
            if (TextUtils.isEmpty(filename) || TextUtils.isEmpty(loganLogPath)) {
                return result;
            }

            // A ParseException is caught below and its message becomes errorMessage.
            String date = parseDateMillis(filename);
            if (fileExists(date, loganLogPath)) {
                String sourcePath = loganLogPath + File.separator + date;

                // A name that differs from the current user id counts as copied, and no file is
                // written.
                if (!filename.equals(String.valueOf(UserIdProvider.getUserId()))) {
                    result.copied = true;
                    return result;
                }

                // The source is named by the millisecond string, while the copy takes the original
                // name plus .copy.
                String destPath = loganLogPath + File.separator + filename + ".copy";
                if (copyFile(sourcePath, destPath)) {
                    result.copied = true;
                }
            }

        } catch (Exception e) {
            result.errorMessage = e.getMessage();
        }
        return result;
    }

    /**
     * Returns true only for an existing regular file; a directory of that name gives false.
     */
    private static boolean fileExists(String filename, String logLoganLogDir) {
        if (TextUtils.isEmpty(logLoganLogDir)) {
            return false;
        }
        if (TextUtils.isEmpty(filename)) {
            return false;
        }

        File file = new File(logLoganLogDir + File.separator + filename);
        if (file.exists() && file.isFile()) {
            return true;
        }

        return false;
    }

    /**
     * Skips empty entries and reports each failed copy on its own. Successful copies produce no
     * report here.
     */
    public static void reportCopiedFiles(String[] files, String taskId, boolean isInternal,
                                         String loganLogDir) {
        if (TextUtils.isEmpty(loganLogDir)) {
            return;
        }

        if (files == null || files.length == 0) {
            return;
        }

        for (int i = 0; i < files.length; i++) {
            String filePath = files[i];
            if (!TextUtils.isEmpty(filePath)) {
                CopyResult result = copyForUpload(filePath, loganLogDir);
                if (!result.copied) {
                    LogUploadResult logUploadResult = LogFileFactory.getInstance().createErrorResult(filePath, result.errorMessage);
                    LoganReporter.reportLoganResult(logUploadResult, taskId, isInternal);
                }
            }
        }
    }


    public static void reportFile(File toBeUploadFile, String taskId, boolean isInternal) {
        LogUploadResult result = LogFileFactory.getInstance().createFileResult(toBeUploadFile);
        LoganReporter.reportLoganResult(result, taskId, isInternal);
    }

    /**
     * Builds one result for each non-empty path without checking the disk.
     */
    public static void reportFiles(String[] files, String taskId, boolean isInternal) {
        if (files == null || files.length == 0) {
            return;
        }

        for (int i = 0; i < files.length; i++) {
            String filePath = files[i];
            if (!TextUtils.isEmpty(filePath)) {
                LogUploadResult logUploadResult = LogFileFactory.getInstance().createResult(filePath);
                LoganReporter.reportLoganResult(logUploadResult, taskId, isInternal);
            }
        }
    }

    public static void reportResult(LogUploadResult result, String taskId, boolean isInternal) {
        LoganReporter.reportLoganResult(result, taskId, isInternal);
    }

}
