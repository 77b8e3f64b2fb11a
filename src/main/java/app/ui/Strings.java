package app.ui;

/**
 * Integer ids for string resources, one constant per name. Each value must stay equal to the id
 * that aapt gave the matching resource, or lookups return the wrong text or fail.
 */
public final class Strings {
    /**
     * This entry carries no aapt comment, but it follows the same rule as the rest.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    // aapt resource value: 2131820545
    public static final int abc_action_bar_up_description = 2131820545;
    // aapt resource value: 2131820546
    public static final int abc_action_menu_overflow_description = 2131820546;
    // aapt resource value: 2131820547
    public static final int abc_action_mode_done = 2131820547;
    // aapt resource value: 2131820548
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    // aapt resource value: 2131820549
    public static final int abc_activitychooserview_choose_application = 2131820549;
    // aapt resource value: 2131820550
    public static final int abc_capital_off = 2131820550;
    // aapt resource value: 2131820551
    public static final int abc_capital_on = 2131820551;
    // aapt resource value: 2131820552
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    // aapt resource value: 2131820553
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    // aapt resource value: 2131820554
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    // aapt resource value: 2131820555
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    // aapt resource value: 2131820556
    public static final int abc_menu_function_shortcut_label = 2131820556;
    // aapt resource value: 2131820557
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    // aapt resource value: 2131820558
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    // aapt resource value: 2131820559
    public static final int abc_menu_space_shortcut_label = 2131820559;
    // aapt resource value: 2131820560
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    // aapt resource value: 2131820561
    public static final int abc_prepend_shortcut_label = 2131820561;
    // aapt resource value: 2131820562
    public static final int abc_search_hint = 2131820562;
    // aapt resource value: 2131820563
    public static final int abc_searchview_description_clear = 2131820563;
    // aapt resource value: 2131820564
    public static final int abc_searchview_description_query = 2131820564;
    // aapt resource value: 2131820565
    public static final int abc_searchview_description_search = 2131820565;
    // aapt resource value: 2131820566
    public static final int abc_searchview_description_submit = 2131820566;
    // aapt resource value: 2131820567
    public static final int abc_searchview_description_voice = 2131820567;
    // aapt resource value: 2131820568
    public static final int abc_shareactionprovider_share_with = 2131820568;
    // aapt resource value: 2131820569
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    // aapt resource value: 2131820570
    public static final int abc_toolbar_collapse_description = 2131820570;
    // aapt resource value: 2131820574
    public static final int appbar_scrolling_view_behavior = 2131820574;
    /**
     * This entry has no aapt comment either; its value still has to match the resource id for this
     * name.
     */
    public static final int auto = 2131820577;
    // aapt resource value: 2131820580
    public static final int bottom_sheet_behavior = 2131820580;
    // aapt resource value: 2131820609
    public static final int character_counter_content_description = 2131820609;
    // aapt resource value: 2131820610
    public static final int character_counter_overflowed_content_description = 2131820610;
    // aapt resource value: 2131820611
    public static final int character_counter_pattern = 2131820611;
    // aapt resource value: 2131820612
    public static final int chip_text = 2131820612;
    // aapt resource value: 2131820614
    public static final int clear_text_end_icon_content_description = 2131820614;
    // aapt resource value: 2131820617
    public static final int common_google_play_services_unknown_issue = 2131820617;
    // aapt resource value: 2131820619
    public static final int copy = 2131820619;
    // aapt resource value: 2131820644
    public static final int error_icon_content_description = 2131820644;
    // aapt resource value: 2131820646
    public static final int expand_button_title = 2131820646;
    // aapt resource value: 2131820647
    public static final int exposed_dropdown_menu_content_description = 2131820647;
    // aapt resource value: 2131820648
    public static final int fab_transformation_scrim_behavior = 2131820648;
    // aapt resource value: 2131820649
    public static final int fab_transformation_sheet_behavior = 2131820649;
    // aapt resource value: 2131820665
    public static final int hide_bottom_view_on_scroll_behavior = 2131820665;
    // aapt resource value: 2131820668
    public static final int icon_content_description = 2131820668;
    // aapt resource value: 2131820672
    public static final int item_view_role_description = 2131820672;
    // aapt resource value: 2131820674
    public static final int language = 2131820674;
    // aapt resource value: 2131820679
    public static final int material_slider_range_end = 2131820679;
    // aapt resource value: 2131820680
    public static final int material_slider_range_start = 2131820680;
    // aapt resource value: 2131820681
    public static final int mtrl_badge_numberless_content_description = 2131820681;
    // aapt resource value: 2131820682
    public static final int mtrl_chip_close_icon_content_description = 2131820682;
    // aapt resource value: 2131820683
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820683;
    // aapt resource value: 2131820684
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820684;
    // aapt resource value: 2131820685
    public static final int mtrl_picker_a11y_next_month = 2131820685;
    // aapt resource value: 2131820686
    public static final int mtrl_picker_a11y_prev_month = 2131820686;
    // aapt resource value: 2131820687
    public static final int mtrl_picker_announce_current_selection = 2131820687;
    // aapt resource value: 2131820688
    public static final int mtrl_picker_cancel = 2131820688;
    // aapt resource value: 2131820689
    public static final int mtrl_picker_confirm = 2131820689;
    // aapt resource value: 2131820690
    public static final int mtrl_picker_date_header_selected = 2131820690;
    // aapt resource value: 2131820691
    public static final int mtrl_picker_date_header_title = 2131820691;
    // aapt resource value: 2131820692
    public static final int mtrl_picker_date_header_unselected = 2131820692;
    // aapt resource value: 2131820693
    public static final int mtrl_picker_day_of_week_column_header = 2131820693;
    // aapt resource value: 2131820694
    public static final int mtrl_picker_invalid_format = 2131820694;
    // aapt resource value: 2131820695
    public static final int mtrl_picker_invalid_format_example = 2131820695;
    // aapt resource value: 2131820696
    public static final int mtrl_picker_invalid_format_use = 2131820696;
    // aapt resource value: 2131820697
    public static final int mtrl_picker_invalid_range = 2131820697;
    // aapt resource value: 2131820698
    public static final int mtrl_picker_navigate_to_year_description = 2131820698;
    // aapt resource value: 2131820699
    public static final int mtrl_picker_out_of_range = 2131820699;
    // aapt resource value: 2131820700
    public static final int mtrl_picker_range_header_only_end_selected = 2131820700;
    // aapt resource value: 2131820701
    public static final int mtrl_picker_range_header_only_start_selected = 2131820701;
    // aapt resource value: 2131820702
    public static final int mtrl_picker_range_header_selected = 2131820702;
    // aapt resource value: 2131820703
    public static final int mtrl_picker_range_header_title = 2131820703;
    // aapt resource value: 2131820704
    public static final int mtrl_picker_range_header_unselected = 2131820704;
    // aapt resource value: 2131820705
    public static final int mtrl_picker_save = 2131820705;
    // aapt resource value: 2131820706
    public static final int mtrl_picker_text_input_date_hint = 2131820706;
    // aapt resource value: 2131820707
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820707;
    // aapt resource value: 2131820708
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820708;
    // aapt resource value: 2131820709
    public static final int mtrl_picker_text_input_day_abbr = 2131820709;
    // aapt resource value: 2131820710
    public static final int mtrl_picker_text_input_month_abbr = 2131820710;
    // aapt resource value: 2131820711
    public static final int mtrl_picker_text_input_year_abbr = 2131820711;
    // aapt resource value: 2131820712
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820712;
    // aapt resource value: 2131820713
    public static final int mtrl_picker_toggle_to_day_selection = 2131820713;
    // aapt resource value: 2131820714
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820714;
    // aapt resource value: 2131820715
    public static final int mtrl_picker_toggle_to_year_selection = 2131820715;
    // aapt resource value: 2131820718
    public static final int nav_app_bar_navigate_up_description = 2131820718;
    // aapt resource value: 2131820719
    public static final int nav_app_bar_open_drawer_description = 2131820719;
    // aapt resource value: 2131820723
    public static final int not_set = 2131820723;
    // aapt resource value: 2131820727
    public static final int password_toggle_content_description = 2131820727;
    // aapt resource value: 2131820728
    public static final int path_password_eye = 2131820728;
    // aapt resource value: 2131820729
    public static final int path_password_eye_mask_strike_through = 2131820729;
    // aapt resource value: 2131820730
    public static final int path_password_eye_mask_visible = 2131820730;
    // aapt resource value: 2131820731
    public static final int path_password_strike_through = 2131820731;
    // aapt resource value: 2131820747
    public static final int preference_copied = 2131820747;
    // aapt resource value: 2131820776
    public static final int search_menu_title = 2131820776;
    // aapt resource value: 2131820790
    public static final int status_bar_notification_info_overflow = 2131820790;
    // aapt resource value: 2131820796
    public static final int summary_collapsed_preference_list = 2131820796;
    // aapt resource value: 2131820810
    public static final int v7_preference_off = 2131820810;
    // aapt resource value: 2131820811
    public static final int v7_preference_on = 2131820811;
}
