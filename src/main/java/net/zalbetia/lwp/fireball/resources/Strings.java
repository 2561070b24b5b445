/*
 * Holds only int constants and no methods or mutable state; other classes read them by name. Each
 * field is a static final int set from a literal, so Java treats it as a compile-time constant and
 * copies its value into every class that uses it, and a changed value takes effect only in classes
 * recompiled against the new one. Values do not follow declaration order, so no code should assume
 * that a later field holds a larger number.
 */
package net.zalbetia.lwp.fireball.resources;

/**
 * Every value is a constant expression, so these fields can serve as switch case labels. Two
 * fields given the same number could not both appear as labels in one switch, because Java rejects
 * duplicate case constants.
 */
public final class Strings {
	/**
	 * dummy holds the lowest value here, 2131230720, and appName follows at 2131230721.
	 */
	public static final int dummy = 2131230720;

	public static final int appName = 2131230721;
	public static final int appMail = 2131230722;
	/**
	 * appGPlus is declared before appTwitter but holds the larger number (2131230724 against
	 * 2131230723), one of several places where field order and value order differ.
	 */
	public static final int appGPlus = 2131230724;
	public static final int appTwitter = 2131230723;
	public static final int appAuthor = 2131230725;
	public static final int appGPlay = 2131230727;
	public static final int appGPlayLite = 2131230728;
	public static final int appGPlayPro = 2131230729;
	public static final int appVersion = 2131230730;
	public static final int appVersionDeco = 2131230731;
	public static final int activity_wallpaper = 2131230732;
	public static final int activity_settings = 2131230733;
	public static final int activity_theme_manager = 2131230736;
	public static final int activity_filter = 2131230737;
	/**
	 * The six activity_ constants use 2131230732 to 2131230737, but activity_launcher and
	 * activity_preset (2131230734, 2131230735) sit below activity_theme_manager and
	 * activity_filter (2131230736, 2131230737), which are declared before them.
	 */
	public static final int activity_launcher = 2131230734;
	public static final int activity_preset = 2131230735;
	public static final int appDescr = 2131230756;
	public static final int error_libLoadFailMsg = 2131230757;
	/**
	 * studioGPlay, 2131230726, fills the gap between appAuthor (2131230725) and appGPlay
	 * (2131230727), so the values from dummy through appVersionDeco run without a break from
	 * 2131230720 to 2131230731.
	 */
	public static final int studioGPlay = 2131230726;
	public static final int previewButtonLabel = 2131230758;
	public static final int goproButtonLabel = 2131230759;
	public static final int rateButtonLabel = 2131230760;
	public static final int feedbackButtonLabel = 2131230761;
	public static final int bugButtonLabel = 2131230762;
	public static final int otherContactButtonLabel = 2131230763; 
	public static final int shareButtonLabel = 2131230764;
	public static final int twitterButtonLabel = 2131230765;
	public static final int gplusButtonLabel = 2131230766;
	public static final int otherAppsButtonLabel = 2131230767;
	public static final int appShareChooserTitle = 2131230769;
	public static final int appFeedbackChooserTitle = 2131230770;
	public static final int appShareText = 2131230768;
	public static final int editTextMinmax_dialMessage = 2131230779;
	public static final int editTextMinmax_clampMessage = 2131230780;
	/**
	 * demoSuffix is declared first but is 2131230782, while proSuffix is 2131230781 and betaSuffix
	 * 2131230783, so the three are consecutive in value but not in declaration order.
	 */
	public static final int demoSuffix = 2131230782;
	public static final int proSuffix = 2131230781;
	public static final int betaSuffix =2131230783;
	/**
	 * The five preset_act_btn_ constants use 2131230771 to 2131230775, and confirm holds the top
	 * of that run even though it is declared second.
	 */
	public static final int preset_act_btn_update = 2131230771;
	public static final int preset_act_btn_confirm = 2131230775;
	public static final int preset_act_btn_share = 2131230772;
	public static final int preset_act_btn_apply = 2131230773;
	public static final int preset_act_btn_delete = 2131230774;
	public static final int pref_button_home_title = 2131230777;
	public static final int pref_button_home_sum = 2131230778;
	public static final int pref_mainpage_label = 2131230776;
	/**
	 * pref_home_btn_key, 2131230745, belongs to a block of _key constants from 2131230738 to
	 * 2131230751 that sits apart from the titles and summaries around it, and each _key field in
	 * this class falls inside that block.
	 */
	public static final int pref_home_btn_key = 2131230745;
	/**
	 * The reset-settings title, summary and dialog values jump to 2131230893 through 2131230896
	 * while their key stays at 2131230750, so a key and its title need not be numerically close.
	 */
	public static final int pref_reset_settings_title = 2131230893;
	public static final int pref_reset_settings_key = 2131230750;
	public static final int pref_reset_settings_sum = 2131230894;
	public static final int pref_reset_settings_dial_msg = 2131230895;
	public static final int pref_reset_settings_dial_confirm = 2131230896;
	public static final int pref_reload_def_presets_title = 2131230897;
	public static final int pref_reload_def_presets_key = 2131230751;
	public static final int pref_reload_def_presets_sum = 2131230898;
	public static final int pref_reload_def_presets_msg = 2131230899;
	/**
	 * whatsnew_title and whatsnew_msg hold 2131230902 and 2131230903, the two highest values in
	 * this class.
	 */
	public static final int whatsnew_title = 2131230902;
	public static final int whatsnew_msg = 2131230903;
	public static final int pref_theme_toast_issue = 2131230800;
	public static final int pref_theme_save_dialTitle = 2131230788;
	public static final int pref_theme_save_dialMsg = 2131230789;
	public static final int pref_theme_save_title = 2131230786;
	public static final int pref_theme_save_sum = 2131230787;
	public static final int pref_theme_save_key = 2131230746;
	public static final int pref_theme_import_title = 2131230793;
	public static final int pref_theme_import_sum = 2131230794;
	public static final int pref_theme_import_key = 2131230747;
	public static final int pref_theme_list_cat_title = 2131230795;
	public static final int pref_theme_listcat_key = 2131230748;
	public static final int pref_theme_share_chooser_title = 2131230790;
	public static final int pref_theme_share_text = 2131230791;
	public static final int pref_theme_share_subject = 2131230792;
	public static final int pref_theme_toast_added_N = 2131230796;
	public static final int pref_theme_toast_added_1 = 2131230797;
	public static final int pref_theme_toast_existing = 2131230798;
	public static final int pref_theme_toast_unusable_clipboard = 2131230799;
	public static final int pref_cat_fireball = 2131230801;
	public static final int pref_ballcount_title = 2131230802;
	public static final int pref_ballcount_summary = 2131230803;
	public static final int pref_ballcount_dialTitle = 2131230804;
	public static final int pref_ballcount_dialMessage = 2131230805;
	public static final int pref_ballcount_dialMessage_liteSuffix = 2131230806;
	/**
	 * pref_ballcount_defaultValue, 2131230752, starts the four _defaultValue constants right after
	 * the key block; the colormode, gridsize and blockshading defaults take 2131230753, 2131230754
	 * and 2131230755 in that order.
	 */
	public static final int pref_ballcount_defaultValue = 2131230752;
	public static final int pref_symmetry_title = 2131230807;
	public static final int pref_symmetry_summary = 2131230808;
	public static final int pref_speed_title = 2131230809;
	public static final int pref_speed_message = 2131230810;
	public static final int pref_color_screen_title = 2131230811;
	public static final int pref_color_screen_summary = 2131230812;
	public static final int pref_color_screen_key = 2131230738;
	public static final int pref_colormode_title = 2131230813;
	public static final int pref_colormode_list_key = 2131230742;
	public static final int pref_colormode_entries_battery = 2131230814;
	public static final int pref_colormode_entries_gradient = 2131230815;
	public static final int pref_colormode_entries_cycles = 2131230816;
	public static final int pref_colormode_defaultValue = 2131230753;
	public static final int pref_colormode_batteryCat_key = 2131230739;
	public static final int pref_colormode_batteryCat_title = 2131230817;
	public static final int pref_colormode_gradient_smooth_title = 2131230818;
	public static final int pref_colormode_gradient_smooth_summaryOn = 2131230819;
	public static final int pref_colormode_gradient_smooth_summaryOff = 2131230820;
	public static final int pref_colormode_cycleCat_key = 2131230740;
	public static final int pref_colormode_cycleCat_title = 2131230826;
	public static final int pref_colormode_cycle_hueWidth_title = 2131230830;
	public static final int pref_colormode_cycle_hueWidth_summary = 2131230831;
	public static final int pref_colormode_cycle_hueWidth_dialMsg = 2131230832;
	public static final int pref_saturation_title = 2131230833;
	public static final int pref_colormode_cycle_duration_title = 2131230827;
	public static final int pref_colormode_cycle_duration_sumBase = 2131230828;
	public static final int pref_colormode_cycle_duration_dialMsg = 2131230829;
	public static final int pref_colormode_cycle_duration_key = 2131230743;
	public static final int pref_colormode_gradientCat_key = 2131230741;
	public static final int pref_colormode_gradient_cat_title = 2131230821;
	public static final int pref_colormode_gradient_nbUsedUDColors_title = 2131230822;
	public static final int pref_colormode_gradient_nbUsedUDColors_sumBase = 2131230823;
	public static final int pref_colormode_gradient_nbUsedUDColors_dialMsg = 2131230824;
	public static final int pref_colormode_gradient_nbUsedUDColors_key = 2131230744;
	public static final int pref_colormode_UDColors_title = 2131230825;
	public static final int pref_zoom_title = 2131230875;
	public static final int pref_glare_title = 2131230876;
	public static final int pref_glare_sumOn = 2131230877;
	public static final int pref_glare_sumOff = 2131230878;
	public static final int pref_vignetting_title = 2131230870;
	public static final int pref_vignetting_sumOn = 2131230871;
	public static final int pref_vignetting_sumOff = 2131230872;
	public static final int pref_brightness_title = 2131230873;
	public static final int pref_brightness_message = 2131230874;
	public static final int pref_maskfactor_title = 2131230868;
	public static final int pref_maskfactor_message = 2131230869;
	public static final int pref_blockshading_title = 2131230866;
	public static final int pref_blockshading_sum = 2131230867;
	public static final int pref_blockshading_defaultValue = 2131230755;
	/**
	 * The pref_blockshading_entries_ values, 2131230886 to 2131230889, continue directly after the
	 * last grid size entry.
	 */
	public static final int pref_blockshading_entries_none = 2131230886;
	public static final int pref_blockshading_entries_led = 2131230887;
	public static final int pref_blockshading_entries_disc = 2131230888;
	public static final int pref_blockshading_entries_circle = 2131230889;
	public static final int pref_gridsize_title = 2131230864;
	public static final int pref_gridsize_sum = 2131230865;
	public static final int pref_gridsize_defaultValue = 2131230754;
	/**
	 * The seven pref_gridsize_entries_ constants run from 2131230879 for _96 to 2131230885 for _4,
	 * so their values rise as the number in the name falls.
	 */
	public static final int pref_gridsize_entries_96 = 2131230879;
	public static final int pref_gridsize_entries_64 = 2131230880;
	public static final int pref_gridsize_entries_48 = 2131230881;
	public static final int pref_gridsize_entries_32 = 2131230882;
	public static final int pref_gridsize_entries_16 = 2131230883;
	public static final int pref_gridsize_entries_8 = 2131230884;
	public static final int pref_gridsize_entries_4 = 2131230885;
	public static final int pref_pixelate_title = 2131230861;
	public static final int pref_pixelate_sumOn = 2131230862;
	public static final int pref_pixelate_sumOff = 2131230863;
	public static final int pref_cat_rendering = 2131230860;
	public static final int pref_action_screen_title = 2131230834;
	public static final int pref_action_screen_sum = 2131230835;
	public static final int pref_action_tap_enable_title = 2131230847;
	public static final int pref_action_tap_enable_sumOn = 2131230848;
	public static final int pref_action_tap_enable_sumOff = 2131230849;
	public static final int pref_action_tap_cat_title = 2131230846;
	public static final int pref_action_tap_color_title = 2131230850;
	public static final int pref_action_tap_color_sum = 2131230851;
	public static final int pref_action_tap_dark_title = 2131230852;
	public static final int pref_action_tap_dark_sumOn = 2131230853;
	public static final int pref_action_tap_energy_title = 2131230854;
	public static final int pref_action_tap_energy_sum = 2131230855;
	public static final int pref_action_tap_energy_dialmsg = 2131230856;
	/**
	 * pref_action_tap_speed_dialmsg is declared ahead of the speed title and summary but holds
	 * 2131230859, above their 2131230857 and 2131230858.
	 */
	public static final int pref_action_tap_speed_dialmsg = 2131230859;
	public static final int pref_action_tap_speed_title = 2131230857;
	public static final int pref_action_tap_speed_sum = 2131230858;
	/**
	 * The pref_action_long_ group is declared after the pref_action_tap_ group yet holds lower
	 * numbers, 2131230836 to 2131230845 against 2131230846 to 2131230859.
	 */
	public static final int pref_action_long_enable_title = 2131230837;
	public static final int pref_action_long_enable_sumOn = 2131230838;
	public static final int pref_action_long_enable_sumOff = 2131230839;
	public static final int pref_action_long_cat_title = 2131230836;
	public static final int pref_action_long_color_title = 2131230840;
	public static final int pref_action_long_color_sum = 2131230841;
	public static final int pref_action_long_energy_title = 2131230842;
	public static final int pref_action_long_energy_sum = 2131230843;
	public static final int pref_action_long_trans_title = 2131230844;
	public static final int pref_action_long_trans_sum = 2131230845;
	public static final int pref_cat_misc = 2131230890;
	public static final int pref_debugscreen_title = 2131230891;
	public static final int pref_debugscreen_sum = 2131230892;
	/**
	 * pref_bugfixUnloop_title and its summary, 2131230900 and 2131230901, fall between the
	 * reload-presets values (2131230897 to 2131230899) and whatsnew_title, although they are
	 * declared last.
	 */
	public static final int pref_bugfixUnloop_title = 2131230900;
	public static final int pref_bugfixUnloop_sum = 2131230901;
}
