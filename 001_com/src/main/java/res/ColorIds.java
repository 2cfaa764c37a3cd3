package res;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class ColorIds {
    public static final int audio_play_list_playing = R.color.audio_play_list_playing;
    public static final int common_text = R.color.common_text;
    public static final int play_list_select_bg = R.color.play_list_select_bg;
    public static final int transparent = R.color.transparent;
}
