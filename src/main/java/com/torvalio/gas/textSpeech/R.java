package com.torvalio.gas.textSpeech;

/**
 * Helper class used to hold all the constants related to resources used in this app.
 */
public final class R {
    // Cannot be instantiated.
    private R() {
    }
    /**
     * Accessor to all the anim resources.
     */
    public static final class anim {
        private anim() {
        }

        public static final int anim_come_in = 0x7f010011;
        public static final int anim_get_out = 0x7f010012;
        public static final int pop_add_hide = 0x7f010031;
        public static final int pop_add_show = 0x7f010032;
        public static final int push_bottom_in = 0x7f010033;
        public static final int push_bottom_out = 0x7f010034;
        public static final int up_in = 0x7f010035;
        public static final int up_out = 0x7f010036;
    }

    /**
     * Accessor to all the array resources.
     */
    public static final class array {
        private array() {
        }

        public static final int fanyi_en = 0x7f030000;
        public static final int fanyi_zh = 0x7f030001;
        public static final int fanyi_zh_icon = 0x7f030002;
        public static final int home_auto_poll_name = 0x7f030003;
        public static final int home_auto_poll_text = 0x7f030004;
        public static final int me_listview_icon = 0x7f030005;
        public static final int me_listview_name = 0x7f030006;
        public static final int music_text = 0x7f030007;
        public static final int music_time = 0x7f030008;
        public static final int music_url = 0x7f030009;
        public static final int music_url_icon = 0x7f03000a;
        public static final int my_setting_values = 0x7f03000b;
    }

    /**
     * Accessor to all the attr resources.
     */
    public static final class attr {
        private attr() {
        }

        public static final int bgColor = 0x7f04005d;
        public static final int circleRadius = 0x7f0400b4;
        public static final int maxProgress = 0x7f04026f;
        public static final int progress = 0x7f0402e0;
        public static final int progressColor = 0x7f0402e3;
        public static final int radiusXY = 0x7f0402eb;
        public static final int setTextColor = 0x7f04030b;
        public static final int setTextHeight = 0x7f04030c;
        public static final int setTextSize = 0x7f04030d;
        public static final int showSun = 0x7f04031b;
        public static final int showText = 0x7f04031c;
        public static final int sunColor = 0x7f04034f;
        public static final int updateSpeed = 0x7f0403de;
        public static final int voiceLineColor = 0x7f0403ea;
        public static final int voiceLineWidth = 0x7f0403eb;
        public static final int voiceTextColor = 0x7f0403ec;
        public static final int voiceTextSize = 0x7f0403ed;
        public static final int zoomSun = 0x7f040409;
    }

    /**
     * Accessor to all the color resources.
     */
    public static final class color {
        private color() {
        }

        public static final int black = 0x7f050021;
        public static final int black9 = 0x7f050022;
        public static final int black_start = 0x7f050023;
        public static final int black_text = 0x7f050024;
        public static final int c_F4F4F4 = 0x7f05002d;
        public static final int colorAccent_ = 0x7f050034;
        public static final int colorAccent_half = 0x7f050035;
        public static final int colorPrimary = 0x7f050036;
        public static final int colorPrimaryDark = 0x7f050037;
        public static final int color_2 = 0x7f050038;
        public static final int color_626267 = 0x7f05003a;
        public static final int color_979797 = 0x7f05003b;
        public static final int color_C3C3C7 = 0x7f05003c;
        public static final int color_F5F5F7 = 0x7f05003d;
        public static final int color_FE5148 = 0x7f05003e;
        public static final int color_FEA40B = 0x7f05003f;
        public static final int color_FEC515 = 0x7f050040;
        public static final int color_cccccc = 0x7f050041;
        public static final int color_cd = 0x7f050042;
        public static final int color_f8f8f8 = 0x7f050044;
        public static final int color_red_a = 0x7f050045;
        public static final int color_red_b = 0x7f050046;
        public static final int color_t_red = 0x7f050047;
        public static final int color_zhu = 0x7f05004b;
        public static final int color_zhu_bottom = 0x7f05004c;
        public static final int color_zhu_top = 0x7f05004d;
        public static final int line_empty = 0x7f05007e;
        public static final int mainGray = 0x7f05007f;
        public static final int purple_200 = 0x7f0500e8;
        public static final int purple_500 = 0x7f0500e9;
        public static final int purple_700 = 0x7f0500ea;
        public static final int teal_200 = 0x7f0500f8;
        public static final int teal_700 = 0x7f0500f9;
        public static final int textColorPrimary = 0x7f0500fc;
        public static final int translucent = 0x7f0500ff;
        public static final int transparent = 0x7f050100;
        public static final int white = 0x7f050101;
    }

    /**
     * Accessor to all the drawable resources.
     */
    public static final class drawable {
        private drawable() {
        }

        public static final int a1 = 0x7f080007;
        public static final int a10 = 0x7f080008;
        public static final int a11 = 0x7f080009;
        public static final int a12 = 0x7f08000a;
        public static final int a13 = 0x7f08000b;
        public static final int a14 = 0x7f08000c;
        public static final int a2 = 0x7f08000d;
        public static final int a3 = 0x7f08000e;
        public static final int a4 = 0x7f08000f;
        public static final int a5 = 0x7f080010;
        public static final int a6 = 0x7f080011;
        public static final int a7 = 0x7f080012;
        public static final int a8 = 0x7f080013;
        public static final int a9 = 0x7f080014;
        public static final int bar_color = 0x7f080066;
        public static final int bar_music_progress = 0x7f080067;
        public static final int bar_webview_progress = 0x7f080068;
        public static final int bg_btn_cccccc = 0x7f080069;
        public static final int bg_red_version_fillet = 0x7f08006a;
        public static final int bg_white_version_fillet = 0x7f08006b;
        public static final int btn_shape_raduis_bg = 0x7f080074;
        public static final int check_style = 0x7f080075;
        public static final int circle_bg = 0x7f080076;
        public static final int circle_bg_hui = 0x7f080077;
        public static final int dialog_transparent_bg = 0x7f08007d;
        public static final int dialog_xieyi_transparent_bg = 0x7f08007e;
        public static final int edittext_buttom_line_h = 0x7f08007f;
        public static final int edittext_buttom_line_n = 0x7f080080;
        public static final int edittext_buttom_line_selector = 0x7f080081;
        public static final int edittext_line_zhu = 0x7f080082;
        public static final int fanhui = 0x7f080083;
        public static final int fire = 0x7f080084;
        public static final int green1 = 0x7f080085;
        public static final int green2 = 0x7f080086;
        public static final int green3 = 0x7f080087;
        public static final int ic_launcher_background = 0x7f08008a;
        public static final int ic_launcher_foreground = 0x7f08008b;
        public static final int ic_page_indicator = 0x7f080090;
        public static final int ic_page_indicator_focused = 0x7f080091;
        public static final int icon_1 = 0x7f080092;
        public static final int icon_10 = 0x7f080093;
        public static final int icon_11 = 0x7f080094;
        public static final int icon_13 = 0x7f080095;
        public static final int icon_14 = 0x7f080096;
        public static final int icon_15 = 0x7f080097;
        public static final int icon_4 = 0x7f080098;
        public static final int icon_5 = 0x7f080099;
        public static final int icon_6 = 0x7f08009a;
        public static final int icon_7 = 0x7f08009b;
        public static final int icon_8 = 0x7f08009c;
        public static final int icon_9 = 0x7f08009d;
        public static final int icon_asnyy = 0x7f08009e;
        public static final int icon_bar_fy = 0x7f08009f;
        public static final int icon_bar_py = 0x7f0800a0;
        public static final int icon_bar_tp = 0x7f0800a1;
        public static final int icon_bar_video = 0x7f0800a2;
        public static final int icon_bar_wz = 0x7f0800a3;
        public static final int icon_bar_ypwj = 0x7f0800a4;
        public static final int icon_bar_yy = 0x7f0800a5;
        public static final int icon_bg_white = 0x7f0800a6;
        public static final int icon_bjlyy = 0x7f0800a7;
        public static final int icon_bly = 0x7f0800a8;
        public static final int icon_ca_left = 0x7f0800a9;
        public static final int icon_ca_right = 0x7f0800aa;
        public static final int icon_china = 0x7f0800ab;
        public static final int icon_clear = 0x7f0800ac;
        public static final int icon_copy = 0x7f0800ad;
        public static final int icon_delete = 0x7f0800ae;
        public static final int icon_dhb_bg_one = 0x7f0800af;
        public static final int icon_dhb_bg_three = 0x7f0800b0;
        public static final int icon_dhb_bg_two = 0x7f0800b1;
        public static final int icon_dmy = 0x7f0800b2;
        public static final int icon_dy = 0x7f0800b3;
        public static final int icon_error_bg = 0x7f0800b4;
        public static final int icon_ey = 0x7f0800b5;
        public static final int icon_fgy = 0x7f0800b6;
        public static final int icon_fly = 0x7f0800b7;
        public static final int icon_fyr_man = 0x7f0800b8;
        public static final int icon_fyr_old_man = 0x7f0800b9;
        public static final int icon_fyr_woman = 0x7f0800ba;
        public static final int icon_fyr_yang_man = 0x7f0800bb;
        public static final int icon_guangbo = 0x7f0800bc;
        public static final int icon_head_null = 0x7f0800bd;
        public static final int icon_hly = 0x7f0800be;
        public static final int icon_home_vip_bg = 0x7f0800bf;
        public static final int icon_hy = 0x7f0800c0;
        public static final int icon_jiantou_right = 0x7f0800c1;
        public static final int icon_jky = 0x7f0800c2;
        public static final int icon_lmnyy = 0x7f0800c3;
        public static final int icon_loading = 0x7f0800c4;
        public static final int icon_logo108 = 0x7f0800c5;
        public static final int icon_logo216 = 0x7f0800c6;
        public static final int icon_logo28 = 0x7f0800c7;
        public static final int icon_logo_zj108 = 0x7f0800c8;
        public static final int icon_logo_zj216 = 0x7f0800c9;
        public static final int icon_message = 0x7f0800ca;
        public static final int icon_music = 0x7f0800cb;
        public static final int icon_music1 = 0x7f0800cc;
        public static final int icon_music10 = 0x7f0800cd;
        public static final int icon_music11 = 0x7f0800ce;
        public static final int icon_music12 = 0x7f0800cf;
        public static final int icon_music13 = 0x7f0800d0;
        public static final int icon_music14 = 0x7f0800d1;
        public static final int icon_music15 = 0x7f0800d2;
        public static final int icon_music16 = 0x7f0800d3;
        public static final int icon_music17 = 0x7f0800d4;
        public static final int icon_music18 = 0x7f0800d5;
        public static final int icon_music19 = 0x7f0800d6;
        public static final int icon_music2 = 0x7f0800d7;
        public static final int icon_music20 = 0x7f0800d8;
        public static final int icon_music21 = 0x7f0800d9;
        public static final int icon_music22 = 0x7f0800da;
        public static final int icon_music23 = 0x7f0800db;
        public static final int icon_music3 = 0x7f0800dc;
        public static final int icon_music4 = 0x7f0800dd;
        public static final int icon_music5 = 0x7f0800de;
        public static final int icon_music6 = 0x7f0800df;
        public static final int icon_music7 = 0x7f0800e0;
        public static final int icon_music8 = 0x7f0800e1;
        public static final int icon_music9 = 0x7f0800e2;
        public static final int icon_music_bg = 0x7f0800e3;
        public static final int icon_music_gp = 0x7f0800e4;
        public static final int icon_music_start = 0x7f0800e5;
        public static final int icon_music_stop = 0x7f0800e6;
        public static final int icon_my_set = 0x7f0800e7;
        public static final int icon_my_share = 0x7f0800e8;
        public static final int icon_my_suggestion = 0x7f0800e9;
        public static final int icon_my_update = 0x7f0800ea;
        public static final int icon_my_vip = 0x7f0800eb;
        public static final int icon_my_zp = 0x7f0800ec;
        public static final int icon_null = 0x7f0800ed;
        public static final int icon_ocr_take_photo = 0x7f0800ee;
        public static final int icon_other_9 = 0x7f0800ef;
        public static final int icon_play = 0x7f0800f0;
        public static final int icon_point_down = 0x7f0800f1;
        public static final int icon_position_city = 0x7f0800f2;
        public static final int icon_ptyy = 0x7f0800f3;
        public static final int icon_rdy = 0x7f0800f4;
        public static final int icon_round = 0x7f0800f5;
        public static final int icon_round_check = 0x7f0800f6;
        public static final int icon_ry = 0x7f0800f7;
        public static final int icon_save = 0x7f0800f8;
        public static final int icon_search = 0x7f0800f9;
        public static final int icon_seekbar_bg = 0x7f0800fa;
        public static final int icon_set_volice = 0x7f0800fb;
        public static final int icon_setting = 0x7f0800fc;
        public static final int icon_share = 0x7f0800fd;
        public static final int icon_slwnyy = 0x7f0800fe;
        public static final int icon_stalby = 0x7f0800ff;
        public static final int icon_talk = 0x7f080100;
        public static final int icon_tq1 = 0x7f080101;
        public static final int icon_tq2 = 0x7f080102;
        public static final int icon_tq3 = 0x7f080103;
        public static final int icon_tq4 = 0x7f080104;
        public static final int icon_tq5 = 0x7f080105;
        public static final int icon_tq6 = 0x7f080106;
        public static final int icon_translate_jt = 0x7f080107;
        public static final int icon_ty = 0x7f080108;
        public static final int icon_update = 0x7f080109;
        public static final int icon_upload = 0x7f08010a;
        public static final int icon_vip_th = 0x7f08010b;
        public static final int icon_weixin = 0x7f08010c;
        public static final int icon_xbyy = 0x7f08010d;
        public static final int icon_xly = 0x7f08010e;
        public static final int icon_xyly = 0x7f08010f;
        public static final int icon_ydly = 0x7f080110;
        public static final int icon_yny = 0x7f080111;
        public static final int icon_yy = 0x7f080112;
        public static final int icon_zan = 0x7f080113;
        public static final int icon_zhifubao = 0x7f080114;
        public static final int img_click_background = 0x7f080115;
        public static final int main_bottom_bg = 0x7f080118;
        public static final int progress_bar_background = 0x7f08013a;
        public static final int radius_search_hui_bg = 0x7f08013b;
        public static final int round_btn_pres_style = 0x7f08013c;
        public static final int search_f8_bg = 0x7f08013d;
        public static final int search_icon_delete = 0x7f08013e;
        public static final int seekbar = 0x7f08013f;
        public static final int selector_shape_bg_hui = 0x7f080144;
        public static final int selector_shape_bg_zhu = 0x7f080145;
        public static final int selector_vip_bg_white = 0x7f080146;
        public static final int shape_btn_bg_hui = 0x7f080147;
        public static final int shape_gray_border_pres_style = 0x7f08014b;
        public static final int shape_jianbian_bg = 0x7f08014c;
        public static final int shape_progressbar_progress = 0x7f08014d;
        public static final int shape_radius_half_red_bg = 0x7f08014e;
        public static final int shape_radius_jianbian_btn = 0x7f08014f;
        public static final int shape_radius_jianbian_left = 0x7f080150;
        public static final int shape_radius_jianbian_right = 0x7f080151;
        public static final int shape_radius_top_leftright_white = 0x7f080152;
        public static final int shape_raduis_loading_bg = 0x7f080153;
        public static final int shape_raduis_tm_biankuang_bg = 0x7f080154;
        public static final int shape_search_bg = 0x7f080155;
        public static final int shape_tag_bg = 0x7f08015b;
        public static final int share_icon_circle_of_friends = 0x7f08015c;
        public static final int share_icon_wechat = 0x7f08015d;
        public static final int six_radius_search_bg_one = 0x7f08015e;
        public static final int six_radius_search_bg_other = 0x7f08015f;
        public static final int six_radius_search_bg_three = 0x7f080160;
        public static final int six_radius_search_bg_two = 0x7f080161;
        public static final int six_radus_wihte_bg = 0x7f080162;
        public static final int six_shape_raduis_biankuang_bg = 0x7f080163;
        public static final int ten_radius_white = 0x7f080164;
        public static final int tv_background = 0x7f080169;
        public static final int welcome_bg = 0x7f08016a;
        public static final int white_layout_press_style = 0x7f08016b;
        public static final int white_ripple_bg = 0x7f08016c;
    }

    /**
     * Accessor to all the id resources.
     */
    public static final class id {
        private id() {
        }

        public static final int appBar = 0x7f090050;
        public static final int apvAddress = 0x7f090051;
        public static final int backImageView = 0x7f090059;
        public static final int bg = 0x7f09005f;
        public static final int btn_app_update = 0x7f09006b;
        public static final int btn_close = 0x7f09006e;
        public static final int btn_delete = 0x7f09006f;
        public static final int btn_login = 0x7f090070;
        public static final int btn_login_out = 0x7f090071;
        public static final int btn_login_phone = 0x7f090072;
        public static final int btn_music_dialog_save = 0x7f090073;
        public static final int btn_pay_vip = 0x7f090074;
        public static final int btn_play = 0x7f090075;
        public static final int btn_play_st = 0x7f090076;
        public static final int btn_save_name = 0x7f090077;
        public static final int btn_set_mr_yd = 0x7f090078;
        public static final int btn_set_mr_yl = 0x7f090079;
        public static final int btn_set_mr_ys = 0x7f09007a;
        public static final int btn_suggestion_submit = 0x7f09007c;
        public static final int btn_translate = 0x7f09007d;
        public static final int btn_update_phone = 0x7f09007e;
        public static final int cBox = 0x7f090080;
        public static final int card_view_yw_bg = 0x7f090083;
        public static final int circleHeadImg = 0x7f090092;
        public static final int circle_Head = 0x7f090093;
        public static final int city_item_hint_tv = 0x7f090095;
        public static final int city_key_tv = 0x7f090096;
        public static final int city_list_grid_item_name_tv = 0x7f090097;
        public static final int city_name_tv = 0x7f090098;
        public static final int container = 0x7f0900a1;
        public static final int count = 0x7f0900a9;
        public static final int cur_city_name_tv = 0x7f0900ab;
        public static final int cur_city_no_data_ll = 0x7f0900ac;
        public static final int cur_city_re_get_location_tv = 0x7f0900ad;
        public static final int etActor = 0x7f0900da;
        public static final int et_input_translate = 0x7f0900db;
        public static final int et_input_txt = 0x7f0900dc;
        public static final int et_name_input = 0x7f0900dd;
        public static final int et_search = 0x7f0900de;
        public static final int et_speech_return_txt = 0x7f0900df;
        public static final int et_suggestion_input = 0x7f0900e0;
        public static final int et_update_code = 0x7f0900e1;
        public static final int et_update_phone = 0x7f0900e2;
        public static final int flowHistory = 0x7f0900f0;
        public static final int gv_yuyan_select = 0x7f0900fd;
        public static final int icon = 0x7f090105;
        public static final int imageView = 0x7f09010b;
        public static final int include_music_top = 0x7f09010d;
        public static final int itemTvTitle = 0x7f090117;
        public static final int item_1 = 0x7f090118;
        public static final int item_2 = 0x7f090119;
        public static final int item_adapter_icon = 0x7f09011a;
        public static final int item_adapter_name = 0x7f09011b;
        public static final int item_hc = 0x7f09011c;
        public static final int item_index_search_count = 0x7f09011d;
        public static final int item_index_search_name = 0x7f09011e;
        public static final int item_iv_1 = 0x7f09011f;
        public static final int item_iv_2 = 0x7f090120;
        public static final int item_tv_1 = 0x7f090122;
        public static final int item_tv_2 = 0x7f090123;
        public static final int iv_circle_bg = 0x7f090124;
        public static final int iv_circle_bg_point = 0x7f090125;
        public static final int iv_clear = 0x7f090126;
        public static final int iv_clear_history = 0x7f090127;
        public static final int iv_clear_photo = 0x7f090128;
        public static final int iv_close = 0x7f090129;
        public static final int iv_close_update = 0x7f09012a;
        public static final int iv_dialog_circle_bg = 0x7f09012b;
        public static final int iv_dialog_circle_bg_point = 0x7f09012c;
        public static final int iv_dialog_title = 0x7f09012d;
        public static final int iv_gridview_icon = 0x7f09012e;
        public static final int iv_icon = 0x7f09012f;
        public static final int iv_jt = 0x7f090130;
        public static final int iv_ly_circle = 0x7f090131;
        public static final int iv_ly_circle_bg_point = 0x7f090132;
        public static final int iv_music_head = 0x7f090133;
        public static final int iv_ocr_close = 0x7f090134;
        public static final int iv_play_start_stop = 0x7f090135;
        public static final int iv_right_img = 0x7f090136;
        public static final int iv_save_circle_bg = 0x7f090137;
        public static final int iv_save_circle_bg_point = 0x7f090138;
        public static final int iv_save_photo = 0x7f090139;
        public static final int iv_save_start_stop = 0x7f09013a;
        public static final int iv_suggestion_add_pic = 0x7f09013b;
        public static final int iv_suggestion_add_pic_one = 0x7f09013c;
        public static final int iv_translate_yw_icon1 = 0x7f09013d;
        public static final int iv_translate_yw_icon2 = 0x7f09013e;
        public static final int layoutLogin = 0x7f090143;
        public static final int layout_bg = 0x7f090144;
        public static final int layout_body = 0x7f090145;
        public static final int layout_history = 0x7f090146;
        public static final int layout_home_fy = 0x7f090147;
        public static final int layout_home_gs = 0x7f090148;
        public static final int layout_home_picture = 0x7f090149;
        public static final int layout_home_video = 0x7f09014a;
        public static final int layout_loading = 0x7f09014b;
        public static final int layout_select_bg = 0x7f09014c;
        public static final int layout_speech_to_text = 0x7f09014d;
        public static final int layout_st_show = 0x7f09014e;
        public static final int layout_text_to_speech = 0x7f09014f;
        public static final int layout_update_body = 0x7f090150;
        public static final int lineWaveVoice = 0x7f090157;
        public static final int line_name = 0x7f090158;
        public static final int ll_top = 0x7f09015c;
        public static final int mCircleImg = 0x7f09015d;
        public static final int mListview = 0x7f09015e;
        public static final int mRecyclerView = 0x7f09015f;
        public static final int meCircleHeadImg = 0x7f090176;
        public static final int mgv_common = 0x7f090178;
        public static final int mgv_index_search = 0x7f090179;
        public static final int mgv_vip_type = 0x7f09017a;
        public static final int mic_image = 0x7f09017b;
        public static final int my_seek_bar_mtyl = 0x7f09019f;
        public static final int my_seek_bar_yd = 0x7f0901a0;
        public static final int my_seek_bar_yl = 0x7f0901a1;
        public static final int my_seek_bar_ys = 0x7f0901a2;
        public static final int no_search_result_tv = 0x7f0901ad;
        public static final int progress = 0x7f0901cc;
        public static final int progressBar = 0x7f0901cd;
        public static final int recent_city_gv = 0x7f0901d2;
        public static final int recording_container = 0x7f0901d3;
        public static final int recording_hint = 0x7f0901d4;
        public static final int recyclerView = 0x7f0901d6;
        public static final int recycler_view = 0x7f0901d7;
        public static final int refreshLayout = 0x7f0901d8;
        public static final int relayout_ = 0x7f0901d9;
        public static final int relayout_bg = 0x7f0901da;
        public static final int relayout_circle_img = 0x7f0901db;
        public static final int relayout_dialog_circle_img = 0x7f0901dc;
        public static final int relayout_en_update_name = 0x7f0901dd;
        public static final int relayout_login_resister = 0x7f0901de;
        public static final int relayout_long_click = 0x7f0901df;
        public static final int relayout_poll = 0x7f0901e0;
        public static final int relayout_progress = 0x7f0901e1;
        public static final int rightImageView = 0x7f0901e4;
        public static final int rlayout_sj = 0x7f0901e9;
        public static final int rvList = 0x7f0901ec;
        public static final int rv_recycleView = 0x7f0901ed;
        public static final int searchLayout = 0x7f0901f9;
        public static final int search_city_lv = 0x7f0901fd;
        public static final int search_locate_content_et = 0x7f090201;
        public static final int seekBar = 0x7f090207;
        public static final int textView = 0x7f09024a;
        public static final int textview = 0x7f090254;
        public static final int titleTextView = 0x7f090259;
        public static final int titleView = 0x7f09025a;
        public static final int tlTabLayout = 0x7f09025c;
        public static final int tool_bar_fl = 0x7f09025e;
        public static final int total_city_letters_lv = 0x7f090262;
        public static final int total_city_lv = 0x7f090263;
        public static final int tvSize = 0x7f09026d;
        public static final int tvSure = 0x7f09026e;
        public static final int tv_app_content = 0x7f090270;
        public static final int tv_app_title = 0x7f090271;
        public static final int tv_auto_poll_txt1 = 0x7f090272;
        public static final int tv_auto_poll_txt2 = 0x7f090273;
        public static final int tv_cancel_share = 0x7f090274;
        public static final int tv_entity_name = 0x7f090275;
        public static final int tv_entity_time = 0x7f090276;
        public static final int tv_get_phone = 0x7f090277;
        public static final int tv_get_values = 0x7f090278;
        public static final int tv_gridview_name = 0x7f090279;
        public static final int tv_head_first = 0x7f09027a;
        public static final int tv_home_js = 0x7f09027b;
        public static final int tv_home_name = 0x7f09027c;
        public static final int tv_kt_vip = 0x7f09027d;
        public static final int tv_login_other = 0x7f09027e;
        public static final int tv_login_resister = 0x7f09027f;
        public static final int tv_ly_common = 0x7f090280;
        public static final int tv_money = 0x7f090281;
        public static final int tv_money_yj = 0x7f090282;
        public static final int tv_music_dialog_name = 0x7f090283;
        public static final int tv_music_time = 0x7f090284;
        public static final int tv_music_time1 = 0x7f090285;
        public static final int tv_music_time2 = 0x7f090286;
        public static final int tv_music_title = 0x7f090287;
        public static final int tv_my_persion_address = 0x7f090288;
        public static final int tv_my_persion_data = 0x7f090289;
        public static final int tv_my_persion_name = 0x7f09028a;
        public static final int tv_my_persion_phone = 0x7f09028b;
        public static final int tv_my_persion_sex = 0x7f09028c;
        public static final int tv_name = 0x7f09028d;
        public static final int tv_name_cancel = 0x7f09028e;
        public static final int tv_pay_vip1 = 0x7f09028f;
        public static final int tv_pay_vip2 = 0x7f090290;
        public static final int tv_phone = 0x7f090291;
        public static final int tv_pop_copy1 = 0x7f090292;
        public static final int tv_pop_copy2 = 0x7f090293;
        public static final int tv_progress = 0x7f090294;
        public static final int tv_search_ = 0x7f090295;
        public static final int tv_select_clear = 0x7f090296;
        public static final int tv_select_name = 0x7f090297;
        public static final int tv_share_wx = 0x7f090298;
        public static final int tv_share_wxpyq = 0x7f090299;
        public static final int tv_sign = 0x7f09029a;
        public static final int tv_st_voice = 0x7f09029b;
        public static final int tv_text_speech_music = 0x7f09029c;
        public static final int tv_text_speech_play = 0x7f09029d;
        public static final int tv_text_speech_set = 0x7f09029e;
        public static final int tv_time = 0x7f09029f;
        public static final int tv_time_long = 0x7f0902a0;
        public static final int tv_tip_title = 0x7f0902a1;
        public static final int tv_tips_no = 0x7f0902a2;
        public static final int tv_tips_yes = 0x7f0902a3;
        public static final int tv_translate_get_txt = 0x7f0902a4;
        public static final int tv_translate_yw_text1 = 0x7f0902a5;
        public static final int tv_translate_yw_text2 = 0x7f0902a6;
        public static final int tv_txt_size = 0x7f0902a7;
        public static final int tv_un_resister = 0x7f0902a8;
        public static final int tv_update_get_code = 0x7f0902a9;
        public static final int tv_user_xieyi = 0x7f0902aa;
        public static final int tv_values = 0x7f0902ab;
        public static final int tv_version_info = 0x7f0902ac;
        public static final int tv_xieyi_no = 0x7f0902ad;
        public static final int tv_xieyi_yes = 0x7f0902ae;
        public static final int tv_xuanfu = 0x7f0902af;
        public static final int tv_yinsi_zhengce = 0x7f0902b0;
        public static final int tv_zh_bind0 = 0x7f0902b1;
        public static final int tv_zh_bind1 = 0x7f0902b2;
        public static final int tv_zh_bind2 = 0x7f0902b3;
        public static final int view = 0x7f0902bc;
        public static final int view_bar = 0x7f0902bd;
        public static final int web_url = 0x7f0902c5;
        public static final int welfareTv = 0x7f0902c6;
    }

    /**
     * Accessor to all the layout resources.
     */
    public static final class layout {
        private layout() {
        }

        public static final int activity_about_me = 0x7f0c001c;
        public static final int activity_account_bind = 0x7f0c001d;
        public static final int activity_login = 0x7f0c001e;
        public static final int activity_login_info = 0x7f0c001f;
        public static final int activity_main = 0x7f0c0020;
        public static final int activity_message = 0x7f0c0021;
        public static final int activity_music = 0x7f0c0022;
        public static final int activity_music_list = 0x7f0c0023;
        public static final int activity_ocr = 0x7f0c0024;
        public static final int activity_person = 0x7f0c0025;
        public static final int activity_province = 0x7f0c0027;
        public static final int activity_search = 0x7f0c0028;
        public static final int activity_setting = 0x7f0c0029;
        public static final int activity_sound_play = 0x7f0c002a;
        public static final int activity_sound_recording = 0x7f0c002b;
        public static final int activity_speech_to_text = 0x7f0c002c;
        public static final int activity_speech_to_text_new = 0x7f0c002d;
        public static final int activity_splash = 0x7f0c002e;
        public static final int activity_suggestion = 0x7f0c002f;
        public static final int activity_text_to_speech = 0x7f0c0030;
        public static final int activity_translate = 0x7f0c0031;
        public static final int activity_update_name_layout = 0x7f0c0032;
        public static final int activity_update_phone = 0x7f0c0033;
        public static final int activity_vip = 0x7f0c0034;
        public static final int activity_voice_set = 0x7f0c0035;
        public static final int activity_webview = 0x7f0c0036;
        public static final int activity_works = 0x7f0c0037;
        public static final int adapter_gridview_radio_item = 0x7f0c0038;
        public static final int adapter_gridview_radio_type_item = 0x7f0c0039;
        public static final int adapter_gridview_radio_vip_item = 0x7f0c003a;
        public static final int address_picker_view = 0x7f0c003b;
        public static final int auto_poll_list_item = 0x7f0c003c;
        public static final int city_list_grid_item_layout = 0x7f0c003d;
        public static final int city_list_item_layout = 0x7f0c003e;
        public static final int common_bottom_long_onclick = 0x7f0c003f;
        public static final int common_bottom_xieyi_item = 0x7f0c0040;
        public static final int common_circle_imageview = 0x7f0c0041;
        public static final int common_gridview = 0x7f0c0042;
        public static final int common_listview = 0x7f0c0043;
        public static final int common_xieyi_item = 0x7f0c0045;
        public static final int dialog_audition_layout = 0x7f0c0056;
        public static final int dialog_loading = 0x7f0c0057;
        public static final int dialog_tips_layout = 0x7f0c0059;
        public static final int dialog_version_update = 0x7f0c005a;
        public static final int dialog_xieyi_layout = 0x7f0c005b;
        public static final int en_floating_view = 0x7f0c005c;
        public static final int fragment_home = 0x7f0c005d;
        public static final int fragment_me = 0x7f0c005e;
        public static final int item_address_text = 0x7f0c0061;
        public static final int item_common_head_bar = 0x7f0c0062;
        public static final int item_home = 0x7f0c0063;
        public static final int item_language_gridview_list = 0x7f0c0064;
        public static final int item_me_menu_adapter = 0x7f0c0065;
        public static final int item_message_adapter = 0x7f0c0066;
        public static final int item_music_adapter = 0x7f0c0067;
        public static final int item_pop_select_language = 0x7f0c0068;
        public static final int item_preview_img = 0x7f0c0069;
        public static final int item_province_adapter = 0x7f0c006a;
        public static final int item_school_type = 0x7f0c006b;
        public static final int item_search_adapter = 0x7f0c006c;
        public static final int item_search_history = 0x7f0c006d;
        public static final int item_share = 0x7f0c006e;
        public static final int layout_bottom_view = 0x7f0c0070;
        public static final int overlay = 0x7f0c00a2;
        public static final int pop_date_picker = 0x7f0c00a5;
        public static final int popwin_menu = 0x7f0c00a6;
        public static final int recent_city_item = 0x7f0c00a7;
        public static final int search_bar = 0x7f0c00a8;
        public static final int select_city_location_item = 0x7f0c00a9;
        public static final int title_bar = 0x7f0c00bd;
        public static final int view_preview_image = 0x7f0c00be;
    }

    /**
     * Accessor to all the mipmap resources.
     */
    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_round = 0x7f0e0001;
        public static final int icon_home_normal = 0x7f0e0002;
        public static final int icon_home_select = 0x7f0e0003;
        public static final int icon_my_normal = 0x7f0e0004;
        public static final int icon_my_select = 0x7f0e0005;
        public static final int icon_welcome = 0x7f0e0006;
    }

    /**
     * Accessor to all the string resources.
     */
    public static final class string {
        private string() {
        }

        public static final int app_home = 0x7f10001c;
        public static final int app_my = 0x7f10001d;
        public static final int app_name = 0x7f10001e;
        public static final int app_zy = 0x7f10001f;
        public static final int circle_fans = 0x7f100027;
        public static final int circle_fex = 0x7f100028;
        public static final int circle_gz = 0x7f100029;
        public static final int circle_gz_values1 = 0x7f10002a;
        public static final int circle_gz_values2 = 0x7f10002b;
        public static final int circle_gz_values3 = 0x7f10002c;
        public static final int circle_huan = 0x7f10002d;
        public static final int circle_share = 0x7f10002e;
        public static final int circle_tag = 0x7f10002f;
        public static final int circle_tag_values = 0x7f100030;
        public static final int circle_tj = 0x7f100031;
        public static final int circle_yx = 0x7f100032;
        public static final int circle_zan = 0x7f100033;
        public static final int circle_zx = 0x7f100034;
        public static final int h_cxhq = 0x7f10003a;
        public static final int h_history = 0x7f10003b;
        public static final int h_hot_province = 0x7f10003c;
        public static final int h_hot_search = 0x7f10003d;
        public static final int h_input_province = 0x7f10003e;
        public static final int h_input_school_name = 0x7f10003f;
        public static final int h_more = 0x7f100040;
        public static final int h_position_null = 0x7f100041;
        public static final int h_position_province = 0x7f100042;
        public static final int h_school_tj = 0x7f100043;
        public static final int h_search_null = 0x7f100044;
        public static final int h_search_province_null = 0x7f100045;
        public static final int me_about = 0x7f10005d;
        public static final int me_bind_account = 0x7f10005e;
        public static final int me_bind_login = 0x7f10005f;
        public static final int me_bind_qq = 0x7f100060;
        public static final int me_bind_three = 0x7f100061;
        public static final int me_bind_un = 0x7f100062;
        public static final int me_bind_un_login = 0x7f100063;
        public static final int me_bind_wb = 0x7f100064;
        public static final int me_bind_wx = 0x7f100065;
        public static final int me_bind_zx = 0x7f100066;
        public static final int me_code_is_null = 0x7f100067;
        public static final int me_collect_gh = 0x7f100068;
        public static final int me_collect_tz = 0x7f100069;
        public static final int me_collect_zx = 0x7f10006a;
        public static final int me_focus = 0x7f10006b;
        public static final int me_focus_yx = 0x7f10006c;
        public static final int me_focus_zy = 0x7f10006d;
        public static final int me_ft = 0x7f10006e;
        public static final int me_get_code = 0x7f10006f;
        public static final int me_gh_phone = 0x7f100070;
        public static final int me_head_sign = 0x7f100071;
        public static final int me_head_values = 0x7f100072;
        public static final int me_ht = 0x7f100073;
        public static final int me_login_out = 0x7f100074;
        public static final int me_login_out_info = 0x7f100075;
        public static final int me_login_rest = 0x7f100076;
        public static final int me_login_un_resister = 0x7f100077;
        public static final int me_lx = 0x7f100078;
        public static final int me_lx_info = 0x7f100079;
        public static final int me_max_size = 0x7f10007a;
        public static final int me_message = 0x7f10007b;
        public static final int me_name_null = 0x7f10007c;
        public static final int me_new_version = 0x7f10007d;
        public static final int me_person_info = 0x7f10007e;
        public static final int me_phone = 0x7f10007f;
        public static final int me_phone_is_null = 0x7f100080;
        public static final int me_plan = 0x7f100081;
        public static final int me_qd = 0x7f100082;
        public static final int me_qx = 0x7f100083;
        public static final int me_sc = 0x7f100084;
        public static final int me_score = 0x7f100085;
        public static final int me_setting = 0x7f100086;
        public static final int me_speak_ = 0x7f100087;
        public static final int me_submit = 0x7f100088;
        public static final int me_suggestion = 0x7f100089;
        public static final int me_suggestion_for = 0x7f10008a;
        public static final int me_suggestion_info_null = 0x7f10008b;
        public static final int me_test = 0x7f10008c;
        public static final int me_tips = 0x7f10008d;
        public static final int me_update_new_phone = 0x7f10008e;
        public static final int me_update_phone = 0x7f10008f;
        public static final int me_vip = 0x7f100090;
        public static final int me_zhu = 0x7f100091;
        public static final int s_wu = 0x7f1000c2;
        public static final int s_wu_values = 0x7f1000c3;
        public static final int str_cancel = 0x7f1000c9;
        public static final int str_fyr_check = 0x7f1000ca;
        public static final int str_get_phone_error = 0x7f1000cb;
        public static final int str_home_jd_al = 0x7f1000cc;
        public static final int str_home_vip_tip = 0x7f1000cd;
        public static final int str_login_btn_quest = 0x7f1000ce;
        public static final int str_login_btn_sure = 0x7f1000cf;
        public static final int str_login_btn_values = 0x7f1000d0;
        public static final int str_login_code = 0x7f1000d1;
        public static final int str_login_input = 0x7f1000d2;
        public static final int str_login_input_pwd = 0x7f1000d3;
        public static final int str_login_input_values = 0x7f1000d4;
        public static final int str_login_phone_is_null = 0x7f1000d5;
        public static final int str_login_pwd = 0x7f1000d6;
        public static final int str_login_remember_pwd = 0x7f1000d7;
        public static final int str_login_tag = 0x7f1000d8;
        public static final int str_login_title = 0x7f1000d9;
        public static final int str_no = 0x7f1000da;
        public static final int str_pact_agree = 0x7f1000db;
        public static final int str_pact_and = 0x7f1000dc;
        public static final int str_pact_privacy = 0x7f1000dd;
        public static final int str_pact_user = 0x7f1000de;
        public static final int str_sb_hint = 0x7f1000df;
        public static final int str_translate = 0x7f1000e0;
        public static final int str_translate_hint = 0x7f1000e1;
        public static final int str_translate_yw = 0x7f1000e2;
        public static final int str_translate_yw1 = 0x7f1000e3;
        public static final int str_user_xy = 0x7f1000e4;
        public static final int str_user_ys = 0x7f1000e5;
        public static final int str_voice_mtyl = 0x7f1000e6;
        public static final int str_voice_set_mr = 0x7f1000e7;
        public static final int str_voice_yd = 0x7f1000e8;
        public static final int str_voice_yl = 0x7f1000e9;
        public static final int str_voice_ys = 0x7f1000ea;
        public static final int str_xy_ys = 0x7f1000eb;
        public static final int str_yes = 0x7f1000ec;
        public static final int time_get_code_txt = 0x7f1000ed;
    }

    /**
     * Accessor to all the style resources.
     */
    public static final class style {
        private style() {
        }

        public static final int AnimBottom = 0x7f110005;
        public static final int AppTheme = 0x7f11000b;
        public static final int AppTheme_NoActionBar = 0x7f11000c;
        public static final int DialogTheme = 0x7f1100ec;
        public static final int LaunchTheme = 0x7f1100ee;
        public static final int Theme_Picker = 0x7f1101d9;
        public static final int Theme_School = 0x7f1101da;
        public static final int Widget_EditText_White = 0x7f110262;
        public static final int dialog2 = 0x7f1102dc;
        public static final int loading_dialog = 0x7f1102dd;
        public static final int pop_add = 0x7f1102e0;
    }

    /**
     * Accessor to all the styleable resources.
     */
    public static final class styleable {
        private styleable() {
        }

        public static final int[] LineWaveVoiceView = {
            0x7f0403de, 0x7f0403ea, 0x7f0403eb, 0x7f0403ec,
            0x7f0403ed
        };
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#updateSpeed}
          * attribute's value can be found in the {@link #LineWaveVoiceView} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#updateSpeed
          */
        public static final int LineWaveVoiceView_updateSpeed = 0;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#voiceLineColor}
          * attribute's value can be found in the {@link #LineWaveVoiceView} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#voiceLineColor
          */
        public static final int LineWaveVoiceView_voiceLineColor = 1;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#voiceLineWidth}
          * attribute's value can be found in the {@link #LineWaveVoiceView} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#voiceLineWidth
          */
        public static final int LineWaveVoiceView_voiceLineWidth = 2;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#voiceTextColor}
          * attribute's value can be found in the {@link #LineWaveVoiceView} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#voiceTextColor
          */
        public static final int LineWaveVoiceView_voiceTextColor = 3;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#voiceTextSize}
          * attribute's value can be found in the {@link #LineWaveVoiceView} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#voiceTextSize
          */
        public static final int LineWaveVoiceView_voiceTextSize = 4;
        public static final int[] MySeekBar = {
            0x7f04005d, 0x7f0400b4, 0x7f04026f, 0x7f0402e0,
            0x7f0402e3, 0x7f0402eb, 0x7f04030b, 0x7f04030c,
            0x7f04030d, 0x7f04031b, 0x7f04031c, 0x7f04034f,
            0x7f040409
        };
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#bgColor}
          * attribute's value can be found in the {@link #MySeekBar} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#bgColor
          */
        public static final int MySeekBar_bgColor = 0;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#circleRadius}
          * attribute's value can be found in the {@link #MySeekBar} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#circleRadius
          */
        public static final int MySeekBar_circleRadius = 1;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#maxProgress}
          * attribute's value can be found in the {@link #MySeekBar} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#maxProgress
          */
        public static final int MySeekBar_maxProgress = 2;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#progress}
          * attribute's value can be found in the {@link #MySeekBar} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#progress
          */
        public static final int MySeekBar_progress = 3;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#progressColor}
          * attribute's value can be found in the {@link #MySeekBar} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#progressColor
          */
        public static final int MySeekBar_progressColor = 4;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#radiusXY}
          * attribute's value can be found in the {@link #MySeekBar} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#radiusXY
          */
        public static final int MySeekBar_radiusXY = 5;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#setTextColor}
          * attribute's value can be found in the {@link #MySeekBar} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#setTextColor
          */
        public static final int MySeekBar_setTextColor = 6;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#setTextHeight}
          * attribute's value can be found in the {@link #MySeekBar} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#setTextHeight
          */
        public static final int MySeekBar_setTextHeight = 7;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#setTextSize}
          * attribute's value can be found in the {@link #MySeekBar} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#setTextSize
          */
        public static final int MySeekBar_setTextSize = 8;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#showSun}
          * attribute's value can be found in the {@link #MySeekBar} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#showSun
          */
        public static final int MySeekBar_showSun = 9;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#showText}
          * attribute's value can be found in the {@link #MySeekBar} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#showText
          */
        public static final int MySeekBar_showText = 10;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#sunColor}
          * attribute's value can be found in the {@link #MySeekBar} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#sunColor
          */
        public static final int MySeekBar_sunColor = 11;
        /**
          * <p>This symbol is the offset where the {@link com.torvalio.gas.textSpeech.R.attr#zoomSun}
          * attribute's value can be found in the {@link #MySeekBar} array.
          *
          * @attr name com.torvalio.gas.textSpeech.R.attr#zoomSun
          */
        public static final int MySeekBar_zoomSun = 12;
    }

    /**
     * Accessor to all the xml resources.
     */
    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130001;
        public static final int file_paths = 0x7f130002;
        public static final int network_security_config = 0x7f130003;
    }
}
