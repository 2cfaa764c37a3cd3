package app.res;

/**
 * 应用资源常量类
 */
public final class AppResources {
    public static final int ic_launcher = R.mipmap.ic_launcher;
}
