package com.sina.news.hd.skin.light;

public final class R {
    private R() {
    }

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

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_10 = 0x7f020000;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int audio_progressbar = 0x7f030000;
        public static final int background_home_page = 0x7f030001;
        public static final int background_player_bottom = 0x7f030002;
        public static final int bg_double_fragment = 0x7f030003;
        public static final int bg_weibo_card = 0x7f030004;
        public static final int bg_weibo_login_image = 0x7f030005;
        public static final int default_progress = 0x7f030006;
        public static final int ic_common_loading = 0x7f030007;
        public static final int ic_logo_default = 0x7f030008;
        public static final int ic_settings = 0x7f030009;
        public static final int icon_audio_listen_chosen = 0x7f03000a;
        public static final int icon_audio_listen_unchosen = 0x7f03000b;
        public static final int icon_audio_pause = 0x7f03000c;
        public static final int icon_audio_play = 0x7f03000d;
        public static final int icon_back = 0x7f03000e;
        public static final int icon_back_v4 = 0x7f03000f;
        public static final int icon_btn_audio_next = 0x7f030010;
        public static final int icon_btn_audio_playlist = 0x7f030011;
        public static final int icon_btn_audio_playlist_expand = 0x7f030012;
        public static final int icon_btn_audio_previous = 0x7f030013;
        public static final int icon_btn_audio_previous_grey = 0x7f030014;
        public static final int icon_close_48 = 0x7f030015;
        public static final int icon_find_chosen = 0x7f030016;
        public static final int icon_find_unchosen = 0x7f030017;
        public static final int icon_mine_chosen = 0x7f030018;
        public static final int icon_mine_item_about = 0x7f030019;
        public static final int icon_mine_item_clean = 0x7f03001a;
        public static final int icon_mine_item_person_setting = 0x7f03001b;
        public static final int icon_mine_unchosen = 0x7f03001c;
        public static final int icon_mine_user_placeholder = 0x7f03001d;
        public static final int icon_toutiao_chosen = 0x7f03001e;
        public static final int icon_toutiao_unchosen = 0x7f03001f;
        public static final int icon_video_chosen = 0x7f030020;
        public static final int icon_video_unchosen = 0x7f030021;
        public static final int icon_weibo_chosen = 0x7f030022;
        public static final int icon_weibo_comment_bar_comment = 0x7f030023;
        public static final int icon_weibo_comment_bar_praised = 0x7f030024;
        public static final int icon_weibo_comment_bar_repost = 0x7f030025;
        public static final int icon_weibo_comment_bar_unpraise = 0x7f030026;
        public static final int icon_weibo_unchosen = 0x7f030027;
        public static final int image_splash_logo = 0x7f030028;
        public static final int image_splash_slogan = 0x7f030029;
        public static final int img_mine_item_about = 0x7f03002a;
        public static final int img_mine_item_clean_cache = 0x7f03002b;
        public static final int img_mine_item_personalise_setting = 0x7f03002c;
        public static final int logo_normal = 0x7f03002d;
        public static final int selector_channel_tab_audio_icon = 0x7f03002e;
        public static final int selector_channel_tab_find_icon = 0x7f03002f;
        public static final int selector_channel_tab_mine_icon = 0x7f030030;
        public static final int selector_channel_tab_toutiao_icon = 0x7f030031;
        public static final int selector_channel_tab_video_icon = 0x7f030032;
        public static final int selector_channel_tab_weibo_icon = 0x7f030033;
        public static final int shape_audio_list_bg = 0x7f030034;
        public static final int shape_bg_customize_toast = 0x7f030035;
        public static final int shape_new_pic_content_bg_down_to_up = 0x7f030036;
        public static final int veirfied_yellow = 0x7f030037;
        public static final int verified_blue = 0x7f030038;
        public static final int verified_gold = 0x7f030039;
        public static final int verified_grey = 0x7f03003a;
        public static final int verified_red = 0x7f03003b;
        public static final int verified_yellow = 0x7f03003c;
        public static final int weibo_retweeted_arrow = 0x7f03003d;

        private drawable() {
        }
    }
}
