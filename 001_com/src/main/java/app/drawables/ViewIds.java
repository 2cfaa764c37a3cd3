package app.drawables;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class ViewIds {
    public static final int content_empty_view = R.id.content_empty_view;
    public static final int cover_shadow = R.id.cover_shadow;
    public static final int default_loading = R.id.default_loading;
    public static final int default_reloading = R.id.default_reloading;
    public static final int icon_audio_playing = R.id.icon_audio_playing;
    public static final int iv_audio_content_author_cover = R.id.iv_audio_content_author_cover;
    public static final int iv_cover = R.id.iv_cover;
    public static final int iv_news_cover = R.id.iv_news_cover;
    public static final int iv_play_indicator = R.id.iv_play_indicator;
    public static final int iv_player_next_btn = R.id.iv_player_next_btn;
    public static final int iv_player_play_btn = R.id.iv_player_play_btn;
    public static final int iv_player_previous_btn = R.id.iv_player_previous_btn;
    public static final int iv_playlist = R.id.iv_playlist;
    public static final int iv_weibo_hot_flag = R.id.iv_weibo_hot_flag;
    public static final int ll_audio_entries = R.id.ll_audio_entries;
    public static final int ll_audio_item_container = R.id.ll_audio_item_container;
    public static final int ll_author_time = R.id.ll_author_time;
    public static final int ll_bottom_player = R.id.ll_bottom_player;
    public static final int ll_media_info = R.id.ll_media_info;
    public static final int ll_title_info = R.id.ll_title_info;
    public static final int news_feed_layout = R.id.news_feed_layout;
    public static final int news_recycle_view = R.id.news_recycle_view;
    public static final int rl_weibo_hot_flag = R.id.rl_weibo_hot_flag;
    public static final int tv_audio_author_name = R.id.tv_audio_author_name;
    public static final int tv_audio_content_author = R.id.tv_audio_content_author;
    public static final int tv_audio_content_publish_time = R.id.tv_audio_content_publish_time;
    public static final int tv_audio_content_title = R.id.tv_audio_content_title;
    public static final int tv_audio_play_list_item_title = R.id.tv_audio_play_list_item_title;
    public static final int tv_audio_play_time = R.id.tv_audio_play_time;
    public static final int tv_channel_name = R.id.tv_channel_name;
    public static final int tv_no_data = R.id.tv_no_data;
    public static final int tv_title = R.id.tv_title;
}
