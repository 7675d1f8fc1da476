/*
 * Holds named int identifiers in four nested holder classes, one per kind: view ids, layouts,
 * strings and raw entries. There are no methods and no mutable state, and fields are reached by
 * name, so their order inside a holder does not affect any value. Most fields get a hex literal
 * inline, which makes them compile-time constants that javac copies into every class reading them.
 * A few are blank finals assigned in their holder's static initializer instead, so readers fetch
 * them from the field at runtime, and the holder class is initialized on the first such read.
 */
package com.torvino.resources;

/**
 * Declared final and only nests holders, so it cannot be subclassed; it has no instance fields, so
 * an instance would hold nothing.
 */
public final class AppResources {

    /**
     * View identifiers. Four of them (closeButton, imageView, progressBar, textView) are left
     * blank here and set in the static block at the end of this class; every other value is fixed
     * at compile time.
     */
    public static final class IdResources{
        public static final int action_bar_activity_content = 0x7f090009;
        public static final int action_bar_spinner = 0x7f09000c;
        public static final int action_bar_title = 0x7f09000e;
        public static final int action_container = 0x7f09000f;
        public static final int search_badge = 0x7f0900f7;
        public static final int async = 0x7f090026;
        public static final int topPanel = 0x7f090133;
        public static final int listMode = 0x7f0900a3;
        public static final int submit_area = 0x7f09011a;
        public static final int scrollIndicatorUp = 0x7f0900f4;
        public static final int action_context_bar = 0x7f090010;
        public static final int src_in = 0x7f090112;
        public static final int search_close_btn = 0x7f0900fa;
        public static final int home = 0x7f090089;
        public static final int action_bar = 0x7f090008;
        public static final int list_item = 0x7f0900a4;
        public static final int title = 0x7f09012b;
        public static final int src_atop = 0x7f090111;
        public static final int buttonPanel = 0x7f090033;
        public static final int blocking = 0x7f090030;
        /**
         * Blank final: Java demands exactly one assignment to it in this class's static
         * initializer, or the class does not compile. Because it is not a constant expression it
         * cannot serve as a switch case label, and callers read its current value at runtime
         * rather than a copy baked in when they were compiled.
         */
        public static final int closeButton;
        public static final int scrollView = 0x7f0900f5;
        public static final int customPanel = 0x7f090050;
        public static final int select_dialog_listview = 0x7f090102;
        public static final int icon = 0x7f09008c;
        public static final int default_activity_button = 0x7f090052;
        public static final int decor_content_parent = 0x7f090051;
        /**
         * Blank final like closeButton; assigned in the static block below.
         */
        public static final int progressBar;
        public static final int add = 0x7f09001c;
        public static final int right_icon = 0x7f0900e8;
        public static final int imageView;
        public static final int textView;
        public static final int textSpacerNoTitle = 0x7f090121;
        public static final int up = 0x7f09013d;
        public static final int message = 0x7f0900be;
        public static final int scrollIndicatorDown = 0x7f0900f3;
        public static final int alertTitle = 0x7f090020;
        public static final int top = 0x7f090132;
        public static final int progress_circular = 0x7f0900dc;
        public static final int textSpacerNoButtons = 0x7f090120;
        public static final int search_mag_icon = 0x7f0900fd;
        public static final int tabMode = 0x7f09011b;
        public static final int info = 0x7f090092;
        public static final int search_plate = 0x7f0900fe;
        public static final int search_src_text = 0x7f0900ff;
        public static final int search_edit_frame = 0x7f0900fb;
        public static final int submenuarrow = 0x7f090119;
        public static final int action_divider = 0x7f090011;
        public static final int bottom = 0x7f090031;
        public static final int search_go_btn = 0x7f0900fc;
        public static final int search_button = 0x7f0900f9;
        public static final int edit_query = 0x7f090063;
        public static final int none = 0x7f0900c7;
        public static final int spacer = 0x7f09010d;
        public static final int action_mode_bar = 0x7f090015;
        public static final int search_bar = 0x7f0900f8;
        public static final int custom = 0x7f09004f;
        public static final int text2 = 0x7f09011f;
        public static final int expand_activities_button = 0x7f090072;
        public static final int expanded_menu = 0x7f090073;
        public static final int image = 0x7f09008f;
        public static final int parentPanel = 0x7f0900cf;
        public static final int action_bar_container = 0x7f09000a;
        public static final int action_bar_root = 0x7f09000b;
        public static final int action_bar_subtitle = 0x7f09000d;
        public static final int action_image = 0x7f090012;
        public static final int action_menu_divider = 0x7f090013;
        public static final int action_menu_presenter = 0x7f090014;
        public static final int action_mode_bar_stub = 0x7f090016;
        public static final int action_mode_close_button = 0x7f090017;
        public static final int action_text = 0x7f090018;
        public static final int actions = 0x7f090019;
        public static final int activity_chooser_view_content = 0x7f09001a;
        public static final int checkbox = 0x7f090041;
        public static final int chronometer = 0x7f090043;
        public static final int contentPanel = 0x7f09004a;
        public static final int end = 0x7f09006a;
        public static final int forever = 0x7f090082;
        public static final int icon_group = 0x7f09008d;
        public static final int italic = 0x7f090093;
        public static final int left = 0x7f090099;
        public static final int line1 = 0x7f0900a1;
        public static final int line3 = 0x7f0900a2;
        public static final int multiply = 0x7f0900c1;
        public static final int normal = 0x7f0900c8;
        public static final int notification_background = 0x7f0900c9;
        public static final int notification_main_column = 0x7f0900ca;
        public static final int notification_main_column_container = 0x7f0900cb;
        public static final int progress_horizontal = 0x7f0900dd;
        public static final int radio = 0x7f0900de;
        public static final int right = 0x7f0900e0;
        public static final int right_side = 0x7f0900e9;
        public static final int screen = 0x7f0900f1;
        public static final int search_voice_btn = 0x7f090100;
        public static final int shortcut = 0x7f090105;
        public static final int split_action_bar = 0x7f09010e;
        public static final int src_over = 0x7f090113;
        public static final int start = 0x7f090114;
        public static final int tag_transition_group = 0x7f09011c;
        public static final int text = 0x7f09011e;
        public static final int time = 0x7f09012a;
        public static final int titleDividerNoCustom = 0x7f09012c;
        public static final int title_template = 0x7f09012e;
        public static final int uniform = 0x7f09013c;
        public static final int wrap_content = 0x7f090155;

        static {
            // Assigns the four blank finals declared above. Changing one of these values reaches
            // callers without recompiling them, whereas changing an inline literal above only
            // reaches classes rebuilt afterwards. Adding a new blank final to this class needs a
            // matching line here, and removing a line here is a compile error while its
            // declaration stays.
            closeButton = 0x7f090046;
            imageView = 0x7f090090;
            progressBar = 0x7f0900d9;
            textView = 0x7f090122;
        }
    }

    /**
     * Layout identifiers, all fixed inline except init_activity, which the static block below
     * sets.
     */
    public static final class LayoutResources{
        public static final int abc_dialog_title_material = 0x7f0b000b;
        public static final int support_simple_spinner_dropdown_item = 0x7f0b004f;
        public static final int select_dialog_item_material = 0x7f0b004c;
        public static final int notification_template_custom_big = 0x7f0b003f;
        public static final int notification_template_icon_group = 0x7f0b0040;
        public static final int select_dialog_singlechoice_material = 0x7f0b004e;
        public static final int abc_action_menu_layout = 0x7f0b0003;
        public static final int abc_list_menu_item_layout = 0x7f0b000f;
        public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
        public static final int abc_activity_chooser_view = 0x7f0b0006;
        public static final int abc_list_menu_item_checkbox = 0x7f0b000d;
        public static final int abc_popup_menu_header_item_layout = 0x7f0b0011;
        public static final int abc_screen_content_include = 0x7f0b0013;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0017;
        public static final int abc_search_view = 0x7f0b0018;
        public static final int abc_tooltip = 0x7f0b001a;
        public static final int notification_template_part_chronometer = 0x7f0b0044;
        public static final int abc_expanded_menu_layout = 0x7f0b000c;
        public static final int abc_list_menu_item_radio = 0x7f0b0010;
        public static final int abc_popup_menu_item_layout = 0x7f0b0012;
        public static final int notification_action = 0x7f0b0037;
        /**
         * Blank final set in the static initializer, so it is read at runtime and cannot be a
         * switch case label, unlike its neighbours.
         */
        public static final int init_activity;
        public static final int abc_screen_toolbar = 0x7f0b0016;
        public static final int abc_action_mode_close_item_material = 0x7f0b0005;
        public static final int notification_action_tombstone = 0x7f0b0038;
        public static final int abc_action_bar_title_item = 0x7f0b0000;
        public static final int abc_action_bar_up_container = 0x7f0b0001;
        public static final int notification_template_part_time = 0x7f0b0045;
        public static final int abc_alert_dialog_title_material = 0x7f0b000a;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0015;
        public static final int abc_action_menu_item_layout = 0x7f0b0002;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
        public static final int abc_alert_dialog_material = 0x7f0b0009;
        public static final int abc_action_mode_bar = 0x7f0b0004;
        public static final int abc_screen_simple = 0x7f0b0014;
        public static final int abc_list_menu_item_icon = 0x7f0b000e;
        public static final int abc_select_dialog_material = 0x7f0b0019;
        public static final int select_dialog_multichoice_material = 0x7f0b004d;

        static {
            // Sole assignment to init_activity; it runs once, when LayoutResources is first
            // initialized. Reading one of the inline constants does not trigger this, since those
            // reads are resolved at compile time.
            init_activity = 0x7f0b0034;
        }
    }

    /**
     * String identifiers; app_pirated_description and error_installing_codecs_description are the
     * two late-bound ones, assigned in the static block at the end.
     */
    public static final class StringResources{

        public static final int error = 0x7f0e0055;
        /**
         * Blank final, set in the static initializer along with
         * error_installing_codecs_description on the next line.
         */
        public static final int app_pirated_description;
        public static final int error_installing_codecs_description;
        public static final int status_bar_notification_info_overflow = 0x7f0e00fd;
        public static final int abc_searchview_description_submit = 0x7f0e0018;
        public static final int abc_font_family_subhead_material = 0x7f0e0012;
        public static final int abc_font_family_caption_material = 0x7f0e000b;
        public static final int abc_font_family_display_1_material = 0x7f0e000c;
        public static final int abc_action_menu_overflow_description = 0x7f0e0002;
        public static final int abc_font_family_headline_material = 0x7f0e0010;
        public static final int abc_search_hint = 0x7f0e0014;
        public static final int close = 0x7f0e0044;
        public static final int abc_shareactionprovider_share_with = 0x7f0e001a;
        public static final int abc_searchview_description_search = 0x7f0e0017;
        public static final int abc_searchview_description_clear = 0x7f0e0015;
        public static final int abc_font_family_display_4_material = 0x7f0e000f;
        public static final int abc_action_mode_done = 0x7f0e0003;
        public static final int abc_activitychooserview_choose_application = 0x7f0e0005;
        public static final int abc_font_family_body_1_material = 0x7f0e0008;
        public static final int abc_font_family_title_material = 0x7f0e0013;
        public static final int abc_toolbar_collapse_description = 0x7f0e001c;
        public static final int abc_font_family_button_material = 0x7f0e000a;
        public static final int abc_searchview_description_query = 0x7f0e0016;
        public static final int abc_font_family_menu_material = 0x7f0e0011;
        public static final int abc_searchview_description_voice = 0x7f0e0019;
        public static final int abc_action_bar_home_description = 0x7f0e0000;
        public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;
        public static final int search_menu_title = 0x7f0e00ee;
        public static final int abc_font_family_display_2_material = 0x7f0e000d;
        public static final int abc_capital_off = 0x7f0e0006;
        public static final int initializing = 0x7f0e0075;
        public static final int abc_font_family_display_3_material = 0x7f0e000e;
        public static final int abc_capital_on = 0x7f0e0007;
        public static final int abc_font_family_body_2_material = 0x7f0e0009;
        public static final int installing_codecs = 0x7f0e0076;
        public static final int abc_action_bar_up_description = 0x7f0e0001;
        public static final int abc_shareactionprovider_share_with_application = 0x7f0e001b;

        static {
            // Both assignments run once during StringResources class initialization; each blank
            // final must be assigned exactly once here for the class to compile.
            app_pirated_description = 0x7f0e0028;
            error_installing_codecs_description = 0x7f0e0057;
        }
    }

    /**
     * Raw entry identifiers. Unlike the other holders, every field here is a blank final, so none
     * is inlined and any read of either field initializes this class.
     */
    public static final class RawResources
    {
        /**
         * Paired with libnativeshasum below; both are given values only in the static block.
         */
        public static final int libnative;
        public static final int libnativeshasum;

        static {
            // Sets both raw identifiers once, on first access to RawResources; they are the only
            // assignments these fields can receive.
            libnative = 0x7f0d0000;
            libnativeshasum = 0x7f0d0001;
        }
    }
}
