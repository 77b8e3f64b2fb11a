/*
 * Holds int identifiers for UI strings as public static final fields, with no instance members.
 * Every value is distinct, and from abc_action_bar_home_description to the last declared field the
 * values rise strictly in declaration order, with gaps where no field is declared. Most fields are
 * compile-time constants, but auto, dark, light and theme are left blank and get their values in
 * the static initializer, which changes how other classes read them.
 */
package app.resources;

public final class StringResources {

    /**
     * Declared blank and set in the static block, so it is not a constant variable: other classes
     * read it at run time instead of having it inlined, and it cannot be used as a switch case
     * label.
     */
    public static final int auto;

    /**
     * Set in the static block, with the same run-time reading as auto.
     */
    public static final int dark;

    /**
     * Set in the static block to 2131820675, one above language, though only language is a
     * compile-time constant.
     */
    public static final int light;

    /**
     * A compile-time constant: classes that read language get 2131820674 copied into their own
     * code when compiled, so changing it here means rebuilding those readers too.
     */
    public static final int language = 2131820674;

    public static final int not_set = 2131820723;

    /**
     * Set in the static block like auto, so reads of theme go through class initialization.
     */
    public static final int theme;

    /**
     * From here on, values rise in declaration order; the abc_ fields run one apart from
     * 2131820544 to 2131820570 at abc_toolbar_collapse_description.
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
     * Jumps to 2131820574 after 2131820570, so 2131820571 to 2131820573 belong to no field in this
     * class.
     */
    public static final int appbar_scrolling_view_behavior = 2131820574;

    public static final int bottom_sheet_behavior = 2131820580;

    public static final int character_counter_content_description = 2131820609;

    public static final int character_counter_overflowed_content_description = 2131820610;

    public static final int character_counter_pattern = 2131820611;

    public static final int chip_text = 2131820612;

    public static final int clear_text_end_icon_content_description = 2131820614;

    public static final int common_google_play_services_unknown_issue = 2131820617;

    public static final int copy = 2131820619;

    public static final int error_icon_content_description = 2131820644;

    public static final int expand_button_title = 2131820646;

    public static final int exposed_dropdown_menu_content_description = 2131820647;

    public static final int fab_transformation_scrim_behavior = 2131820648;

    public static final int fab_transformation_sheet_behavior = 2131820649;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820665;

    public static final int icon_content_description = 2131820668;

    public static final int item_view_role_description = 2131820672;

    public static final int material_slider_range_end = 2131820679;

    public static final int material_slider_range_start = 2131820680;

    /**
     * The three mtrl_badge and mtrl_exceed_max_badge fields and
     * mtrl_exceed_max_badge_number_suffix take 2131820681 to 2131820684, directly before the
     * mtrl_picker_ block.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820681;

    public static final int mtrl_chip_close_icon_content_description = 2131820682;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131820683;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131820684;

    /**
     * The mtrl_picker_ fields fill 2131820685 through 2131820715 with no gap, thirty-one
     * consecutive values ending at mtrl_picker_toggle_to_year_selection.
     */
    public static final int mtrl_picker_a11y_next_month = 2131820685;

    public static final int mtrl_picker_a11y_prev_month = 2131820686;

    public static final int mtrl_picker_announce_current_selection = 2131820687;

    public static final int mtrl_picker_cancel = 2131820688;

    public static final int mtrl_picker_confirm = 2131820689;

    public static final int mtrl_picker_date_header_selected = 2131820690;

    public static final int mtrl_picker_date_header_title = 2131820691;

    public static final int mtrl_picker_date_header_unselected = 2131820692;

    public static final int mtrl_picker_day_of_week_column_header = 2131820693;

    public static final int mtrl_picker_invalid_format = 2131820694;

    public static final int mtrl_picker_invalid_format_example = 2131820695;

    public static final int mtrl_picker_invalid_format_use = 2131820696;

    public static final int mtrl_picker_invalid_range = 2131820697;

    public static final int mtrl_picker_navigate_to_year_description = 2131820698;

    public static final int mtrl_picker_out_of_range = 2131820699;

    public static final int mtrl_picker_range_header_only_end_selected = 2131820700;

    public static final int mtrl_picker_range_header_only_start_selected = 2131820701;

    public static final int mtrl_picker_range_header_selected = 2131820702;

    public static final int mtrl_picker_range_header_title = 2131820703;

    public static final int mtrl_picker_range_header_unselected = 2131820704;

    public static final int mtrl_picker_save = 2131820705;

    public static final int mtrl_picker_text_input_date_hint = 2131820706;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820707;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820708;

    public static final int mtrl_picker_text_input_day_abbr = 2131820709;

    public static final int mtrl_picker_text_input_month_abbr = 2131820710;

    public static final int mtrl_picker_text_input_year_abbr = 2131820711;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820712;

    public static final int mtrl_picker_toggle_to_day_selection = 2131820713;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820714;

    public static final int mtrl_picker_toggle_to_year_selection = 2131820715;

    public static final int nav_app_bar_navigate_up_description = 2131820718;

    public static final int nav_app_bar_open_drawer_description = 2131820719;

    public static final int password_toggle_content_description = 2131820727;

    /**
     * The four path_password_ fields are consecutive, 2131820728 to 2131820731, directly after
     * password_toggle_content_description at 2131820727.
     */
    public static final int path_password_eye = 2131820728;

    public static final int path_password_eye_mask_strike_through = 2131820729;

    public static final int path_password_eye_mask_visible = 2131820730;

    public static final int path_password_strike_through = 2131820731;

    public static final int preference_copied = 2131820747;

    public static final int search_menu_title = 2131820776;

    public static final int status_bar_notification_info_overflow = 2131820790;

    public static final int summary_collapsed_preference_list = 2131820796;

    /**
     * v7_preference_off and v7_preference_on sit at 2131820810 and 2131820811, the two largest
     * values in the class.
     */
    public static final int v7_preference_off = 2131820810;

    public static final int v7_preference_on = 2131820811;

    static {
        // Runs once, when the class is initialized on the first read of a non-constant field such
        // as auto; reading a compile-time constant like language does not trigger it.
        auto = 2131820577;
        dark = 2131820631;
        light = 2131820675;
        // 2131820802 lies between summary_collapsed_preference_list and v7_preference_off in value
        // order.
        theme = 2131820802;
    }

}
