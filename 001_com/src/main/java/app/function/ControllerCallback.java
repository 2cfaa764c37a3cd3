package app.function;

/**
 * 播放控制器回调的标记接口：错误通知时交给监听者的控制器引用（见 ControllerRef）
 */
public interface ControllerCallback {
}
