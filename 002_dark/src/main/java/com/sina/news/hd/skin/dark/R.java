package com.sina.news.hd.skin.dark;

public final class R {

    public static final class color {
        public static final int activity_background = 0x7f010000;
        public static final int audio_button_grey = 0x7f010001;
        public static final int background_2 = 0x7f010002;
        public static final int bg_alert_dialog = 0x7f010003;
        public static final int bg_bt_forward_cancel = 0x7f010004;
        public static final int bg_retweet_card = 0x7f010005;
        public static final int blue_2 = 0x7f010006;
        public static final int card_placeholder_background = 0x7f010007;
        public static final int card_placeholder_foreground = 0x7f010008;
        public static final int common_background_card = 0x7f010009;
        public static final int common_bg_color = 0x7f01000a;
        public static final int common_icon = 0x7f01000b;
        public static final int common_text = 0x7f01000c;
        public static final int divider_line = 0x7f01000d;
        public static final int feed_selected = 0x7f01000e;
        public static final int home_tab_selected = 0x7f01000f;
        public static final int home_tab_unselect = 0x7f010010;
        public static final int line_1 = 0x7f010011;
        public static final int line_2 = 0x7f010012;
        public static final int mine_item_bg = 0x7f010013;
        public static final int mine_login_bt_bg = 0x7f010014;
        public static final int mine_logout_bt_bg = 0x7f010015;
        public static final int play_list_select_bg = 0x7f010016;
        public static final int progress_background = 0x7f010017;
        public static final int progress_buffer = 0x7f010018;
        public static final int progress_foreground = 0x7f010019;
        public static final int selector_article_btn_enabled = 0x7f01001a;
        public static final int selector_channel_tab_text_color = 0x7f01001b;
        public static final int tab_item_selected_bg = 0x7f01001c;
        public static final int tab_item_selected_text_color = 0x7f01001d;
        public static final int tab_item_unselected_bg = 0x7f01001e;
        public static final int tab_item_unselected_text_color = 0x7f01001f;
        public static final int text_1 = 0x7f010020;
        public static final int text_10 = 0x7f010021;
        public static final int transparent = 0x7f010022;
        public static final int weibo_time_text = 0x7f010023;

        private color() {}
    }

    public static final class drawable {
        public static final int audio_progressbar = 0x7f020000;
        public static final int background_home_page = 0x7f020001;
        public static final int background_player_bottom = 0x7f020002;
        public static final int bg_weibo_card = 0x7f020003;
        public static final int bg_weibo_login_image = 0x7f020004;
        public static final int default_progress = 0x7f020005;
        public static final int ic_common_loading = 0x7f020006;
        public static final int ic_logo_default = 0x7f020007;
        public static final int ic_settings = 0x7f020008;
        public static final int icon_audio_listen_chosen = 0x7f020009;
        public static final int icon_audio_listen_unchosen = 0x7f02000a;
        public static final int icon_audio_pause = 0x7f02000b;
        public static final int icon_audio_play = 0x7f02000c;
        public static final int icon_back = 0x7f02000d;
        public static final int icon_back_v4 = 0x7f02000e;
        public static final int icon_btn_audio_next = 0x7f02000f;
        public static final int icon_btn_audio_playlist = 0x7f020010;
        public static final int icon_btn_audio_playlist_expand = 0x7f020011;
        public static final int icon_btn_audio_previous = 0x7f020012;
        public static final int icon_btn_audio_previous_grey = 0x7f020013;
        public static final int icon_close_48 = 0x7f020014;
        public static final int icon_find_chosen = 0x7f020015;
        public static final int icon_find_unchosen = 0x7f020016;
        public static final int icon_mine_chosen = 0x7f020017;
        public static final int icon_mine_item_about = 0x7f020018;
        public static final int icon_mine_item_clean = 0x7f020019;
        public static final int icon_mine_item_person_setting = 0x7f02001a;
        public static final int icon_mine_unchosen = 0x7f02001b;
        public static final int icon_mine_user_placeholder = 0x7f02001c;
        public static final int icon_toutiao_chosen = 0x7f02001d;
        public static final int icon_toutiao_unchosen = 0x7f02001e;
        public static final int icon_video_chosen = 0x7f02001f;
        public static final int icon_video_unchosen = 0x7f020020;
        public static final int icon_weibo_chosen = 0x7f020021;
        public static final int icon_weibo_comment_bar_comment = 0x7f020022;
        public static final int icon_weibo_comment_bar_praised = 0x7f020023;
        public static final int icon_weibo_comment_bar_repost = 0x7f020024;
        public static final int icon_weibo_comment_bar_unpraise = 0x7f020025;
        public static final int icon_weibo_unchosen = 0x7f020026;
        public static final int image_splash_logo = 0x7f020027;
        public static final int image_splash_slogan = 0x7f020028;
        public static final int img_mine_item_about = 0x7f020029;
        public static final int img_mine_item_clean_cache = 0x7f02002a;
        public static final int img_mine_item_personalise_setting = 0x7f02002b;
        public static final int logo_normal = 0x7f02002c;
        public static final int selector_channel_tab_audio_icon = 0x7f02002d;
        public static final int selector_channel_tab_find_icon = 0x7f02002e;
        public static final int selector_channel_tab_mine_icon = 0x7f02002f;
        public static final int selector_channel_tab_toutiao_icon = 0x7f020030;
        public static final int selector_channel_tab_video_icon = 0x7f020031;
        public static final int selector_channel_tab_weibo_icon = 0x7f020032;
        public static final int shape_audio_list_bg = 0x7f020033;
        public static final int shape_bg_customize_toast = 0x7f020034;
        public static final int shape_new_pic_content_bg_down_to_up = 0x7f020035;
        public static final int verified_blue = 0x7f020036;
        public static final int verified_gold = 0x7f020037;
        public static final int verified_grey = 0x7f020038;
        public static final int verified_red = 0x7f020039;
        public static final int verified_yellow = 0x7f02003a;
        public static final int weibo_retweeted_arrow = 0x7f02003b;

        private drawable() {}
    }

    private R() {}
}
