/*
 * Maps drawable resource names to fixed int identifiers so other code can refer to each drawable
 * through a named field instead of a raw number. The class holds no state and has no methods;
 * every member is a public static final int, and callers only read them. Almost all fields are
 * compile-time constants that the Java compiler copies into the classes that use them. Two fields
 * are blank finals filled in by the static initializer at the end, so only those two are read from
 * this class at run time.
 */
package app.resources;

/**
 * Because the constant fields are inlined at their use sites, changing a value here has no effect
 * on already compiled callers until those callers are recompiled as well. Reading an inlined
 * constant also does not trigger initialization of this class.
 */
public final class DrawableIds {

    /**
     * Every value shares the upper half 0x7f08 and differs only in the low 16 bits, which rise
     * with the alphabetical order of the field names. For example, 0x7f080007 here is followed by
     * 0x7f080008 on the next field. The top byte 0x7f leaves the sign bit clear, so every value is
     * a positive int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    /**
     * The ordering follows the full name, so the "_anim" variant sorts and numbers before
     * "abc_btn_check_to_on_mtrl_000" (0x7f08000b before 0x7f08000c). The gap between related
     * variants is not fixed.
     */
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * The numeric suffix in a name has no link to the identifier step. Frames "00001" and "00012"
     * get consecutive values 0x7f080014 and 0x7f080015, even though eleven frame numbers lie
     * between them.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    /**
     * The sequence is not contiguous. This value is 0x7f08005c and the next field is 0x7f08005e,
     * so 0x7f08005d has no field in this class. Code must never compute one identifier by adding
     * an offset to another unless the exact values have been checked.
     */
    public static final int abc_vector_test = 0x7f08005c;
    public static final int anim_audio_playing = 0x7f08005e;
    public static final int animation_common_spinner = 0x7f08005f;
    /**
     * Another gap: 0x7f08005f is followed by 0x7f080061, and this value is followed by 0x7f080064.
     * The low 16 bits skip 0x60, 0x62 and 0x63.
     */
    public static final int audio_content_card_default = 0x7f080061;
    public static final int audio_float_next_btn = 0x7f080064;
    public static final int audio_float_pause_btn = 0x7f080065;
    public static final int audio_float_play_btn = 0x7f080066;
    public static final int audio_news_layer_close = 0x7f080067;
    public static final int audio_news_next_ico = 0x7f080068;
    public static final int audio_news_next_ico_unable = 0x7f080069;
    public static final int audio_news_play_ico = 0x7f08006a;
    public static final int audio_news_previous_ico = 0x7f08006d;
    public static final int audio_news_previous_ico_unable = 0x7f08006e;
    public static final int audio_news_stop_ico = 0x7f080070;
    public static final int audio_weibo_hot_tab = 0x7f080073;
    public static final int avd_hide_password = 0x7f080074;
    public static final int avd_show_password = 0x7f080075;
    public static final int back_white_icon_day_normal = 0x7f080076;
    public static final int background_1_color_selector = 0x7f080077;
    public static final int background_4_color_selector = 0x7f080078;
    /**
     * A "_night" field sorts directly after its base name, so the pair gets adjacent values here
     * (0x7f080078 and 0x7f080079). Each is still its own constant, and neither is derived from the
     * other.
     */
    public static final int background_4_color_selector_night = 0x7f080079;
    public static final int background_dialog_btn_left_selector = 0x7f08007a;
    public static final int background_dialog_btn_middle_selector = 0x7f08007b;
    public static final int background_dialog_btn_right_selector = 0x7f08007c;
    public static final int background_home_page = 0x7f08007d;
    public static final int bg_double_fragment = 0x7f080081;
    public static final int bg_feed_item_focus = 0x7f080082;
    public static final int bg_home_tab_chosen = 0x7f080085;
    public static final int bg_left_tab_select = 0x7f080086;
    public static final int bg_net_error_video = 0x7f080089;
    public static final int bg_open_find_feed = 0x7f08008a;
    public static final int bg_weibo_card = 0x7f08008b;
    public static final int btn_checkbox_checked_mtrl = 0x7f080090;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080091;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080092;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080093;
    public static final int btn_radio_off_mtrl = 0x7f080094;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080095;
    public static final int btn_radio_on_mtrl = 0x7f080096;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080097;
    /**
     * The "car_" group runs with no gap from 0x7f080098 through 0x7f0800dd at the end of
     * "car_unbounded_ripple_background". It is one of the longer unbroken stretches in the class.
     */
    public static final int car_alpha_jump_button_background = 0x7f080098;
    public static final int car_alpha_picker_button_background = 0x7f080099;
    public static final int car_button_background = 0x7f08009a;
    public static final int car_button_ripple_background = 0x7f08009b;
    public static final int car_button_ripple_background_dark = 0x7f08009c;
    public static final int car_button_ripple_background_light = 0x7f08009d;
    public static final int car_card_background = 0x7f08009e;
    public static final int car_card_ripple_background = 0x7f08009f;
    public static final int car_card_ripple_background_dark = 0x7f0800a0;
    public static final int car_card_ripple_background_light = 0x7f0800a1;
    public static final int car_card_rounded_background = 0x7f0800a2;
    public static final int car_card_rounded_bottom_background = 0x7f0800a3;
    public static final int car_card_rounded_top_background = 0x7f0800a4;
    public static final int car_checkbox = 0x7f0800a5;
    public static final int car_drawer_button_ripple_background = 0x7f0800a6;
    public static final int car_drawer_list_item_background = 0x7f0800a7;
    public static final int car_list_divider = 0x7f0800a8;
    public static final int car_list_divider_dark = 0x7f0800a9;
    public static final int car_list_divider_light = 0x7f0800aa;
    public static final int car_preference_divider = 0x7f0800ab;
    public static final int car_radio_button = 0x7f0800ac;
    public static final int car_scrollbar_thumb = 0x7f0800ad;
    public static final int car_seekbar_thumb = 0x7f0800ae;
    public static final int car_seekbar_track = 0x7f0800af;
    public static final int car_spinner_dropdown_arrow = 0x7f0800b0;
    public static final int car_switch_thumb = 0x7f0800b1;
    public static final int car_ui_activity_background = 0x7f0800b2;
    public static final int car_ui_divider = 0x7f0800b3;
    public static final int car_ui_focus_area_background_highlight = 0x7f0800b4;
    public static final int car_ui_focus_area_foreground_highlight = 0x7f0800b5;
    public static final int car_ui_icon_add = 0x7f0800b6;
    public static final int car_ui_icon_arrow_back = 0x7f0800b7;
    public static final int car_ui_icon_close = 0x7f0800b8;
    public static final int car_ui_icon_delete = 0x7f0800b9;
    public static final int car_ui_icon_down = 0x7f0800ba;
    public static final int car_ui_icon_edit = 0x7f0800bb;
    public static final int car_ui_icon_error = 0x7f0800bc;
    public static final int car_ui_icon_lock = 0x7f0800bd;
    public static final int car_ui_icon_overflow_menu = 0x7f0800be;
    public static final int car_ui_icon_save = 0x7f0800bf;
    public static final int car_ui_icon_search = 0x7f0800c0;
    public static final int car_ui_icon_search_nav_icon = 0x7f0800c1;
    public static final int car_ui_icon_settings = 0x7f0800c2;
    public static final int car_ui_ime_wide_screen_background = 0x7f0800c3;
    public static final int car_ui_ime_wide_screen_content_area_background = 0x7f0800c4;
    public static final int car_ui_ime_wide_screen_input_area_background = 0x7f0800c5;
    public static final int car_ui_ime_wide_screen_input_area_tint_color = 0x7f0800c6;
    public static final int car_ui_ime_wide_screen_input_area_tint_error_color = 0x7f0800c7;
    public static final int car_ui_ime_wide_screen_no_content_background = 0x7f0800c8;
    public static final int car_ui_list_header_background = 0x7f0800c9;
    public static final int car_ui_list_item_avatar_icon_outline = 0x7f0800ca;
    public static final int car_ui_list_item_background = 0x7f0800cb;
    public static final int car_ui_list_item_divider = 0x7f0800cc;
    public static final int car_ui_list_limiting_message_background = 0x7f0800cd;
    public static final int car_ui_preference_icon_chevron = 0x7f0800ce;
    public static final int car_ui_preference_icon_chevron_disabled = 0x7f0800cf;
    public static final int car_ui_preference_icon_chevron_enabled = 0x7f0800d0;
    public static final int car_ui_recycler_view_ime_wide_screen_thumb = 0x7f0800d1;
    public static final int car_ui_recyclerview_button_ripple_background = 0x7f0800d2;
    public static final int car_ui_recyclerview_divider = 0x7f0800d3;
    public static final int car_ui_recyclerview_ic_down = 0x7f0800d4;
    public static final int car_ui_recyclerview_ic_up = 0x7f0800d5;
    public static final int car_ui_recyclerview_scrollbar_thumb = 0x7f0800d6;
    public static final int car_ui_toolbar_background = 0x7f0800d7;
    public static final int car_ui_toolbar_menu_item_divider = 0x7f0800d8;
    public static final int car_ui_toolbar_menu_item_icon_background = 0x7f0800d9;
    public static final int car_ui_toolbar_menu_item_icon_ripple = 0x7f0800da;
    public static final int car_ui_toolbar_search_close_icon = 0x7f0800db;
    public static final int car_ui_toolbar_search_search_icon = 0x7f0800dc;
    public static final int car_unbounded_ripple_background = 0x7f0800dd;
    /**
     * The day and night pairs for the setting checkboxes alternate, base then "_night", from
     * 0x7f0800de to 0x7f0800e3. This follows from sorting, because "_night" extends the shorter
     * base name.
     */
    public static final int checkbox_autofullscreen_selector = 0x7f0800de;
    public static final int checkbox_autofullscreen_selector_night = 0x7f0800df;
    public static final int checkbox_setting_off = 0x7f0800e0;
    public static final int checkbox_setting_off_night = 0x7f0800e1;
    public static final int checkbox_setting_on = 0x7f0800e2;
    public static final int checkbox_setting_on_night = 0x7f0800e3;
    public static final int circular_gray_bg = 0x7f0800e4;
    public static final int common_black_gradual_down_to_up_shape = 0x7f0800e5;
    public static final int common_black_gradual_up_to_down_shape = 0x7f0800e6;
    public static final int content_empty = 0x7f0800e7;
    public static final int custom_layer_dialog_bg = 0x7f0800e8;
    public static final int default_progress = 0x7f0800ea;
    public static final int default_progressbar = 0x7f0800eb;
    public static final int default_refresh_normal = 0x7f0800ec;
    public static final int design_bottom_navigation_item_background = 0x7f0800ed;
    public static final int design_fab_background = 0x7f0800ee;
    public static final int design_ic_visibility = 0x7f0800ef;
    public static final int design_ic_visibility_off = 0x7f0800f0;
    public static final int design_password_eye = 0x7f0800f1;
    /**
     * This is the largest jump in the class. The value 0x7f0800f2 here is followed by 0x7f0801a7
     * on the next field, a step of 423 - 242 = 181. That leaves 180 low-16-bit values between them
     * with no field in this class.
     */
    public static final int design_snackbar_background = 0x7f0800f2;
    /**
     * The "exo_" fields run contiguously from 0x7f0801a7 to 0x7f0801f5, which is 79 values. The
     * "exo_controls_", "exo_ic_", "exo_icon_", "exo_notification_" and "exo_styled_controls_"
     * subgroups each sit in their own alphabetical block.
     */
    public static final int exo_controls_fastforward = 0x7f0801a7;
    public static final int exo_controls_fullscreen_enter = 0x7f0801a8;
    public static final int exo_controls_fullscreen_exit = 0x7f0801a9;
    public static final int exo_controls_next = 0x7f0801aa;
    public static final int exo_controls_pause = 0x7f0801ab;
    public static final int exo_controls_play = 0x7f0801ac;
    public static final int exo_controls_previous = 0x7f0801ad;
    public static final int exo_controls_repeat_all = 0x7f0801ae;
    public static final int exo_controls_repeat_off = 0x7f0801af;
    public static final int exo_controls_repeat_one = 0x7f0801b0;
    public static final int exo_controls_rewind = 0x7f0801b1;
    public static final int exo_controls_shuffle_off = 0x7f0801b2;
    public static final int exo_controls_shuffle_on = 0x7f0801b3;
    public static final int exo_controls_vr = 0x7f0801b4;
    public static final int exo_edit_mode_logo = 0x7f0801b5;
    public static final int exo_ic_audiotrack = 0x7f0801b6;
    public static final int exo_ic_check = 0x7f0801b7;
    public static final int exo_ic_chevron_left = 0x7f0801b8;
    public static final int exo_ic_chevron_right = 0x7f0801b9;
    public static final int exo_ic_default_album_image = 0x7f0801ba;
    public static final int exo_ic_forward = 0x7f0801bb;
    public static final int exo_ic_fullscreen_enter = 0x7f0801bc;
    public static final int exo_ic_fullscreen_exit = 0x7f0801bd;
    public static final int exo_ic_pause_circle_filled = 0x7f0801be;
    public static final int exo_ic_play_circle_filled = 0x7f0801bf;
    public static final int exo_ic_rewind = 0x7f0801c0;
    public static final int exo_ic_settings = 0x7f0801c1;
    public static final int exo_ic_skip_next = 0x7f0801c2;
    public static final int exo_ic_skip_previous = 0x7f0801c3;
    public static final int exo_ic_speed = 0x7f0801c4;
    public static final int exo_ic_subtitle_off = 0x7f0801c5;
    public static final int exo_ic_subtitle_on = 0x7f0801c6;
    public static final int exo_icon_circular_play = 0x7f0801c7;
    public static final int exo_icon_fastforward = 0x7f0801c8;
    public static final int exo_icon_fullscreen_enter = 0x7f0801c9;
    public static final int exo_icon_fullscreen_exit = 0x7f0801ca;
    public static final int exo_icon_next = 0x7f0801cb;
    public static final int exo_icon_pause = 0x7f0801cc;
    public static final int exo_icon_play = 0x7f0801cd;
    public static final int exo_icon_previous = 0x7f0801ce;
    public static final int exo_icon_repeat_all = 0x7f0801cf;
    public static final int exo_icon_repeat_off = 0x7f0801d0;
    public static final int exo_icon_repeat_one = 0x7f0801d1;
    public static final int exo_icon_rewind = 0x7f0801d2;
    public static final int exo_icon_shuffle_off = 0x7f0801d3;
    public static final int exo_icon_shuffle_on = 0x7f0801d4;
    public static final int exo_icon_stop = 0x7f0801d5;
    public static final int exo_icon_vr = 0x7f0801d6;
    public static final int exo_notification_fastforward = 0x7f0801d7;
    public static final int exo_notification_next = 0x7f0801d8;
    public static final int exo_notification_pause = 0x7f0801d9;
    public static final int exo_notification_play = 0x7f0801da;
    public static final int exo_notification_previous = 0x7f0801db;
    public static final int exo_notification_rewind = 0x7f0801dc;
    public static final int exo_notification_small_icon = 0x7f0801dd;
    public static final int exo_notification_stop = 0x7f0801de;
    public static final int exo_rounded_rectangle = 0x7f0801df;
    public static final int exo_styled_controls_audiotrack = 0x7f0801e0;
    public static final int exo_styled_controls_check = 0x7f0801e1;
    public static final int exo_styled_controls_fastforward = 0x7f0801e2;
    public static final int exo_styled_controls_fullscreen_enter = 0x7f0801e3;
    public static final int exo_styled_controls_fullscreen_exit = 0x7f0801e4;
    public static final int exo_styled_controls_next = 0x7f0801e5;
    public static final int exo_styled_controls_overflow_hide = 0x7f0801e6;
    public static final int exo_styled_controls_overflow_show = 0x7f0801e7;
    public static final int exo_styled_controls_pause = 0x7f0801e8;
    public static final int exo_styled_controls_play = 0x7f0801e9;
    public static final int exo_styled_controls_previous = 0x7f0801ea;
    public static final int exo_styled_controls_repeat_all = 0x7f0801eb;
    public static final int exo_styled_controls_repeat_off = 0x7f0801ec;
    public static final int exo_styled_controls_repeat_one = 0x7f0801ed;
    public static final int exo_styled_controls_rewind = 0x7f0801ee;
    public static final int exo_styled_controls_settings = 0x7f0801ef;
    public static final int exo_styled_controls_shuffle_off = 0x7f0801f0;
    public static final int exo_styled_controls_shuffle_on = 0x7f0801f1;
    public static final int exo_styled_controls_speed = 0x7f0801f2;
    public static final int exo_styled_controls_subtitle_off = 0x7f0801f3;
    public static final int exo_styled_controls_subtitle_on = 0x7f0801f4;
    public static final int exo_styled_controls_vr = 0x7f0801f5;
    public static final int feed_item_background_selector = 0x7f0801f6;
    public static final int find_close_drawer = 0x7f0801f7;
    public static final int find_open_drawer = 0x7f0801f8;
    public static final int gradient_find_feed_shadow = 0x7f0801f9;
    public static final int ic_about = 0x7f0801fa;
    /**
     * Here 0x7f0801fa (ic_about) is followed by 0x7f0801fd, so 0x7f0801fb and 0x7f0801fc have no
     * field. Identifiers near ic_about cannot be assumed to be neighbours.
     */
    public static final int ic_arrow_down_24dp = 0x7f0801fd;
    public static final int ic_arrow_drop_down = 0x7f0801fe;
    public static final int ic_audio_float_author_default = 0x7f0801ff;
    public static final int ic_audio_pausing = 0x7f080200;
    /**
     * The twenty frames ic_audio_playing_00 through _19 currently hold the unbroken run 0x7f080201
     * to 0x7f080214. With the present values, frame n equals ic_audio_playing_00 + n for n from 0
     * to 19; for example n = 19 gives 0x7f080201 + 0x13 = 0x7f080214. That holds only while every
     * frame keeps its current value.
     */
    public static final int ic_audio_playing_00 = 0x7f080201;
    public static final int ic_audio_playing_01 = 0x7f080202;
    public static final int ic_audio_playing_02 = 0x7f080203;
    public static final int ic_audio_playing_03 = 0x7f080204;
    public static final int ic_audio_playing_04 = 0x7f080205;
    public static final int ic_audio_playing_05 = 0x7f080206;
    public static final int ic_audio_playing_06 = 0x7f080207;
    public static final int ic_audio_playing_07 = 0x7f080208;
    public static final int ic_audio_playing_08 = 0x7f080209;
    public static final int ic_audio_playing_09 = 0x7f08020a;
    public static final int ic_audio_playing_10 = 0x7f08020b;
    public static final int ic_audio_playing_11 = 0x7f08020c;
    public static final int ic_audio_playing_12 = 0x7f08020d;
    public static final int ic_audio_playing_13 = 0x7f08020e;
    public static final int ic_audio_playing_14 = 0x7f08020f;
    public static final int ic_audio_playing_15 = 0x7f080210;
    public static final int ic_audio_playing_16 = 0x7f080211;
    public static final int ic_audio_playing_17 = 0x7f080212;
    public static final int ic_audio_playing_18 = 0x7f080213;
    public static final int ic_audio_playing_19 = 0x7f080214;
    public static final int ic_calendar_black_24dp = 0x7f080215;
    public static final int ic_clear_black_24dp = 0x7f080216;
    public static final int ic_common_loading = 0x7f080217;
    public static final int ic_common_vedio = 0x7f080218;
    public static final int ic_down = 0x7f080219;
    public static final int ic_edit_black_24dp = 0x7f08021a;
    /**
     * A gap again: 0x7f08021a (ic_edit_black_24dp) is followed by 0x7f08021c, so 0x7f08021b is
     * unused here.
     */
    public static final int ic_find_pic_num = 0x7f08021c;
    public static final int ic_group_red_point = 0x7f08021d;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f08021e;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f08021f;
    public static final int ic_list_view_disable = 0x7f080220;
    public static final int ic_login_loading = 0x7f080221;
    public static final int ic_logo_default = 0x7f080222;
    public static final int ic_menu_arrow_down_black_24dp = 0x7f080223;
    public static final int ic_menu_arrow_up_black_24dp = 0x7f080224;
    public static final int ic_more_vert = 0x7f080225;
    public static final int ic_mtrl_checked_circle = 0x7f080226;
    public static final int ic_mtrl_chip_checked_black = 0x7f080227;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080228;
    public static final int ic_mtrl_chip_close_circle = 0x7f080229;
    public static final int ic_nav_arrow_back = 0x7f08022a;
    public static final int ic_pic_num = 0x7f08022b;
    public static final int ic_play_small = 0x7f08022c;
    /**
     * Here ic_play_small is 0x7f08022c and ic_settings is 0x7f08022f, so 0x7f08022d and 0x7f08022e
     * have no field. ic_title_back_white_btn then skips 0x7f080230 as well.
     */
    public static final int ic_settings = 0x7f08022f;
    public static final int ic_title_back_white_btn = 0x7f080231;
    public static final int ic_title_back_white_btn_night = 0x7f080232;
    public static final int ic_up = 0x7f080233;
    public static final int ic_user_default = 0x7f080234;
    public static final int ic_video_ent = 0x7f080235;
    public static final int ic_video_hot = 0x7f080236;
    public static final int ic_video_more = 0x7f080237;
    public static final int ic_video_play = 0x7f080238;
    public static final int ic_video_sport = 0x7f080239;
    public static final int ic_weibo_car_circle = 0x7f08023a;
    public static final int ic_weibo_chosen = 0x7f08023b;
    public static final int ic_weibo_chosen_unchosen = 0x7f08023c;
    public static final int ic_weibo_follow = 0x7f08023d;
    public static final int ic_weibo_recommend = 0x7f08023e;
    public static final int icon_about_chosen = 0x7f08023f;
    public static final int icon_about_unchosen = 0x7f080240;
    public static final int icon_audio_floating_loading = 0x7f080241;
    public static final int icon_audio_item_default = 0x7f080242;
    public static final int icon_audio_item_pause = 0x7f080243;
    public static final int icon_audio_item_play = 0x7f080244;
    public static final int icon_audio_listen_chosen = 0x7f080245;
    public static final int icon_audio_listen_unchosen = 0x7f080246;
    public static final int icon_audio_next = 0x7f080247;
    public static final int icon_audio_pause = 0x7f080248;
    public static final int icon_audio_play = 0x7f080249;
    public static final int icon_audio_previous = 0x7f08024a;
    public static final int icon_back = 0x7f08024b;
    public static final int icon_back_portrait = 0x7f08024c;
    public static final int icon_back_v2 = 0x7f08024d;
    public static final int icon_back_v4 = 0x7f08024e;
    public static final int icon_back_white_day_normal = 0x7f08024f;
    public static final int icon_brightness = 0x7f080250;
    public static final int icon_btn_audio_channel_playing = 0x7f080251;
    public static final int icon_btn_audio_next = 0x7f080252;
    public static final int icon_btn_audio_pausing = 0x7f080253;
    public static final int icon_btn_audio_playing = 0x7f080254;
    public static final int icon_btn_audio_playlist = 0x7f080255;
    public static final int icon_btn_audio_playlist_expand = 0x7f080256;
    public static final int icon_btn_audio_previous = 0x7f080257;
    public static final int icon_btn_audio_previous_grey = 0x7f080258;
    public static final int icon_btn_back = 0x7f080259;
    public static final int icon_btn_left_back = 0x7f08025a;
    public static final int icon_card_center_play = 0x7f08025b;
    public static final int icon_close_48 = 0x7f08025c;
    public static final int icon_common_loading_gray = 0x7f08025d;
    public static final int icon_common_logo = 0x7f08025e;
    /**
     * Suffixes sort as text, not as numbers. Frames run 0, 1, 10, 11, 2 through 9, with values
     * 0x7f08025f, 0x7f080260, 0x7f080261, 0x7f080262, then 0x7f080263 up to 0x7f08026a. Adding a
     * frame index to spinner_0 therefore gives the wrong frame: index 2 yields 0x7f08025f + 2 =
     * 0x7f080261, which is icon_common_spinner_10.
     */
    public static final int icon_common_spinner_0 = 0x7f08025f;
    public static final int icon_common_spinner_1 = 0x7f080260;
    /**
     * Frame 10 sits third in the run (0x7f080261), between frames 1 and 2. A lookup by frame
     * number has to name each field, not rely on position.
     */
    public static final int icon_common_spinner_10 = 0x7f080261;
    public static final int icon_common_spinner_11 = 0x7f080262;
    public static final int icon_common_spinner_2 = 0x7f080263;
    public static final int icon_common_spinner_3 = 0x7f080264;
    public static final int icon_common_spinner_4 = 0x7f080265;
    public static final int icon_common_spinner_5 = 0x7f080266;
    public static final int icon_common_spinner_6 = 0x7f080267;
    public static final int icon_common_spinner_7 = 0x7f080268;
    public static final int icon_common_spinner_8 = 0x7f080269;
    public static final int icon_common_spinner_9 = 0x7f08026a;
    /**
     * icon_common_video is 0x7f08026b and the next field, icon_find_chosen, is 0x7f08026e. The
     * values 0x7f08026c and 0x7f08026d are skipped.
     */
    public static final int icon_common_video = 0x7f08026b;
    public static final int icon_find_chosen = 0x7f08026e;
    public static final int icon_find_unchosen = 0x7f08026f;
    public static final int icon_floating_up_arrow = 0x7f080270;
    public static final int icon_gestrue_brightness = 0x7f080271;
    public static final int icon_image_progress = 0x7f080272;
    public static final int icon_live_watermark = 0x7f080273;
    public static final int icon_mine_chosen = 0x7f080274;
    public static final int icon_mine_item_about = 0x7f080275;
    public static final int icon_mine_item_clean = 0x7f080276;
    public static final int icon_mine_item_person_setting = 0x7f080277;
    public static final int icon_mine_unchosen = 0x7f080278;
    public static final int icon_mine_user_placeholder = 0x7f080279;
    /**
     * A blank final with no initializer here; its value comes from the static initializer below.
     * Because it is not a constant expression, it cannot serve as a switch case label or
     * annotation element, and callers read it from this class at run time instead of inlining it.
     * Its assigned value 0x7f08027a lies between icon_mine_user_placeholder (0x7f080279) and
     * icon_play_ctrl_fullscreen (0x7f08027b), so the ascending order still holds.
     */
    public static final int icon_pausing_btn;
    public static final int icon_play_ctrl_fullscreen = 0x7f08027b;
    public static final int icon_play_ctrl_fullscreen_press = 0x7f08027c;
    public static final int icon_play_ctrl_pause = 0x7f08027d;
    public static final int icon_play_ctrl_pause_press = 0x7f08027e;
    public static final int icon_play_ctrl_play = 0x7f08027f;
    public static final int icon_play_ctrl_play_press = 0x7f080280;
    public static final int icon_play_ctrl_seek_backward = 0x7f080281;
    public static final int icon_play_ctrl_seek_forward = 0x7f080282;
    public static final int icon_play_ctrl_unfullscreen = 0x7f080283;
    public static final int icon_play_ctrl_unfullscreen_press = 0x7f080284;
    public static final int icon_play_ctrl_volume_progressbar = 0x7f080285;
    /**
     * The same kind of blank final as icon_pausing_btn. Its value 0x7f080286, set in the static
     * initializer, sits between icon_play_ctrl_volume_progressbar (0x7f080285) and
     * icon_playlist_not_playing (0x7f080287). Like the other, it is not usable where Java demands
     * a compile-time constant.
     */
    public static final int icon_playing_btn;
    public static final int icon_playlist_not_playing = 0x7f080287;
    public static final int icon_playlist_playing = 0x7f080288;
    /**
     * 0x7f080288 is followed by 0x7f08028a, skipping 0x7f080289, so the "toutiao" pair does not
     * continue directly from the playlist fields.
     */
    public static final int icon_toutiao_chosen = 0x7f08028a;
    public static final int icon_toutiao_unchosen = 0x7f08028b;
    public static final int icon_video_chosen = 0x7f08028c;
    public static final int icon_video_play_finished = 0x7f08028d;
    public static final int icon_video_unchosen = 0x7f08028e;
    public static final int icon_volume = 0x7f08028f;
    /**
     * The next field jumps from 0x7f080290 to 0x7f080295, leaving four values between
     * icon_weibo_chosen and icon_weibo_flag_boom without a field.
     */
    public static final int icon_weibo_chosen = 0x7f080290;
    public static final int icon_weibo_flag_boom = 0x7f080295;
    public static final int icon_weibo_flag_fei = 0x7f080296;
    public static final int icon_weibo_flag_hot = 0x7f080297;
    public static final int icon_weibo_flag_new = 0x7f080298;
    public static final int icon_weibo_hot_cover = 0x7f080299;
    public static final int icon_weibo_unchosen = 0x7f08029a;
    public static final int icon_weibo_user_portrait = 0x7f08029b;
    public static final int icon_weibo_user_portrait_circle = 0x7f08029c;
    /**
     * After image_network_error (0x7f08029d), img_audio_arrow_left is 0x7f0802a0, so 0x7f08029e
     * and 0x7f08029f have no field. img_mine_item_about then skips 0x7f0802a3.
     */
    public static final int image_network_error = 0x7f08029d;
    public static final int img_audio_arrow_left = 0x7f0802a0;
    public static final int img_audio_arrow_right = 0x7f0802a1;
    public static final int img_empty = 0x7f0802a2;
    public static final int img_mine_item_about = 0x7f0802a4;
    public static final int img_mine_item_clean_cache = 0x7f0802a5;
    public static final int img_mine_item_personalise_setting = 0x7f0802a6;
    /**
     * login_progress (0x7f0802aa) follows img_mine_item_personalise_setting (0x7f0802a6), a gap of
     * three values. mtrl_dialog_background later skips 0x7f0802ac.
     */
    public static final int login_progress = 0x7f0802aa;
    public static final int logo_normal = 0x7f0802ab;
    public static final int mtrl_dialog_background = 0x7f0802ad;
    public static final int mtrl_dropdown_arrow = 0x7f0802ae;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0802af;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0802b0;
    public static final int mtrl_ic_cancel = 0x7f0802b1;
    public static final int mtrl_ic_error = 0x7f0802b2;
    public static final int mtrl_popupmenu_background = 0x7f0802b3;
    public static final int mtrl_popupmenu_background_dark = 0x7f0802b4;
    public static final int mtrl_tabs_default_indicator = 0x7f0802b5;
    public static final int navigation_empty_icon = 0x7f0802b6;
    public static final int notification_action_background = 0x7f0802b7;
    public static final int notification_bg = 0x7f0802b8;
    public static final int notification_bg_low = 0x7f0802b9;
    public static final int notification_bg_low_normal = 0x7f0802ba;
    public static final int notification_bg_low_pressed = 0x7f0802bb;
    public static final int notification_bg_normal = 0x7f0802bc;
    public static final int notification_bg_normal_pressed = 0x7f0802bd;
    public static final int notification_icon_background = 0x7f0802be;
    public static final int notification_template_icon_bg = 0x7f0802bf;
    public static final int notification_template_icon_low_bg = 0x7f0802c0;
    public static final int notification_tile_bg = 0x7f0802c1;
    public static final int notify_panel_notification_icon_bg = 0x7f0802c2;
    public static final int preference_list_divider_material = 0x7f0802c3;
    /**
     * preference_list_divider_material ends at 0x7f0802c3, and this run starts at 0x7f0802c7, so
     * three values are skipped between the two groups.
     */
    public static final int rightusercenter_arrow_forbidden = 0x7f0802c7;
    public static final int rightusercenter_arrow_night_normal = 0x7f0802c8;
    public static final int rightusercenter_arrow_night_pressed = 0x7f0802c9;
    public static final int rightusercenter_arrow_normal = 0x7f0802ca;
    public static final int rightusercenter_arrow_pressed = 0x7f0802cb;
    public static final int ripple_main_channel = 0x7f0802cc;
    /**
     * From ripple_main_channel (0x7f0802cc) to this field (0x7f0802d9), twelve values have no
     * field. Inside the selectors, 0x7f0802dd and 0x7f0802df are skipped too.
     */
    public static final int selector_common_toolbar_back = 0x7f0802d9;
    public static final int selector_common_toolbar_back_white = 0x7f0802da;
    public static final int selector_feed_item_background = 0x7f0802db;
    public static final int selector_play_list_item_bg = 0x7f0802dc;
    public static final int selector_tab_item_text_color = 0x7f0802de;
    public static final int selector_top_tab_text_color = 0x7f0802e0;
    public static final int setting_item_arror_selector_night = 0x7f0802e1;
    public static final int setting_item_arrow_selector_day = 0x7f0802e2;
    public static final int shape_audio_list_bg = 0x7f0802e3;
    public static final int shape_back_bg = 0x7f0802e4;
    public static final int shape_back_btn_bg = 0x7f0802e5;
    public static final int shape_bg_customize_toast = 0x7f0802e6;
    public static final int shape_bg_mine_item = 0x7f0802e7;
    public static final int shape_bt_update_cancel_bg = 0x7f0802e9;
    public static final int shape_bt_update_confirm_bg = 0x7f0802ea;
    public static final int shape_card_grey_bg = 0x7f0802eb;
    /**
     * Divider sizes sort by text: 100dp, 10dp, 12dp, 16dp, 20dp, 24dp, 30dp, 32dp, 40dp, 4dp,
     * 50dp, 5dp, 70dp, 8dp. As a result 4dp (0x7f0802f5) comes after 40dp (0x7f0802f4), and 8dp is
     * last at 0x7f0802f9. A size cannot be turned into an identifier by arithmetic.
     */
    public static final int shape_divider_100dp = 0x7f0802ec;
    public static final int shape_divider_10dp = 0x7f0802ed;
    public static final int shape_divider_12dp = 0x7f0802ee;
    public static final int shape_divider_16dp = 0x7f0802ef;
    public static final int shape_divider_20dp = 0x7f0802f0;
    public static final int shape_divider_24dp = 0x7f0802f1;
    public static final int shape_divider_30dp = 0x7f0802f2;
    public static final int shape_divider_32dp = 0x7f0802f3;
    public static final int shape_divider_40dp = 0x7f0802f4;
    public static final int shape_divider_4dp = 0x7f0802f5;
    public static final int shape_divider_50dp = 0x7f0802f6;
    public static final int shape_divider_5dp = 0x7f0802f7;
    public static final int shape_divider_70dp = 0x7f0802f8;
    public static final int shape_divider_8dp = 0x7f0802f9;
    public static final int shape_feed_item_focus_bg = 0x7f0802fa;
    /**
     * shape_top_tab (0x7f0802ff) follows shape_feed_item_focus_bg (0x7f0802fa), and the next field
     * is 0x7f080303. Both sides of this field have gaps.
     */
    public static final int shape_top_tab = 0x7f0802ff;
    public static final int sn_loading_image_progress = 0x7f080303;
    public static final int sn_play_control_close_bg = 0x7f080304;
    public static final int sn_play_control_progress_bg = 0x7f080305;
    public static final int sn_play_ctrl_fullscreen = 0x7f080306;
    public static final int sn_play_ctrl_pause = 0x7f080307;
    public static final int sn_play_ctrl_play = 0x7f080308;
    public static final int sn_play_ctrl_unfullscreen = 0x7f080309;
    public static final int sn_play_seekbar_color_bg = 0x7f08030a;
    public static final int sn_play_seekbar_single_color_bg = 0x7f08030b;
    public static final int test_custom_background = 0x7f08030c;
    public static final int tooltip_frame_dark = 0x7f08030d;
    public static final int tooltip_frame_light = 0x7f08030e;
    /**
     * top_tab_selected_weibo is 0x7f08030f and the next field is 0x7f080311, then
     * update_dialog_button_bg is 0x7f080313. Single values are skipped after each field.
     */
    public static final int top_tab_selected_weibo = 0x7f08030f;
    public static final int unfold_white_icon_day_normal = 0x7f080311;
    public static final int update_dialog_button_bg = 0x7f080313;
    /**
     * The "verified_" fields form an unbroken run from 0x7f08031a to 0x7f08031e, after a gap of
     * six values following 0x7f080313.
     */
    public static final int verified_blue = 0x7f08031a;
    public static final int verified_gold = 0x7f08031b;
    public static final int verified_grey = 0x7f08031c;
    public static final int verified_red = 0x7f08031d;
    public static final int verified_yellow = 0x7f08031e;
    public static final int video_bottom_progress = 0x7f08031f;
    public static final int video_progressbar = 0x7f080320;
    /**
     * The last two fields, 0x7f080324 and 0x7f080325, follow video_progressbar (0x7f080320) with
     * three values skipped. The highest value in the class is therefore 0x7f080325.
     */
    public static final int white_back_ico_night_normal = 0x7f080324;
    public static final int white_back_ico_night_pressed = 0x7f080325;

    static {
        // Runs once, when the class is first initialized. Reading either blank final from another
        // class triggers that initialization, while reading any inlined constant field does not.
        // Java requires each blank static final to be assigned exactly once here, so removing or
        // duplicating either line is a compile error.
        icon_pausing_btn = 0x7f08027a;
        // Completes the second blank final. After this block ends, both fields hold fixed values
        // for the rest of the program, just like the constant fields above.
        icon_playing_btn = 0x7f080286;
    }
}
