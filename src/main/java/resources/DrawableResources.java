/*
 * Holds one public static int per drawable name, mapping each name to a fixed numeric id. The
 * class is abstract and declares no methods, so it cannot be instantiated directly and is reached
 * only through its static fields. The fields share no logic and are each read on their own. Their
 * values rise in the same order as the names sort alphabetically, in runs of consecutive ids
 * broken by gaps. None is final, so a read fetches the field's current value at run time rather
 * than a constant copied into the caller when it was compiled.
 */
package resources;

/**
 * Drawable resource ids.
 */
public abstract class DrawableResources {

    /**
     * This is the smallest id here, 2131230784. Because the field is not final, an assignment
     * anywhere changes the value that every later reader sees, and the same holds for each field
     * below. The abc_ run starting here is gap-free through abc_vector_test at 2131230862. That is
     * 79 fields with 79 successive ids, so inside this run each value is exactly one more than the
     * one above.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230784;

    public static int abc_action_bar_item_background_material = 2131230785;

    public static int abc_btn_borderless_material = 2131230786;

    public static int abc_btn_check_material = 2131230787;

    /**
     * At 2131230788 this sits directly after abc_btn_check_material at 2131230787, because ids
     * follow name order and "material" sorts before "material_anim".
     */
    public static int abc_btn_check_material_anim = 2131230788;

    public static int abc_btn_check_to_on_mtrl_000 = 2131230789;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230790;

    public static int abc_btn_colored_material = 2131230791;

    public static int abc_btn_default_mtrl_shape = 2131230792;

    public static int abc_btn_radio_material = 2131230793;

    public static int abc_btn_radio_material_anim = 2131230794;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230795;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230796;

    /**
     * The numeric suffixes 00001 and 00012 say nothing about spacing. These two ids are adjacent,
     * 2131230797 and 2131230798.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230797;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230798;

    public static int abc_cab_background_internal_bg = 2131230799;

    public static int abc_cab_background_top_material = 2131230800;

    public static int abc_cab_background_top_mtrl_alpha = 2131230801;

    public static int abc_control_background_material = 2131230802;

    public static int abc_dialog_material_background = 2131230803;

    public static int abc_edit_text_material = 2131230804;

    public static int abc_ic_ab_back_material = 2131230805;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230806;

    public static int abc_ic_clear_material = 2131230807;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230808;

    public static int abc_ic_go_search_api_material = 2131230809;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230810;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230811;

    public static int abc_ic_menu_overflow_material = 2131230812;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230813;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230814;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230815;

    public static int abc_ic_search_api_material = 2131230816;

    public static int abc_ic_voice_search_api_material = 2131230817;

    public static int abc_item_background_holo_dark = 2131230818;

    public static int abc_item_background_holo_light = 2131230819;

    public static int abc_list_divider_material = 2131230820;

    public static int abc_list_divider_mtrl_alpha = 2131230821;

    public static int abc_list_focused_holo = 2131230822;

    public static int abc_list_longpressed_holo = 2131230823;

    public static int abc_list_pressed_holo_dark = 2131230824;

    public static int abc_list_pressed_holo_light = 2131230825;

    public static int abc_list_selector_background_transition_holo_dark = 2131230826;

    public static int abc_list_selector_background_transition_holo_light = 2131230827;

    public static int abc_list_selector_disabled_holo_dark = 2131230828;

    public static int abc_list_selector_disabled_holo_light = 2131230829;

    public static int abc_list_selector_holo_dark = 2131230830;

    public static int abc_list_selector_holo_light = 2131230831;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230832;

    public static int abc_popup_background_mtrl_mult = 2131230833;

    public static int abc_ratingbar_indicator_material = 2131230834;

    public static int abc_ratingbar_material = 2131230835;

    public static int abc_ratingbar_small_material = 2131230836;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230837;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230838;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230839;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230840;

    public static int abc_scrubber_track_mtrl_alpha = 2131230841;

    public static int abc_seekbar_thumb_material = 2131230842;

    public static int abc_seekbar_tick_mark_material = 2131230843;

    public static int abc_seekbar_track_material = 2131230844;

    public static int abc_spinner_mtrl_am_alpha = 2131230845;

    public static int abc_spinner_textfield_background_material = 2131230846;

    public static int abc_star_black_48dp = 2131230847;

    public static int abc_star_half_black_48dp = 2131230848;

    public static int abc_switch_thumb_material = 2131230849;

    public static int abc_switch_track_mtrl_alpha = 2131230850;

    public static int abc_tab_indicator_material = 2131230851;

    public static int abc_tab_indicator_mtrl_alpha = 2131230852;

    public static int abc_text_cursor_material = 2131230853;

    public static int abc_text_select_handle_left_mtrl = 2131230854;

    public static int abc_text_select_handle_middle_mtrl = 2131230855;

    public static int abc_text_select_handle_right_mtrl = 2131230856;

    public static int abc_textfield_activated_mtrl_alpha = 2131230857;

    public static int abc_textfield_default_mtrl_alpha = 2131230858;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230859;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230860;

    public static int abc_textfield_search_material = 2131230861;

    /**
     * This closes the consecutive abc_ run. The next field jumps from 2131230862 to 2131230940.
     */
    public static int abc_vector_test = 2131230862;

    /**
     * The step from abc_vector_test is 2131230940 - 2131230862 = 78, not 1. An id must therefore
     * always be taken from its own field and never computed by adding an offset to a neighbour.
     */
    public static int avd_hide_password = 2131230940;

    public static int avd_show_password = 2131230941;

    /**
     * The four btn_checkbox ids run 2131231067 to 2131231070. btn_radio_off_mtrl then starts at
     * 2131231083, a gap of 13 even though the names stay under the same btn_ prefix.
     */
    public static int btn_checkbox_checked_mtrl = 2131231067;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231068;

    public static int btn_checkbox_unchecked_mtrl = 2131231069;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231070;

    public static int btn_radio_off_mtrl = 2131231083;

    public static int btn_radio_off_to_on_mtrl_animation = 2131231084;

    public static int btn_radio_on_mtrl = 2131231085;

    public static int btn_radio_on_to_off_mtrl_animation = 2131231086;

    /**
     * The five design_ ids, 2131231120 through 2131231124, are consecutive.
     */
    public static int design_fab_background = 2131231120;

    public static int design_ic_visibility = 2131231121;

    public static int design_ic_visibility_off = 2131231122;

    public static int design_password_eye = 2131231123;

    public static int design_snackbar_background = 2131231124;

    /**
     * A shared prefix does not promise adjacent values. ic_arrow_back_black_24 is 2131231382, but
     * the next ic_ field, ic_call_answer, is 2131231386, four higher.
     */
    public static int ic_arrow_back_black_24 = 2131231382;

    public static int ic_call_answer = 2131231386;

    public static int ic_call_answer_low = 2131231387;

    public static int ic_call_answer_video = 2131231388;

    public static int ic_call_answer_video_low = 2131231389;

    public static int ic_call_decline = 2131231390;

    public static int ic_call_decline_low = 2131231391;

    public static int ic_clear_black_24 = 2131231392;

    public static int ic_clock_black_24dp = 2131231393;

    /**
     * The step from ic_clock_black_24dp is 2131231430 - 2131231393 = 37.
     */
    public static int ic_keyboard_black_24dp = 2131231430;

    public static int ic_m3_chip_check = 2131231435;

    public static int ic_m3_chip_checked_circle = 2131231436;

    public static int ic_m3_chip_close = 2131231437;

    public static int ic_mtrl_checked_circle = 2131231440;

    public static int ic_mtrl_chip_checked_black = 2131231441;

    public static int ic_mtrl_chip_checked_circle = 2131231442;

    public static int ic_mtrl_chip_close_circle = 2131231443;

    public static int ic_search_black_24 = 2131231461;

    public static int indeterminate_static = 2131231536;

    /**
     * A single run of 21 consecutive ids starts here at 2131231541 and ends at
     * material_ic_menu_arrow_up_black_24dp at 2131231561. It crosses from the m3_ names into the
     * material_ names without a break.
     */
    public static int m3_avd_hide_password = 2131231541;

    public static int m3_avd_show_password = 2131231542;

    public static int m3_bottom_sheet_drag_handle = 2131231543;

    public static int m3_password_eye = 2131231544;

    public static int m3_popupmenu_background_overlay = 2131231545;

    public static int m3_radiobutton_ripple = 2131231546;

    public static int m3_selection_control_ripple = 2131231547;

    public static int m3_tabs_background = 2131231548;

    public static int m3_tabs_line_indicator = 2131231549;

    public static int m3_tabs_rounded_line_indicator = 2131231550;

    public static int m3_tabs_transparent_background = 2131231551;

    public static int material_cursor_drawable = 2131231552;

    public static int material_ic_calendar_black_24dp = 2131231553;

    public static int material_ic_clear_black_24dp = 2131231554;

    public static int material_ic_edit_black_24dp = 2131231555;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231556;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231557;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231558;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231559;

    public static int material_ic_menu_arrow_down_black_24dp = 2131231560;

    public static int material_ic_menu_arrow_up_black_24dp = 2131231561;

    /**
     * The mtrl_ block is 37 consecutive ids, from 2131231716 here to mtrl_tabs_default_indicator
     * at 2131231752.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231716;

    public static int mtrl_checkbox_button = 2131231717;

    /**
     * Each transition between two checkbox states has its own id, and the direction counts.
     * checked_unchecked is 2131231718, while unchecked_checked is 2131231726, placed later by name
     * order.
     */
    public static int mtrl_checkbox_button_checked_unchecked = 2131231718;

    public static int mtrl_checkbox_button_icon = 2131231719;

    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231720;

    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231721;

    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231722;

    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231723;

    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231724;

    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231725;

    public static int mtrl_checkbox_button_unchecked_checked = 2131231726;

    public static int mtrl_dialog_background = 2131231727;

    public static int mtrl_dropdown_arrow = 2131231728;

    public static int mtrl_ic_arrow_drop_down = 2131231729;

    public static int mtrl_ic_arrow_drop_up = 2131231730;

    public static int mtrl_ic_cancel = 2131231731;

    public static int mtrl_ic_check_mark = 2131231732;

    public static int mtrl_ic_checkbox_checked = 2131231733;

    public static int mtrl_ic_checkbox_unchecked = 2131231734;

    public static int mtrl_ic_error = 2131231735;

    public static int mtrl_ic_indeterminate = 2131231736;

    public static int mtrl_navigation_bar_item_background = 2131231737;

    public static int mtrl_popupmenu_background = 2131231738;

    public static int mtrl_popupmenu_background_overlay = 2131231739;

    /**
     * The thumb ids run from 2131231740 to 2131231749, one per listed state or state pair. A
     * caller picks the exact field for the state it needs, because the values themselves encode no
     * state.
     */
    public static int mtrl_switch_thumb = 2131231740;

    public static int mtrl_switch_thumb_checked = 2131231741;

    public static int mtrl_switch_thumb_checked_pressed = 2131231742;

    public static int mtrl_switch_thumb_checked_unchecked = 2131231743;

    public static int mtrl_switch_thumb_pressed = 2131231744;

    public static int mtrl_switch_thumb_pressed_checked = 2131231745;

    public static int mtrl_switch_thumb_pressed_unchecked = 2131231746;

    public static int mtrl_switch_thumb_unchecked = 2131231747;

    public static int mtrl_switch_thumb_unchecked_checked = 2131231748;

    public static int mtrl_switch_thumb_unchecked_pressed = 2131231749;

    /**
     * mtrl_switch_track at 2131231750 and its decoration at 2131231751 are adjacent, but they
     * remain separate ids and are not interchangeable.
     */
    public static int mtrl_switch_track = 2131231750;

    public static int mtrl_switch_track_decoration = 2131231751;

    public static int mtrl_tabs_default_indicator = 2131231752;

    /**
     * At 2131231754 this skips 2131231753, which follows mtrl_tabs_default_indicator at
     * 2131231752.
     */
    public static int navigation_empty_icon = 2131231754;

    /**
     * The notification_ names and notify_panel_notification_icon_bg form one consecutive run of 13
     * ids, 2131231758 through 2131231770.
     */
    public static int notification_action_background = 2131231758;

    public static int notification_bg = 2131231759;

    public static int notification_bg_low = 2131231760;

    public static int notification_bg_low_normal = 2131231761;

    public static int notification_bg_low_pressed = 2131231762;

    public static int notification_bg_normal = 2131231763;

    public static int notification_bg_normal_pressed = 2131231764;

    public static int notification_icon_background = 2131231765;

    public static int notification_oversize_large_icon_bg = 2131231766;

    public static int notification_template_icon_bg = 2131231767;

    public static int notification_template_icon_low_bg = 2131231768;

    public static int notification_tile_bg = 2131231769;

    public static int notify_panel_notification_icon_bg = 2131231770;

    /**
     * This jumps 2131232160 - 2131231770 = 390 from the field above, the widest gap in the class.
     * The three fields from here to the end are consecutive.
     */
    public static int test_level_drawable = 2131232160;

    public static int tooltip_frame_dark = 2131232161;

    /**
     * At 2131232162 this is the largest value. Every id here lies between 2131230784 and
     * 2131232162, a span of 1378, all positive and far below Integer.MAX_VALUE, so comparing or
     * subtracting two of them cannot overflow an int.
     */
    public static int tooltip_frame_light = 2131232162;
}
