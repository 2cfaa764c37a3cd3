package app.player;

/**
 * 播放会话监听：开始播放、暂停、恢复
 */
public interface LocalResourceCache {
    void onPlay();

    void onPause();

    void onResume();
}
