package com.solrodor.base.unifiedlogin;

public final class R {
	private R() {}

	public static final class attr {
		public static int alterableStyle = 0x7f040089;
		public static int bold = 0x7f0400de;
		public static int buttonHeight = 0x7f040102;
		public static int buttonPadding = 0x7f040107;
		public static int buttonWidth = 0x7f04010d;
		public static int clearButton = 0x7f04014c;
		public static int codeHeight = 0x7f04015e;
		public static int codeLength = 0x7f04015f;
		public static int codeMargin = 0x7f040160;
		public static int codeWidth = 0x7f040161;
		public static int disabledOpacity = 0x7f040256;
		public static int passwordButton = 0x7f040521;
		public static int unifiedLoginBackground = 0x7f040731;
		public static int unifiedLoginButtonTextColor = 0x7f040732;
		public static int unifiedLoginCheckBox = 0x7f040733;
		public static int unifiedLoginDividerColor = 0x7f040734;
		public static int unifiedLoginGradientColor = 0x7f040735;
		public static int unifiedLoginPrimaryColor = 0x7f040736;
		public static int unifiedLoginTextError = 0x7f040737;
		public static int unifiedLoginTextLoginTypeItem = 0x7f040738;
		public static int unifiedLoginTextPrimary = 0x7f040739;
		public static int unifiedLoginTextQuaternary = 0x7f04073a;
		public static int unifiedLoginTextSecondary = 0x7f04073b;
		public static int unifiedLoginTextTertiary = 0x7f04073c;

		private attr() {}
	}

	public static final class color {
		public static int unified_login_bg_btn_end = 0x7f0604c8;
		public static int unified_login_divider = 0x7f0604c9;
		public static int unified_login_primary_color = 0x7f0604ca;
		public static int unified_login_selector_text_resend_code = 0x7f0604cb;
		public static int unified_login_selector_text_tab = 0x7f0604cc;
		public static int unified_login_text_error_tips = 0x7f0604cd;
		public static int unified_login_text_login_type_item = 0x7f0604ce;
		public static int unified_login_text_primary = 0x7f0604cf;
		public static int unified_login_text_quaternary = 0x7f0604d0;
		public static int unified_login_text_secondary = 0x7f0604d1;
		public static int unified_login_text_tertiary = 0x7f0604d2;

		private color() {}
	}

	public static final class dimen {
		public static int unified_login_back_margin_start = 0x7f07129a;
		public static int unified_login_back_margin_top = 0x7f07129b;
		public static int unified_login_bg_dialog_radius = 0x7f07129c;
		public static int unified_login_btn_radius = 0x7f07129d;
		public static int unified_login_button_height = 0x7f07129e;
		public static int unified_login_button_text_size = 0x7f07129f;
		public static int unified_login_clear_button_click_offset = 0x7f0712a0;
		public static int unified_login_code_button_margin_top = 0x7f0712a1;
		public static int unified_login_complete_mobile_height = 0x7f0712a2;
		public static int unified_login_complete_mobile_space = 0x7f0712a3;
		public static int unified_login_complete_mobile_text_size = 0x7f0712a4;
		public static int unified_login_complete_mobile_width = 0x7f0712a5;
		public static int unified_login_default_clear_edit_button_height = 0x7f0712a6;
		public static int unified_login_default_clear_edit_button_padding = 0x7f0712a7;
		public static int unified_login_default_clear_edit_button_width = 0x7f0712a8;
		public static int unified_login_default_status_bar_height = 0x7f0712a9;
		public static int unified_login_default_verify_code_height = 0x7f0712aa;
		public static int unified_login_default_verify_code_margin = 0x7f0712ab;
		public static int unified_login_default_verify_code_size = 0x7f0712ac;
		public static int unified_login_desc_text_size = 0x7f0712ad;
		public static int unified_login_error_tips_margin_top = 0x7f0712ae;
		public static int unified_login_error_tips_text_size = 0x7f0712af;
		public static int unified_login_ic_back_size = 0x7f0712b0;
		public static int unified_login_ic_password_rule_size = 0x7f0712b1;
		public static int unified_login_input_height = 0x7f0712b2;
		public static int unified_login_input_margin_vertical = 0x7f0712b3;
		public static int unified_login_input_mobile_desc_margin_tip = 0x7f0712b4;
		public static int unified_login_input_mobile_margin_top = 0x7f0712b5;
		public static int unified_login_input_text_size = 0x7f0712b6;
		public static int unified_login_lading_padding = 0x7f0712b7;
		public static int unified_login_loading_dialog_width = 0x7f0712b8;
		public static int unified_login_loading_progress_bar_size = 0x7f0712b9;
		public static int unified_login_loading_text_padding = 0x7f0712ba;
		public static int unified_login_loading_text_size = 0x7f0712bb;
		public static int unified_login_logo_height = 0x7f0712bc;
		public static int unified_login_logo_width = 0x7f0712bd;
		public static int unified_login_only_code_login_margin_top = 0x7f0712be;
		public static int unified_login_only_password_login_margin_top = 0x7f0712bf;
		public static int unified_login_other_login_type_drawable_padding = 0x7f0712c0;
		public static int unified_login_other_login_type_margin_bottom = 0x7f0712c1;
		public static int unified_login_other_login_type_text_size = 0x7f0712c2;
		public static int unified_login_padding_bottom = 0x7f0712c3;
		public static int unified_login_padding_horizontal = 0x7f0712c4;
		public static int unified_login_padding_top = 0x7f0712c5;
		public static int unified_login_password_button_margin_top = 0x7f0712c6;
		public static int unified_login_remember_checkbox_margin_top = 0x7f0712c7;
		public static int unified_login_remember_checkbox_padding = 0x7f0712c8;
		public static int unified_login_remember_text_size = 0x7f0712c9;
		public static int unified_login_set_password_input_margin_top = 0x7f0712ca;
		public static int unified_login_step_margin_end = 0x7f0712cb;
		public static int unified_login_step_margin_top = 0x7f0712cc;
		public static int unified_login_step_text_size = 0x7f0712cd;
		public static int unified_login_tips_dialog_button_height = 0x7f0712ce;
		public static int unified_login_tips_dialog_divider_height = 0x7f0712cf;
		public static int unified_login_tips_dialog_max_width = 0x7f0712d0;
		public static int unified_login_tips_dialog_text_size = 0x7f0712d1;
		public static int unified_login_title_bar_height = 0x7f0712d2;
		public static int unified_login_title_bar_text_size = 0x7f0712d3;
		public static int unified_login_title_text_size = 0x7f0712d4;
		public static int unified_login_unlock_tips_margin_end = 0x7f0712d5;
		public static int unified_login_unlock_tips_padding_start = 0x7f0712d6;
		public static int unified_login_unlock_tips_rectangle_height = 0x7f0712d7;
		public static int unified_login_unlock_tips_rectangle_radius = 0x7f0712d8;
		public static int unified_login_unlock_tips_rectangle_width = 0x7f0712d9;
		public static int unified_login_unlock_tips_text_size = 0x7f0712da;
		public static int unified_login_user_protocol_margin_top = 0x7f0712db;
		public static int unified_login_user_protocol_text_size = 0x7f0712dc;
		public static int unified_login_verify_code_desc_margin_top = 0x7f0712dd;
		public static int unified_login_verify_code_error_tips_margin_top = 0x7f0712de;
		public static int unified_login_verify_code_margin_top = 0x7f0712df;
		public static int unified_login_verify_code_resend_margin_top = 0x7f0712e0;
		public static int unified_login_verify_code_resend_padding_horizontal = 0x7f0712e1;
		public static int unified_login_verify_code_resend_padding_vertical = 0x7f0712e2;
		public static int unified_login_verify_code_resend_text_size = 0x7f0712e3;
		public static int unified_login_verify_code_user_protocol_margin_start = 0x7f0712e4;
		public static int unified_login_verify_code_view_margin_top = 0x7f0712e5;

		private dimen() {}
	}

	public static final class drawable {
		public static int unified_login_anim_loading = 0x7f080312;
		public static int unified_login_bg_btn = 0x7f080313;
		public static int unified_login_bg_content = 0x7f080314;
		public static int unified_login_bg_edit_cursor = 0x7f080315;
		public static int unified_login_bg_input = 0x7f080316;
		public static int unified_login_bg_loading_dialog = 0x7f080317;
		public static int unified_login_bg_qrcode_refresh = 0x7f080318;
		public static int unified_login_bg_tips_dialog = 0x7f080319;
		public static int unified_login_bg_unlock_tips = 0x7f08031a;
		public static int unified_login_bg_verify_code_cursor = 0x7f08031b;
		public static int unified_login_bg_verify_code_resend = 0x7f08031c;
		public static int unified_login_default_clear_button = 0x7f08031d;
		public static int unified_login_ic_arrow_right = 0x7f08031e;
		public static int unified_login_ic_back = 0x7f08031f;
		public static int unified_login_ic_clear_input = 0x7f080320;
		public static int unified_login_ic_empty = 0x7f080321;
		public static int unified_login_ic_fs_login = 0x7f080322;
		public static int unified_login_ic_hide_password = 0x7f080323;
		public static int unified_login_ic_loading = 0x7f080324;
		public static int unified_login_ic_password_login = 0x7f080325;
		public static int unified_login_ic_radio_checked = 0x7f080326;
		public static int unified_login_ic_radio_normal = 0x7f080327;
		public static int unified_login_ic_rule_matched = 0x7f080328;
		public static int unified_login_ic_rule_unmatch = 0x7f080329;
		public static int unified_login_ic_sf_logo = 0x7f08032a;
		public static int unified_login_ic_show_password = 0x7f08032b;
		public static int unified_login_ic_sim_login = 0x7f08032c;
		public static int unified_login_ic_verify_code_login = 0x7f08032d;
		public static int unified_login_selector_bg_indicator = 0x7f08032e;
		public static int unified_login_selector_bg_verify_code = 0x7f08032f;
		public static int unified_login_selector_ic_radio = 0x7f080330;
		public static int unified_login_selector_ic_rule = 0x7f080331;
		public static int unified_login_selector_ic_show_password = 0x7f080332;

		private drawable() {}
	}

	public static final class id {
		public static int backIv = 0x7f0a0068;
		public static int bottomActionTv = 0x7f0a0076;
		public static int carrierCertificationTv = 0x7f0a0095;
		public static int changeNumber = 0x7f0a00a1;
		public static int codeView = 0x7f0a00b4;
		public static int confirmEdit = 0x7f0a00b9;
		public static int container = 0x7f0a00bd;
		public static int descTv = 0x7f0a00dc;
		public static int divider = 0x7f0a00f0;
		public static int dividerH = 0x7f0a00f1;
		public static int dividerV = 0x7f0a00f2;
		public static int emptyTv = 0x7f0a010e;
		public static int errorTipsTv = 0x7f0a0114;
		public static int iv_login_qrcode = 0x7f0a01ba;
		public static int iv_login_qrcode_refresh = 0x7f0a01bb;
		public static int loadingTv = 0x7f0a01f2;
		public static int loginBtn = 0x7f0a01f7;
		public static int login_qrcode_refresh = 0x7f0a01fa;
		public static int logoIv = 0x7f0a01fc;
		public static int logoTv = 0x7f0a01fd;
		public static int messageTv = 0x7f0a0249;
		public static int mobileCompleteView = 0x7f0a024f;
		public static int mobileEdit = 0x7f0a0250;
		public static int negativeBtn = 0x7f0a027f;
		public static int optionContainer = 0x7f0a0295;
		public static int otherLoginTypeGroup = 0x7f0a0296;
		public static int passwordEdit = 0x7f0a02a0;
		public static int passwordManageTv = 0x7f0a02a1;
		public static int phoneNumberTv = 0x7f0a02b3;
		public static int positiveBtn = 0x7f0a02c0;
		public static int progressBar = 0x7f0a02c5;
		public static int rememberCb = 0x7f0a02d7;
		public static int requestCodeBtn = 0x7f0a02d9;
		public static int resendBtn = 0x7f0a02da;
		public static int resultIv = 0x7f0a02db;
		public static int rightActionTv = 0x7f0a02de;
		public static int right_icon = 0x7f0a02e4;
		public static int ruleContainer = 0x7f0a02f6;
		public static int ruleTv = 0x7f0a02f7;
		public static int stepTv = 0x7f0a0373;
		public static int submitBtn = 0x7f0a0378;
		public static int tabGroup = 0x7f0a037f;
		public static int tabInner = 0x7f0a0380;
		public static int tabOuter = 0x7f0a0382;
		public static int titleTv = 0x7f0a03b4;
		public static int tv_click_refresh = 0x7f0a03d9;
		public static int tv_qrcode = 0x7f0a03ee;
		public static int tv_qrcode_load_result = 0x7f0a03ef;
		public static int unlockTipsTv = 0x7f0a0403;
		public static int userIdEdit = 0x7f0a0406;
		public static int userProtocolCb = 0x7f0a0407;
		public static int userProtocolGroup = 0x7f0a0408;
		public static int userProtocolTv = 0x7f0a0409;
		public static int versionTv = 0x7f0a0414;
		public static int webView = 0x7f0a042a;

		private id() {}
	}

	public static final class layout {
		public static int unified_login_activity_login = 0x7f0d00fd;
		public static int unified_login_activity_verify_code = 0x7f0d00fe;
		public static int unified_login_activity_web = 0x7f0d00ff;
		public static int unified_login_dialog_loading = 0x7f0d0100;
		public static int unified_login_dialog_outer_slide = 0x7f0d0101;
		public static int unified_login_dialog_tips = 0x7f0d0102;
		public static int unified_login_fragment_code = 0x7f0d0103;
		public static int unified_login_fragment_input_mobile = 0x7f0d0104;
		public static int unified_login_fragment_option = 0x7f0d0105;
		public static int unified_login_fragment_password = 0x7f0d0106;
		public static int unified_login_fragment_qrcode_login = 0x7f0d0107;
		public static int unified_login_fragment_set_password = 0x7f0d0108;
		public static int unified_login_fragment_sim_login = 0x7f0d0109;
		public static int unified_login_fragment_verify_code = 0x7f0d010a;
		public static int unified_login_item_password_rule = 0x7f0d010b;
		public static int unified_login_item_verify_code = 0x7f0d010c;

		private layout() {}
	}

	public static final class string {
		public static int unified_login_app_version = 0x7f130315;
		public static int unified_login_bind_device = 0x7f130316;
		public static int unified_login_btn_login = 0x7f130317;
		public static int unified_login_cancel = 0x7f130318;
		public static int unified_login_cas_device_error_tips = 0x7f130319;
		public static int unified_login_code_sent = 0x7f13031a;
		public static int unified_login_code_will_send = 0x7f13031b;
		public static int unified_login_confirm = 0x7f13031c;
		public static int unified_login_default_welcome_label = 0x7f13031d;
		public static int unified_login_forget_password = 0x7f13031e;
		public static int unified_login_hint_input_mobile = 0x7f13031f;
		public static int unified_login_hint_input_password = 0x7f130320;
		public static int unified_login_hint_input_user_id = 0x7f130321;
		public static int unified_login_inner_tab = 0x7f130322;
		public static int unified_login_input_mobile_error = 0x7f130323;
		public static int unified_login_lock_account = 0x7f130324;
		public static int unified_login_mobile_desc_inner_complete = 0x7f130325;
		public static int unified_login_mobile_desc_inner_input = 0x7f130326;
		public static int unified_login_mobile_desc_outer_login = 0x7f130327;
		public static int unified_login_mobile_desc_reset_password = 0x7f130328;
		public static int unified_login_ok = 0x7f130329;
		public static int unified_login_outer_tab = 0x7f13032a;
		public static int unified_login_pass_device_error_tips = 0x7f13032b;
		public static int unified_login_password_manage = 0x7f13032c;
		public static int unified_login_read_and_agree = 0x7f13032d;
		public static int unified_login_remember_password = 0x7f13032e;
		public static int unified_login_request_verify_code = 0x7f13032f;
		public static int unified_login_resend_code = 0x7f130330;
		public static int unified_login_resend_code_countdown = 0x7f130331;
		public static int unified_login_set_password_different = 0x7f130332;
		public static int unified_login_set_password_simple_desc = 0x7f130333;
		public static int unified_login_submit = 0x7f130334;
		public static int unified_login_title_mobile_bind = 0x7f130335;
		public static int unified_login_title_set_password = 0x7f130336;
		public static int unified_login_title_verify_code = 0x7f130337;
		public static int unified_login_type_password = 0x7f130338;
		public static int unified_login_type_verify_code = 0x7f130339;
		public static int unified_login_unlock_tips = 0x7f13033a;
		public static int unified_login_url_is_empty = 0x7f13033b;
		public static int unified_login_user_protocol = 0x7f13033c;
		public static int unified_login_user_protocol_hint = 0x7f13033d;
		public static int unified_login_verify_code_read_and_agree = 0x7f13033e;
		public static int unified_login_verify_code_step = 0x7f13033f;

		private string() {}
	}

	public static final class style {
		public static int UnifiedLoginBaseTheme = 0x7f140365;
		public static int UnifiedLoginDialogStyle = 0x7f140366;
		public static int UnifiedLoginSlideDialog = 0x7f140367;
		public static int UnifiedLoginTheme = 0x7f140368;

		private style() {}
	}

	public static final class styleable {
		public static int[] ClearEditText = {
			0x7f040089, 0x7f040102, 0x7f040107, 0x7f04010d,
			0x7f04014c, 0x7f040521
		};
		public static int ClearEditText_alterableStyle = 0;
		public static int ClearEditText_buttonHeight = 1;
		public static int ClearEditText_buttonPadding = 2;
		public static int ClearEditText_buttonWidth = 3;
		public static int ClearEditText_clearButton = 4;
		public static int ClearEditText_passwordButton = 5;
		public static int[] OpacityButton = {
			0x7f040256
		};
		public static int OpacityButton_disabledOpacity = 0;
		public static int[] VerifyCodeView = {
			0x01010095, 0x01010098, 0x7f0400de, 0x7f04015e,
			0x7f04015f, 0x7f040160, 0x7f040161
		};
		public static int VerifyCodeView_android_textColor = 1;
		public static int VerifyCodeView_android_textSize = 0;
		public static int VerifyCodeView_bold = 2;
		public static int VerifyCodeView_codeHeight = 3;
		public static int VerifyCodeView_codeLength = 4;
		public static int VerifyCodeView_codeMargin = 5;
		public static int VerifyCodeView_codeWidth = 6;

		private styleable() {}
	}

	public static final class xml {
		public static int unified_login_network_security_config = 0x7f160005;

		private xml() {}
	}
}
