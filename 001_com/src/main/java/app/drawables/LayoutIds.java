package app.drawables;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class LayoutIds {
    public static final int fragment_audio_content = R.layout.fragment_audio_content;
    public static final int fragment_audio_panel_bottom = R.layout.fragment_audio_panel_bottom;
    public static final int item_audio_play_list = R.layout.item_audio_play_list;
    public static final int item_weibo_play_list = R.layout.item_weibo_play_list;
    public static final int layout_audio_channel = R.layout.layout_audio_channel;
    public static final int layout_main_entry = R.layout.layout_main_entry;
}
