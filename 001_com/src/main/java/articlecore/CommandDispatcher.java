package articlecore;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.log.PageType;
import app.logcore.Logger;

/**
 * Hands a command of the article page (window.jsBridge.process {method, ...}) to the fragment's
 * public method of the same name, which takes the command's whole JSON. Names outside the page's
 * commands are ignored.
 */
public final class CommandDispatcher {

    private static final Set<String> COMMANDS = new HashSet<>(Arrays.asList(
            "htmlReady", "loadContentSuccess", "imgClick", "imgsClick", "imageGroupClick",
            "hdImageGroupClick", "hdImgsClick", "loadImg", "loadImgs", "gifEnterScreen",
            "gifLeaveScreen", "playVideo", "recommendClick", "recommendExpose", "urlClick"));

    private CommandDispatcher() {
    }

    public static void dispatch(Fragment fragment, String cmd, String json) {
        if (fragment == null || !COMMANDS.contains(cmd)) {
            Logger.debug(PageType.ARTICLE, "command not handled: " + cmd);
            return;
        }
        try {
            fragment.getClass().getMethod(cmd, String.class).invoke(fragment, json);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            Logger.debug(PageType.ARTICLE, "command not handled: " + cmd);
        } catch (InvocationTargetException e) {
            Logger.errorThrowable(PageType.ARTICLE, e.getCause(), "command failed: " + cmd);
        }
    }
}
