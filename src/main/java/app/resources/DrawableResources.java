/*
 * Holds named int constants for drawable resources, with one fixed, distinct value per name.
 * Nothing here runs or keeps state: other code reads a field to get its number, and the only rule
 * to keep is that names and values stay as they are. Within the file, values rise in step with
 * alphabetical name order, in three runs of consecutive numbers separated by gaps.
 */
package app.resources;

/**
 * A final class with only static final fields, so there is nothing to subclass and nothing to set
 * up. Each field is a constant variable because it is a primitive initialised with a literal. Java
 * copies such values into any class that reads them when that class is compiled, so a new value
 * here only reaches callers once they are recompiled. These fields can also serve as switch case
 * labels.
 */
final public class DrawableResources {
	/**
	 * The first run covers 2131165190 through 2131165268. That is 268 - 190 + 1 = 79 values, one
	 * for each field down to abc_vector_test, with no value skipped. All values are positive and
	 * well below Integer.MAX_VALUE (2147483647), so they never wrap.
	 */
	final public static int abc_ab_share_pack_mtrl_alpha = 2131165190;
	final public static int abc_action_bar_item_background_material = 2131165191;
	final public static int abc_btn_borderless_material = 2131165192;
	final public static int abc_btn_check_material = 2131165193;
	final public static int abc_btn_check_material_anim = 2131165194;
	final public static int abc_btn_check_to_on_mtrl_000 = 2131165195;
	final public static int abc_btn_check_to_on_mtrl_015 = 2131165196;
	final public static int abc_btn_colored_material = 2131165197;
	final public static int abc_btn_default_mtrl_shape = 2131165198;
	final public static int abc_btn_radio_material = 2131165199;
	final public static int abc_btn_radio_material_anim = 2131165200;
	final public static int abc_btn_radio_to_on_mtrl_000 = 2131165201;
	final public static int abc_btn_radio_to_on_mtrl_015 = 2131165202;
	final public static int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
	final public static int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
	final public static int abc_cab_background_internal_bg = 2131165205;
	final public static int abc_cab_background_top_material = 2131165206;
	final public static int abc_cab_background_top_mtrl_alpha = 2131165207;
	final public static int abc_control_background_material = 2131165208;
	final public static int abc_dialog_material_background = 2131165209;
	final public static int abc_edit_text_material = 2131165210;
	final public static int abc_ic_ab_back_material = 2131165211;
	final public static int abc_ic_arrow_drop_right_black_24dp = 2131165212;
	final public static int abc_ic_clear_material = 2131165213;
	final public static int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
	final public static int abc_ic_go_search_api_material = 2131165215;
	final public static int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
	final public static int abc_ic_menu_cut_mtrl_alpha = 2131165217;
	final public static int abc_ic_menu_overflow_material = 2131165218;
	final public static int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
	final public static int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
	final public static int abc_ic_menu_share_mtrl_alpha = 2131165221;
	final public static int abc_ic_search_api_material = 2131165222;
	final public static int abc_ic_voice_search_api_material = 2131165223;
	final public static int abc_item_background_holo_dark = 2131165224;
	/**
	 * Pairs such as the holo_dark and holo_light fields take adjacent values here (2131165224 and
	 * 2131165225). Equal-looking names still never share a number, so the int alone tells them
	 * apart.
	 */
	final public static int abc_item_background_holo_light = 2131165225;
	final public static int abc_list_divider_material = 2131165226;
	final public static int abc_list_divider_mtrl_alpha = 2131165227;
	final public static int abc_list_focused_holo = 2131165228;
	final public static int abc_list_longpressed_holo = 2131165229;
	final public static int abc_list_pressed_holo_dark = 2131165230;
	final public static int abc_list_pressed_holo_light = 2131165231;
	final public static int abc_list_selector_background_transition_holo_dark = 2131165232;
	final public static int abc_list_selector_background_transition_holo_light = 2131165233;
	final public static int abc_list_selector_disabled_holo_dark = 2131165234;
	final public static int abc_list_selector_disabled_holo_light = 2131165235;
	final public static int abc_list_selector_holo_dark = 2131165236;
	final public static int abc_list_selector_holo_light = 2131165237;
	final public static int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
	final public static int abc_popup_background_mtrl_mult = 2131165239;
	final public static int abc_ratingbar_indicator_material = 2131165240;
	final public static int abc_ratingbar_material = 2131165241;
	final public static int abc_ratingbar_small_material = 2131165242;
	final public static int abc_scrubber_control_off_mtrl_alpha = 2131165243;
	final public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
	final public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
	final public static int abc_scrubber_primary_mtrl_alpha = 2131165246;
	final public static int abc_scrubber_track_mtrl_alpha = 2131165247;
	final public static int abc_seekbar_thumb_material = 2131165248;
	final public static int abc_seekbar_tick_mark_material = 2131165249;
	final public static int abc_seekbar_track_material = 2131165250;
	final public static int abc_spinner_mtrl_am_alpha = 2131165251;
	final public static int abc_spinner_textfield_background_material = 2131165252;
	final public static int abc_star_black_48dp = 2131165253;
	final public static int abc_star_half_black_48dp = 2131165254;
	final public static int abc_switch_thumb_material = 2131165255;
	final public static int abc_switch_track_mtrl_alpha = 2131165256;
	final public static int abc_tab_indicator_material = 2131165257;
	final public static int abc_tab_indicator_mtrl_alpha = 2131165258;
	final public static int abc_text_cursor_material = 2131165259;
	final public static int abc_text_select_handle_left_mtrl = 2131165260;
	final public static int abc_text_select_handle_middle_mtrl = 2131165261;
	final public static int abc_text_select_handle_right_mtrl = 2131165262;
	final public static int abc_textfield_activated_mtrl_alpha = 2131165263;
	final public static int abc_textfield_default_mtrl_alpha = 2131165264;
	final public static int abc_textfield_search_activated_mtrl_alpha = 2131165265;
	final public static int abc_textfield_search_default_mtrl_alpha = 2131165266;
	final public static int abc_textfield_search_material = 2131165267;
	/**
	 * The last value of the first run. The next field starts at 2131165281, so the 12 values from
	 * 2131165269 through 2131165280 belong to no field in this class.
	 */
	final public static int abc_vector_test = 2131165268;
	/**
	 * The second run covers 2131165281 through 2131165288: eight consecutive values for the btn_
	 * checkbox and radio fields, in name order.
	 */
	final public static int btn_checkbox_checked_mtrl = 2131165281;
	final public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165282;
	final public static int btn_checkbox_unchecked_mtrl = 2131165283;
	final public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165284;
	final public static int btn_radio_off_mtrl = 2131165285;
	final public static int btn_radio_off_to_on_mtrl_animation = 2131165286;
	final public static int btn_radio_on_mtrl = 2131165287;
	/**
	 * Ends the second run at 2131165288. The next field jumps to 2131165340, so the 51 values from
	 * 2131165289 through 2131165339 are skipped.
	 */
	final public static int btn_radio_on_to_off_mtrl_animation = 2131165288;
	/**
	 * The third run covers 2131165340 through 2131165353: fourteen consecutive values for the
	 * notification_, notify_ and tooltip_ fields. Alphabetical order still holds across names that
	 * share a prefix, because shorter prefixes sort first. For example, notification_bg
	 * (2131165341) comes before notification_bg_low (2131165342), and notification_bg_low_pressed
	 * (2131165344) comes before notification_bg_normal (2131165345).
	 */
	final public static int notification_action_background = 2131165340;
	final public static int notification_bg = 2131165341;
	final public static int notification_bg_low = 2131165342;
	final public static int notification_bg_low_normal = 2131165343;
	final public static int notification_bg_low_pressed = 2131165344;
	final public static int notification_bg_normal = 2131165345;
	final public static int notification_bg_normal_pressed = 2131165346;
	final public static int notification_icon_background = 2131165347;
	final public static int notification_template_icon_bg = 2131165348;
	final public static int notification_template_icon_low_bg = 2131165349;
	final public static int notification_tile_bg = 2131165350;
	final public static int notify_panel_notification_icon_bg = 2131165351;
	/**
	 * The two tooltip fields hold the highest values in the class, 2131165352 and 2131165353. The
	 * class has 79 + 8 + 14 = 101 constants in all, and no two share a value.
	 */
	final public static int tooltip_frame_dark = 2131165352;
	final public static int tooltip_frame_light = 2131165353;
}
