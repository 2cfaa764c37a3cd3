/*
 * Holds named int constants and has no behavior. Every field except drive_mode_tips is a
 * compile-time constant, so javac copies its value into each class that reads it. A changed value
 * therefore reaches those classes only when they are recompiled, and reading such a field never
 * initializes StringRes. drive_mode_tips is assigned in the static initializer instead, so it is
 * read from the field at run time, and its first read runs that initializer. Values rise in
 * declaration order but with gaps, so code must name each field and not compute one value from
 * another.
 */
package app.res3;

/**
 * Declared final and without a constructor of its own, so Java adds a public no-argument one. An
 * instance would hold no state, since every member is static.
 */
public final class StringRes {
    /**
     * The abc_ names take 2131820544 through 2131820570 with no gap: 27 names for 27 consecutive
     * values. For example, abc_menu_meta_shortcut_label at 2131820557 is the first value plus 13.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The run breaks here: account_api_error is 2131820573, three above
     * abc_toolbar_collapse_description at 2131820570, so no field holds 2131820571 or 2131820572.
     * Adding a fixed step to one field's value does not reliably land on another field.
     */
    public static final int account_api_error = 2131820573;
    public static final int account_has_logout = 2131820574;
    public static final int alpha_jump_placeholder_text = 2131820579;
    /**
     * 2131820580 is skipped before this value, and 2131820575 through 2131820578 are skipped
     * before alpha_jump_placeholder_text.
     */
    public static final int androidx_startup = 2131820581;
    public static final int app_name = 2131820582;
    public static final int appbar_scrolling_view_behavior = 2131820583;
    /**
     * Three values, 2131820584 to 2131820586, are skipped before this one.
     */
    public static final int audio_definition = 2131820587;
    /**
     * Six values, 2131820588 to 2131820593, are skipped here. From this name the run continues
     * unbroken to business_license at 2131820604.
     */
    public static final int avatar = 2131820594;
    public static final int avatar_has_checking = 2131820595;
    public static final int avatar_upload_failed = 2131820596;
    public static final int back = 2131820597;
    public static final int back_white_icon = 2131820598;
    public static final int base_definition = 2131820599;
    public static final int birthday_setting = 2131820600;
    public static final int bottom_sheet_behavior = 2131820601;
    public static final int buffer_percent_text = 2131820602;
    public static final int business_customer_service = 2131820603;
    public static final int business_license = 2131820604;
    /**
     * 2131820605 is skipped, and values then run on without a break through 2131820632.
     */
    public static final int can_not_fetch_verify_code = 2131820606;
    public static final int can_not_post = 2131820607;
    public static final int can_not_post_without_login = 2131820608;
    public static final int cancel = 2131820609;
    public static final int cannot_switch_player = 2131820610;
    /**
     * The car_ui_ names take 18 consecutive values, 2131820611 to 2131820628, and the four names
     * after them carry the same run on to 2131820632.
     */
    public static final int car_ui_alert_dialog_default_button = 2131820611;
    public static final int car_ui_dialog_preference_negative = 2131820612;
    public static final int car_ui_dialog_preference_positive = 2131820613;
    public static final int car_ui_ellipsis = 2131820614;
    public static final int car_ui_ime_wide_screen_system_property_name = 2131820615;
    public static final int car_ui_installer_process_name = 2131820616;
    public static final int car_ui_preference_switch_off = 2131820617;
    public static final int car_ui_preference_switch_on = 2131820618;
    public static final int car_ui_restricted_while_driving = 2131820619;
    public static final int car_ui_scrollbar_component = 2131820620;
    public static final int car_ui_scrollbar_page_down_button = 2131820621;
    public static final int car_ui_scrollbar_page_up_button = 2131820622;
    public static final int car_ui_scrolling_limited_message = 2131820623;
    public static final int car_ui_toolbar_default_search_hint = 2131820624;
    public static final int car_ui_toolbar_menu_item_overflow_title = 2131820625;
    public static final int car_ui_toolbar_menu_item_search_title = 2131820626;
    public static final int car_ui_toolbar_menu_item_settings_title = 2131820627;
    public static final int car_ui_toolbar_nav_icon_content_description = 2131820628;
    public static final int case_number = 2131820629;
    public static final int character_counter_content_description = 2131820630;
    public static final int character_counter_overflowed_content_description = 2131820631;
    public static final int character_counter_pattern = 2131820632;
    /**
     * Single values are skipped three times close together: 2131820633 before chip_text,
     * 2131820635 before cif_definition and 2131820637 before
     * clear_text_end_icon_content_description.
     */
    public static final int chip_text = 2131820634;
    public static final int cif_definition = 2131820636;
    public static final int clear_text_end_icon_content_description = 2131820638;
    /**
     * After six skipped values, 2131820639 to 2131820644, the connection_ names take seven
     * consecutive values, 2131820645 to 2131820651.
     */
    public static final int connection_clear = 2131820645;
    public static final int connection_connected_to = 2131820646;
    public static final int connection_connecting_to = 2131820647;
    public static final int connection_disconnected_from = 2131820648;
    public static final int connection_disconnecting_from = 2131820649;
    public static final int connection_error_connecting_to = 2131820650;
    public static final int connection_unknown_status = 2131820651;
    public static final int delete_version_hint = 2131820652;
    /**
     * 2131820653 to 2131820655 are skipped before dlna.
     */
    public static final int dlna = 2131820656;
    public static final int dlna_connect_to_device = 2131820657;
    public static final int dlna_please_select_device = 2131820658;
    public static final int dlna_switch_to_mobile = 2131820659;
    /**
     * Declared without an initializer, so this is a blank final that the static block must assign
     * exactly once; javac rejects the class if that assignment is removed or repeated. Because it
     * is not a constant variable, it cannot serve as a switch case label or annotation value and
     * is not inlined into readers, and reading it first initializes StringRes.
     */
    public static final int drive_mode_tips;
    /**
     * Counting the 2131820660 that the static block gives drive_mode_tips, the values from dlna at
     * 2131820656 to ellipsis at 2131820662 run without a gap.
     */
    public static final int drive_mode_weibo_post = 2131820661;
    public static final int ellipsis = 2131820662;
    /**
     * 2131820663 is skipped before this line, and 2131820666 is skipped before the exo_controls_
     * names.
     */
    public static final int error_icon_content_description = 2131820664;
    public static final int error_network = 2131820665;
    /**
     * From here through follow_num the run is unbroken: 61 names for 2131820667 to 2131820727. So
     * exo_download_completed at 2131820693 follows the last exo_controls_ value directly.
     */
    public static final int exo_controls_cc_disabled_description = 2131820667;
    public static final int exo_controls_cc_enabled_description = 2131820668;
    public static final int exo_controls_custom_playback_speed = 2131820669;
    public static final int exo_controls_fastforward_description = 2131820670;
    public static final int exo_controls_fullscreen_enter_description = 2131820671;
    public static final int exo_controls_fullscreen_exit_description = 2131820672;
    public static final int exo_controls_hide = 2131820673;
    public static final int exo_controls_next_description = 2131820674;
    public static final int exo_controls_overflow_hide_description = 2131820675;
    public static final int exo_controls_overflow_show_description = 2131820676;
    public static final int exo_controls_pause_description = 2131820677;
    public static final int exo_controls_play_description = 2131820678;
    public static final int exo_controls_playback_speed = 2131820679;
    public static final int exo_controls_previous_description = 2131820680;
    public static final int exo_controls_repeat_all_description = 2131820681;
    public static final int exo_controls_repeat_off_description = 2131820682;
    public static final int exo_controls_repeat_one_description = 2131820683;
    public static final int exo_controls_rewind_description = 2131820684;
    public static final int exo_controls_seek_bar_description = 2131820685;
    public static final int exo_controls_settings_description = 2131820686;
    public static final int exo_controls_show = 2131820687;
    public static final int exo_controls_shuffle_off_description = 2131820688;
    public static final int exo_controls_shuffle_on_description = 2131820689;
    public static final int exo_controls_stop_description = 2131820690;
    public static final int exo_controls_time_placeholder = 2131820691;
    public static final int exo_controls_vr_description = 2131820692;
    public static final int exo_download_completed = 2131820693;
    public static final int exo_download_description = 2131820694;
    public static final int exo_download_downloading = 2131820695;
    public static final int exo_download_failed = 2131820696;
    public static final int exo_download_notification_channel_name = 2131820697;
    public static final int exo_download_paused = 2131820698;
    public static final int exo_download_paused_for_network = 2131820699;
    public static final int exo_download_paused_for_wifi = 2131820700;
    public static final int exo_download_removing = 2131820701;
    public static final int exo_item_list = 2131820702;
    public static final int exo_track_bitrate = 2131820703;
    public static final int exo_track_mono = 2131820704;
    public static final int exo_track_resolution = 2131820705;
    public static final int exo_track_role_alternate = 2131820706;
    public static final int exo_track_role_closed_captions = 2131820707;
    public static final int exo_track_role_commentary = 2131820708;
    public static final int exo_track_role_supplementary = 2131820709;
    public static final int exo_track_selection_auto = 2131820710;
    public static final int exo_track_selection_none = 2131820711;
    public static final int exo_track_selection_title_audio = 2131820712;
    public static final int exo_track_selection_title_text = 2131820713;
    public static final int exo_track_selection_title_video = 2131820714;
    public static final int exo_track_stereo = 2131820715;
    public static final int exo_track_surround = 2131820716;
    public static final int exo_track_surround_5_point_1 = 2131820717;
    public static final int exo_track_surround_7_point_1 = 2131820718;
    public static final int exo_track_unknown = 2131820719;
    public static final int expand_button_title = 2131820720;
    public static final int exposed_dropdown_menu_content_description = 2131820721;
    public static final int fab_transformation_scrim_behavior = 2131820722;
    public static final int fab_transformation_sheet_behavior = 2131820723;
    public static final int fans_num = 2131820724;
    public static final int fetch_verify_code = 2131820725;
    public static final int fetching_verify_code = 2131820726;
    public static final int follow_num = 2131820727;
    /**
     * Four values, 2131820728 to 2131820731, are skipped before hard_player.
     */
    public static final int hard_player = 2131820732;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820733;
    public static final int high_definition = 2131820734;
    /**
     * 2131820735 is skipped before this line, and 2131820738 is skipped before login.
     */
    public static final int icon_content_description = 2131820736;
    public static final int invalid_nick_name = 2131820737;
    /**
     * From login at 2131820739 through net_no_good_retry at 2131820784 there is no gap: 46 names
     * for 46 values, including all 34 mtrl_ names from 2131820748 to 2131820781.
     */
    public static final int login = 2131820739;
    public static final int logout = 2131820740;
    public static final int mediacontroller_play_pause = 2131820741;
    /**
     * Any reference must match this spelling, capital R included, since Java field names are
     * matched exactly.
     */
    public static final int messageRecieved = 2131820742;
    public static final int minutes_before = 2131820743;
    public static final int modify_avatar = 2131820744;
    public static final int modify_nick_name = 2131820745;
    public static final int modify_nick_name_weibo_normal_tip = 2131820746;
    public static final int modify_nick_name_weibo_year_member_tip = 2131820747;
    public static final int mtrl_badge_numberless_content_description = 2131820748;
    public static final int mtrl_chip_close_icon_content_description = 2131820749;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820750;
    public static final int mtrl_picker_a11y_next_month = 2131820751;
    public static final int mtrl_picker_a11y_prev_month = 2131820752;
    public static final int mtrl_picker_announce_current_selection = 2131820753;
    public static final int mtrl_picker_cancel = 2131820754;
    public static final int mtrl_picker_confirm = 2131820755;
    public static final int mtrl_picker_date_header_selected = 2131820756;
    public static final int mtrl_picker_date_header_title = 2131820757;
    public static final int mtrl_picker_date_header_unselected = 2131820758;
    public static final int mtrl_picker_day_of_week_column_header = 2131820759;
    public static final int mtrl_picker_invalid_format = 2131820760;
    public static final int mtrl_picker_invalid_format_example = 2131820761;
    public static final int mtrl_picker_invalid_format_use = 2131820762;
    public static final int mtrl_picker_invalid_range = 2131820763;
    public static final int mtrl_picker_navigate_to_year_description = 2131820764;
    public static final int mtrl_picker_out_of_range = 2131820765;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820766;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820767;
    public static final int mtrl_picker_range_header_selected = 2131820768;
    public static final int mtrl_picker_range_header_title = 2131820769;
    public static final int mtrl_picker_range_header_unselected = 2131820770;
    public static final int mtrl_picker_save = 2131820771;
    public static final int mtrl_picker_text_input_date_hint = 2131820772;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820773;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820774;
    public static final int mtrl_picker_text_input_day_abbr = 2131820775;
    public static final int mtrl_picker_text_input_month_abbr = 2131820776;
    public static final int mtrl_picker_text_input_year_abbr = 2131820777;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820778;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820779;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820780;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820781;
    public static final int net_error_check_net = 2131820782;
    public static final int net_exp_check_and_retry = 2131820783;
    public static final int net_no_good_retry = 2131820784;
    /**
     * 2131820785 is skipped, and values then run without a break to no_camera_tip at 2131820795.
     */
    public static final int network_exception = 2131820786;
    public static final int network_exist_exception = 2131820787;
    public static final int network_timeout = 2131820788;
    public static final int network_warning = 2131820789;
    public static final int news_content_empty_text_1 = 2131820790;
    public static final int news_content_empty_text_2 = 2131820791;
    public static final int nick_name = 2131820792;
    public static final int nick_name_checking = 2131820793;
    public static final int nick_name_is_too_long = 2131820794;
    public static final int no_camera_tip = 2131820795;
    /**
     * 2131820796 is skipped, then four consecutive values follow up to 2131820801.
     */
    public static final int no_net_connect = 2131820797;
    public static final int no_required_permission = 2131820798;
    public static final int not_install_qq = 2131820799;
    public static final int not_install_wechat = 2131820800;
    public static final int notify_bind_sina_dialog_title = 2131820801;
    /**
     * Thirteen values, 2131820802 to 2131820814, are skipped here. This ties with the gap before
     * widgets_empty_click_retry as the widest in the class.
     */
    public static final int num_upper_limit_note = 2131820815;
    public static final int ok = 2131820816;
    /**
     * 2131820817 is skipped. From open_list the run goes unbroken to personal_profile at
     * 2131820832.
     */
    public static final int open_list = 2131820818;
    public static final int other_login_type = 2131820819;
    public static final int password_toggle_content_description = 2131820820;
    public static final int path_password_eye = 2131820821;
    public static final int path_password_eye_mask_strike_through = 2131820822;
    public static final int path_password_eye_mask_visible = 2131820823;
    public static final int path_password_strike_through = 2131820824;
    public static final int permission_cancel = 2131820825;
    public static final int permission_message_permission_failed = 2131820826;
    public static final int permission_message_permission_rationale = 2131820827;
    public static final int permission_resume = 2131820828;
    public static final int permission_setting = 2131820829;
    public static final int permission_title_permission_failed = 2131820830;
    public static final int permission_title_permission_rationale = 2131820831;
    public static final int personal_profile = 2131820832;
    /**
     * 2131820833 to 2131820835 are skipped before this line, and 2131820837 is skipped between
     * phone_number and play_all.
     */
    public static final int phone_number = 2131820836;
    public static final int play_all = 2131820838;
    public static final int play_list = 2131820839;
    /**
     * Six values, 2131820840 to 2131820845, are skipped before red_point, then 2131820847 is
     * skipped before the next line.
     */
    public static final int red_point = 2131820846;
    public static final int reload_image_description = 2131820848;
    /**
     * 2131820849 to 2131820851 are skipped here, and 2131820856 is skipped again before
     * sina_copyright.
     */
    public static final int scan_record_qr_code = 2131820852;
    public static final int scroll_bar_page_down_button = 2131820853;
    public static final int scroll_bar_page_up_button = 2131820854;
    public static final int search_menu_title = 2131820855;
    public static final int sina_copyright = 2131820857;
    public static final int sn_play_control_close = 2131820858;
    public static final int soft_player = 2131820859;
    public static final int sorry_cannot_switch_player = 2131820860;
    public static final int sorry_video_cannot_play = 2131820861;
    public static final int speed_bump_lockout_message = 2131820862;
    public static final int status_bar_notification_info_overflow = 2131820863;
    /**
     * After 2131820864 to 2131820866 are skipped, eleven consecutive values run to understand at
     * 2131820877.
     */
    public static final int subscription_new = 2131820867;
    public static final int summary_collapsed_preference_list = 2131820868;
    public static final int super_definition = 2131820869;
    public static final int switch_player = 2131820870;
    public static final int take_avatar = 2131820871;
    public static final int take_avatar_from_gallery = 2131820872;
    public static final int ten_thousand_note = 2131820873;
    public static final int threed_definition = 2131820874;
    public static final int tip_click_to_replay = 2131820875;
    public static final int today = 2131820876;
    public static final int understand = 2131820877;
    /**
     * 2131820878 to 2131820880 are skipped before this line, and 2131820882 to 2131820885 after
     * it.
     */
    public static final int update_down_load = 2131820881;
    public static final int update_version_hint = 2131820886;
    public static final int update_version_text = 2131820887;
    public static final int user_privacy = 2131820888;
    public static final int user_privacy_2 = 2131820889;
    public static final int user_privacy_no = 2131820890;
    public static final int user_protocol = 2131820891;
    public static final int user_protocol_2 = 2131820892;
    /**
     * 2131820893 is skipped between user_protocol_2 and this line. The run then continues unbroken
     * to 2131820905.
     */
    public static final int user_protocol_no = 2131820894;
    public static final int user_setting_download_app_name_prefix = 2131820895;
    public static final int user_setting_download_app_name_suffix = 2131820896;
    public static final int user_setting_version_download_tip_suffix = 2131820897;
    public static final int v7_preference_off = 2131820898;
    public static final int v7_preference_on = 2131820899;
    public static final int verify_code = 2131820900;
    public static final int video_cannot_play = 2131820901;
    public static final int video_content_play_finished_icon = 2131820902;
    public static final int video_content_play_finished_view = 2131820903;
    public static final int video_content_unfold_icon = 2131820904;
    public static final int video_cover_time_text = 2131820905;
    /**
     * 2131820906 is skipped before video_loading.
     */
    public static final int video_loading = 2131820907;
    public static final int video_play_list = 2131820908;
    public static final int video_sdk_copy_error = 2131820909;
    public static final int video_sdk_init_error = 2131820910;
    /**
     * video_sdk_init_error holds 2131820910, so the vitamio_ names take the next five values,
     * 2131820911 to 2131820915.
     */
    public static final int vitamio_init_decoders = 2131820911;
    public static final int vitamio_videoview_error_button = 2131820912;
    public static final int vitamio_videoview_error_text_invalid_progressive_playback = 2131820913;
    public static final int vitamio_videoview_error_text_unknown = 2131820914;
    public static final int vitamio_videoview_error_title = 2131820915;
    /**
     * Thirteen values, 2131820916 to 2131820928, are skipped before the widgets_ names, which take
     * 2131820929 to 2131820935.
     */
    public static final int widgets_empty_click_retry = 2131820929;
    public static final int widgets_empty_error = 2131820930;
    public static final int widgets_empty_no_data = 2131820931;
    public static final int widgets_footer_load_failed = 2131820932;
    public static final int widgets_footer_load_finish = 2131820933;
    public static final int widgets_footer_load_more = 2131820934;
    public static final int widgets_footer_load_more_click = 2131820935;
    /**
     * Holds 2131820936, the highest value in the class, one above widgets_footer_load_more_click.
     */
    public static final int your_net_is_no_good = 2131820936;

    static {
        // Runs once, when StringRes is initialized, and the first read of drive_mode_tips triggers
        // it. Reads of the other fields are inlined by javac and never trigger it. The value
        // 2131820660 fills the slot between dlna_switch_to_mobile at 2131820659 and
        // drive_mode_weibo_post at 2131820661.
        drive_mode_tips = 2131820660;
    }
}
