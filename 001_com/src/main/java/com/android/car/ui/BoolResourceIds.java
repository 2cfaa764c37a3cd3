/*
 * Names boolean resources and gives each a fixed int ID; the class holds only static fields. The
 * 22 IDs run without gaps from 2131034112 to 2131034133 and rise with name order. Eight are set
 * where declared. The other fourteen are blank finals that the static initializer assigns, filling
 * the slots between the initialized ones.
 */
package com.android.car.ui;

/**
 * Bool resource IDs.
 */
public final class BoolResourceIds {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    /**
     * Blank final, assigned 2131034115 below. Without an initializer it is not a compile-time
     * constant. Other classes therefore read it at run time, which first triggers this class's
     * static initialization, instead of fixing the value in their own code at build time. It also
     * cannot be a switch case label.
     */
    public static final int car_ui_alert_dialog_force_dismiss_button;
    public static final int car_ui_clear_focus_area_history_when_rotating;
    public static final int car_ui_enable_focus_area_background_highlight;
    public static final int car_ui_enable_focus_area_foreground_highlight;
    public static final int car_ui_escrow_check_components_automatically;
    public static final int car_ui_focus_area_default_focus_overrides_history;
    public static final int car_ui_ime_wide_screen_aligned_left = 2131034121;
    public static final int car_ui_ime_wide_screen_allow_app_hide_content_area;
    public static final int car_ui_list_item_single_line_title = 2131034123;
    public static final int car_ui_preference_list_show_full_screen = 2131034124;
    public static final int car_ui_preference_show_chevron = 2131034125;
    public static final int car_ui_scrollbar_enable;
    public static final int car_ui_toolbar_logo_fills_nav_icon_space;
    public static final int car_ui_toolbar_menuitem_individual_click_listeners;
    public static final int car_ui_toolbar_nav_icon_reserve_space;
    public static final int car_ui_toolbar_show_logo;
    public static final int car_ui_toolbar_tab_flexible_layout;
    public static final int car_ui_toolbar_tabs_on_second_row;
    public static final int config_materialPreferenceIconSpaceReserved = 2131034133;

    static {
        // Each blank final above must be assigned exactly once here or compilation fails. The
        // values continue the run: 2131034115 comes right after abc_config_actionMenuItemAllCaps
        // at 2131034114, and 2131034122 fills the slot between the two wide-screen entries at
        // 2131034121 and 2131034123.
        car_ui_alert_dialog_force_dismiss_button = 2131034115;
        car_ui_clear_focus_area_history_when_rotating = 2131034116;
        car_ui_enable_focus_area_background_highlight = 2131034117;
        car_ui_enable_focus_area_foreground_highlight = 2131034118;
        car_ui_escrow_check_components_automatically = 2131034119;
        car_ui_focus_area_default_focus_overrides_history = 2131034120;
        car_ui_ime_wide_screen_allow_app_hide_content_area = 2131034122;
        car_ui_scrollbar_enable = 2131034126;
        car_ui_toolbar_logo_fills_nav_icon_space = 2131034127;
        car_ui_toolbar_menuitem_individual_click_listeners = 2131034128;
        car_ui_toolbar_nav_icon_reserve_space = 2131034129;
        car_ui_toolbar_show_logo = 2131034130;
        car_ui_toolbar_tab_flexible_layout = 2131034131;
        car_ui_toolbar_tabs_on_second_row = 2131034132;
    }
}
