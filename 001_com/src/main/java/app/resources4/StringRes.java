/*
 * Maps string names to fixed int values in one final class made only of static final int fields,
 * which callers read as StringRes.name. The values strictly ascend in declaration order from
 * 0x7f110000 to 0x7f110187, so no two fields share a value, but the sequence has gaps. Most fields
 * are compile-time constants initialised in place. Two are blank finals that get their values in
 * the static initializer, which changes how the compiler and class loading treat them.
 */
package app.resources4;

/**
 * Holds no methods and no instance state, so every use is a plain static field read; whatever
 * value gets added must keep the ascending order and stay distinct from its neighbours.
 */
public final class StringRes {
  /**
   * The first 27 fields, all prefixed abc_, run without gaps from 0x7f110000 to 0x7f11001a, one
   * step per line.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;
  public static final int abc_action_bar_up_description = 0x7f110001;
  public static final int abc_action_menu_overflow_description = 0x7f110002;
  public static final int abc_action_mode_done = 0x7f110003;
  public static final int abc_activity_chooser_view_see_all = 0x7f110004;
  public static final int abc_activitychooserview_choose_application = 0x7f110005;
  public static final int abc_capital_off = 0x7f110006;
  public static final int abc_capital_on = 0x7f110007;
  public static final int abc_menu_alt_shortcut_label = 0x7f110008;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
  public static final int abc_menu_function_shortcut_label = 0x7f11000c;
  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
  public static final int abc_menu_space_shortcut_label = 0x7f11000f;
  public static final int abc_menu_sym_shortcut_label = 0x7f110010;
  public static final int abc_prepend_shortcut_label = 0x7f110011;
  public static final int abc_search_hint = 0x7f110012;
  public static final int abc_searchview_description_clear = 0x7f110013;
  public static final int abc_searchview_description_query = 0x7f110014;
  public static final int abc_searchview_description_search = 0x7f110015;
  public static final int abc_searchview_description_submit = 0x7f110016;
  public static final int abc_searchview_description_voice = 0x7f110017;
  public static final int abc_shareactionprovider_share_with = 0x7f110018;
  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
  public static final int abc_toolbar_collapse_description = 0x7f11001a;
  /**
   * The values jump from 0x7f11001a to 0x7f11001d here; 0x7f11001b and 0x7f11001c belong to no
   * field in this class.
   */
  public static final int account_api_error = 0x7f11001d;
  public static final int account_has_logout = 0x7f11001e;
  public static final int alpha_jump_placeholder_text = 0x7f110023;
  public static final int androidx_startup = 0x7f110025;
  public static final int app_name = 0x7f110026;
  public static final int appbar_scrolling_view_behavior = 0x7f110027;
  public static final int avatar = 0x7f110032;
  public static final int avatar_has_checking = 0x7f110033;
  public static final int avatar_upload_failed = 0x7f110034;
  public static final int back = 0x7f110035;
  public static final int back_white_icon = 0x7f110036;
  public static final int birthday_setting = 0x7f110038;
  public static final int bottom_sheet_behavior = 0x7f110039;
  public static final int business_customer_service = 0x7f11003b;
  public static final int business_license = 0x7f11003c;
  public static final int can_not_fetch_verify_code = 0x7f11003e;
  public static final int can_not_post = 0x7f11003f;
  public static final int can_not_post_without_login = 0x7f110040;
  public static final int cancel = 0x7f110041;
  /**
   * The 18 fields prefixed car_ui_ form an unbroken run from 0x7f110043 to 0x7f110054, matching
   * the 18 lines of the group.
   */
  public static final int car_ui_alert_dialog_default_button = 0x7f110043;
  public static final int car_ui_dialog_preference_negative = 0x7f110044;
  public static final int car_ui_dialog_preference_positive = 0x7f110045;
  public static final int car_ui_ellipsis = 0x7f110046;
  public static final int car_ui_ime_wide_screen_system_property_name = 0x7f110047;
  public static final int car_ui_installer_process_name = 0x7f110048;
  public static final int car_ui_preference_switch_off = 0x7f110049;
  public static final int car_ui_preference_switch_on = 0x7f11004a;
  public static final int car_ui_restricted_while_driving = 0x7f11004b;
  public static final int car_ui_scrollbar_component = 0x7f11004c;
  public static final int car_ui_scrollbar_page_down_button = 0x7f11004d;
  public static final int car_ui_scrollbar_page_up_button = 0x7f11004e;
  public static final int car_ui_scrolling_limited_message = 0x7f11004f;
  public static final int car_ui_toolbar_default_search_hint = 0x7f110050;
  public static final int car_ui_toolbar_menu_item_overflow_title = 0x7f110051;
  public static final int car_ui_toolbar_menu_item_search_title = 0x7f110052;
  public static final int car_ui_toolbar_menu_item_settings_title = 0x7f110053;
  public static final int car_ui_toolbar_nav_icon_content_description = 0x7f110054;
  public static final int case_number = 0x7f110055;
  public static final int character_counter_content_description = 0x7f110056;
  public static final int character_counter_overflowed_content_description = 0x7f110057;
  public static final int character_counter_pattern = 0x7f110058;
  public static final int chip_text = 0x7f11005a;
  public static final int clear_text_end_icon_content_description = 0x7f11005e;
  /**
   * The seven connection_ fields take the consecutive values 0x7f110065 through 0x7f11006b.
   */
  public static final int connection_clear = 0x7f110065;
  public static final int connection_connected_to = 0x7f110066;
  public static final int connection_connecting_to = 0x7f110067;
  public static final int connection_disconnected_from = 0x7f110068;
  public static final int connection_disconnecting_from = 0x7f110069;
  public static final int connection_error_connecting_to = 0x7f11006a;
  public static final int connection_unknown_status = 0x7f11006b;
  public static final int delete_version_hint = 0x7f11006c;
  public static final int drive_mode_tips = 0x7f110074;
  public static final int drive_mode_weibo_post = 0x7f110075;
  public static final int ellipsis = 0x7f110076;
  public static final int error_icon_content_description = 0x7f110078;
  /**
   * Declared without an initializer, so it is a blank final rather than a constant variable. Its
   * place in the order lies between 0x7f110078 and 0x7f11007b, and the static block gives it
   * 0x7f110079, which keeps the ascending sequence intact. Because it is not a constant
   * expression, the compiler does not copy its value into other classes, and it cannot serve as a
   * switch case label or an annotation element value.
   */
  public static final int error_network;
  /**
   * The 53 exo_ fields cover 0x7f11007b to 0x7f1100af with no gaps (0xaf - 0x7b + 1 = 0x35 = 53).
   */
  public static final int exo_controls_cc_disabled_description = 0x7f11007b;
  public static final int exo_controls_cc_enabled_description = 0x7f11007c;
  public static final int exo_controls_custom_playback_speed = 0x7f11007d;
  public static final int exo_controls_fastforward_description = 0x7f11007e;
  public static final int exo_controls_fullscreen_enter_description = 0x7f11007f;
  public static final int exo_controls_fullscreen_exit_description = 0x7f110080;
  public static final int exo_controls_hide = 0x7f110081;
  public static final int exo_controls_next_description = 0x7f110082;
  public static final int exo_controls_overflow_hide_description = 0x7f110083;
  public static final int exo_controls_overflow_show_description = 0x7f110084;
  public static final int exo_controls_pause_description = 0x7f110085;
  public static final int exo_controls_play_description = 0x7f110086;
  public static final int exo_controls_playback_speed = 0x7f110087;
  public static final int exo_controls_previous_description = 0x7f110088;
  public static final int exo_controls_repeat_all_description = 0x7f110089;
  public static final int exo_controls_repeat_off_description = 0x7f11008a;
  public static final int exo_controls_repeat_one_description = 0x7f11008b;
  public static final int exo_controls_rewind_description = 0x7f11008c;
  public static final int exo_controls_seek_bar_description = 0x7f11008d;
  public static final int exo_controls_settings_description = 0x7f11008e;
  public static final int exo_controls_show = 0x7f11008f;
  public static final int exo_controls_shuffle_off_description = 0x7f110090;
  public static final int exo_controls_shuffle_on_description = 0x7f110091;
  public static final int exo_controls_stop_description = 0x7f110092;
  public static final int exo_controls_time_placeholder = 0x7f110093;
  public static final int exo_controls_vr_description = 0x7f110094;
  public static final int exo_download_completed = 0x7f110095;
  public static final int exo_download_description = 0x7f110096;
  public static final int exo_download_downloading = 0x7f110097;
  public static final int exo_download_failed = 0x7f110098;
  public static final int exo_download_notification_channel_name = 0x7f110099;
  public static final int exo_download_paused = 0x7f11009a;
  public static final int exo_download_paused_for_network = 0x7f11009b;
  public static final int exo_download_paused_for_wifi = 0x7f11009c;
  public static final int exo_download_removing = 0x7f11009d;
  public static final int exo_item_list = 0x7f11009e;
  public static final int exo_track_bitrate = 0x7f11009f;
  public static final int exo_track_mono = 0x7f1100a0;
  public static final int exo_track_resolution = 0x7f1100a1;
  public static final int exo_track_role_alternate = 0x7f1100a2;
  public static final int exo_track_role_closed_captions = 0x7f1100a3;
  public static final int exo_track_role_commentary = 0x7f1100a4;
  public static final int exo_track_role_supplementary = 0x7f1100a5;
  public static final int exo_track_selection_auto = 0x7f1100a6;
  public static final int exo_track_selection_none = 0x7f1100a7;
  public static final int exo_track_selection_title_audio = 0x7f1100a8;
  public static final int exo_track_selection_title_text = 0x7f1100a9;
  public static final int exo_track_selection_title_video = 0x7f1100aa;
  public static final int exo_track_stereo = 0x7f1100ab;
  public static final int exo_track_surround = 0x7f1100ac;
  public static final int exo_track_surround_5_point_1 = 0x7f1100ad;
  public static final int exo_track_surround_7_point_1 = 0x7f1100ae;
  public static final int exo_track_unknown = 0x7f1100af;
  public static final int expand_button_title = 0x7f1100b0;
  public static final int exposed_dropdown_menu_content_description = 0x7f1100b1;
  public static final int fab_transformation_scrim_behavior = 0x7f1100b2;
  public static final int fab_transformation_sheet_behavior = 0x7f1100b3;
  public static final int fans_num = 0x7f1100b4;
  public static final int fetch_verify_code = 0x7f1100b5;
  public static final int fetching_verify_code = 0x7f1100b6;
  public static final int follow_num = 0x7f1100b7;
  /**
   * After follow_num at 0x7f1100b7 the sequence skips to 0x7f1100bd, then keeps skipping single
   * values (0xbe, 0xbf, 0xc2, 0xc5) through this stretch.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100bd;
  public static final int icon_content_description = 0x7f1100c0;
  public static final int invalid_nick_name = 0x7f1100c1;
  public static final int login = 0x7f1100c3;
  public static final int logout = 0x7f1100c4;
  public static final int messageRecieved = 0x7f1100c6;
  public static final int minutes_before = 0x7f1100c7;
  public static final int modify_avatar = 0x7f1100c8;
  public static final int modify_nick_name = 0x7f1100c9;
  public static final int modify_nick_name_weibo_normal_tip = 0x7f1100ca;
  public static final int modify_nick_name_weibo_year_member_tip = 0x7f1100cb;
  /**
   * The 34 mtrl_ fields fill 0x7f1100cc to 0x7f1100ed contiguously (0xed - 0xcc + 1 = 0x22 = 34).
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1100cc;
  public static final int mtrl_chip_close_icon_content_description = 0x7f1100cd;
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100ce;
  public static final int mtrl_picker_a11y_next_month = 0x7f1100cf;
  public static final int mtrl_picker_a11y_prev_month = 0x7f1100d0;
  public static final int mtrl_picker_announce_current_selection = 0x7f1100d1;
  public static final int mtrl_picker_cancel = 0x7f1100d2;
  public static final int mtrl_picker_confirm = 0x7f1100d3;
  public static final int mtrl_picker_date_header_selected = 0x7f1100d4;
  public static final int mtrl_picker_date_header_title = 0x7f1100d5;
  public static final int mtrl_picker_date_header_unselected = 0x7f1100d6;
  public static final int mtrl_picker_day_of_week_column_header = 0x7f1100d7;
  public static final int mtrl_picker_invalid_format = 0x7f1100d8;
  public static final int mtrl_picker_invalid_format_example = 0x7f1100d9;
  public static final int mtrl_picker_invalid_format_use = 0x7f1100da;
  public static final int mtrl_picker_invalid_range = 0x7f1100db;
  public static final int mtrl_picker_navigate_to_year_description = 0x7f1100dc;
  public static final int mtrl_picker_out_of_range = 0x7f1100dd;
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100de;
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100df;
  public static final int mtrl_picker_range_header_selected = 0x7f1100e0;
  public static final int mtrl_picker_range_header_title = 0x7f1100e1;
  public static final int mtrl_picker_range_header_unselected = 0x7f1100e2;
  public static final int mtrl_picker_save = 0x7f1100e3;
  public static final int mtrl_picker_text_input_date_hint = 0x7f1100e4;
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100e5;
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100e6;
  public static final int mtrl_picker_text_input_day_abbr = 0x7f1100e7;
  public static final int mtrl_picker_text_input_month_abbr = 0x7f1100e8;
  public static final int mtrl_picker_text_input_year_abbr = 0x7f1100e9;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100ea;
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100eb;
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100ec;
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100ed;
  /**
   * The values jump from 0x7f1100ed to 0x7f1100f6, leaving 0xee through 0xf5 without a field.
   */
  public static final int news_content_empty_text_1 = 0x7f1100f6;
  public static final int news_content_empty_text_2 = 0x7f1100f7;
  public static final int nick_name = 0x7f1100f8;
  public static final int nick_name_checking = 0x7f1100f9;
  public static final int nick_name_is_too_long = 0x7f1100fa;
  public static final int no_camera_tip = 0x7f1100fb;
  public static final int no_net_connect = 0x7f1100fd;
  public static final int no_required_permission = 0x7f1100fe;
  public static final int not_install_qq = 0x7f1100ff;
  public static final int not_install_wechat = 0x7f110100;
  public static final int notify_bind_sina_dialog_title = 0x7f110101;
  /**
   * The values jump from 0x7f110101 to 0x7f11010f, the widest gap inside the middle of the table.
   */
  public static final int num_upper_limit_note = 0x7f11010f;
  public static final int ok = 0x7f110110;
  public static final int open_list = 0x7f110112;
  public static final int other_login_type = 0x7f110113;
  public static final int password_toggle_content_description = 0x7f110114;
  public static final int path_password_eye = 0x7f110115;
  public static final int path_password_eye_mask_strike_through = 0x7f110116;
  public static final int path_password_eye_mask_visible = 0x7f110117;
  public static final int path_password_strike_through = 0x7f110118;
  /**
   * The seven permission_ fields take the consecutive values 0x7f110119 through 0x7f11011f.
   */
  public static final int permission_cancel = 0x7f110119;
  public static final int permission_message_permission_failed = 0x7f11011a;
  public static final int permission_message_permission_rationale = 0x7f11011b;
  public static final int permission_resume = 0x7f11011c;
  public static final int permission_setting = 0x7f11011d;
  public static final int permission_title_permission_failed = 0x7f11011e;
  public static final int permission_title_permission_rationale = 0x7f11011f;
  public static final int personal_profile = 0x7f110120;
  public static final int phone_number = 0x7f110124;
  public static final int play_all = 0x7f110126;
  public static final int red_point = 0x7f11012e;
  public static final int reload_image_description = 0x7f110130;
  public static final int scan_record_qr_code = 0x7f110134;
  public static final int scroll_bar_page_down_button = 0x7f110135;
  public static final int scroll_bar_page_up_button = 0x7f110136;
  public static final int search_menu_title = 0x7f110137;
  public static final int sina_copyright = 0x7f110139;
  public static final int speed_bump_lockout_message = 0x7f11013e;
  public static final int status_bar_notification_info_overflow = 0x7f11013f;
  /**
   * A second blank final, handled like error_network. It sits between 0x7f11013f and 0x7f110141,
   * and the static block assigns 0x7f110140, so the order stays strictly ascending. Any read of it
   * from another class is a real field access.
   */
  public static final int storage_space_limit;
  public static final int subscribe_open_text = 0x7f110141;
  public static final int subscribe_text = 0x7f110142;
  public static final int subscription_new = 0x7f110143;
  public static final int summary_collapsed_preference_list = 0x7f110144;
  public static final int take_avatar = 0x7f110147;
  public static final int take_avatar_from_gallery = 0x7f110148;
  public static final int ten_thousand_note = 0x7f110149;
  public static final int today = 0x7f11014c;
  public static final int understand = 0x7f11014d;
  public static final int update_down_load = 0x7f110151;
  public static final int update_version_hint = 0x7f110156;
  public static final int update_version_text = 0x7f110157;
  public static final int user_privacy = 0x7f110158;
  public static final int user_privacy_2 = 0x7f110159;
  public static final int user_privacy_no = 0x7f11015a;
  public static final int user_protocol = 0x7f11015b;
  public static final int user_protocol_2 = 0x7f11015c;
  /**
   * This value is 0x7f11015e, skipping 0x7f11015d after user_protocol_2.
   */
  public static final int user_protocol_no = 0x7f11015e;
  public static final int user_setting_download_app_name_prefix = 0x7f11015f;
  public static final int user_setting_download_app_name_suffix = 0x7f110160;
  public static final int user_setting_version_download_tip_suffix = 0x7f110161;
  public static final int v7_preference_off = 0x7f110162;
  public static final int v7_preference_on = 0x7f110163;
  public static final int verify_code = 0x7f110164;
  public static final int video_cover_time_text = 0x7f110169;
  public static final int video_play_list = 0x7f11016c;
  /**
   * The values jump from 0x7f11016c to 0x7f110181. The seven widgets_ fields then run through
   * 0x7f110187, the highest value in the class.
   */
  public static final int widgets_empty_click_retry = 0x7f110181;
  public static final int widgets_empty_error = 0x7f110182;
  public static final int widgets_empty_no_data = 0x7f110183;
  public static final int widgets_footer_load_failed = 0x7f110184;
  public static final int widgets_footer_load_finish = 0x7f110185;
  public static final int widgets_footer_load_more = 0x7f110186;
  public static final int widgets_footer_load_more_click = 0x7f110187;

  static {
    // Runs once during class initialization. A read of either blank final from another class
    // triggers that initialization, while reads of the constant fields are inlined and do not.
    // Neither field can be read before it is assigned, so callers always see these two values.
    error_network = 0x7f110079;
    storage_space_limit = 0x7f110140;
  }
}
