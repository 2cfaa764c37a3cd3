package app.player;

/**
 * 播放器的基本控制
 */
public interface PlayerControl {
    void next();

    void pause();

    void resume();

    boolean isPlaying();
}
