/*
 * Maps each listed name to a distinct int identifier, held as public static final int fields of
 * one final class with no instance state and no methods. Code elsewhere reads these fields by
 * name; nothing in this class computes or checks a value. Most fields are compile-time constants,
 * but eight are blank finals that the static block at the end fills in when the class is
 * initialized. Names follow character-code order, with underscore before lowercase letters. Values
 * strictly ascend in that same order, so no two fields share a value, but the values are not
 * contiguous.
 */
package app.resources6;

/**
 * Every member is static, so an instance of this class would carry nothing; callers use the fields
 * as DrawableIds.name. Being final, the class cannot be subclassed. A subclass could not shadow a
 * field and hand callers a different value under the same name.
 */
public final class DrawableIds {
  /**
   * This is the smallest value in the class, 2131230727. The abc_ fields that follow take 86
   * consecutive values, up to 2131230812 at abc_vector_test. Each value here is a literal
   * constant, so javac copies it into every class that reads it. Changing a number therefore takes
   * effect in a caller only once that caller is recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  /**
   * Digits at the end of a name say nothing about the value. The _000 entry is 2131230732 and the
   * _015 entry is 2131230733, one apart rather than fifteen.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  /**
   * The same holds here: _00001 maps to 2131230740 and _00012 to 2131230741. Values follow sorted
   * name order, not the number written in the name.
   */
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

  /**
   * The abc_ run ends at 2131230812, and about_version_line_icon continues with 2131230813. The
   * numbering does not restart per name prefix. Inserting a field between two names would
   * therefore mean renumbering everything after it, if the ascending order is to hold.
   */
  public static final int abc_vector_test = 2131230812;

  public static final int about_version_line_icon = 2131230813;

  public static final int anim_audio_playing = 2131230814;

  public static final int animation_common_spinner = 2131230815;

  public static final int app_update_cancel_ico = 2131230816;

  public static final int audio_content_card_default = 2131230817;

  /**
   * Here the step is not one. audio_float_btn_bg is 2131230818 and the next field is 2131230820.
   * Code must not derive an identifier by adding an offset to a neighbouring field's value.
   */
  public static final int audio_float_btn_bg = 2131230818;

  public static final int audio_float_next_btn = 2131230820;

  public static final int audio_float_pause_btn = 2131230821;

  public static final int audio_float_play_btn = 2131230822;

  public static final int audio_news_layer_close = 2131230823;

  public static final int audio_news_next_ico = 2131230824;

  public static final int audio_news_next_ico_unable = 2131230825;

  public static final int audio_news_play_ico = 2131230826;

  /**
   * Another skip: audio_news_play_ico is 2131230826, and this field, the next in order, is
   * 2131230829.
   */
  public static final int audio_news_previous_ico = 2131230829;

  public static final int audio_news_previous_ico_unable = 2131230830;

  public static final int audio_news_stop_ico = 2131230832;

  public static final int audio_weibo_hot_tab = 2131230835;

  public static final int avd_hide_password = 2131230836;

  public static final int avd_show_password = 2131230837;

  public static final int back_white_icon_day_normal = 2131230838;

  public static final int background_1_color_selector = 2131230839;

  public static final int background_4_color_selector = 2131230840;

  public static final int background_4_color_selector_night = 2131230841;

  public static final int background_dialog_btn_left_selector = 2131230842;

  public static final int background_dialog_btn_middle_selector = 2131230843;

  public static final int background_dialog_btn_right_selector = 2131230844;

  /**
   * A blank final with no initializer, so it is not a constant expression. Callers read it at run
   * time, which triggers class initialization, and it cannot serve as a switch case label or
   * annotation value. Its value, 2131230845, comes from the static block. That still fits the
   * ascending order between background_dialog_btn_right_selector (2131230844) and
   * baseline_more_vert_24 (2131230847).
   */
  public static final int background_home_page;

  /**
   * 2131230847 sits two above background_home_page's static-block value, 2131230845.
   */
  public static final int baseline_more_vert_24 = 2131230847;

  public static final int bg_double_fragment = 2131230849;

  public static final int bg_feed_item_focus = 2131230850;

  public static final int bg_find_feed = 2131230851;

  public static final int bg_home_tab_chosen = 2131230853;

  public static final int bg_left_tab_select = 2131230854;

  public static final int bg_net_error_video = 2131230857;

  public static final int bg_open_find_feed = 2131230858;

  public static final int bg_weibo_card = 2131230859;

  /**
   * btn_checkbox_checked_mtrl is 2131230864, five above bg_weibo_card's 2131230859. The btn_
   * entries up to 2131230871 are consecutive.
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
   * The car_ names take 70 consecutive values, 2131230872 through car_unbounded_ripple_background
   * at 2131230941. Within this run, each field is one above the field before it.
   */
  public static final int car_alpha_jump_button_background = 2131230872;

  public static final int car_alpha_picker_button_background = 2131230873;

  public static final int car_button_background = 2131230874;

  public static final int car_button_ripple_background = 2131230875;

  public static final int car_button_ripple_background_dark = 2131230876;

  public static final int car_button_ripple_background_light = 2131230877;

  public static final int car_card_background = 2131230878;

  public static final int car_card_ripple_background = 2131230879;

  public static final int car_card_ripple_background_dark = 2131230880;

  public static final int car_card_ripple_background_light = 2131230881;

  public static final int car_card_rounded_background = 2131230882;

  public static final int car_card_rounded_bottom_background = 2131230883;

  public static final int car_card_rounded_top_background = 2131230884;

  public static final int car_checkbox = 2131230885;

  public static final int car_drawer_button_ripple_background = 2131230886;

  public static final int car_drawer_list_item_background = 2131230887;

  public static final int car_list_divider = 2131230888;

  public static final int car_list_divider_dark = 2131230889;

  public static final int car_list_divider_light = 2131230890;

  public static final int car_preference_divider = 2131230891;

  public static final int car_radio_button = 2131230892;

  public static final int car_scrollbar_thumb = 2131230893;

  public static final int car_seekbar_thumb = 2131230894;

  public static final int car_seekbar_track = 2131230895;

  public static final int car_spinner_dropdown_arrow = 2131230896;

  public static final int car_switch_thumb = 2131230897;

  public static final int car_ui_activity_background = 2131230898;

  public static final int car_ui_divider = 2131230899;

  public static final int car_ui_focus_area_background_highlight = 2131230900;

  public static final int car_ui_focus_area_foreground_highlight = 2131230901;

  public static final int car_ui_icon_add = 2131230902;

  public static final int car_ui_icon_arrow_back = 2131230903;

  public static final int car_ui_icon_close = 2131230904;

  public static final int car_ui_icon_delete = 2131230905;

  public static final int car_ui_icon_down = 2131230906;

  public static final int car_ui_icon_edit = 2131230907;

  public static final int car_ui_icon_error = 2131230908;

  public static final int car_ui_icon_lock = 2131230909;

  public static final int car_ui_icon_overflow_menu = 2131230910;

  public static final int car_ui_icon_save = 2131230911;

  public static final int car_ui_icon_search = 2131230912;

  public static final int car_ui_icon_search_nav_icon = 2131230913;

  public static final int car_ui_icon_settings = 2131230914;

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

  public static final int car_ui_preference_icon_chevron = 2131230926;

  public static final int car_ui_preference_icon_chevron_disabled = 2131230927;

  public static final int car_ui_preference_icon_chevron_enabled = 2131230928;

  public static final int car_ui_recycler_view_ime_wide_screen_thumb = 2131230929;

  /**
   * Character-code order puts car_ui_recycler_view_ime_wide_screen_thumb (2131230929) before
   * car_ui_recyclerview_button_ripple_background (2131230930). The underscore after "recycler" has
   * code 95, below the 118 of "v", so that name sorts first.
   */
  public static final int car_ui_recyclerview_button_ripple_background = 2131230930;

  public static final int car_ui_recyclerview_divider = 2131230931;

  public static final int car_ui_recyclerview_ic_down = 2131230932;

  public static final int car_ui_recyclerview_ic_up = 2131230933;

  public static final int car_ui_recyclerview_scrollbar_thumb = 2131230934;

  public static final int car_ui_toolbar_background = 2131230935;

  public static final int car_ui_toolbar_menu_item_divider = 2131230936;

  public static final int car_ui_toolbar_menu_item_icon_background = 2131230937;

  public static final int car_ui_toolbar_menu_item_icon_ripple = 2131230938;

  public static final int car_ui_toolbar_search_close_icon = 2131230939;

  public static final int car_ui_toolbar_search_search_icon = 2131230940;

  public static final int car_unbounded_ripple_background = 2131230941;

  /**
   * Numbering continues straight after the car_ run: 2131230941 is followed here by 2131230942.
   */
  public static final int checkbox_autofullscreen_selector = 2131230942;

  public static final int checkbox_autofullscreen_selector_night = 2131230943;

  /**
   * The day and night entries interleave by sort order: off 2131230944, off_night 2131230945, on
   * 2131230946, on_night 2131230947. A night value is one above its day value only because
   * "_night" extends the same name, not because of any rule in this class.
   */
  public static final int checkbox_setting_off = 2131230944;

  public static final int checkbox_setting_off_night = 2131230945;

  public static final int checkbox_setting_on = 2131230946;

  public static final int checkbox_setting_on_night = 2131230947;

  public static final int circular_gray_bg = 2131230948;

  public static final int common_black_gradual_down_to_up_shape = 2131230949;

  public static final int common_black_gradual_up_to_down_shape = 2131230950;

  public static final int content_empty = 2131230951;

  public static final int custom_layer_dialog_bg = 2131230952;

  public static final int debug_button_bg = 2131230953;

  public static final int default_progress = 2131230954;

  public static final int default_progressbar = 2131230955;

  public static final int default_refresh_normal = 2131230956;

  /**
   * The design_ fields are six consecutive values, 2131230957 to 2131230962.
   */
  public static final int design_bottom_navigation_item_background = 2131230957;

  public static final int design_fab_background = 2131230958;

  public static final int design_ic_visibility = 2131230959;

  public static final int design_ic_visibility_off = 2131230960;

  public static final int design_password_eye = 2131230961;

  public static final int design_snackbar_background = 2131230962;

  /**
   * The value jumps by 181, from design_snackbar_background's 2131230962 to 2131231143. The exo_
   * names then take 79 consecutive values, through exo_styled_controls_vr at 2131231221.
   */
  public static final int exo_controls_fastforward = 2131231143;

  public static final int exo_controls_fullscreen_enter = 2131231144;

  public static final int exo_controls_fullscreen_exit = 2131231145;

  public static final int exo_controls_next = 2131231146;

  public static final int exo_controls_pause = 2131231147;

  public static final int exo_controls_play = 2131231148;

  public static final int exo_controls_previous = 2131231149;

  public static final int exo_controls_repeat_all = 2131231150;

  public static final int exo_controls_repeat_off = 2131231151;

  public static final int exo_controls_repeat_one = 2131231152;

  public static final int exo_controls_rewind = 2131231153;

  public static final int exo_controls_shuffle_off = 2131231154;

  public static final int exo_controls_shuffle_on = 2131231155;

  public static final int exo_controls_vr = 2131231156;

  public static final int exo_edit_mode_logo = 2131231157;

  public static final int exo_ic_audiotrack = 2131231158;

  public static final int exo_ic_check = 2131231159;

  public static final int exo_ic_chevron_left = 2131231160;

  public static final int exo_ic_chevron_right = 2131231161;

  public static final int exo_ic_default_album_image = 2131231162;

  public static final int exo_ic_forward = 2131231163;

  public static final int exo_ic_fullscreen_enter = 2131231164;

  public static final int exo_ic_fullscreen_exit = 2131231165;

  public static final int exo_ic_pause_circle_filled = 2131231166;

  public static final int exo_ic_play_circle_filled = 2131231167;

  public static final int exo_ic_rewind = 2131231168;

  public static final int exo_ic_settings = 2131231169;

  public static final int exo_ic_skip_next = 2131231170;

  public static final int exo_ic_skip_previous = 2131231171;

  public static final int exo_ic_speed = 2131231172;

  public static final int exo_ic_subtitle_off = 2131231173;

  public static final int exo_ic_subtitle_on = 2131231174;

  public static final int exo_icon_circular_play = 2131231175;

  public static final int exo_icon_fastforward = 2131231176;

  public static final int exo_icon_fullscreen_enter = 2131231177;

  public static final int exo_icon_fullscreen_exit = 2131231178;

  public static final int exo_icon_next = 2131231179;

  public static final int exo_icon_pause = 2131231180;

  public static final int exo_icon_play = 2131231181;

  public static final int exo_icon_previous = 2131231182;

  public static final int exo_icon_repeat_all = 2131231183;

  public static final int exo_icon_repeat_off = 2131231184;

  public static final int exo_icon_repeat_one = 2131231185;

  public static final int exo_icon_rewind = 2131231186;

  public static final int exo_icon_shuffle_off = 2131231187;

  public static final int exo_icon_shuffle_on = 2131231188;

  public static final int exo_icon_stop = 2131231189;

  public static final int exo_icon_vr = 2131231190;

  public static final int exo_notification_fastforward = 2131231191;

  public static final int exo_notification_next = 2131231192;

  public static final int exo_notification_pause = 2131231193;

  public static final int exo_notification_play = 2131231194;

  public static final int exo_notification_previous = 2131231195;

  public static final int exo_notification_rewind = 2131231196;

  public static final int exo_notification_small_icon = 2131231197;

  public static final int exo_notification_stop = 2131231198;

  public static final int exo_rounded_rectangle = 2131231199;

  public static final int exo_styled_controls_audiotrack = 2131231200;

  public static final int exo_styled_controls_check = 2131231201;

  public static final int exo_styled_controls_fastforward = 2131231202;

  public static final int exo_styled_controls_fullscreen_enter = 2131231203;

  public static final int exo_styled_controls_fullscreen_exit = 2131231204;

  public static final int exo_styled_controls_next = 2131231205;

  public static final int exo_styled_controls_overflow_hide = 2131231206;

  public static final int exo_styled_controls_overflow_show = 2131231207;

  public static final int exo_styled_controls_pause = 2131231208;

  public static final int exo_styled_controls_play = 2131231209;

  public static final int exo_styled_controls_previous = 2131231210;

  public static final int exo_styled_controls_repeat_all = 2131231211;

  public static final int exo_styled_controls_repeat_off = 2131231212;

  public static final int exo_styled_controls_repeat_one = 2131231213;

  public static final int exo_styled_controls_rewind = 2131231214;

  public static final int exo_styled_controls_settings = 2131231215;

  public static final int exo_styled_controls_shuffle_off = 2131231216;

  public static final int exo_styled_controls_shuffle_on = 2131231217;

  public static final int exo_styled_controls_speed = 2131231218;

  public static final int exo_styled_controls_subtitle_off = 2131231219;

  public static final int exo_styled_controls_subtitle_on = 2131231220;

  /**
   * This is the last exo_ value, 2131231221. The next name, feed_item_background_selector,
   * continues at 2131231222.
   */
  public static final int exo_styled_controls_vr = 2131231221;

  public static final int feed_item_background_selector = 2131231222;

  public static final int find_close_drawer = 2131231223;

  public static final int find_open_drawer = 2131231224;

  public static final int gradient_find_feed_shadow = 2131231225;

  /**
   * ic_about is 2131231226, and ic_add_plus_30dp skips one to 2131231228.
   */
  public static final int ic_about = 2131231226;

  public static final int ic_add_plus_30dp = 2131231228;

  public static final int ic_arrow_down_24dp = 2131231229;

  public static final int ic_arrow_drop_down = 2131231230;

  public static final int ic_audio_float_author_default = 2131231231;

  public static final int ic_audio_pausing = 2131231232;

  /**
   * The 20 zero-padded frames _00 to _19 are consecutive, 2131231233 to 2131231252. Padding makes
   * sorted order match numeric order, so frame n equals 2131231233 + n; frame _07, for example,
   * gives 2131231240. The spinner frames further down lack padding and do not follow this pattern.
   */
  public static final int ic_audio_playing_00 = 2131231233;

  public static final int ic_audio_playing_01 = 2131231234;

  public static final int ic_audio_playing_02 = 2131231235;

  public static final int ic_audio_playing_03 = 2131231236;

  public static final int ic_audio_playing_04 = 2131231237;

  public static final int ic_audio_playing_05 = 2131231238;

  public static final int ic_audio_playing_06 = 2131231239;

  public static final int ic_audio_playing_07 = 2131231240;

  public static final int ic_audio_playing_08 = 2131231241;

  public static final int ic_audio_playing_09 = 2131231242;

  public static final int ic_audio_playing_10 = 2131231243;

  public static final int ic_audio_playing_11 = 2131231244;

  public static final int ic_audio_playing_12 = 2131231245;

  public static final int ic_audio_playing_13 = 2131231246;

  public static final int ic_audio_playing_14 = 2131231247;

  public static final int ic_audio_playing_15 = 2131231248;

  public static final int ic_audio_playing_16 = 2131231249;

  public static final int ic_audio_playing_17 = 2131231250;

  public static final int ic_audio_playing_18 = 2131231251;

  public static final int ic_audio_playing_19 = 2131231252;

  /**
   * The frame run ends at _19, 2131231252, and this next name takes 2131231253.
   */
  public static final int ic_calendar_black_24dp = 2131231253;

  public static final int ic_clear_black_24dp = 2131231254;

  public static final int ic_common_loading = 2131231255;

  public static final int ic_common_vedio = 2131231256;

  public static final int ic_down = 2131231257;

  public static final int ic_edit_black_24dp = 2131231258;

  public static final int ic_find_pic_num = 2131231260;

  public static final int ic_group_red_point = 2131231261;

  public static final int ic_keyboard_arrow_left_black_24dp = 2131231262;

  public static final int ic_keyboard_arrow_right_black_24dp = 2131231263;

  public static final int ic_list_view_disable = 2131231264;

  public static final int ic_login_loading = 2131231265;

  public static final int ic_logo_default = 2131231266;

  public static final int ic_menu_arrow_down_black_24dp = 2131231267;

  public static final int ic_menu_arrow_up_black_24dp = 2131231268;

  public static final int ic_more_vert = 2131231269;

  public static final int ic_mtrl_checked_circle = 2131231270;

  public static final int ic_mtrl_chip_checked_black = 2131231271;

  public static final int ic_mtrl_chip_checked_circle = 2131231272;

  public static final int ic_mtrl_chip_close_circle = 2131231273;

  public static final int ic_nav_arrow_back = 2131231274;

  public static final int ic_pic_num = 2131231275;

  public static final int ic_play_small = 2131231276;

  /**
   * ic_settings is 2131231279, three above ic_play_small's 2131231276.
   */
  public static final int ic_settings = 2131231279;

  public static final int ic_title_back_white_btn = 2131231281;

  public static final int ic_title_back_white_btn_night = 2131231282;

  public static final int ic_up = 2131231283;

  public static final int ic_user_default = 2131231284;

  public static final int ic_video_ent = 2131231285;

  public static final int ic_video_hot = 2131231286;

  public static final int ic_video_more = 2131231287;

  public static final int ic_video_play = 2131231288;

  public static final int ic_video_sport = 2131231289;

  public static final int ic_weibo_car_circle = 2131231290;

  public static final int ic_weibo_chosen = 2131231291;

  public static final int ic_weibo_chosen_unchosen = 2131231292;

  public static final int ic_weibo_follow = 2131231293;

  public static final int ic_weibo_recommend = 2131231294;

  public static final int icon_about_chosen = 2131231295;

  public static final int icon_about_unchosen = 2131231296;

  public static final int icon_audio_floating_loading = 2131231297;

  public static final int icon_audio_item_default = 2131231298;

  public static final int icon_audio_item_pause = 2131231299;

  public static final int icon_audio_item_play = 2131231300;

  public static final int icon_audio_listen_chosen = 2131231301;

  public static final int icon_audio_listen_unchosen = 2131231302;

  public static final int icon_audio_next = 2131231303;

  public static final int icon_audio_pause = 2131231304;

  public static final int icon_audio_play = 2131231305;

  public static final int icon_audio_previous = 2131231306;

  public static final int icon_back = 2131231307;

  public static final int icon_back_portrait = 2131231308;

  public static final int icon_back_v2 = 2131231309;

  public static final int icon_back_v4 = 2131231310;

  public static final int icon_back_white_day_normal = 2131231311;

  public static final int icon_brightness = 2131231312;

  public static final int icon_btn_audio_channel_playing = 2131231313;

  public static final int icon_btn_audio_next = 2131231314;

  public static final int icon_btn_audio_pausing = 2131231315;

  public static final int icon_btn_audio_playing = 2131231316;

  public static final int icon_btn_audio_playlist = 2131231317;

  public static final int icon_btn_audio_playlist_expand = 2131231318;

  public static final int icon_btn_audio_previous = 2131231319;

  public static final int icon_btn_audio_previous_grey = 2131231320;

  public static final int icon_btn_back = 2131231321;

  public static final int icon_btn_left_back = 2131231322;

  public static final int icon_card_center_play = 2131231323;

  public static final int icon_close_48 = 2131231324;

  public static final int icon_common_loading_gray = 2131231325;

  public static final int icon_common_logo = 2131231326;

  /**
   * These frame names are not zero-padded, so sorting places _10 and _11 between _1 and _2. Frames
   * 0 and 1 get 2131231327 and 2131231328, while 10 and 11 get 2131231329 and 2131231330. A frame
   * number cannot be turned into a value by adding it to the _0 value.
   */
  public static final int icon_common_spinner_0 = 2131231327;

  public static final int icon_common_spinner_1 = 2131231328;

  public static final int icon_common_spinner_10 = 2131231329;

  public static final int icon_common_spinner_11 = 2131231330;

  /**
   * Frame 2 is 2131231331, not 2131231329. Adding 2 to the _0 value instead lands on the _10
   * entry.
   */
  public static final int icon_common_spinner_2 = 2131231331;

  public static final int icon_common_spinner_3 = 2131231332;

  public static final int icon_common_spinner_4 = 2131231333;

  public static final int icon_common_spinner_5 = 2131231334;

  public static final int icon_common_spinner_6 = 2131231335;

  public static final int icon_common_spinner_7 = 2131231336;

  public static final int icon_common_spinner_8 = 2131231337;

  /**
   * The highest frame number, 9, sorts last and gets 2131231338, the end of this 12-value run.
   */
  public static final int icon_common_spinner_9 = 2131231338;

  public static final int icon_common_video = 2131231339;

  public static final int icon_default_logo = 2131231340;

  /**
   * Here the step is two: icon_default_logo is 2131231340 and icon_find_chosen is 2131231342.
   */
  public static final int icon_find_chosen = 2131231342;

  public static final int icon_find_unchosen = 2131231343;

  public static final int icon_floating_up_arrow = 2131231344;

  public static final int icon_gestrue_brightness = 2131231345;

  public static final int icon_image_progress = 2131231346;

  public static final int icon_live_watermark = 2131231347;

  public static final int icon_mine_chosen = 2131231348;

  public static final int icon_mine_item_about = 2131231349;

  public static final int icon_mine_item_clean = 2131231350;

  public static final int icon_mine_item_person_setting = 2131231351;

  public static final int icon_mine_unchosen = 2131231352;

  public static final int icon_mine_user_placeholder = 2131231353;

  public static final int icon_pausing_btn = 2131231354;

  public static final int icon_play_ctrl_fullscreen = 2131231355;

  public static final int icon_play_ctrl_fullscreen_press = 2131231356;

  public static final int icon_play_ctrl_pause = 2131231357;

  public static final int icon_play_ctrl_pause_press = 2131231358;

  public static final int icon_play_ctrl_play = 2131231359;

  public static final int icon_play_ctrl_play_press = 2131231360;

  public static final int icon_play_ctrl_seek_backward = 2131231361;

  public static final int icon_play_ctrl_seek_forward = 2131231362;

  public static final int icon_play_ctrl_unfullscreen = 2131231363;

  public static final int icon_play_ctrl_unfullscreen_press = 2131231364;

  public static final int icon_play_ctrl_volume_progressbar = 2131231365;

  public static final int icon_playing_btn = 2131231366;

  public static final int icon_playlist_not_playing = 2131231367;

  public static final int icon_playlist_playing = 2131231368;

  public static final int icon_scanned_success = 2131231369;

  public static final int icon_toutiao_chosen = 2131231370;

  public static final int icon_toutiao_unchosen = 2131231371;

  public static final int icon_video_chosen = 2131231372;

  public static final int icon_video_play_finished = 2131231373;

  public static final int icon_video_unchosen = 2131231374;

  public static final int icon_volume = 2131231375;

  /**
   * icon_weibo_chosen is 2131231376, and the next field, icon_weibo_flag_boom, jumps to
   * 2131231381.
   */
  public static final int icon_weibo_chosen = 2131231376;

  public static final int icon_weibo_flag_boom = 2131231381;

  public static final int icon_weibo_flag_fei = 2131231382;

  public static final int icon_weibo_flag_hot = 2131231383;

  public static final int icon_weibo_flag_new = 2131231384;

  public static final int icon_weibo_hot_cover = 2131231385;

  public static final int icon_weibo_unchosen = 2131231386;

  public static final int icon_weibo_user_portrait = 2131231387;

  public static final int icon_weibo_user_portrait_circle = 2131231388;

  public static final int image_network_error = 2131231389;

  /**
   * Another step: image_network_error is 2131231389, and img_audio_arrow_left is 2131231392.
   */
  public static final int img_audio_arrow_left = 2131231392;

  public static final int img_audio_arrow_right = 2131231393;

  public static final int img_empty = 2131231394;

  public static final int img_home_page = 2131231395;

  public static final int img_mine_item_about = 2131231396;

  public static final int img_mine_item_clean_cache = 2131231397;

  public static final int img_mine_item_personalise_setting = 2131231398;

  /**
   * login_progress takes 2131231402, four above img_mine_item_personalise_setting's 2131231398.
   */
  public static final int login_progress = 2131231402;

  public static final int logo_normal = 2131231403;

  public static final int main_navigation_item_foucsed = 2131231404;

  public static final int mtrl_dialog_background = 2131231405;

  public static final int mtrl_dropdown_arrow = 2131231406;

  public static final int mtrl_ic_arrow_drop_down = 2131231407;

  public static final int mtrl_ic_arrow_drop_up = 2131231408;

  public static final int mtrl_ic_cancel = 2131231409;

  public static final int mtrl_ic_error = 2131231410;

  public static final int mtrl_popupmenu_background = 2131231411;

  public static final int mtrl_popupmenu_background_dark = 2131231412;

  public static final int mtrl_tabs_default_indicator = 2131231413;

  public static final int navigation_empty_icon = 2131231414;

  /**
   * The notification_ names and notify_panel_notification_icon_bg share one consecutive run,
   * 2131231415 to 2131231426. "notification" sorts before "notify" because "i" precedes "y" at the
   * sixth character.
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

  public static final int privacy_agree_btn_bg = 2131231428;

  public static final int privacy_disagree_btn_bg = 2131231429;

  public static final int record_num_qr_code = 2131231430;

  /**
   * The five rightusercenter_arrow_ entries are consecutive, from forbidden at 2131231431 to
   * pressed at 2131231435.
   */
  public static final int rightusercenter_arrow_forbidden = 2131231431;

  public static final int rightusercenter_arrow_night_normal = 2131231432;

  public static final int rightusercenter_arrow_night_pressed = 2131231433;

  public static final int rightusercenter_arrow_normal = 2131231434;

  public static final int rightusercenter_arrow_pressed = 2131231435;

  public static final int ripple_main_channel = 2131231436;

  /**
   * This blank final and the six similar selector_channel_tab_ icon fields below get their values
   * only in the static block, as 2131231441 to 2131231448. Removing one of those assignments, or
   * adding a second, makes the class fail to compile, since each blank final must be assigned
   * exactly once.
   */
  public static final int selector_channel_tab_about_icon;

  public static final int selector_channel_tab_audio_icon;

  public static final int selector_channel_tab_find_icon;

  public static final int selector_channel_tab_mine_icon;

  /**
   * This is the one constant among the blank-final selector_channel_tab_ fields. Its literal,
   * 2131231445, fills the slot between the mine icon's 2131231444 and the toutiao icon's
   * 2131231446 from the static block. The ascending order holds only when the two kinds of field
   * are read together.
   */
  public static final int selector_channel_tab_text_color_landscape_dark = 2131231445;

  public static final int selector_channel_tab_toutiao_icon;

  public static final int selector_channel_tab_video_icon;

  public static final int selector_channel_tab_weibo_icon;

  /**
   * Numbering continues straight after the last static-block value, 2131231448, so this constant
   * is 2131231449.
   */
  public static final int selector_common_toolbar_back = 2131231449;

  public static final int selector_common_toolbar_back_white = 2131231450;

  public static final int selector_feed_item_background = 2131231451;

  public static final int selector_play_list_item_bg = 2131231452;

  /**
   * Each of these next two values is two above the field before it: 2131231452, then 2131231454,
   * then 2131231456.
   */
  public static final int selector_tab_item_text_color = 2131231454;

  public static final int selector_top_tab_text_color = 2131231456;

  /**
   * Character order puts "arror" before "arrow" because "r" precedes "w". So this night entry,
   * 2131231457, comes before the day entry at 2131231458, the reverse of the day-then-night pairs
   * higher up.
   */
  public static final int setting_item_arror_selector_night = 2131231457;

  public static final int setting_item_arrow_selector_day = 2131231458;

  public static final int shape_audio_list_bg = 2131231459;

  public static final int shape_back_bg = 2131231460;

  public static final int shape_back_btn_bg = 2131231461;

  public static final int shape_bg_customize_toast = 2131231462;

  public static final int shape_bg_mine_item = 2131231463;

  public static final int shape_bt_update_cancel_bg = 2131231465;

  public static final int shape_bt_update_confirm_bg = 2131231466;

  public static final int shape_card_grey_bg = 2131231467;

  /**
   * Dp sizes sort as text, not as numbers. 100dp is 2131231468 and comes before 10dp (2131231469),
   * and the run ends with 8dp at 2131231481.
   */
  public static final int shape_divider_100dp = 2131231468;

  public static final int shape_divider_10dp = 2131231469;

  public static final int shape_divider_12dp = 2131231470;

  public static final int shape_divider_16dp = 2131231471;

  public static final int shape_divider_20dp = 2131231472;

  public static final int shape_divider_24dp = 2131231473;

  public static final int shape_divider_30dp = 2131231474;

  public static final int shape_divider_32dp = 2131231475;

  public static final int shape_divider_40dp = 2131231476;

  /**
   * 4dp is 2131231477, one above 40dp's 2131231476. "0" (code 48) sorts below "d" (code 100), so
   * the longer name comes first.
   */
  public static final int shape_divider_4dp = 2131231477;

  public static final int shape_divider_50dp = 2131231478;

  /**
   * Likewise, 5dp (2131231479) follows 50dp (2131231478).
   */
  public static final int shape_divider_5dp = 2131231479;

  public static final int shape_divider_70dp = 2131231480;

  /**
   * Although 8dp is the smallest size after 4dp and 5dp, it is last in this group, at 2131231481.
   */
  public static final int shape_divider_8dp = 2131231481;

  public static final int shape_feed_item_focus_bg = 2131231482;

  public static final int shape_home_post_btn_bg = 2131231483;

  /**
   * The step between shape_home_post_btn_bg (2131231483), this field (2131231485) and
   * shape_top_tab (2131231487) is two each time.
   */
  public static final int shape_tab_indicator = 2131231485;

  public static final int shape_top_tab = 2131231487;

  /**
   * sn_loading_image_progress takes 2131231491, four above shape_top_tab. The sn_ entries then run
   * consecutively to 2131231499.
   */
  public static final int sn_loading_image_progress = 2131231491;

  public static final int sn_play_control_close_bg = 2131231492;

  public static final int sn_play_control_progress_bg = 2131231493;

  public static final int sn_play_ctrl_fullscreen = 2131231494;

  public static final int sn_play_ctrl_pause = 2131231495;

  public static final int sn_play_ctrl_play = 2131231496;

  public static final int sn_play_ctrl_unfullscreen = 2131231497;

  public static final int sn_play_seekbar_color_bg = 2131231498;

  public static final int sn_play_seekbar_single_color_bg = 2131231499;

  public static final int test_custom_background = 2131231500;

  public static final int tooltip_frame_dark = 2131231501;

  public static final int tooltip_frame_light = 2131231502;

  public static final int top_tab_selected_weibo = 2131231503;

  public static final int unfold_white_icon_day_normal = 2131231505;

  public static final int update_dialog_bg = 2131231506;

  public static final int update_dialog_button_bg = 2131231507;

  public static final int update_dialog_foot_bg = 2131231508;

  public static final int update_dialog_ignore_action_bg = 2131231509;

  public static final int update_dialog_title_bg = 2131231510;

  public static final int update_dialog_update_action_bg = 2131231511;

  public static final int update_dialog_update_action_bg_normal = 2131231512;

  public static final int update_dialog_update_action_bg_pressed = 2131231513;

  /**
   * The five verified_ colour entries take consecutive values, 2131231514 to 2131231518, in
   * alphabetical colour order.
   */
  public static final int verified_blue = 2131231514;

  public static final int verified_gold = 2131231515;

  public static final int verified_grey = 2131231516;

  public static final int verified_red = 2131231517;

  public static final int verified_yellow = 2131231518;

  public static final int video_bottom_progress = 2131231519;

  public static final int video_progressbar = 2131231520;

  /**
   * This value jumps from video_progressbar's 2131231520 to 2131231524. The night_normal and
   * night_pressed pair then sit next to each other.
   */
  public static final int white_back_ico_night_normal = 2131231524;

  /**
   * This is the largest value in the class, 2131231525, 798 above the first field. With 573 fields
   * in that span, the values cannot all be consecutive.
   */
  public static final int white_back_ico_night_pressed = 2131231525;

  static {
    // This block is the only place the eight blank finals receive values. It runs once, at class
    // initialization, after the constant fields need no work. Changing a number here takes effect
    // for callers without recompiling them, unlike the literal fields above.
    background_home_page = 2131230845;
    // The about icon takes 2131231441, the start of the run that ends with the weibo icon at
    // 2131231448.
    selector_channel_tab_about_icon = 2131231441;
    selector_channel_tab_audio_icon = 2131231442;
    selector_channel_tab_find_icon = 2131231443;
    // 2131231444 is followed by 2131231445, which belongs to the constant
    // selector_channel_tab_text_color_landscape_dark, not to a field set here.
    selector_channel_tab_mine_icon = 2131231444;
    // The sequence resumes at 2131231446, skipping 2131231445, which is already taken by the
    // constant declared between these fields.
    selector_channel_tab_toutiao_icon = 2131231446;
    selector_channel_tab_video_icon = 2131231447;
    // 2131231448 is the last static-block value. The constant selector_common_toolbar_back
    // continues from it with 2131231449.
    selector_channel_tab_weibo_icon = 2131231448;
  }
}
