/*
 * Names integer resources and gives each a fixed int ID, rising with name order from 2131427328 to
 * 2131427376, with gaps between some entries. The six car_ui focus and scrollbar entries are blank
 * finals that the static initializer fills with the consecutive values 2131427349 to 2131427354.
 */
package com.android.car.ui;

/**
 * Integer resource IDs.
 */
public final class IntegerResourceIds {
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int cancel_button_image_alpha = 2131427334;
    public static final int car_ui_default_max_string_length = 2131427348;
    /**
     * First of the six blank finals. It follows car_ui_default_max_string_length at 2131427348
     * and, lacking an initializer, is read at run time rather than treated as a constant.
     */
    public static final int car_ui_focus_area_history_cache_type;
    public static final int car_ui_focus_area_history_expiration_period_ms;
    public static final int car_ui_focus_history_cache_type;
    public static final int car_ui_focus_history_expiration_period_ms;
    public static final int car_ui_scrollbar_longpress_initial_delay;
    public static final int car_ui_scrollbar_longpress_repeat_interval;
    public static final int config_tooltipAnimTime = 2131427356;
    public static final int status_bar_notification_info_maxnum = 2131427376;

    static {
        car_ui_focus_area_history_cache_type = 2131427349;
        car_ui_focus_area_history_expiration_period_ms = 2131427350;
        car_ui_focus_history_cache_type = 2131427351;
        car_ui_focus_history_expiration_period_ms = 2131427352;
        car_ui_scrollbar_longpress_initial_delay = 2131427353;
        car_ui_scrollbar_longpress_repeat_interval = 2131427354;
    }
}
