/*
 * Exposes each listed R.integer value as a public static final int of the same name, so it can be
 * read as Dimens.name. The values are copied when Dimens is initialized, and the class is final,
 * so it cannot be subclassed.
 */
package app.resources2;

public final class Dimens {
    public static final int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
    public static final int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;
    public static final int animation_duration = R.integer.animation_duration;
    public static final int animation_duration_rise_up = R.integer.animation_duration_rise_up;
    public static final int app_bar_elevation_anim_duration = R.integer.app_bar_elevation_anim_duration;
    public static final int bottom_sheet_slide_duration = R.integer.bottom_sheet_slide_duration;
    public static final int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
    public static final int car_ui_default_max_string_length = R.integer.car_ui_default_max_string_length;
    public static final int car_ui_focus_area_history_cache_type = R.integer.car_ui_focus_area_history_cache_type;
    public static final int car_ui_focus_area_history_expiration_period_ms = R.integer.car_ui_focus_area_history_expiration_period_ms;
    public static final int car_ui_focus_history_cache_type = R.integer.car_ui_focus_history_cache_type;
    public static final int car_ui_focus_history_expiration_period_ms = R.integer.car_ui_focus_history_expiration_period_ms;
    public static final int car_ui_scrollbar_longpress_initial_delay = R.integer.car_ui_scrollbar_longpress_initial_delay;
    public static final int car_ui_scrollbar_longpress_repeat_interval = R.integer.car_ui_scrollbar_longpress_repeat_interval;
    public static final int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;
    public static final int design_snackbar_text_max_lines = R.integer.design_snackbar_text_max_lines;
    public static final int design_tab_indicator_anim_duration_ms = R.integer.design_tab_indicator_anim_duration_ms;
    public static final int exo_media_button_opacity_percentage_disabled = R.integer.exo_media_button_opacity_percentage_disabled;
    public static final int exo_media_button_opacity_percentage_enabled = R.integer.exo_media_button_opacity_percentage_enabled;
    public static final int hide_password_duration = R.integer.hide_password_duration;
    public static final int mtrl_badge_max_character_count = R.integer.mtrl_badge_max_character_count;
    public static final int mtrl_btn_anim_delay_ms = R.integer.mtrl_btn_anim_delay_ms;
    public static final int mtrl_btn_anim_duration_ms = R.integer.mtrl_btn_anim_duration_ms;
    public static final int mtrl_calendar_header_orientation = R.integer.mtrl_calendar_header_orientation;
    public static final int mtrl_calendar_selection_text_lines = R.integer.mtrl_calendar_selection_text_lines;
    public static final int mtrl_calendar_year_selector_span = R.integer.mtrl_calendar_year_selector_span;
    public static final int mtrl_card_anim_delay_ms = R.integer.mtrl_card_anim_delay_ms;
    public static final int mtrl_card_anim_duration_ms = R.integer.mtrl_card_anim_duration_ms;
    public static final int mtrl_chip_anim_duration = R.integer.mtrl_chip_anim_duration;
    public static final int mtrl_tab_indicator_anim_duration_ms = R.integer.mtrl_tab_indicator_anim_duration_ms;
    public static final int pics_group_style_height = R.integer.pics_group_style_height;
    public static final int pics_group_style_width = R.integer.pics_group_style_width;
    public static final int show_password_duration = R.integer.show_password_duration;
    public static final int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
}
