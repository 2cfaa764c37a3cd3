/*
 * Names string resources and gives each a fixed int ID, ascending with name order. The abc entries
 * form an unbroken run of 27, from 2131820544 to 2131820570. The car_ui entries form another run
 * from 2131820611 to 2131820628, in which eleven are blank finals assigned in the static
 * initializer and seven are set where declared. The last six entries jump to higher values, up to
 * 2131820899.
 */
package com.android.car.ui;

/**
 * String resource IDs.
 */
public final class StringResourceIds {
    /**
     * First of the 27 consecutive abc IDs (2131820570 - 2131820544 + 1 = 27). All are initialized
     * where declared, so all are constants that calling code can fix at build time or use as case
     * labels.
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
     * Opens the car_ui run 41 above the last abc ID (2131820611 - 2131820570). Like the ten other
     * blank finals here, it is assigned in the static block and so is not a compile-time constant.
     */
    public static final int car_ui_alert_dialog_default_button;
    public static final int car_ui_dialog_preference_negative;
    public static final int car_ui_dialog_preference_positive;
    public static final int car_ui_ellipsis = 2131820614;
    /**
     * Blank final given 2131820615, the slot between car_ui_ellipsis at 2131820614 and
     * car_ui_installer_process_name at 2131820616.
     */
    public static final int car_ui_ime_wide_screen_system_property_name;
    public static final int car_ui_installer_process_name = 2131820616;
    public static final int car_ui_preference_switch_off = 2131820617;
    public static final int car_ui_preference_switch_on = 2131820618;
    public static final int car_ui_restricted_while_driving;
    public static final int car_ui_scrollbar_component;
    public static final int car_ui_scrollbar_page_down_button = 2131820621;
    public static final int car_ui_scrollbar_page_up_button = 2131820622;
    public static final int car_ui_scrolling_limited_message = 2131820623;
    /**
     * Five blank finals in a row, taking 2131820624 through 2131820628 and ending the car_ui run.
     */
    public static final int car_ui_toolbar_default_search_hint;
    public static final int car_ui_toolbar_menu_item_overflow_title;
    public static final int car_ui_toolbar_menu_item_search_title;
    public static final int car_ui_toolbar_menu_item_settings_title;
    public static final int car_ui_toolbar_nav_icon_content_description;
    /**
     * Past the car_ui run the IDs rise in larger steps, from 2131820720 up to the pair at
     * 2131820898 and 2131820899.
     */
    public static final int expand_button_title = 2131820720;
    public static final int search_menu_title = 2131820855;
    public static final int status_bar_notification_info_overflow = 2131820863;
    public static final int summary_collapsed_preference_list = 2131820868;
    public static final int v7_preference_off = 2131820898;
    public static final int v7_preference_on = 2131820899;

    static {
        // Each of the eleven blank finals must be assigned exactly once here, or the class fails
        // to compile. Since the assignments run during class initialization, the values are set
        // before any other code can read them.
        car_ui_alert_dialog_default_button = 2131820611;
        car_ui_dialog_preference_negative = 2131820612;
        car_ui_dialog_preference_positive = 2131820613;
        car_ui_ime_wide_screen_system_property_name = 2131820615;
        car_ui_restricted_while_driving = 2131820619;
        car_ui_scrollbar_component = 2131820620;
        car_ui_toolbar_default_search_hint = 2131820624;
        car_ui_toolbar_menu_item_overflow_title = 2131820625;
        car_ui_toolbar_menu_item_search_title = 2131820626;
        car_ui_toolbar_menu_item_settings_title = 2131820627;
        car_ui_toolbar_nav_icon_content_description = 2131820628;
    }
}
