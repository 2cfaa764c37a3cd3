package logfilter;

/** Whether log lines are printed and written to file. */
public final class LogFilter {
    private static boolean printLog;
    private static boolean writeFile;

    public static void setPrintLog(boolean print) {
        printLog = print;
    }

    public static void setWriteFile(boolean write) {
        writeFile = write;
    }

    public static boolean isPrintLog() {
        return printLog;
    }

    public static boolean isWriteFile() {
        return writeFile;
    }
}
