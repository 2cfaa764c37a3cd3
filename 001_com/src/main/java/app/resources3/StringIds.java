/*
 * Maps string names to fixed int identifiers through 298 public static final int fields. Most
 * fields get a constant initializer, and 18 are left blank and filled in by the static block at
 * the end. All values share the upper half 0x7F11 and rise in the order the fields are listed, so
 * each blank field's value also falls in its alphabetical slot between its neighbours. There are
 * no methods and no mutable state, so the only ordering rule is that the static block runs once,
 * when the class is first initialized, before any outside code can read a blank field.
 */
package app.resources3;

/**
 * The class holds nothing but constants and is final, so it cannot be subclassed; callers read
 * values as StringIds.name and never need an instance.
 */
public final class StringIds {
    /**
     * Values start at 0x7F110000, and neighbouring entries differ only in the low 16 bits; a new
     * entry must keep the ascending order and must not reuse a value already taken here.
     */
    public static final int abc_action_bar_home_description = 0x7F110000;
    public static final int abc_action_bar_up_description = 0x7F110001;
    public static final int abc_action_menu_overflow_description = 0x7F110002;
    public static final int abc_action_mode_done = 0x7F110003;
    public static final int abc_activity_chooser_view_see_all = 0x7F110004;
    public static final int abc_activitychooserview_choose_application = 0x7F110005;
    public static final int abc_capital_off = 0x7F110006;
    public static final int abc_capital_on = 0x7F110007;
    public static final int abc_menu_alt_shortcut_label = 0x7F110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7F110009;
    public static final int abc_menu_delete_shortcut_label = 0x7F11000A;
    public static final int abc_menu_enter_shortcut_label = 0x7F11000B;
    public static final int abc_menu_function_shortcut_label = 0x7F11000C;
    public static final int abc_menu_meta_shortcut_label = 0x7F11000D;
    public static final int abc_menu_shift_shortcut_label = 0x7F11000E;
    public static final int abc_menu_space_shortcut_label = 0x7F11000F;
    public static final int abc_menu_sym_shortcut_label = 0x7F110010;
    public static final int abc_prepend_shortcut_label = 0x7F110011;
    public static final int abc_search_hint = 0x7F110012;
    public static final int abc_searchview_description_clear = 0x7F110013;
    public static final int abc_searchview_description_query = 0x7F110014;
    public static final int abc_searchview_description_search = 0x7F110015;
    public static final int abc_searchview_description_submit = 0x7F110016;
    public static final int abc_searchview_description_voice = 0x7F110017;
    public static final int abc_shareactionprovider_share_with = 0x7F110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7F110019;
    public static final int abc_toolbar_collapse_description = 0x7F11001A;
    /**
     * account_api_error at 0x7F11001D follows 0x7F11001A and skips two values, so the ids are
     * sparse. A table indexed by id minus 0x7F110000 would need 0x188 (392) slots to reach
     * widgets_footer_load_more_click at 0x187, yet would hold only 298 names, so one id must never
     * be derived from another by adding an offset.
     */
    public static final int account_api_error = 0x7F11001D;
    public static final int account_has_logout = 0x7F11001E;
    public static final int all_comments = 0x7F110022;
    public static final int alpha_jump_placeholder_text = 0x7F110023;
    public static final int and = 0x7F110024;
    public static final int androidx_startup = 0x7F110025;
    public static final int app_name = 0x7F110026;
    public static final int appbar_scrolling_view_behavior = 0x7F110027;
    public static final int avatar = 0x7F110032;
    public static final int avatar_has_checking = 0x7F110033;
    public static final int avatar_upload_failed = 0x7F110034;
    public static final int back = 0x7F110035;
    public static final int back_white_icon = 0x7F110036;
    public static final int birthday_setting = 0x7F110038;
    public static final int bottom_sheet_behavior = 0x7F110039;
    public static final int business_customer_service = 0x7F11003B;
    public static final int business_license = 0x7F11003C;
    public static final int can_not_fetch_verify_code = 0x7F11003E;
    public static final int can_not_post = 0x7F11003F;
    public static final int can_not_post_without_login = 0x7F110040;
    /**
     * cancel has no initializer, so it is a blank final, and the class compiles only because the
     * static block assigns it exactly once. Deleting that assignment or adding a second one is a
     * compile error, and the value it gets, 0x7F110041, sits just below
     * car_ui_alert_dialog_default_button.
     */
    public static final int cancel;
    /**
     * The car_ui_ names form one unbroken run, 0x7F110043 through 0x7F110054, with each name
     * exactly one above the previous.
     */
    public static final int car_ui_alert_dialog_default_button = 0x7F110043;
    public static final int car_ui_dialog_preference_negative = 0x7F110044;
    public static final int car_ui_dialog_preference_positive = 0x7F110045;
    public static final int car_ui_ellipsis = 0x7F110046;
    public static final int car_ui_ime_wide_screen_system_property_name = 0x7F110047;
    public static final int car_ui_installer_process_name = 0x7F110048;
    public static final int car_ui_preference_switch_off = 0x7F110049;
    public static final int car_ui_preference_switch_on = 0x7F11004A;
    public static final int car_ui_restricted_while_driving = 0x7F11004B;
    public static final int car_ui_scrollbar_component = 0x7F11004C;
    public static final int car_ui_scrollbar_page_down_button = 0x7F11004D;
    public static final int car_ui_scrollbar_page_up_button = 0x7F11004E;
    public static final int car_ui_scrolling_limited_message = 0x7F11004F;
    public static final int car_ui_toolbar_default_search_hint = 0x7F110050;
    public static final int car_ui_toolbar_menu_item_overflow_title = 0x7F110051;
    public static final int car_ui_toolbar_menu_item_search_title = 0x7F110052;
    public static final int car_ui_toolbar_menu_item_settings_title = 0x7F110053;
    public static final int car_ui_toolbar_nav_icon_content_description = 0x7F110054;
    public static final int case_number = 0x7F110055;
    public static final int character_counter_content_description = 0x7F110056;
    public static final int character_counter_overflowed_content_description = 0x7F110057;
    public static final int character_counter_pattern = 0x7F110058;
    public static final int chip_text = 0x7F11005A;
    public static final int choose_login_method = 0x7F11005B;
    public static final int clear_text_end_icon_content_description = 0x7F11005E;
    public static final int click_to_login_by_phone = 0x7F110060;
    public static final int confirm_to_logout = 0x7F110064;
    public static final int connection_clear = 0x7F110065;
    public static final int connection_connected_to = 0x7F110066;
    public static final int connection_connecting_to = 0x7F110067;
    public static final int connection_disconnected_from = 0x7F110068;
    public static final int connection_disconnecting_from = 0x7F110069;
    public static final int connection_error_connecting_to = 0x7F11006A;
    public static final int connection_unknown_status = 0x7F11006B;
    public static final int delete_version_hint = 0x7F11006C;
    /**
     * drive_mode_tips is set at run time, so it is not a constant expression and cannot serve as a
     * switch case label. drive_mode_weibo_post on the next line, with its literal initializer,
     * can.
     */
    public static final int drive_mode_tips;
    public static final int drive_mode_weibo_post = 0x7F110075;
    public static final int ellipsis = 0x7F110076;
    public static final int empty_content = 0x7F110077;
    public static final int error_icon_content_description = 0x7F110078;
    public static final int error_network = 0x7F110079;
    /**
     * The exo_ names run from 0x7F11007B to 0x7F1100AF with no gaps: 0xAF minus 0x7B is 0x34, plus
     * one gives exactly the 53 fields in this group.
     */
    public static final int exo_controls_cc_disabled_description = 0x7F11007B;
    public static final int exo_controls_cc_enabled_description = 0x7F11007C;
    public static final int exo_controls_custom_playback_speed = 0x7F11007D;
    public static final int exo_controls_fastforward_description = 0x7F11007E;
    public static final int exo_controls_fullscreen_enter_description = 0x7F11007F;
    public static final int exo_controls_fullscreen_exit_description = 0x7F110080;
    public static final int exo_controls_hide = 0x7F110081;
    public static final int exo_controls_next_description = 0x7F110082;
    public static final int exo_controls_overflow_hide_description = 0x7F110083;
    public static final int exo_controls_overflow_show_description = 0x7F110084;
    public static final int exo_controls_pause_description = 0x7F110085;
    public static final int exo_controls_play_description = 0x7F110086;
    public static final int exo_controls_playback_speed = 0x7F110087;
    public static final int exo_controls_previous_description = 0x7F110088;
    public static final int exo_controls_repeat_all_description = 0x7F110089;
    public static final int exo_controls_repeat_off_description = 0x7F11008A;
    public static final int exo_controls_repeat_one_description = 0x7F11008B;
    public static final int exo_controls_rewind_description = 0x7F11008C;
    public static final int exo_controls_seek_bar_description = 0x7F11008D;
    public static final int exo_controls_settings_description = 0x7F11008E;
    public static final int exo_controls_show = 0x7F11008F;
    public static final int exo_controls_shuffle_off_description = 0x7F110090;
    public static final int exo_controls_shuffle_on_description = 0x7F110091;
    public static final int exo_controls_stop_description = 0x7F110092;
    public static final int exo_controls_time_placeholder = 0x7F110093;
    public static final int exo_controls_vr_description = 0x7F110094;
    public static final int exo_download_completed = 0x7F110095;
    public static final int exo_download_description = 0x7F110096;
    public static final int exo_download_downloading = 0x7F110097;
    public static final int exo_download_failed = 0x7F110098;
    public static final int exo_download_notification_channel_name = 0x7F110099;
    public static final int exo_download_paused = 0x7F11009A;
    public static final int exo_download_paused_for_network = 0x7F11009B;
    public static final int exo_download_paused_for_wifi = 0x7F11009C;
    public static final int exo_download_removing = 0x7F11009D;
    public static final int exo_item_list = 0x7F11009E;
    public static final int exo_track_bitrate = 0x7F11009F;
    public static final int exo_track_mono = 0x7F1100A0;
    public static final int exo_track_resolution = 0x7F1100A1;
    public static final int exo_track_role_alternate = 0x7F1100A2;
    public static final int exo_track_role_closed_captions = 0x7F1100A3;
    public static final int exo_track_role_commentary = 0x7F1100A4;
    public static final int exo_track_role_supplementary = 0x7F1100A5;
    public static final int exo_track_selection_auto = 0x7F1100A6;
    public static final int exo_track_selection_none = 0x7F1100A7;
    public static final int exo_track_selection_title_audio = 0x7F1100A8;
    public static final int exo_track_selection_title_text = 0x7F1100A9;
    public static final int exo_track_selection_title_video = 0x7F1100AA;
    public static final int exo_track_stereo = 0x7F1100AB;
    public static final int exo_track_surround = 0x7F1100AC;
    public static final int exo_track_surround_5_point_1 = 0x7F1100AD;
    public static final int exo_track_surround_7_point_1 = 0x7F1100AE;
    public static final int exo_track_unknown = 0x7F1100AF;
    public static final int expand_button_title = 0x7F1100B0;
    public static final int exposed_dropdown_menu_content_description = 0x7F1100B1;
    public static final int fab_transformation_scrim_behavior = 0x7F1100B2;
    public static final int fab_transformation_sheet_behavior = 0x7F1100B3;
    public static final int fans_num = 0x7F1100B4;
    public static final int fetch_verify_code = 0x7F1100B5;
    public static final int fetching_verify_code = 0x7F1100B6;
    public static final int follow_num = 0x7F1100B7;
    public static final int forward = 0x7F1100B8;
    /**
     * These three blank finals are filled in by the static block with 0x7F1100B9, 0x7F1100BA and
     * 0x7F1100BB, between forward at 0xB8 and hide_bottom_view_on_scroll_behavior at 0xBD. Java
     * copies the values of constant fields into the classes that use them at compile time, whereas
     * blank finals like these are read from this class at run time. So changing a value with a
     * literal initializer takes effect elsewhere only after the using classes are recompiled.
     */
    public static final int forward_content_empty;
    public static final int forward_failed;
    public static final int forward_success;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7F1100BD;
    public static final int hint_relogin = 0x7F1100BF;
    public static final int icon_content_description = 0x7F1100C0;
    public static final int invalid_nick_name = 0x7F1100C1;
    public static final int login = 0x7F1100C3;
    public static final int logout = 0x7F1100C4;
    public static final int messageRecieved = 0x7F1100C6;
    public static final int minutes_before = 0x7F1100C7;
    public static final int modify_avatar = 0x7F1100C8;
    public static final int modify_nick_name = 0x7F1100C9;
    public static final int modify_nick_name_weibo_normal_tip = 0x7F1100CA;
    public static final int modify_nick_name_weibo_year_member_tip = 0x7F1100CB;
    /**
     * The mtrl_ names form an unbroken run from 0x7F1100CC to 0x7F1100ED, which is 34 consecutive
     * values for the 34 fields in the group.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7F1100CC;
    public static final int mtrl_chip_close_icon_content_description = 0x7F1100CD;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7F1100CE;
    public static final int mtrl_picker_a11y_next_month = 0x7F1100CF;
    public static final int mtrl_picker_a11y_prev_month = 0x7F1100D0;
    public static final int mtrl_picker_announce_current_selection = 0x7F1100D1;
    public static final int mtrl_picker_cancel = 0x7F1100D2;
    public static final int mtrl_picker_confirm = 0x7F1100D3;
    public static final int mtrl_picker_date_header_selected = 0x7F1100D4;
    public static final int mtrl_picker_date_header_title = 0x7F1100D5;
    public static final int mtrl_picker_date_header_unselected = 0x7F1100D6;
    public static final int mtrl_picker_day_of_week_column_header = 0x7F1100D7;
    public static final int mtrl_picker_invalid_format = 0x7F1100D8;
    public static final int mtrl_picker_invalid_format_example = 0x7F1100D9;
    public static final int mtrl_picker_invalid_format_use = 0x7F1100DA;
    public static final int mtrl_picker_invalid_range = 0x7F1100DB;
    public static final int mtrl_picker_navigate_to_year_description = 0x7F1100DC;
    public static final int mtrl_picker_out_of_range = 0x7F1100DD;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7F1100DE;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7F1100DF;
    public static final int mtrl_picker_range_header_selected = 0x7F1100E0;
    public static final int mtrl_picker_range_header_title = 0x7F1100E1;
    public static final int mtrl_picker_range_header_unselected = 0x7F1100E2;
    public static final int mtrl_picker_save = 0x7F1100E3;
    public static final int mtrl_picker_text_input_date_hint = 0x7F1100E4;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7F1100E5;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7F1100E6;
    public static final int mtrl_picker_text_input_day_abbr = 0x7F1100E7;
    public static final int mtrl_picker_text_input_month_abbr = 0x7F1100E8;
    public static final int mtrl_picker_text_input_year_abbr = 0x7F1100E9;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7F1100EA;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7F1100EB;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7F1100EC;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7F1100ED;
    /**
     * network_error gets 0x7F1100F1 in the static block, which keeps the order between
     * mtrl_picker_toggle_to_year_selection at 0xED and network_warning at 0xF5.
     */
    public static final int network_error;
    public static final int network_warning = 0x7F1100F5;
    public static final int news_content_empty_text_1 = 0x7F1100F6;
    public static final int news_content_empty_text_2 = 0x7F1100F7;
    public static final int nick_name = 0x7F1100F8;
    public static final int nick_name_checking = 0x7F1100F9;
    public static final int nick_name_is_too_long = 0x7F1100FA;
    public static final int no_camera_tip = 0x7F1100FB;
    public static final int no_net_connect = 0x7F1100FD;
    public static final int no_required_permission = 0x7F1100FE;
    public static final int not_install_qq = 0x7F1100FF;
    public static final int not_install_wechat = 0x7F110100;
    public static final int notify_bind_sina_dialog_title = 0x7F110101;
    public static final int num_upper_limit_note = 0x7F11010F;
    /**
     * ok is assigned 0x7F110110, one above num_upper_limit_note at 0x10F and two below open_list
     * at 0x112, so its late assignment does not break the ascending order.
     */
    public static final int ok;
    public static final int open_list = 0x7F110112;
    public static final int other_login_type = 0x7F110113;
    public static final int password_toggle_content_description = 0x7F110114;
    public static final int path_password_eye = 0x7F110115;
    public static final int path_password_eye_mask_strike_through = 0x7F110116;
    public static final int path_password_eye_mask_visible = 0x7F110117;
    public static final int path_password_strike_through = 0x7F110118;
    public static final int permission_cancel = 0x7F110119;
    public static final int permission_message_permission_failed = 0x7F11011A;
    public static final int permission_message_permission_rationale = 0x7F11011B;
    public static final int permission_resume = 0x7F11011C;
    public static final int permission_setting = 0x7F11011D;
    public static final int permission_title_permission_failed = 0x7F11011E;
    public static final int permission_title_permission_rationale = 0x7F11011F;
    public static final int personal_profile = 0x7F110120;
    public static final int phone_number = 0x7F110124;
    public static final int play_all = 0x7F110126;
    /**
     * praise_failed_hint becomes 0x7F110128, between play_all at 0x126 and privacy_front at 0x12A.
     * Like every blank field, it cannot be used where Java requires a compile-time constant, such
     * as an annotation element or a case label.
     */
    public static final int praise_failed_hint;
    public static final int privacy_front = 0x7F11012A;
    public static final int publish = 0x7F11012C;
    public static final int qr_code_scanned_success = 0x7F11012D;
    public static final int red_point = 0x7F11012E;
    public static final int reload_image_description = 0x7F110130;
    /**
     * These three repost entries receive 0x7F110131, 0x7F110132 and 0x7F110133 in order, filling
     * the space between reload_image_description at 0x130 and scan_record_qr_code at 0x134.
     */
    public static final int repost_failed_hint;
    public static final int repost_hint;
    public static final int repost_success_hint;
    public static final int scan_record_qr_code = 0x7F110134;
    public static final int scroll_bar_page_down_button = 0x7F110135;
    public static final int scroll_bar_page_up_button = 0x7F110136;
    public static final int search_menu_title = 0x7F110137;
    public static final int share_fresh_news = 0x7F110138;
    public static final int sina_copyright = 0x7F110139;
    public static final int sn_play_control_close = 0x7F11013A;
    public static final int speed_bump_lockout_message = 0x7F11013E;
    public static final int status_bar_notification_info_overflow = 0x7F11013F;
    public static final int subscription_new = 0x7F110143;
    public static final int summary_collapsed_preference_list = 0x7F110144;
    public static final int take_avatar = 0x7F110147;
    public static final int take_avatar_from_gallery = 0x7F110148;
    /**
     * ten_thousand_note takes 0x7F110149, just after take_avatar_from_gallery at 0x148 and below
     * today at 0x14C.
     */
    public static final int ten_thousand_note;
    public static final int today = 0x7F11014C;
    public static final int understand = 0x7F11014D;
    public static final int update_down_load = 0x7F110151;
    public static final int update_version_hint = 0x7F110156;
    public static final int update_version_text = 0x7F110157;
    public static final int user_privacy = 0x7F110158;
    public static final int user_privacy_2 = 0x7F110159;
    public static final int user_privacy_no = 0x7F11015A;
    public static final int user_protocol = 0x7F11015B;
    public static final int user_protocol_2 = 0x7F11015C;
    public static final int user_protocol_no = 0x7F11015E;
    public static final int user_setting_download_app_name_prefix = 0x7F11015F;
    public static final int user_setting_download_app_name_suffix = 0x7F110160;
    public static final int user_setting_version_download_tip_suffix = 0x7F110161;
    public static final int v7_preference_off = 0x7F110162;
    public static final int v7_preference_on = 0x7F110163;
    public static final int verify_code = 0x7F110164;
    public static final int video_content_play_finished_icon = 0x7F110166;
    public static final int video_content_play_finished_view = 0x7F110167;
    public static final int video_content_unfold_icon = 0x7F110168;
    public static final int video_cover_time_text = 0x7F110169;
    public static final int video_default_duration = 0x7F11016A;
    public static final int video_play_list = 0x7F11016C;
    public static final int video_sdk_copy_error = 0x7F11016D;
    public static final int video_sdk_init_error = 0x7F11016E;
    public static final int weibo_car_circle_tab = 0x7F110174;
    /**
     * The weibo_ group mixes blank fields with initialized ones such as weibo_follow_tab and
     * weibo_footer_text, so a field's prefix says nothing about whether it is a compile-time
     * constant; check its declaration.
     */
    public static final int weibo_comment;
    public static final int weibo_fans;
    public static final int weibo_follow;
    public static final int weibo_follow_tab = 0x7F110179;
    public static final int weibo_footer_text = 0x7F11017A;
    public static final int weibo_login_route = 0x7F11017C;
    public static final int weibo_praise;
    public static final int weibo_recommend_tab = 0x7F11017E;
    public static final int weibo_repost;
    public static final int weibo_share_content_empty;
    public static final int widgets_empty_click_retry = 0x7F110181;
    public static final int widgets_empty_error = 0x7F110182;
    public static final int widgets_empty_no_data = 0x7F110183;
    public static final int widgets_footer_load_failed = 0x7F110184;
    public static final int widgets_footer_load_finish = 0x7F110185;
    public static final int widgets_footer_load_more = 0x7F110186;
    /**
     * widgets_footer_load_more_click holds the highest value in the class, 0x7F110187, so any
     * range check over these ids has this as its upper bound.
     */
    public static final int widgets_footer_load_more_click = 0x7F110187;

    static {
      // Each of the 18 blank finals is assigned exactly once here, when the class is initialized.
      // Reading a constant field from elsewhere does not trigger that initialization, but the
      // first outside read of any blank field does, so outside code always sees these values
      // already set. Inside this block, Java rejects reading a field by its simple name before it
      // is assigned.
      cancel = 0x7F110041;
      drive_mode_tips = 0x7F110074;
      forward_content_empty = 0x7F1100B9;
      forward_failed = 0x7F1100BA;
      forward_success = 0x7F1100BB;
      // Here network_error is set to 0x7F1100F1, the value its declaration slot between 0xED and
      // 0xF5 expects.
      network_error = 0x7F1100F1;
      // Here ok is set to 0x7F110110, matching the ordering described at its declaration.
      ok = 0x7F110110;
      praise_failed_hint = 0x7F110128;
      repost_failed_hint = 0x7F110131;
      repost_hint = 0x7F110132;
      repost_success_hint = 0x7F110133;
      // ten_thousand_note gets 0x7F110149 here; assigning a value already held by another field
      // would still compile, so keeping the values distinct depends on care when editing this
      // list.
      ten_thousand_note = 0x7F110149;
      // The weibo_ assignments are 0x175, 0x176 and 0x177, then 0x17D, 0x17F and 0x180, which
      // interleave with the initialized weibo_ fields at 0x179, 0x17A, 0x17C and 0x17E.
      weibo_comment = 0x7F110175;
      weibo_fans = 0x7F110176;
      weibo_follow = 0x7F110177;
      weibo_praise = 0x7F11017D;
      weibo_repost = 0x7F11017F;
      // The last assignment, 0x7F110180, lies directly below widgets_empty_click_retry at 0x181,
      // so every value set in this block stays below the top of the range at 0x187.
      weibo_share_content_empty = 0x7F110180;
    }
}
