/*
 * Names drawable resources and gives each a fixed int ID; the class holds only static fields. The
 * IDs rise with name order in separate runs: abc entries from 2131230727 to 2131230812, btn
 * entries from 2131230864 to 2131230871, and car_ui entries from 2131230898 to 2131230940 with no
 * gaps, followed by a few higher IDs up to 2131231502. Thirteen car_ui fields are blank finals
 * assigned in the static initializer, and the rest are set where declared. Reading one of the
 * thirteen from another class triggers this class's initialization; the others are compile-time
 * constants.
 */
package com.android.car.ui;

/**
 * Drawable resource IDs.
 */
public final class DrawableResourceIds {
    /**
     * First of an unbroken run of 86 abc IDs, each one above the last, ending at abc_vector_test
     * with 2131230812 (2131230812 - 2131230727 + 1 = 86).
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * The btn run starts 52 above abc_vector_test (2131230864 - 2131230812) and then steps by one
     * through 2131230871. The values stay in name order but need not be consecutive from one run
     * to the next.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230864;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230865;
    public static final int btn_checkbox_unchecked_mtrl = 2131230866;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230867;
    public static final int btn_radio_off_mtrl = 2131230868;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230869;
    public static final int btn_radio_on_mtrl = 2131230870;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230871;
    /**
     * Start of the car_ui run, 2131230898 through 2131230940: 43 IDs with no gaps once the static
     * initializer has filled in the blank finals declared among the initialized ones.
     */
    public static final int car_ui_activity_background = 2131230898;
    /**
     * Blank final, set to 2131230899 below. Because it has no initializer it is not a constant
     * variable, so it cannot be a case label. Its value is read from this class at run time rather
     * than fixed in calling code at build time.
     */
    public static final int car_ui_divider;
    public static final int car_ui_focus_area_background_highlight;
    public static final int car_ui_focus_area_foreground_highlight;
    /**
     * Initialized constant sitting between two blank finals: the foreground highlight above gets
     * 2131230901 and the back arrow below gets 2131230903, both from the static block.
     */
    public static final int car_ui_icon_add = 2131230902;
    public static final int car_ui_icon_arrow_back;
    public static final int car_ui_icon_close;
    public static final int car_ui_icon_delete = 2131230905;
    public static final int car_ui_icon_down;
    public static final int car_ui_icon_edit = 2131230907;
    public static final int car_ui_icon_error = 2131230908;
    public static final int car_ui_icon_lock = 2131230909;
    /**
     * Blank final taking 2131230910, between car_ui_icon_lock at 2131230909 and car_ui_icon_save
     * at 2131230911.
     */
    public static final int car_ui_icon_overflow_menu;
    public static final int car_ui_icon_save = 2131230911;
    public static final int car_ui_icon_search;
    public static final int car_ui_icon_search_nav_icon;
    public static final int car_ui_icon_settings;
    public static final int car_ui_ime_wide_screen_background = 2131230915;
    public static final int car_ui_ime_wide_screen_content_area_background = 2131230916;
    public static final int car_ui_ime_wide_screen_input_area_background = 2131230917;
    public static final int car_ui_ime_wide_screen_input_area_tint_color = 2131230918;
    public static final int car_ui_ime_wide_screen_input_area_tint_error_color = 2131230919;
    public static final int car_ui_ime_wide_screen_no_content_background = 2131230920;
    public static final int car_ui_list_header_background = 2131230921;
    public static final int car_ui_list_item_avatar_icon_outline = 2131230922;
    public static final int car_ui_list_item_background = 2131230923;
    public static final int car_ui_list_item_divider = 2131230924;
    public static final int car_ui_list_limiting_message_background = 2131230925;
    /**
     * Three chevron IDs sit side by side. This blank final gets 2131230926 in the static block,
     * followed by the disabled variant at 2131230927 and the enabled variant at 2131230928, both
     * initialized where declared.
     */
    public static final int car_ui_preference_icon_chevron;
    public static final int car_ui_preference_icon_chevron_disabled = 2131230927;
    public static final int car_ui_preference_icon_chevron_enabled = 2131230928;
    public static final int car_ui_recycler_view_ime_wide_screen_thumb = 2131230929;
    public static final int car_ui_recyclerview_button_ripple_background = 2131230930;
    /**
     * Blank final set to 2131230931, between the ripple background at 2131230930 and the down
     * arrow at 2131230932.
     */
    public static final int car_ui_recyclerview_divider;
    public static final int car_ui_recyclerview_ic_down = 2131230932;
    public static final int car_ui_recyclerview_ic_up = 2131230933;
    public static final int car_ui_recyclerview_scrollbar_thumb = 2131230934;
    /**
     * Last blank final of the car_ui run, given 2131230935; the entries after it continue from
     * 2131230936 to 2131230940.
     */
    public static final int car_ui_toolbar_background;
    public static final int car_ui_toolbar_menu_item_divider = 2131230936;
    public static final int car_ui_toolbar_menu_item_icon_background = 2131230937;
    public static final int car_ui_toolbar_menu_item_icon_ripple = 2131230938;
    public static final int car_ui_toolbar_search_close_icon = 2131230939;
    public static final int car_ui_toolbar_search_search_icon = 2131230940;
    /**
     * Leaves the car_ui run. 2131231229 is 289 above car_ui_toolbar_search_search_icon at
     * 2131230940 and still keeps the ascending order.
     */
    public static final int ic_arrow_down_24dp = 2131231229;
    /**
     * Notification run of 12 consecutive IDs from 2131231415 to 2131231426, with
     * preference_list_divider_material following at 2131231427.
     */
    public static final int notification_action_background = 2131231415;
    public static final int notification_bg = 2131231416;
    public static final int notification_bg_low = 2131231417;
    public static final int notification_bg_low_normal = 2131231418;
    public static final int notification_bg_low_pressed = 2131231419;
    public static final int notification_bg_normal = 2131231420;
    public static final int notification_bg_normal_pressed = 2131231421;
    public static final int notification_icon_background = 2131231422;
    public static final int notification_template_icon_bg = 2131231423;
    public static final int notification_template_icon_low_bg = 2131231424;
    public static final int notification_tile_bg = 2131231425;
    public static final int notify_panel_notification_icon_bg = 2131231426;
    public static final int preference_list_divider_material = 2131231427;
    /**
     * The two tooltip frames close the class at 2131231501 and 2131231502, the highest IDs here.
     */
    public static final int tooltip_frame_dark = 2131231501;
    public static final int tooltip_frame_light = 2131231502;

    static {
        // Runs once, when the class is initialized, before other code can read any of the thirteen
        // blank finals. Each must be assigned exactly once. Deleting a line here, adding a second
        // assignment, or removing an initializer above without adding a line here all stop
        // compilation.
        car_ui_divider = 2131230899;
        car_ui_focus_area_background_highlight = 2131230900;
        car_ui_focus_area_foreground_highlight = 2131230901;
        car_ui_icon_arrow_back = 2131230903;
        car_ui_icon_close = 2131230904;
        car_ui_icon_down = 2131230906;
        car_ui_icon_overflow_menu = 2131230910;
        car_ui_icon_search = 2131230912;
        car_ui_icon_search_nav_icon = 2131230913;
        car_ui_icon_settings = 2131230914;
        // The chevron and recyclerview divider IDs, 2131230926 and 2131230931, each fill a single
        // slot in an otherwise initialized stretch of the car_ui run.
        car_ui_preference_icon_chevron = 2131230926;
        car_ui_recyclerview_divider = 2131230931;
        car_ui_toolbar_background = 2131230935;
    }
}
