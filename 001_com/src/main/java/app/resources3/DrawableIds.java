/*
 * Holds one named int id per drawable as public static final fields of a final class with no
 * methods, so callers only read values and nothing here changes once the class is initialized.
 * Every id shares the high 16 bits 0x7F08, and the low 16 bits rise strictly in declaration order,
 * which is the character order of the names. Most fields carry their value in the declaration and
 * are compile-time constants. The rest are declared blank and given their value by the static
 * block at the end of the class. Both groups draw from one number sequence: the blank-final ids
 * fill the slots that the initialized fields skip.
 */
package app.resources3;

/**
 * Final and stateless apart from these ids: every member is a static final int, so no value can
 * change after class initialization, and no subclass can add or shadow ids under this class name.
 * The 745 fields span 0x7F080007 to 0x7F080325, which is 799 values, so 54 values in that range
 * belong to no field here; the larger skips are marked below.
 */
public final class DrawableIds {

    /**
     * drawable
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080007;
    /**
     * From 0x7F080007 through abc_vector_test at 0x7F08005C the ids run without a break: 86 fields
     * over 0x5C − 0x07 + 1 = 86 values, so inside this abc_ block each id is exactly one above the
     * previous field's.
     */
    public static final int abc_action_bar_item_background_material = 0x7F080008;
    public static final int abc_btn_borderless_material = 0x7F080009;
    public static final int abc_btn_check_material = 0x7F08000A;
    public static final int abc_btn_check_material_anim = 0x7F08000B;
    /**
     * The numeric suffixes _000 and _015 are only text in the name. The two ids are adjacent,
     * 0x7F08000C and 0x7F08000D, not fifteen apart, so no suffix can be turned into an offset from
     * a base id.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000C;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08000D;
    public static final int abc_btn_colored_material = 0x7F08000E;
    public static final int abc_btn_default_mtrl_shape = 0x7F08000F;
    public static final int abc_btn_radio_material = 0x7F080010;
    public static final int abc_btn_radio_material_anim = 0x7F080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080013;
    /**
     * In the same way, _00001 and _00012 sit on neighbouring ids 0x7F080014 and 0x7F080015. Name
     * order, not the number inside the name, decides which one is lower.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080015;
    public static final int abc_cab_background_internal_bg = 0x7F080016;
    public static final int abc_cab_background_top_material = 0x7F080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F080018;
    public static final int abc_control_background_material = 0x7F080019;
    public static final int abc_dialog_material_background = 0x7F08001A;
    public static final int abc_edit_text_material = 0x7F08001B;
    public static final int abc_ic_ab_back_material = 0x7F08001C;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08001D;
    public static final int abc_ic_clear_material = 0x7F08001E;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08001F;
    public static final int abc_ic_go_search_api_material = 0x7F080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080022;
    public static final int abc_ic_menu_overflow_material = 0x7F080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080026;
    public static final int abc_ic_search_api_material = 0x7F080027;
    public static final int abc_ic_star_black_16dp = 0x7F080028;
    public static final int abc_ic_star_black_36dp = 0x7F080029;
    public static final int abc_ic_star_black_48dp = 0x7F08002A;
    public static final int abc_ic_star_half_black_16dp = 0x7F08002B;
    public static final int abc_ic_star_half_black_36dp = 0x7F08002C;
    public static final int abc_ic_star_half_black_48dp = 0x7F08002D;
    public static final int abc_ic_voice_search_api_material = 0x7F08002E;
    public static final int abc_item_background_holo_dark = 0x7F08002F;
    public static final int abc_item_background_holo_light = 0x7F080030;
    public static final int abc_list_divider_material = 0x7F080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7F080032;
    public static final int abc_list_focused_holo = 0x7F080033;
    public static final int abc_list_longpressed_holo = 0x7F080034;
    public static final int abc_list_pressed_holo_dark = 0x7F080035;
    public static final int abc_list_pressed_holo_light = 0x7F080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7F08003A;
    public static final int abc_list_selector_holo_dark = 0x7F08003B;
    public static final int abc_list_selector_holo_light = 0x7F08003C;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F08003D;
    public static final int abc_popup_background_mtrl_mult = 0x7F08003E;
    public static final int abc_ratingbar_indicator_material = 0x7F08003F;
    public static final int abc_ratingbar_material = 0x7F080040;
    public static final int abc_ratingbar_small_material = 0x7F080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F080042;
    /**
     * The _000 and _005 pair again differ by one id (0x7F080043, 0x7F080044), which follows from
     * the sort rule rather than from the digits.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F080046;
    public static final int abc_seekbar_thumb_material = 0x7F080047;
    public static final int abc_seekbar_tick_mark_material = 0x7F080048;
    public static final int abc_seekbar_track_material = 0x7F080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F08004A;
    public static final int abc_spinner_textfield_background_material = 0x7F08004B;
    public static final int abc_switch_thumb_material = 0x7F08004C;
    public static final int abc_switch_track_mtrl_alpha = 0x7F08004D;
    public static final int abc_tab_indicator_material = 0x7F08004E;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F08004F;
    public static final int abc_text_cursor_material = 0x7F080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7F080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7F080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7F080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7F080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7F080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F08005A;
    public static final int abc_textfield_search_material = 0x7F08005B;
    public static final int abc_vector_test = 0x7F08005C;
    /**
     * The sequence skips here. abc_vector_test holds 0x7F08005C and this field holds 0x7F08005E,
     * and no field in this class holds 0x7F08005D. So the low half of an id is not a count of the
     * fields above it, and no position can be derived from it.
     */
    public static final int anim_audio_playing = 0x7F08005E;
    public static final int animation_common_spinner = 0x7F08005F;
    /**
     * The values 0x7F080060 (before this field) and 0x7F080062 to 0x7F080063 (after it) belong to
     * no field here, so audio_content_card_default at 0x7F080061 stands alone between two skips.
     */
    public static final int audio_content_card_default = 0x7F080061;
    public static final int audio_float_next_btn = 0x7F080064;
    public static final int audio_float_pause_btn = 0x7F080065;
    public static final int audio_float_play_btn = 0x7F080066;
    public static final int audio_news_layer_close = 0x7F080067;
    public static final int audio_news_next_ico = 0x7F080068;
    public static final int audio_news_next_ico_unable = 0x7F080069;
    public static final int audio_news_play_ico = 0x7F08006A;
    /**
     * audio_news_play_ico holds 0x7F08006A, and the next field jumps to 0x7F08006D. Neighbouring
     * names therefore do not guarantee neighbouring ids.
     */
    public static final int audio_news_previous_ico = 0x7F08006D;
    public static final int audio_news_previous_ico_unable = 0x7F08006E;
    public static final int audio_news_stop_ico = 0x7F080070;
    /**
     * The ids 0x7F080071 and 0x7F080072 are skipped between audio_news_stop_ico and this field.
     * The a-prefixed names still stay in ascending order around the skip.
     */
    public static final int audio_weibo_hot_tab = 0x7F080073;
    public static final int avd_hide_password = 0x7F080074;
    public static final int avd_show_password = 0x7F080075;
    public static final int back_white_icon_day_normal = 0x7F080076;
    public static final int background_1_color_selector = 0x7F080077;
    public static final int background_4_color_selector = 0x7F080078;
    /**
     * The _night field follows its base name because the extra suffix sorts after it, which yields
     * 0x7F080078 and 0x7F080079. The two are linked only by their names; nothing in this class
     * ties one id to the other.
     */
    public static final int background_4_color_selector_night = 0x7F080079;
    public static final int background_dialog_btn_left_selector = 0x7F08007A;
    public static final int background_dialog_btn_middle_selector = 0x7F08007B;
    public static final int background_dialog_btn_right_selector = 0x7F08007C;
    public static final int background_home_page = 0x7F08007D;
    /**
     * After background_home_page at 0x7F08007D, the values 0x7F08007E and 0x7F08007F are skipped.
     * The bg_ names begin at 0x7F080080 because "bg" sorts after "background".
     */
    public static final int bg_dialog_forward_content = 0x7F080080;
    public static final int bg_double_fragment = 0x7F080081;
    public static final int bg_feed_item_focus = 0x7F080082;
    /**
     * No field here holds 0x7F080083, so bg_feed_item_focus (0x7F080082) and this field are two
     * apart.
     */
    public static final int bg_follow_header_icon_day = 0x7F080084;
    public static final int bg_home_tab_chosen = 0x7F080085;
    public static final int bg_left_tab_select = 0x7F080086;
    /**
     * The values 0x7F080087 and 0x7F080088 are skipped between bg_left_tab_select and
     * bg_net_error_video.
     */
    public static final int bg_net_error_video = 0x7F080089;
    public static final int bg_open_find_feed = 0x7F08008A;
    public static final int bg_weibo_card = 0x7F08008B;
    public static final int bg_weibo_home_tab = 0x7F08008C;
    public static final int bg_weibo_image_list_text = 0x7F08008D;
    public static final int bg_weibo_refresh_btn = 0x7F08008E;
    public static final int bg_weibo_retweet_card = 0x7F08008F;
    public static final int btn_checkbox_checked_mtrl = 0x7F080090;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080091;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F080092;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080093;
    public static final int btn_radio_off_mtrl = 0x7F080094;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080095;
    public static final int btn_radio_on_mtrl = 0x7F080096;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F080097;
    /**
     * The btn_ block ends at 0x7F080097. The car_ block that starts here runs unbroken from
     * 0x7F080098 to 0x7F0800DD: 70 fields over 0xDD − 0x98 + 1 = 70 values.
     */
    public static final int car_alpha_jump_button_background = 0x7F080098;
    public static final int car_alpha_picker_button_background = 0x7F080099;
    public static final int car_button_background = 0x7F08009A;
    public static final int car_button_ripple_background = 0x7F08009B;
    public static final int car_button_ripple_background_dark = 0x7F08009C;
    public static final int car_button_ripple_background_light = 0x7F08009D;
    public static final int car_card_background = 0x7F08009E;
    public static final int car_card_ripple_background = 0x7F08009F;
    public static final int car_card_ripple_background_dark = 0x7F0800A0;
    public static final int car_card_ripple_background_light = 0x7F0800A1;
    public static final int car_card_rounded_background = 0x7F0800A2;
    public static final int car_card_rounded_bottom_background = 0x7F0800A3;
    public static final int car_card_rounded_top_background = 0x7F0800A4;
    public static final int car_checkbox = 0x7F0800A5;
    public static final int car_drawer_button_ripple_background = 0x7F0800A6;
    public static final int car_drawer_list_item_background = 0x7F0800A7;
    public static final int car_list_divider = 0x7F0800A8;
    public static final int car_list_divider_dark = 0x7F0800A9;
    public static final int car_list_divider_light = 0x7F0800AA;
    public static final int car_preference_divider = 0x7F0800AB;
    public static final int car_radio_button = 0x7F0800AC;
    public static final int car_scrollbar_thumb = 0x7F0800AD;
    public static final int car_seekbar_thumb = 0x7F0800AE;
    public static final int car_seekbar_track = 0x7F0800AF;
    public static final int car_spinner_dropdown_arrow = 0x7F0800B0;
    public static final int car_switch_thumb = 0x7F0800B1;
    /**
     * car_ui_ names come after car_switch_thumb because 'u' sorts after 's'. They also come before
     * car_unbounded_ripple_background because "ui" sorts before "un", so that field takes the last
     * id of the car_ run.
     */
    public static final int car_ui_activity_background = 0x7F0800B2;
    public static final int car_ui_divider = 0x7F0800B3;
    public static final int car_ui_focus_area_background_highlight = 0x7F0800B4;
    public static final int car_ui_focus_area_foreground_highlight = 0x7F0800B5;
    public static final int car_ui_icon_add = 0x7F0800B6;
    public static final int car_ui_icon_arrow_back = 0x7F0800B7;
    public static final int car_ui_icon_close = 0x7F0800B8;
    public static final int car_ui_icon_delete = 0x7F0800B9;
    public static final int car_ui_icon_down = 0x7F0800BA;
    public static final int car_ui_icon_edit = 0x7F0800BB;
    public static final int car_ui_icon_error = 0x7F0800BC;
    public static final int car_ui_icon_lock = 0x7F0800BD;
    public static final int car_ui_icon_overflow_menu = 0x7F0800BE;
    public static final int car_ui_icon_save = 0x7F0800BF;
    public static final int car_ui_icon_search = 0x7F0800C0;
    public static final int car_ui_icon_search_nav_icon = 0x7F0800C1;
    public static final int car_ui_icon_settings = 0x7F0800C2;
    public static final int car_ui_ime_wide_screen_background = 0x7F0800C3;
    public static final int car_ui_ime_wide_screen_content_area_background = 0x7F0800C4;
    public static final int car_ui_ime_wide_screen_input_area_background = 0x7F0800C5;
    public static final int car_ui_ime_wide_screen_input_area_tint_color = 0x7F0800C6;
    public static final int car_ui_ime_wide_screen_input_area_tint_error_color = 0x7F0800C7;
    public static final int car_ui_ime_wide_screen_no_content_background = 0x7F0800C8;
    public static final int car_ui_list_header_background = 0x7F0800C9;
    public static final int car_ui_list_item_avatar_icon_outline = 0x7F0800CA;
    public static final int car_ui_list_item_background = 0x7F0800CB;
    public static final int car_ui_list_item_divider = 0x7F0800CC;
    public static final int car_ui_list_limiting_message_background = 0x7F0800CD;
    public static final int car_ui_preference_icon_chevron = 0x7F0800CE;
    public static final int car_ui_preference_icon_chevron_disabled = 0x7F0800CF;
    public static final int car_ui_preference_icon_chevron_enabled = 0x7F0800D0;
    public static final int car_ui_recycler_view_ime_wide_screen_thumb = 0x7F0800D1;
    public static final int car_ui_recyclerview_button_ripple_background = 0x7F0800D2;
    public static final int car_ui_recyclerview_divider = 0x7F0800D3;
    public static final int car_ui_recyclerview_ic_down = 0x7F0800D4;
    public static final int car_ui_recyclerview_ic_up = 0x7F0800D5;
    public static final int car_ui_recyclerview_scrollbar_thumb = 0x7F0800D6;
    public static final int car_ui_toolbar_background = 0x7F0800D7;
    public static final int car_ui_toolbar_menu_item_divider = 0x7F0800D8;
    public static final int car_ui_toolbar_menu_item_icon_background = 0x7F0800D9;
    public static final int car_ui_toolbar_menu_item_icon_ripple = 0x7F0800DA;
    public static final int car_ui_toolbar_search_close_icon = 0x7F0800DB;
    public static final int car_ui_toolbar_search_search_icon = 0x7F0800DC;
    public static final int car_unbounded_ripple_background = 0x7F0800DD;
    /**
     * The checkbox_ _night variants again each take the id one above their day name, for example
     * 0x7F0800DE and 0x7F0800DF.
     */
    public static final int checkbox_autofullscreen_selector = 0x7F0800DE;
    public static final int checkbox_autofullscreen_selector_night = 0x7F0800DF;
    public static final int checkbox_setting_off = 0x7F0800E0;
    public static final int checkbox_setting_off_night = 0x7F0800E1;
    public static final int checkbox_setting_on = 0x7F0800E2;
    public static final int checkbox_setting_on_night = 0x7F0800E3;
    public static final int circular_gray_bg = 0x7F0800E4;
    public static final int common_black_gradual_down_to_up_shape = 0x7F0800E5;
    public static final int common_black_gradual_up_to_down_shape = 0x7F0800E6;
    public static final int content_empty = 0x7F0800E7;
    public static final int custom_layer_dialog_bg = 0x7F0800E8;
    /**
     * No field holds 0x7F0800E9, which lies between custom_layer_dialog_bg (0x7F0800E8) and this
     * field at 0x7F0800EA.
     */
    public static final int default_progress = 0x7F0800EA;
    public static final int default_progressbar = 0x7F0800EB;
    public static final int default_refresh_normal = 0x7F0800EC;
    public static final int design_bottom_navigation_item_background = 0x7F0800ED;
    public static final int design_fab_background = 0x7F0800EE;
    public static final int design_ic_visibility = 0x7F0800EF;
    public static final int design_ic_visibility_off = 0x7F0800F0;
    public static final int design_password_eye = 0x7F0800F1;
    /**
     * This is the last initialized field before the blank finals begin, at 0x7F0800F2. No field in
     * the class holds 0x7F0800F3 or 0x7F0800F4. The static block starts its values at 0x7F0800F5.
     */
    public static final int design_snackbar_background = 0x7F0800F2;
    /**
     * Declared without a value and set to 0x7F0800F5 by the static block. Because it is not a
     * constant variable, it cannot be a switch case label or an annotation element value. The
     * compiler rejects the class if the static block leaves it unassigned or assigns it twice.
     */
    public static final int divider_weibo_detail_comment;
    public static final int divider_weibo_detail_image;
    /**
     * All 176 emoji_ fields, from here through emoji_zuohengheng, are blank finals. The static
     * block fills them as one unbroken run from 0x7F0800F7 to 0x7F0801A6 (0x1A6 − 0xF7 + 1 = 176),
     * directly after divider_weibo_detail_image's 0x7F0800F6.
     */
    public static final int emoji_aini;
    public static final int emoji_aoteman;
    public static final int emoji_awsl;
    public static final int emoji_baibai;
    public static final int emoji_beishang;
    public static final int emoji_bishi;
    public static final int emoji_chanzui;
    public static final int emoji_chigua;
    /**
     * Digits sort before letters, so emoji_d_666 gets the first id of the emoji_d_ group,
     * 0x7F0800FF, ahead of emoji_d_baobao.
     */
    public static final int emoji_d_666;
    public static final int emoji_d_baobao;
    public static final int emoji_d_baoyibao;
    public static final int emoji_d_bingbujiandan;
    public static final int emoji_d_bizui;
    public static final int emoji_d_caihongpi;
    public static final int emoji_d_chijing;
    public static final int emoji_d_chuaishou;
    public static final int emoji_d_danshengou;
    public static final int emoji_d_ding;
    public static final int emoji_d_doge;
    public static final int emoji_d_erha;
    public static final int emoji_d_feijie;
    public static final int emoji_d_feizao;
    public static final int emoji_d_haixiu;
    public static final int emoji_d_hehe;
    public static final int emoji_d_heiha;
    public static final int emoji_d_heiheihei;
    public static final int emoji_d_huaixiao;
    public static final int emoji_d_jishou;
    public static final int emoji_d_jizhi;
    public static final int emoji_d_kaixueji;
    public static final int emoji_d_kuse;
    public static final int emoji_d_landelini;
    public static final int emoji_d_lang;
    public static final int emoji_d_miao;
    public static final int emoji_d_qinqin;
    public static final int emoji_d_shayan;
    public static final int emoji_d_shengbing;
    public static final int emoji_d_shenshou;
    public static final int emoji_d_shiwang;
    public static final int emoji_d_shuijiao;
    public static final int emoji_d_tanshou;
    public static final int emoji_d_tian;
    public static final int emoji_d_tuzi;
    public static final int emoji_d_wa;
    public static final int emoji_d_weiqu;
    public static final int emoji_d_wu;
    public static final int emoji_d_xingxingyan;
    public static final int emoji_d_xiongmao;
    public static final int emoji_d_xu;
    public static final int emoji_d_yingniunai;
    public static final int emoji_d_yun;
    public static final int emoji_d_yunbei;
    public static final int emoji_d_zhajipijiu;
    public static final int emoji_d_zhoumei;
    public static final int emoji_d_zhutou;
    public static final int emoji_d_zuiyou;
    /**
     * An underscore sorts before any lowercase letter. So the whole emoji_d_ group, 48 ids from
     * 0x7F0800FF to 0x7F08012E, comes before emoji_dacall at 0x7F08012F.
     */
    public static final int emoji_dacall;
    public static final int emoji_dahaqi;
    public static final int emoji_dalian;
    public static final int emoji_dora_kaixin_mobile;
    public static final int emoji_dora_meiwei_mobile;
    public static final int emoji_dora_qinqin_mobile;
    public static final int emoji_dora_wunai_mobile;
    public static final int emoji_dora_xiao_mobile;
    /**
     * emoji_dorachijing_mobile comes after emoji_dora_xiao_mobile because '_' sorts before 'c',
     * even though the names look closely related.
     */
    public static final int emoji_dorachijing_mobile;
    public static final int emoji_dorahan_mobile;
    public static final int emoji_dorahaose_mobile;
    public static final int emoji_duola_haipa;
    public static final int emoji_f_hufen;
    public static final int emoji_fengshan;
    public static final int emoji_ganmao;
    public static final int emoji_geili;
    public static final int emoji_geinixiaoxinxin;
    public static final int emoji_guile_mobile;
    public static final int emoji_guolai;
    public static final int emoji_guzhang;
    public static final int emoji_h_buyao;
    public static final int emoji_h_good;
    public static final int emoji_h_haha;
    public static final int emoji_h_jiayou;
    public static final int emoji_h_ok;
    public static final int emoji_h_quantou;
    public static final int emoji_h_woshou;
    public static final int emoji_h_ye;
    public static final int emoji_h_zan;
    public static final int emoji_h_zuoyi;
    public static final int emoji_haha;
    public static final int emoji_han;
    public static final int emoji_heixian;
    public static final int emoji_heng;
    public static final int emoji_huaxin;
    public static final int emoji_jiong;
    public static final int emoji_jqmweixiao_mobile;
    public static final int emoji_keai;
    public static final int emoji_kelian;
    public static final int emoji_ku;
    public static final int emoji_kun;
    public static final int emoji_l_shangxin;
    public static final int emoji_l_xin;
    /**
     * emoji_landelini is a separate field from emoji_d_landelini; the static block gives them
     * 0x7F08015A and 0x7F080116. The names differ only by the d_ prefix, so picking the wrong one
     * still compiles and returns the other id.
     */
    public static final int emoji_landelini;
    public static final int emoji_lazhu;
    public static final int emoji_lei;
    public static final int emoji_liekai;
    public static final int emoji_luck_fish;
    public static final int emoji_meng;
    public static final int emoji_nanhaier;
    public static final int emoji_nu;
    public static final int emoji_numa;
    public static final int emoji_nvhaier;
    public static final int emoji_o_binggun;
    public static final int emoji_o_dangao;
    public static final int emoji_o_dianying;
    public static final int emoji_o_fahongbao;
    public static final int emoji_o_feiji;
    public static final int emoji_o_ganbei;
    public static final int emoji_o_huatong;
    public static final int emoji_o_kafei;
    public static final int emoji_o_liwu;
    public static final int emoji_o_lvsidai;
    public static final int emoji_o_xigua;
    public static final int emoji_o_yinyue;
    public static final int emoji_o_zhaoxiangji;
    public static final int emoji_o_zhong;
    public static final int emoji_o_zixingche;
    public static final int emoji_o_zuqiu;
    public static final int emoji_qian;
    public static final int emoji_qiurao;
    public static final int emoji_ruo;
    public static final int emoji_shenma;
    public static final int emoji_shoutao;
    public static final int emoji_shuai2;
    public static final int emoji_sikao;
    public static final int emoji_suan;
    public static final int emoji_taikaixin;
    public static final int emoji_touxiao;
    public static final int emoji_tu;
    public static final int emoji_w_fuyun;
    public static final int emoji_w_luoye;
    public static final int emoji_w_shachenbao;
    public static final int emoji_w_taiyang;
    public static final int emoji_w_weifeng;
    public static final int emoji_w_xianhua;
    public static final int emoji_w_xiayu;
    public static final int emoji_w_xueren;
    public static final int emoji_w_yueliang;
    public static final int emoji_wabishi;
    public static final int emoji_weibo;
    public static final int emoji_weiguan;
    public static final int emoji_weiwu;
    public static final int emoji_white_candle;
    public static final int emoji_xi;
    public static final int emoji_xiaohuangren_baiyan_mobile;
    public static final int emoji_xiaohuangren_buxie_mobile;
    public static final int emoji_xiaohuangren_deyi_mobile;
    public static final int emoji_xiaohuangren_gaoxing_mobile;
    public static final int emoji_xiaohuangren_huaixiao_mobile;
    public static final int emoji_xiaohuangren_jiandaoshou_mobile;
    public static final int emoji_xiaohuangren_jingya_mobile;
    public static final int emoji_xiaohuangren_weiqu_mobile;
    public static final int emoji_xiaohuangren_wunai_mobile;
    public static final int emoji_xiaoku;
    public static final int emoji_xixi;
    public static final int emoji_xue;
    public static final int emoji_yinxian;
    public static final int emoji_yiwen;
    public static final int emoji_youhengheng;
    public static final int emoji_yunying_zylmbianfuxia_mobile;
    public static final int emoji_yunying_zylmganggu_mobile;
    public static final int emoji_yunying_zylmhaiwang_mobile;
    public static final int emoji_yunying_zylmlogo_mobile;
    public static final int emoji_yunying_zylmshandianxia_mobile;
    public static final int emoji_yunying_zylmshenqi_mobile;
    public static final int emoji_zhi;
    public static final int emoji_zhuakuang;
    public static final int emoji_zuoguilian;
    public static final int emoji_zuohengheng;
    /**
     * This field takes 0x7F0801A7, one above emoji_zuohengheng's 0x7F0801A6 from the static block,
     * so initialized and blank-final ids share one sequence. Java does not check int values for
     * duplicates. Giving any field a value already held by another compiles without error. The
     * exo_ block then runs unbroken to 0x7F0801F5: 79 fields over 79 values.
     */
    public static final int exo_controls_fastforward = 0x7F0801A7;
    public static final int exo_controls_fullscreen_enter = 0x7F0801A8;
    public static final int exo_controls_fullscreen_exit = 0x7F0801A9;
    public static final int exo_controls_next = 0x7F0801AA;
    public static final int exo_controls_pause = 0x7F0801AB;
    public static final int exo_controls_play = 0x7F0801AC;
    public static final int exo_controls_previous = 0x7F0801AD;
    public static final int exo_controls_repeat_all = 0x7F0801AE;
    public static final int exo_controls_repeat_off = 0x7F0801AF;
    public static final int exo_controls_repeat_one = 0x7F0801B0;
    public static final int exo_controls_rewind = 0x7F0801B1;
    public static final int exo_controls_shuffle_off = 0x7F0801B2;
    public static final int exo_controls_shuffle_on = 0x7F0801B3;
    public static final int exo_controls_vr = 0x7F0801B4;
    public static final int exo_edit_mode_logo = 0x7F0801B5;
    public static final int exo_ic_audiotrack = 0x7F0801B6;
    public static final int exo_ic_check = 0x7F0801B7;
    public static final int exo_ic_chevron_left = 0x7F0801B8;
    public static final int exo_ic_chevron_right = 0x7F0801B9;
    public static final int exo_ic_default_album_image = 0x7F0801BA;
    public static final int exo_ic_forward = 0x7F0801BB;
    public static final int exo_ic_fullscreen_enter = 0x7F0801BC;
    public static final int exo_ic_fullscreen_exit = 0x7F0801BD;
    public static final int exo_ic_pause_circle_filled = 0x7F0801BE;
    public static final int exo_ic_play_circle_filled = 0x7F0801BF;
    public static final int exo_ic_rewind = 0x7F0801C0;
    public static final int exo_ic_settings = 0x7F0801C1;
    public static final int exo_ic_skip_next = 0x7F0801C2;
    public static final int exo_ic_skip_previous = 0x7F0801C3;
    public static final int exo_ic_speed = 0x7F0801C4;
    public static final int exo_ic_subtitle_off = 0x7F0801C5;
    public static final int exo_ic_subtitle_on = 0x7F0801C6;
    public static final int exo_icon_circular_play = 0x7F0801C7;
    public static final int exo_icon_fastforward = 0x7F0801C8;
    public static final int exo_icon_fullscreen_enter = 0x7F0801C9;
    public static final int exo_icon_fullscreen_exit = 0x7F0801CA;
    public static final int exo_icon_next = 0x7F0801CB;
    public static final int exo_icon_pause = 0x7F0801CC;
    public static final int exo_icon_play = 0x7F0801CD;
    public static final int exo_icon_previous = 0x7F0801CE;
    public static final int exo_icon_repeat_all = 0x7F0801CF;
    public static final int exo_icon_repeat_off = 0x7F0801D0;
    public static final int exo_icon_repeat_one = 0x7F0801D1;
    public static final int exo_icon_rewind = 0x7F0801D2;
    public static final int exo_icon_shuffle_off = 0x7F0801D3;
    public static final int exo_icon_shuffle_on = 0x7F0801D4;
    public static final int exo_icon_stop = 0x7F0801D5;
    public static final int exo_icon_vr = 0x7F0801D6;
    public static final int exo_notification_fastforward = 0x7F0801D7;
    public static final int exo_notification_next = 0x7F0801D8;
    public static final int exo_notification_pause = 0x7F0801D9;
    public static final int exo_notification_play = 0x7F0801DA;
    public static final int exo_notification_previous = 0x7F0801DB;
    public static final int exo_notification_rewind = 0x7F0801DC;
    public static final int exo_notification_small_icon = 0x7F0801DD;
    public static final int exo_notification_stop = 0x7F0801DE;
    public static final int exo_rounded_rectangle = 0x7F0801DF;
    public static final int exo_styled_controls_audiotrack = 0x7F0801E0;
    public static final int exo_styled_controls_check = 0x7F0801E1;
    public static final int exo_styled_controls_fastforward = 0x7F0801E2;
    public static final int exo_styled_controls_fullscreen_enter = 0x7F0801E3;
    public static final int exo_styled_controls_fullscreen_exit = 0x7F0801E4;
    public static final int exo_styled_controls_next = 0x7F0801E5;
    public static final int exo_styled_controls_overflow_hide = 0x7F0801E6;
    public static final int exo_styled_controls_overflow_show = 0x7F0801E7;
    public static final int exo_styled_controls_pause = 0x7F0801E8;
    public static final int exo_styled_controls_play = 0x7F0801E9;
    public static final int exo_styled_controls_previous = 0x7F0801EA;
    public static final int exo_styled_controls_repeat_all = 0x7F0801EB;
    public static final int exo_styled_controls_repeat_off = 0x7F0801EC;
    public static final int exo_styled_controls_repeat_one = 0x7F0801ED;
    public static final int exo_styled_controls_rewind = 0x7F0801EE;
    public static final int exo_styled_controls_settings = 0x7F0801EF;
    public static final int exo_styled_controls_shuffle_off = 0x7F0801F0;
    public static final int exo_styled_controls_shuffle_on = 0x7F0801F1;
    public static final int exo_styled_controls_speed = 0x7F0801F2;
    public static final int exo_styled_controls_subtitle_off = 0x7F0801F3;
    public static final int exo_styled_controls_subtitle_on = 0x7F0801F4;
    public static final int exo_styled_controls_vr = 0x7F0801F5;
    /**
     * feed_item_background_selector and selector_feed_item_background are distinct fields, with
     * 0x7F0801F6 and 0x7F0802DB. Names built from the same words do not share an id.
     */
    public static final int feed_item_background_selector = 0x7F0801F6;
    public static final int find_close_drawer = 0x7F0801F7;
    public static final int find_open_drawer = 0x7F0801F8;
    public static final int gradient_find_feed_shadow = 0x7F0801F9;
    public static final int ic_about = 0x7F0801FA;
    public static final int ic_add_plus_23dp = 0x7F0801FB;
    /**
     * No field holds 0x7F0801FC, so ic_add_plus_23dp (0x7F0801FB) and this field are two apart.
     */
    public static final int ic_arrow_down_24dp = 0x7F0801FD;
    public static final int ic_arrow_drop_down = 0x7F0801FE;
    public static final int ic_audio_float_author_default = 0x7F0801FF;
    public static final int ic_audio_pausing = 0x7F080200;
    /**
     * Two-digit zero padding keeps name order equal to frame number. ic_audio_playing_00 to _19
     * therefore hold 0x7F080201 to 0x7F080214 in order; for example, _07 is 0x7F080201 + 7 =
     * 0x7F080208. That holds only while no other name sorts between them.
     */
    public static final int ic_audio_playing_00 = 0x7F080201;
    public static final int ic_audio_playing_01 = 0x7F080202;
    public static final int ic_audio_playing_02 = 0x7F080203;
    public static final int ic_audio_playing_03 = 0x7F080204;
    public static final int ic_audio_playing_04 = 0x7F080205;
    public static final int ic_audio_playing_05 = 0x7F080206;
    public static final int ic_audio_playing_06 = 0x7F080207;
    public static final int ic_audio_playing_07 = 0x7F080208;
    public static final int ic_audio_playing_08 = 0x7F080209;
    public static final int ic_audio_playing_09 = 0x7F08020A;
    public static final int ic_audio_playing_10 = 0x7F08020B;
    public static final int ic_audio_playing_11 = 0x7F08020C;
    public static final int ic_audio_playing_12 = 0x7F08020D;
    public static final int ic_audio_playing_13 = 0x7F08020E;
    public static final int ic_audio_playing_14 = 0x7F08020F;
    public static final int ic_audio_playing_15 = 0x7F080210;
    public static final int ic_audio_playing_16 = 0x7F080211;
    public static final int ic_audio_playing_17 = 0x7F080212;
    public static final int ic_audio_playing_18 = 0x7F080213;
    public static final int ic_audio_playing_19 = 0x7F080214;
    public static final int ic_calendar_black_24dp = 0x7F080215;
    public static final int ic_clear_black_24dp = 0x7F080216;
    public static final int ic_common_loading = 0x7F080217;
    public static final int ic_common_vedio = 0x7F080218;
    public static final int ic_down = 0x7F080219;
    public static final int ic_edit_black_24dp = 0x7F08021A;
    /**
     * Left blank here; the static block assigns 0x7F08021B. That is the one value between
     * ic_edit_black_24dp (0x7F08021A) and ic_find_pic_num (0x7F08021C), so this blank final keeps
     * the sequence unbroken.
     */
    public static final int ic_error_round_16dp;
    public static final int ic_find_pic_num = 0x7F08021C;
    public static final int ic_group_red_point = 0x7F08021D;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7F08021E;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7F08021F;
    public static final int ic_list_view_disable = 0x7F080220;
    public static final int ic_login_loading = 0x7F080221;
    /**
     * Blank final that the static block sets to 0x7F080222, between ic_login_loading at 0x7F080221
     * and ic_menu_arrow_down_black_24dp at 0x7F080223.
     */
    public static final int ic_logo_default;
    public static final int ic_menu_arrow_down_black_24dp = 0x7F080223;
    public static final int ic_menu_arrow_up_black_24dp = 0x7F080224;
    public static final int ic_more_vert = 0x7F080225;
    public static final int ic_mtrl_checked_circle = 0x7F080226;
    public static final int ic_mtrl_chip_checked_black = 0x7F080227;
    public static final int ic_mtrl_chip_checked_circle = 0x7F080228;
    public static final int ic_mtrl_chip_close_circle = 0x7F080229;
    public static final int ic_nav_arrow_back = 0x7F08022A;
    public static final int ic_pic_num = 0x7F08022B;
    public static final int ic_play_small = 0x7F08022C;
    public static final int ic_refresh = 0x7F08022D;
    public static final int ic_send_plane_20dp = 0x7F08022E;
    public static final int ic_settings = 0x7F08022F;
    /**
     * Blank final that the static block sets to 0x7F080230, between ic_settings (0x7F08022F) and
     * ic_title_back_white_btn (0x7F080231).
     */
    public static final int ic_success_round_16dp;
    public static final int ic_title_back_white_btn = 0x7F080231;
    public static final int ic_title_back_white_btn_night = 0x7F080232;
    public static final int ic_up = 0x7F080233;
    public static final int ic_user_default = 0x7F080234;
    public static final int ic_video_ent = 0x7F080235;
    public static final int ic_video_hot = 0x7F080236;
    public static final int ic_video_more = 0x7F080237;
    public static final int ic_video_play = 0x7F080238;
    public static final int ic_video_sport = 0x7F080239;
    public static final int ic_weibo_car_circle = 0x7F08023A;
    public static final int ic_weibo_chosen = 0x7F08023B;
    public static final int ic_weibo_chosen_unchosen = 0x7F08023C;
    public static final int ic_weibo_follow = 0x7F08023D;
    public static final int ic_weibo_recommend = 0x7F08023E;
    /**
     * icon_ names follow all ic_ names because '_' sorts before 'o'. So icon_about_chosen takes
     * 0x7F08023F, right after ic_weibo_recommend's 0x7F08023E.
     */
    public static final int icon_about_chosen = 0x7F08023F;
    public static final int icon_about_unchosen = 0x7F080240;
    public static final int icon_audio_floating_loading = 0x7F080241;
    public static final int icon_audio_item_default = 0x7F080242;
    public static final int icon_audio_item_pause = 0x7F080243;
    public static final int icon_audio_item_play = 0x7F080244;
    public static final int icon_audio_listen_chosen = 0x7F080245;
    public static final int icon_audio_listen_unchosen = 0x7F080246;
    public static final int icon_audio_next = 0x7F080247;
    public static final int icon_audio_pause = 0x7F080248;
    public static final int icon_audio_play = 0x7F080249;
    public static final int icon_audio_previous = 0x7F08024A;
    public static final int icon_back = 0x7F08024B;
    public static final int icon_back_portrait = 0x7F08024C;
    public static final int icon_back_v2 = 0x7F08024D;
    public static final int icon_back_v4 = 0x7F08024E;
    public static final int icon_back_white_day_normal = 0x7F08024F;
    public static final int icon_brightness = 0x7F080250;
    public static final int icon_btn_audio_channel_playing = 0x7F080251;
    public static final int icon_btn_audio_next = 0x7F080252;
    public static final int icon_btn_audio_pausing = 0x7F080253;
    public static final int icon_btn_audio_playing = 0x7F080254;
    public static final int icon_btn_audio_playlist = 0x7F080255;
    public static final int icon_btn_audio_playlist_expand = 0x7F080256;
    public static final int icon_btn_audio_previous = 0x7F080257;
    public static final int icon_btn_audio_previous_grey = 0x7F080258;
    public static final int icon_btn_back = 0x7F080259;
    public static final int icon_btn_left_back = 0x7F08025A;
    public static final int icon_card_center_play = 0x7F08025B;
    public static final int icon_close_48 = 0x7F08025C;
    public static final int icon_common_loading_gray = 0x7F08025D;
    public static final int icon_common_logo = 0x7F08025E;
    /**
     * The spinner frame names have no zero padding, so they sort as 0, 1, 10, 11, 2 … 9 across
     * 0x7F08025F to 0x7F08026A. Adding an index to _0 is therefore wrong for most frames: _0 + 2
     * gives 0x7F080261, which is _10, not _2.
     */
    public static final int icon_common_spinner_0 = 0x7F08025F;
    public static final int icon_common_spinner_1 = 0x7F080260;
    public static final int icon_common_spinner_10 = 0x7F080261;
    public static final int icon_common_spinner_11 = 0x7F080262;
    /**
     * _2 lands at 0x7F080263, three above _0 rather than two, because _10 and _11 sort between _1
     * and _2. Frames _2 to _9 are each three above the id their number would suggest.
     */
    public static final int icon_common_spinner_2 = 0x7F080263;
    public static final int icon_common_spinner_3 = 0x7F080264;
    public static final int icon_common_spinner_4 = 0x7F080265;
    public static final int icon_common_spinner_5 = 0x7F080266;
    public static final int icon_common_spinner_6 = 0x7F080267;
    public static final int icon_common_spinner_7 = 0x7F080268;
    public static final int icon_common_spinner_8 = 0x7F080269;
    public static final int icon_common_spinner_9 = 0x7F08026A;
    public static final int icon_common_video = 0x7F08026B;
    public static final int icon_default_logo = 0x7F08026C;
    public static final int icon_delete = 0x7F08026D;
    public static final int icon_find_chosen = 0x7F08026E;
    public static final int icon_find_unchosen = 0x7F08026F;
    public static final int icon_floating_up_arrow = 0x7F080270;
    public static final int icon_gestrue_brightness = 0x7F080271;
    public static final int icon_image_progress = 0x7F080272;
    public static final int icon_live_watermark = 0x7F080273;
    public static final int icon_mine_chosen = 0x7F080274;
    public static final int icon_mine_item_about = 0x7F080275;
    public static final int icon_mine_item_clean = 0x7F080276;
    public static final int icon_mine_item_person_setting = 0x7F080277;
    public static final int icon_mine_unchosen = 0x7F080278;
    public static final int icon_mine_user_placeholder = 0x7F080279;
    public static final int icon_pausing_btn = 0x7F08027A;
    public static final int icon_play_ctrl_fullscreen = 0x7F08027B;
    public static final int icon_play_ctrl_fullscreen_press = 0x7F08027C;
    public static final int icon_play_ctrl_pause = 0x7F08027D;
    public static final int icon_play_ctrl_pause_press = 0x7F08027E;
    public static final int icon_play_ctrl_play = 0x7F08027F;
    public static final int icon_play_ctrl_play_press = 0x7F080280;
    public static final int icon_play_ctrl_seek_backward = 0x7F080281;
    public static final int icon_play_ctrl_seek_forward = 0x7F080282;
    public static final int icon_play_ctrl_unfullscreen = 0x7F080283;
    public static final int icon_play_ctrl_unfullscreen_press = 0x7F080284;
    public static final int icon_play_ctrl_volume_progressbar = 0x7F080285;
    public static final int icon_playing_btn = 0x7F080286;
    public static final int icon_playlist_not_playing = 0x7F080287;
    public static final int icon_playlist_playing = 0x7F080288;
    public static final int icon_scanned_success = 0x7F080289;
    public static final int icon_toutiao_chosen = 0x7F08028A;
    public static final int icon_toutiao_unchosen = 0x7F08028B;
    public static final int icon_video_chosen = 0x7F08028C;
    public static final int icon_video_play_finished = 0x7F08028D;
    public static final int icon_video_unchosen = 0x7F08028E;
    public static final int icon_volume = 0x7F08028F;
    public static final int icon_weibo_chosen = 0x7F080290;
    /**
     * Blank final, and the first of four icon_weibo_comment_bar_ fields. The static block gives
     * them 0x7F080291 to 0x7F080294 in declaration order, between icon_weibo_chosen (0x7F080290)
     * and icon_weibo_flag_boom (0x7F080295).
     */
    public static final int icon_weibo_comment_bar_comment;
    public static final int icon_weibo_comment_bar_praised;
    public static final int icon_weibo_comment_bar_repost;
    public static final int icon_weibo_comment_bar_unpraise;
    public static final int icon_weibo_flag_boom = 0x7F080295;
    public static final int icon_weibo_flag_fei = 0x7F080296;
    public static final int icon_weibo_flag_hot = 0x7F080297;
    public static final int icon_weibo_flag_new = 0x7F080298;
    public static final int icon_weibo_hot_cover = 0x7F080299;
    public static final int icon_weibo_unchosen = 0x7F08029A;
    public static final int icon_weibo_user_portrait = 0x7F08029B;
    public static final int icon_weibo_user_portrait_circle = 0x7F08029C;
    public static final int image_network_error = 0x7F08029D;
    /**
     * image_network_error holds 0x7F08029D. No field holds 0x7F08029E or 0x7F08029F, so img_ ids
     * start at 0x7F0802A0; "image" sorts before "img" because 'a' sorts before 'g'.
     */
    public static final int img_audio_arrow_left = 0x7F0802A0;
    public static final int img_audio_arrow_right = 0x7F0802A1;
    public static final int img_empty = 0x7F0802A2;
    /**
     * No field holds 0x7F0802A3, so img_empty (0x7F0802A2) and this field are two apart.
     */
    public static final int img_mine_item_about = 0x7F0802A4;
    public static final int img_mine_item_clean_cache = 0x7F0802A5;
    public static final int img_mine_item_personalise_setting = 0x7F0802A6;
    /**
     * 0x7F0802A7 is skipped before loading, and 0x7F0802AC is skipped after logo_normal. The l-
     * names thus sit in a short run of four, 0x7F0802A8 to 0x7F0802AB.
     */
    public static final int loading = 0x7F0802A8;
    public static final int loading_progress = 0x7F0802A9;
    public static final int login_progress = 0x7F0802AA;
    public static final int logo_normal = 0x7F0802AB;
    public static final int mtrl_dialog_background = 0x7F0802AD;
    public static final int mtrl_dropdown_arrow = 0x7F0802AE;
    public static final int mtrl_ic_arrow_drop_down = 0x7F0802AF;
    public static final int mtrl_ic_arrow_drop_up = 0x7F0802B0;
    public static final int mtrl_ic_cancel = 0x7F0802B1;
    public static final int mtrl_ic_error = 0x7F0802B2;
    public static final int mtrl_popupmenu_background = 0x7F0802B3;
    public static final int mtrl_popupmenu_background_dark = 0x7F0802B4;
    public static final int mtrl_tabs_default_indicator = 0x7F0802B5;
    public static final int navigation_empty_icon = 0x7F0802B6;
    public static final int notification_action_background = 0x7F0802B7;
    public static final int notification_bg = 0x7F0802B8;
    public static final int notification_bg_low = 0x7F0802B9;
    public static final int notification_bg_low_normal = 0x7F0802BA;
    public static final int notification_bg_low_pressed = 0x7F0802BB;
    public static final int notification_bg_normal = 0x7F0802BC;
    public static final int notification_bg_normal_pressed = 0x7F0802BD;
    public static final int notification_icon_background = 0x7F0802BE;
    public static final int notification_template_icon_bg = 0x7F0802BF;
    public static final int notification_template_icon_low_bg = 0x7F0802C0;
    public static final int notification_tile_bg = 0x7F0802C1;
    public static final int notify_panel_notification_icon_bg = 0x7F0802C2;
    public static final int preference_list_divider_material = 0x7F0802C3;
    /**
     * After preference_list_divider_material at 0x7F0802C3, three values, 0x7F0802C4 to
     * 0x7F0802C6, are skipped before this field's 0x7F0802C7.
     */
    public static final int rightusercenter_arrow_forbidden = 0x7F0802C7;
    public static final int rightusercenter_arrow_night_normal = 0x7F0802C8;
    public static final int rightusercenter_arrow_night_pressed = 0x7F0802C9;
    public static final int rightusercenter_arrow_normal = 0x7F0802CA;
    public static final int rightusercenter_arrow_pressed = 0x7F0802CB;
    public static final int ripple_main_channel = 0x7F0802CC;
    /**
     * This is the widest skip in the class. ripple_main_channel holds 0x7F0802CC and this field
     * 0x7F0802D9, so the twelve values 0x7F0802CD to 0x7F0802D8 belong to no field here.
     */
    public static final int selector_common_toolbar_back = 0x7F0802D9;
    public static final int selector_common_toolbar_back_white = 0x7F0802DA;
    public static final int selector_feed_item_background = 0x7F0802DB;
    public static final int selector_play_list_item_bg = 0x7F0802DC;
    /**
     * The values 0x7F0802DD and 0x7F0802DF are each skipped, on either side of
     * selector_tab_item_text_color, so the three selector_ fields around it are not contiguous.
     */
    public static final int selector_tab_item_text_color = 0x7F0802DE;
    public static final int selector_top_tab_text_color = 0x7F0802E0;
    /**
     * setting_item_arror_selector_night sorts before setting_item_arrow_selector_day because 'r'
     * comes before 'w'. So the night field takes 0x7F0802E1 and the day field 0x7F0802E2, the
     * reverse of the day-then-night order used elsewhere.
     */
    public static final int setting_item_arror_selector_night = 0x7F0802E1;
    public static final int setting_item_arrow_selector_day = 0x7F0802E2;
    public static final int shape_audio_list_bg = 0x7F0802E3;
    public static final int shape_back_bg = 0x7F0802E4;
    public static final int shape_back_btn_bg = 0x7F0802E5;
    public static final int shape_bg_customize_toast = 0x7F0802E6;
    public static final int shape_bg_mine_item = 0x7F0802E7;
    /**
     * No field holds 0x7F0802E8, which lies between shape_bg_mine_item (0x7F0802E7) and this
     * field.
     */
    public static final int shape_bt_update_cancel_bg = 0x7F0802E9;
    public static final int shape_bt_update_confirm_bg = 0x7F0802EA;
    public static final int shape_card_grey_bg = 0x7F0802EB;
    /**
     * Divider sizes are ordered as text, not as numbers. 100dp (0x7F0802EC) comes before 10dp
     * (0x7F0802ED), and 40dp (0x7F0802F4) comes before 4dp, because '0' sorts below 'd'. A size
     * cannot be mapped to an id by magnitude.
     */
    public static final int shape_divider_100dp = 0x7F0802EC;
    public static final int shape_divider_10dp = 0x7F0802ED;
    /**
     * Blank final that the static block sets to 0x7F0802EE, between shape_divider_10dp
     * (0x7F0802ED) and shape_divider_16dp (0x7F0802EF).
     */
    public static final int shape_divider_12dp;
    public static final int shape_divider_16dp = 0x7F0802EF;
    public static final int shape_divider_20dp = 0x7F0802F0;
    public static final int shape_divider_24dp = 0x7F0802F1;
    public static final int shape_divider_30dp = 0x7F0802F2;
    public static final int shape_divider_32dp = 0x7F0802F3;
    public static final int shape_divider_40dp = 0x7F0802F4;
    /**
     * Blank final that the static block sets to 0x7F0802F5, one above shape_divider_40dp and one
     * below shape_divider_50dp, following the text order described above.
     */
    public static final int shape_divider_4dp;
    public static final int shape_divider_50dp = 0x7F0802F6;
    public static final int shape_divider_5dp = 0x7F0802F7;
    public static final int shape_divider_70dp = 0x7F0802F8;
    public static final int shape_divider_8dp = 0x7F0802F9;
    public static final int shape_feed_item_focus_bg = 0x7F0802FA;
    /**
     * Three values, 0x7F0802FB to 0x7F0802FD, are skipped between shape_feed_item_focus_bg and
     * this field's 0x7F0802FE.
     */
    public static final int shape_tab_shadow = 0x7F0802FE;
    public static final int shape_top_tab = 0x7F0802FF;
    public static final int shape_video_cover_bottom_shadow = 0x7F080300;
    /**
     * Blank final that the static block sets to 0x7F080301, between
     * shape_video_cover_bottom_shadow (0x7F080300) and shape_weibo_post_add_border (0x7F080302).
     */
    public static final int shape_weibo_image_indicator;
    public static final int shape_weibo_post_add_border = 0x7F080302;
    public static final int sn_loading_image_progress = 0x7F080303;
    public static final int sn_play_control_close_bg = 0x7F080304;
    public static final int sn_play_control_progress_bg = 0x7F080305;
    public static final int sn_play_ctrl_fullscreen = 0x7F080306;
    public static final int sn_play_ctrl_pause = 0x7F080307;
    public static final int sn_play_ctrl_play = 0x7F080308;
    public static final int sn_play_ctrl_unfullscreen = 0x7F080309;
    public static final int sn_play_seekbar_color_bg = 0x7F08030A;
    public static final int sn_play_seekbar_single_color_bg = 0x7F08030B;
    public static final int test_custom_background = 0x7F08030C;
    public static final int tooltip_frame_dark = 0x7F08030D;
    public static final int tooltip_frame_light = 0x7F08030E;
    public static final int top_tab_selected_weibo = 0x7F08030F;
    /**
     * 0x7F080310 and 0x7F080312 are each skipped, around this field and update_dialog_button_bg.
     */
    public static final int unfold_white_icon_day_normal = 0x7F080311;
    public static final int update_dialog_button_bg = 0x7F080313;
    /**
     * Six values, 0x7F080314 to 0x7F080319, are skipped before verified_blue. The five verified_
     * fields that follow run unbroken from 0x7F08031A to 0x7F08031E.
     */
    public static final int verified_blue = 0x7F08031A;
    public static final int verified_gold = 0x7F08031B;
    public static final int verified_grey = 0x7F08031C;
    public static final int verified_red = 0x7F08031D;
    public static final int verified_yellow = 0x7F08031E;
    public static final int video_bottom_progress = 0x7F08031F;
    public static final int video_progressbar = 0x7F080320;
    /**
     * 0x7F080321 and 0x7F080322 are skipped after video_progressbar's 0x7F080320.
     */
    public static final int weibo_retweeted_arrow = 0x7F080323;
    public static final int white_back_ico_night_normal = 0x7F080324;
    /**
     * 0x7F080325 is the largest id in the class, and this is the last field in name order. Any
     * value above it is held by no field here.
     */
    public static final int white_back_ico_night_pressed = 0x7F080325;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Runs once, when the class is first initialized, for example on the first read of one of
        // these 188 blank-final fields. Reading an initialized constant such as abc_vector_test
        // does not trigger it, because the compiler copies constant values into the reading class.
        // A value changed in this block is seen by callers without recompiling them. A value
        // changed above stays stale in every caller that is not recompiled.
        divider_weibo_detail_comment = 0x7F0800F5;
        divider_weibo_detail_image = 0x7F0800F6;
        // The emoji run starts one above divider_weibo_detail_image's 0x7F0800F6. Each assignment
        // that follows adds one, up to emoji_zuohengheng.
        emoji_aini = 0x7F0800F7;
        emoji_aoteman = 0x7F0800F8;
        emoji_awsl = 0x7F0800F9;
        emoji_baibai = 0x7F0800FA;
        emoji_beishang = 0x7F0800FB;
        emoji_bishi = 0x7F0800FC;
        emoji_chanzui = 0x7F0800FD;
        emoji_chigua = 0x7F0800FE;
        // emoji_d_666 opens the 48-id emoji_d_ range ending at emoji_d_zuiyou's 0x7F08012E, with
        // digits sorting ahead of letters.
        emoji_d_666 = 0x7F0800FF;
        emoji_d_baobao = 0x7F080100;
        emoji_d_baoyibao = 0x7F080101;
        emoji_d_bingbujiandan = 0x7F080102;
        emoji_d_bizui = 0x7F080103;
        emoji_d_caihongpi = 0x7F080104;
        emoji_d_chijing = 0x7F080105;
        emoji_d_chuaishou = 0x7F080106;
        emoji_d_danshengou = 0x7F080107;
        emoji_d_ding = 0x7F080108;
        emoji_d_doge = 0x7F080109;
        emoji_d_erha = 0x7F08010A;
        emoji_d_feijie = 0x7F08010B;
        emoji_d_feizao = 0x7F08010C;
        emoji_d_haixiu = 0x7F08010D;
        emoji_d_hehe = 0x7F08010E;
        emoji_d_heiha = 0x7F08010F;
        emoji_d_heiheihei = 0x7F080110;
        emoji_d_huaixiao = 0x7F080111;
        emoji_d_jishou = 0x7F080112;
        emoji_d_jizhi = 0x7F080113;
        emoji_d_kaixueji = 0x7F080114;
        emoji_d_kuse = 0x7F080115;
        emoji_d_landelini = 0x7F080116;
        emoji_d_lang = 0x7F080117;
        emoji_d_miao = 0x7F080118;
        emoji_d_qinqin = 0x7F080119;
        emoji_d_shayan = 0x7F08011A;
        emoji_d_shengbing = 0x7F08011B;
        emoji_d_shenshou = 0x7F08011C;
        emoji_d_shiwang = 0x7F08011D;
        emoji_d_shuijiao = 0x7F08011E;
        emoji_d_tanshou = 0x7F08011F;
        emoji_d_tian = 0x7F080120;
        emoji_d_tuzi = 0x7F080121;
        emoji_d_wa = 0x7F080122;
        emoji_d_weiqu = 0x7F080123;
        emoji_d_wu = 0x7F080124;
        emoji_d_xingxingyan = 0x7F080125;
        emoji_d_xiongmao = 0x7F080126;
        emoji_d_xu = 0x7F080127;
        emoji_d_yingniunai = 0x7F080128;
        emoji_d_yun = 0x7F080129;
        emoji_d_yunbei = 0x7F08012A;
        emoji_d_zhajipijiu = 0x7F08012B;
        emoji_d_zhoumei = 0x7F08012C;
        emoji_d_zhutou = 0x7F08012D;
        emoji_d_zuiyou = 0x7F08012E;
        // emoji_dacall at 0x7F08012F directly follows emoji_d_zuiyou, because '_' sorts before
        // 'a'.
        emoji_dacall = 0x7F08012F;
        emoji_dahaqi = 0x7F080130;
        emoji_dalian = 0x7F080131;
        emoji_dora_kaixin_mobile = 0x7F080132;
        emoji_dora_meiwei_mobile = 0x7F080133;
        emoji_dora_qinqin_mobile = 0x7F080134;
        emoji_dora_wunai_mobile = 0x7F080135;
        emoji_dora_xiao_mobile = 0x7F080136;
        emoji_dorachijing_mobile = 0x7F080137;
        emoji_dorahan_mobile = 0x7F080138;
        emoji_dorahaose_mobile = 0x7F080139;
        emoji_duola_haipa = 0x7F08013A;
        emoji_f_hufen = 0x7F08013B;
        emoji_fengshan = 0x7F08013C;
        emoji_ganmao = 0x7F08013D;
        emoji_geili = 0x7F08013E;
        emoji_geinixiaoxinxin = 0x7F08013F;
        emoji_guile_mobile = 0x7F080140;
        emoji_guolai = 0x7F080141;
        emoji_guzhang = 0x7F080142;
        emoji_h_buyao = 0x7F080143;
        emoji_h_good = 0x7F080144;
        emoji_h_haha = 0x7F080145;
        emoji_h_jiayou = 0x7F080146;
        emoji_h_ok = 0x7F080147;
        emoji_h_quantou = 0x7F080148;
        emoji_h_woshou = 0x7F080149;
        emoji_h_ye = 0x7F08014A;
        emoji_h_zan = 0x7F08014B;
        emoji_h_zuoyi = 0x7F08014C;
        emoji_haha = 0x7F08014D;
        emoji_han = 0x7F08014E;
        emoji_heixian = 0x7F08014F;
        emoji_heng = 0x7F080150;
        emoji_huaxin = 0x7F080151;
        emoji_jiong = 0x7F080152;
        emoji_jqmweixiao_mobile = 0x7F080153;
        emoji_keai = 0x7F080154;
        emoji_kelian = 0x7F080155;
        emoji_ku = 0x7F080156;
        emoji_kun = 0x7F080157;
        emoji_l_shangxin = 0x7F080158;
        emoji_l_xin = 0x7F080159;
        // This value, 0x7F08015A, belongs to emoji_landelini, not to emoji_d_landelini, which is
        // assigned 0x7F080116 above. Swapping the two names would still compile.
        emoji_landelini = 0x7F08015A;
        emoji_lazhu = 0x7F08015B;
        emoji_lei = 0x7F08015C;
        emoji_liekai = 0x7F08015D;
        emoji_luck_fish = 0x7F08015E;
        emoji_meng = 0x7F08015F;
        emoji_nanhaier = 0x7F080160;
        emoji_nu = 0x7F080161;
        emoji_numa = 0x7F080162;
        emoji_nvhaier = 0x7F080163;
        emoji_o_binggun = 0x7F080164;
        emoji_o_dangao = 0x7F080165;
        emoji_o_dianying = 0x7F080166;
        emoji_o_fahongbao = 0x7F080167;
        emoji_o_feiji = 0x7F080168;
        emoji_o_ganbei = 0x7F080169;
        emoji_o_huatong = 0x7F08016A;
        emoji_o_kafei = 0x7F08016B;
        emoji_o_liwu = 0x7F08016C;
        emoji_o_lvsidai = 0x7F08016D;
        emoji_o_xigua = 0x7F08016E;
        emoji_o_yinyue = 0x7F08016F;
        emoji_o_zhaoxiangji = 0x7F080170;
        emoji_o_zhong = 0x7F080171;
        emoji_o_zixingche = 0x7F080172;
        emoji_o_zuqiu = 0x7F080173;
        emoji_qian = 0x7F080174;
        emoji_qiurao = 0x7F080175;
        emoji_ruo = 0x7F080176;
        emoji_shenma = 0x7F080177;
        emoji_shoutao = 0x7F080178;
        emoji_shuai2 = 0x7F080179;
        emoji_sikao = 0x7F08017A;
        emoji_suan = 0x7F08017B;
        emoji_taikaixin = 0x7F08017C;
        emoji_touxiao = 0x7F08017D;
        emoji_tu = 0x7F08017E;
        emoji_w_fuyun = 0x7F08017F;
        emoji_w_luoye = 0x7F080180;
        emoji_w_shachenbao = 0x7F080181;
        emoji_w_taiyang = 0x7F080182;
        emoji_w_weifeng = 0x7F080183;
        emoji_w_xianhua = 0x7F080184;
        emoji_w_xiayu = 0x7F080185;
        emoji_w_xueren = 0x7F080186;
        emoji_w_yueliang = 0x7F080187;
        emoji_wabishi = 0x7F080188;
        emoji_weibo = 0x7F080189;
        emoji_weiguan = 0x7F08018A;
        emoji_weiwu = 0x7F08018B;
        emoji_white_candle = 0x7F08018C;
        emoji_xi = 0x7F08018D;
        emoji_xiaohuangren_baiyan_mobile = 0x7F08018E;
        emoji_xiaohuangren_buxie_mobile = 0x7F08018F;
        emoji_xiaohuangren_deyi_mobile = 0x7F080190;
        emoji_xiaohuangren_gaoxing_mobile = 0x7F080191;
        emoji_xiaohuangren_huaixiao_mobile = 0x7F080192;
        emoji_xiaohuangren_jiandaoshou_mobile = 0x7F080193;
        emoji_xiaohuangren_jingya_mobile = 0x7F080194;
        emoji_xiaohuangren_weiqu_mobile = 0x7F080195;
        emoji_xiaohuangren_wunai_mobile = 0x7F080196;
        emoji_xiaoku = 0x7F080197;
        emoji_xixi = 0x7F080198;
        emoji_xue = 0x7F080199;
        emoji_yinxian = 0x7F08019A;
        emoji_yiwen = 0x7F08019B;
        emoji_youhengheng = 0x7F08019C;
        emoji_yunying_zylmbianfuxia_mobile = 0x7F08019D;
        emoji_yunying_zylmganggu_mobile = 0x7F08019E;
        emoji_yunying_zylmhaiwang_mobile = 0x7F08019F;
        emoji_yunying_zylmlogo_mobile = 0x7F0801A0;
        emoji_yunying_zylmshandianxia_mobile = 0x7F0801A1;
        emoji_yunying_zylmshenqi_mobile = 0x7F0801A2;
        emoji_zhi = 0x7F0801A3;
        emoji_zhuakuang = 0x7F0801A4;
        emoji_zuoguilian = 0x7F0801A5;
        // The last value in the emoji run, 0x7F0801A6, is one below exo_controls_fastforward's
        // 0x7F0801A7. Inserting an emoji id here would collide with that field's value, and the
        // compiler would not detect it.
        emoji_zuohengheng = 0x7F0801A6;
        // From here the assignments leave the emoji run and fill single slots that the initialized
        // fields skip: 0x7F08021B, 0x7F080222 and 0x7F080230 for the three ic_ fields.
        ic_error_round_16dp = 0x7F08021B;
        ic_logo_default = 0x7F080222;
        ic_success_round_16dp = 0x7F080230;
        // The four comment-bar ids, 0x7F080291 to 0x7F080294, are contiguous and in declaration
        // order. No other field reads them in this block, so the order of these statements has no
        // effect on the result.
        icon_weibo_comment_bar_comment = 0x7F080291;
        icon_weibo_comment_bar_praised = 0x7F080292;
        icon_weibo_comment_bar_repost = 0x7F080293;
        icon_weibo_comment_bar_unpraise = 0x7F080294;
        // Fills 0x7F0802EE, the slot between the 10dp and 16dp dividers. The next statement fills
        // 0x7F0802F5, between the 40dp and 50dp dividers.
        shape_divider_12dp = 0x7F0802EE;
        shape_divider_4dp = 0x7F0802F5;
        // This is the last of the 188 assignments, filling 0x7F080301. Every blank final declared
        // above must be assigned exactly once in this block, or the class does not compile.
        shape_weibo_image_indicator = 0x7F080301;
    }
}
