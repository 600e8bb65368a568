package com.games.gp.sdks.base;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int gsdk_login_dialog_top_in = 2131099679;
        public static int gsdk_login_dialog_top_out = 2131099680;

        private anim() {
        }
    }

    public static final class drawable {
        public static int gp_webview_backgame = 2130837747;
        public static int gsdk_c2_btn_bg_color2 = 2130837748;
        public static int gsdk_c2_btn_disable = 2130837749;
        public static int gsdk_c2_btn_normal = 2130837750;
        public static int gsdk_c2_btn_pressed = 2130837751;
        public static int gsdk_c2_btn_text_color2 = 2130837752;
        public static int gsdk_c2_closes = 2130837753;
        public static int gsdk_c2_layout_board = 2130837754;
        public static int gsdk_jumpvideo_discord = 2130837755;
        public static int gsdk_jumpvideo_facebook = 2130837756;
        public static int gsdk_jumpvideo_ins = 2130837757;
        public static int gsdk_jumpvideo_kwai = 2130837758;
        public static int gsdk_jumpvideo_tiktok = 2130837759;
        public static int gsdk_jumpvideo_twitter = 2130837760;
        public static int gsdk_jumpvideo_youtube = 2130837761;
        public static int gsdk_login_bg = 2130837762;
        public static int gsdk_login_btn_bg_color2 = 2130837763;
        public static int gsdk_login_btn_disable = 2130837764;
        public static int gsdk_login_btn_normal = 2130837765;
        public static int gsdk_login_btn_pressed = 2130837766;
        public static int gsdk_login_btn_text_color2 = 2130837767;
        public static int gsdk_login_close = 2130837768;
        public static int gsdk_login_layout_board = 2130837771;
        public static int gsdk_login_loadanim = 2130837772;
        public static int gsdk_login_loading = 2130837773;
        public static int jsdk_base_tips_board = 2130837802;
        public static int jsdk_base_tips_close = 2130837803;
        public static int jsdk_login_tips_board = 2130837804;
        public static int muteoff = 2130837993;
        public static int muteon = 2130837994;
        public static int pj_blue_btn = 2130838009;
        public static int pj_blue_btn_hover = 2130838010;
        public static int pj_blue_btn_style = 2130838011;
        public static int quick_icon_bg = 2130838012;
        public static int rounded_progress_bar = 2130838013;
        public static int update_btn_layout_board = 2130838110;
        public static int update_btn_text_color2 = 2130838111;
        public static int updategame_layout_board = 2130838112;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_advertiser = 2131689526;
        public static int ad_app_icon = 2131689527;
        public static int ad_body = 2131689528;
        public static int ad_call_to_action = 2131689529;
        public static int ad_choices_container = 2131689530;
        public static int ad_headline = 2131689533;
        public static int ad_price = 2131689535;
        public static int ad_stars = 2131689536;
        public static int ad_store = 2131689537;
        public static int ad_unit = 2131689538;
        public static int gsdk_gameupdate__line = 2131689675;
        public static int gsdk_gameupdate_btn = 2131689676;
        public static int gsdk_gameupdate_content = 2131689677;
        public static int gsdk_gameupdate_content_title = 2131689678;
        public static int gsdk_gameupdate_header = 2131689679;
        public static int gsdk_gameupdate_progress_bar = 2131689680;
        public static int gsdk_gameupdate_progress_text = 2131689681;
        public static int gsdk_gameupdate_title = 2131689682;
        public static int gsdk_jumpvideo_backButton = 2131689683;
        public static int gsdk_jumpvideo_recyclerView = 2131689684;
        public static int gsdk_jumpvideo_tips_body = 2131689685;
        public static int gsdk_jumpvideo_tips_title = 2131689686;
        public static int gsdk_login_close = 2131689687;
        public static int gsdk_login_container = 2131689688;
        public static int gsdk_login_customAccount = 2131689689;
        public static int gsdk_login_title = 2131689690;
        public static int gsdk_operator_header = 2131689691;
        public static int gsdk_operator_img_close = 2131689692;
        public static int gsdk_operator_login_btn_login = 2131689693;
        public static int gsdk_operator_login_edit_password = 2131689694;
        public static int gsdk_operator_login_edit_phone = 2131689695;
        public static int gsdk_operator_login_tex_account = 2131689696;
        public static int gsdk_operator_login_tex_getcode = 2131689697;
        public static int gsdk_operator_login_tex_password = 2131689698;
        public static int gsdk_operator_ltprevent_commit = 2131689699;
        public static int gsdk_operator_phone_tex_line1 = 2131689700;
        public static int gsdk_operator_phone_tex_line3 = 2131689701;
        public static int gsdk_operator_phone_tex_line4 = 2131689702;
        public static int gsdk_operator_phone_tex_login = 2131689703;
        public static int gsdk_operator_suc_content = 2131689704;
        public static int gsdk_webview_but = 2131689705;
        public static int gsdk_webview_context = 2131689706;
        public static int gsdk_webview_id_backgame = 2131689707;
        public static int imageView = 2131689715;
        public static int loading = 2131689727;
        public static int ltpay_header = 2131689728;
        public static int native_ad_body = 2131689966;
        public static int native_ad_call_to_action = 2131689967;
        public static int native_ad_icon = 2131689968;
        public static int native_ad_media = 2131689969;
        public static int native_ad_social_context = 2131689970;
        public static int native_ad_sponsored_label = 2131689971;
        public static int native_ad_title = 2131689972;
        public static int tips_body = 2131690070;
        public static int tips_button = 2131690071;
        public static int tips_colse = 2131690072;
        public static int tips_title = 2131690073;
        public static int vivo_cv_logo = 2131690094;
        public static int vivo_iv_icon = 2131690095;
        public static int vivo_iv_image = 2131690096;
        public static int vivo_rl_title = 2131690097;
        public static int vivo_tv_ad_call = 2131690098;
        public static int vivo_tv_desc = 2131690099;
        public static int vivo_tv_title = 2131690100;

        private id() {
        }
    }

    public static final class layout {
        public static int admob_native_ad_unit = 2131034141;
        public static int fb_native_ad_unit = 2131034179;
        public static int gp_webview_dialog = 2131034180;
        public static int gsdk_account_autologin = 2131034181;
        public static int gsdk_account_customdialog = 2131034182;
        public static int gsdk_account_login_selecte = 2131034183;
        public static int gsdk_c2_emaillogin = 2131034184;
        public static int gsdk_check_net_dialog = 2131034185;
        public static int gsdk_gameupdate_dialog = 2131034186;
        public static int gsdk_jumpvideo_activity_main = 2131034187;
        public static int gsdk_jumpvideo_item_image = 2131034188;
        public static int jsdk_base_tips_dialog = 2131034191;
        public static int jsdk_login_tips_dialog = 2131034192;
        public static int vivo_native_layout = 2131034342;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int icon = 2130903042;
        public static int icon_round = 2130903043;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886085;
        public static int facebook_app_id = 2131886577;
        public static int facebook_client_token = 2131886579;
        public static int fb_login_protocol_scheme = 2131886578;
        public static int game_autologin_logining = 2131886277;
        public static int game_autologin_switchaccount = 2131886278;
        public static int game_email = 2131886279;
        public static int game_email_code = 2131886280;
        public static int game_get_code = 2131886281;
        public static int game_login = 2131886282;
        public static int game_login_code_error = 2131886283;
        public static int game_login_code_null = 2131886284;
        public static int game_login_email = 2131886285;
        public static int game_login_email_null = 2131886286;
        public static int gp_sdk_login_autologin = 2131886287;
        public static int gp_sdk_login_fail = 2131886289;
        public static int gp_sdk_login_title = 2131886291;
        public static int gp_sdk_post_Retry = 2131886292;
        public static int gp_sdk_post_curprogress = 2131886293;
        public static int gp_sdk_post_getconfig = 2131886294;
        public static int gp_sdk_post_getconfig_fail = 2131886295;
        public static int gp_sdk_post_getconfig_fail2 = 2131886296;
        public static int gp_sdk_post_log_fail = 2131886297;
        public static int gp_sdk_post_log_fail2 = 2131886298;
        public static int gp_sdk_post_title = 2131886299;
        public static int gp_sdk_post_totalprogress = 2131886300;
        public static int gp_update_btnCancel = 2131886301;
        public static int gp_update_btnConfirm = 2131886302;
        public static int gp_update_btnNoInstall = 2131886303;
        public static int gp_update_btnOK = 2131886304;
        public static int gp_update_message = 2131886305;
        public static int gp_update_title = 2131886306;
        public static int server_client_id = 2131886443;

        private string() {
        }
    }

    public static final class style {
        public static int AnimTop = 2131951622;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131296258;

        private xml() {
        }
    }
}
