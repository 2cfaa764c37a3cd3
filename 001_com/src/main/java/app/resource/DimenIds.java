/*
 * Holds named int constants for durations, counts, delays and similar integer settings, with
 * values rising in the same order as the names. Most of the constants are set where they are
 * declared, and two of them in the static initializer.
 */
package app.resource;

public final class DimenIds {
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    /**
     * This blank final is set in the static block, so it is not a compile-time constant: other
     * classes read it at run time instead of copying its value, and it can't be used as a switch
     * case label.
     */
    public static final int app_bar_elevation_anim_duration;
    public static final int bottom_sheet_slide_duration = 2131427333;
    public static final int cancel_button_image_alpha = 2131427334;
    public static final int config_tooltipAnimTime = 2131427356;
    public static final int design_snackbar_text_max_lines = 2131427357;
    public static final int design_tab_indicator_anim_duration_ms = 2131427358;
    public static final int hide_password_duration = 2131427361;
    public static final int mtrl_badge_max_character_count = 2131427362;
    public static final int mtrl_btn_anim_delay_ms = 2131427363;
    public static final int mtrl_btn_anim_duration_ms = 2131427364;
    public static final int mtrl_calendar_header_orientation = 2131427365;
    public static final int mtrl_calendar_selection_text_lines = 2131427366;
    public static final int mtrl_calendar_year_selector_span;
    public static final int mtrl_card_anim_delay_ms = 2131427368;
    public static final int mtrl_card_anim_duration_ms = 2131427369;
    public static final int mtrl_chip_anim_duration = 2131427370;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427371;
    public static final int show_password_duration = 2131427374;
    public static final int status_bar_notification_info_maxnum = 2131427376;

    static {
        app_bar_elevation_anim_duration = 2131427332;
        mtrl_calendar_year_selector_span = 2131427367;
    }
}
