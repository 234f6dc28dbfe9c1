package oms.mmc.fortunetelling.independent.homefs;

public final class R {

    public static final class anim {
        public static final int menu_in = 2130968576;
        public static final int menu_out = 2130968577;
        public static final int my_scale_action = 2130968578;
        public static final int push_left_in = 2130968579;
        public static final int push_left_out = 2130968580;
        public static final int push_right_in = 2130968581;
        public static final int push_right_out = 2130968582;
        public static final int rotate = 2130968583;
        public static final int slide_in_bottom = 2130968584;
        public static final int slide_in_right = 2130968585;
        public static final int slide_out_left = 2130968586;
        public static final int translate_left_in = 2130968587;
        public static final int translate_left_out = 2130968588;
        public static final int translate_right_in = 2130968589;
        public static final int translate_right_out = 2130968590;
    }

    public static final class array {
        public static final int door_option = 2131230722;
        public static final int sexy_option = 2131230720;
        public static final int year_option = 2131230721;
    }

    public static final class attr {
        public static final int activeColor = 2130771969;
        public static final int activeType = 2130771975;
        public static final int centered = 2130771972;
        public static final int clipPadding = 2130771977;
        public static final int fadeOut = 2130771973;
        public static final int footerColor = 2130771984;
        public static final int footerLineHeight = 2130771983;
        public static final int footerTriangleHeight = 2130771985;
        public static final int inactiveColor = 2130771970;
        public static final int inactiveType = 2130771974;
        public static final int radius = 2130771971;
        public static final int selectedBold = 2130771979;
        public static final int selectedColor = 2130771978;
        public static final int selectedSize = 2130771980;
        public static final int sidebuffer = 2130771968;
        public static final int textColor = 2130771981;
        public static final int textSize = 2130771982;
        public static final int titlePadding = 2130771976;
    }

    public static final class color {
        public static final int ColorInstall = 2131099653;
        public static final int ColorUpdata = 2131099652;
        public static final int dialog_title_background = 2131099650;
        public static final int hit_color = 2131099648;
        public static final int lightblue = 2131099651;
        public static final int white = 2131099654;
        public static final int yellow2 = 2131099649;
    }

    public static final class drawable {
        public static final int back_left_nor = 2130837504;
        public static final int back_left_sel = 2130837505;
        public static final int back_nor = 2130837506;
        public static final int back_sel = 2130837507;
        public static final int background = 2130837572;
        public static final int background_psychological = 2130837573;
        public static final int banner = 2130837508;
        public static final int baoku_back_nor = 2130837509;
        public static final int baoku_back_sel = 2130837510;
        public static final int baoku_banner = 2130837511;
        public static final int baoku_gengxin = 2130837512;
        public static final int baoku_title_btn_back = 2130837513;
        public static final int baoku_xiazai = 2130837514;
        public static final int baoku_yianzhuang = 2130837515;
        public static final int bg2 = 2130837516;
        public static final int bg_corners = 2130837517;
        public static final int black = 2130837567;
        public static final int blue = 2130837566;
        public static final int bottom_banner = 2130837518;
        public static final int bt_left_back = 2130837519;
        public static final int btn_nor = 2130837520;
        public static final int btn_sel = 2130837521;
        public static final int darkblue = 2130837574;
        public static final int darkgray = 2130837564;
        public static final int feedback = 2130837522;
        public static final int fenxiang_2 = 2130837523;
        public static final int fenxiang_bt = 2130837524;
        public static final int fenxiang_nor = 2130837525;
        public static final int fenxiang_sel = 2130837526;
        public static final int gongneng_2 = 2130837527;
        public static final int gongneng_bt = 2130837528;
        public static final int gongneng_nor = 2130837529;
        public static final int gongneng_sel = 2130837530;
        public static final int gray = 2130837568;
        public static final int icon = 2130837531;
        public static final int jiao_girl = 2130837532;
        public static final int kaiyun_2 = 2130837533;
        public static final int kaiyun_bt = 2130837534;
        public static final int kaiyun_nor = 2130837535;
        public static final int kaiyun_sel = 2130837536;
        public static final int main = 2130837537;
        public static final int main_bt = 2130837538;
        public static final int main_spinner = 2130837539;
        public static final int market_load = 2130837540;
        public static final int menu_girl_bg = 2130837541;
        public static final int more_window_bg = 2130837542;
        public static final int moreapp_2 = 2130837543;
        public static final int moreapp_bt = 2130837544;
        public static final int moreapp_nor = 2130837545;
        public static final int pinfen_2 = 2130837546;
        public static final int pinfen_bt = 2130837547;
        public static final int pinfen_nor = 2130837548;
        public static final int pinfen_sel = 2130837549;
        public static final int plugins_download = 2130837550;
        public static final int plugins_market = 2130837551;
        public static final int popup_menu_item_enable = 2130837552;
        public static final int popup_menu_item_pressed = 2130837553;
        public static final int popup_menu_item_status = 2130837554;
        public static final int promotion_hot = 2130837555;
        public static final int promotion_new = 2130837556;
        public static final int red = 2130837569;
        public static final int result = 2130837557;
        public static final int split_horizonal = 2130837558;
        public static final int thinblue = 2130837575;
        public static final int tixing_cjshengji = 2130837559;
        public static final int transparent = 2130837571;
        public static final int white = 2130837565;
        public static final int yellow = 2130837570;
        public static final int zixun_2 = 2130837560;
        public static final int zixun_bt = 2130837561;
        public static final int zixun_nor = 2130837562;
        public static final int zixun_sel = 2130837563;
    }

    public static final class id {
        public static final int ListView1 = 2131034114;
        public static final int ListView2 = 2131034115;
        public static final int TextView2 = 2131034149;
        public static final int Title = 2131034134;
        public static final int back_left_bt = 2131034158;
        public static final int born_result = 2131034118;
        public static final int born_sp = 2131034151;
        public static final int bt_function1 = 2131034124;
        public static final int bt_function2 = 2131034126;
        public static final int bt_function3 = 2131034128;
        public static final int bt_function4 = 2131034130;
        public static final int chushengTime = 2131034116;
        public static final int content1_tv = 2131034120;
        public static final int content2_tv = 2131034121;
        public static final int door_result = 2131034119;
        public static final int door_sp = 2131034152;
        public static final int failureText = 2131034136;
        public static final int fill = 2131034113;
        public static final int fl_title = 2131034159;
        public static final int gengduo = 2131034154;
        public static final int header_layout = 2131034138;
        public static final int layout2 = 2131034140;
        public static final int ll_bt_function = 2131034122;
        public static final int ll_function1 = 2131034123;
        public static final int ll_function2 = 2131034125;
        public static final int ll_function3 = 2131034127;
        public static final int ll_function4 = 2131034129;
        public static final int mainlayout = 2131034157;
        public static final int operationBtn = 2131034144;
        public static final int pay = 2131034155;
        public static final int pay_num = 2131034145;
        public static final int plugsIcon = 2131034142;
        public static final int plugsName = 2131034143;
        public static final int progressBar = 2131034135;
        public static final int reload = 2131034137;
        public static final int remindImage = 2131034146;
        public static final int remindText1 = 2131034147;
        public static final int remindText2 = 2131034148;
        public static final int right_bt = 2131034133;
        public static final int rootLayout = 2131034131;
        public static final int sexy_result = 2131034117;
        public static final int sexy_sp = 2131034150;
        public static final int spinnerTarget = 2131034156;
        public static final int stroke = 2131034112;
        public static final int submitBt = 2131034153;
        public static final int title_banner = 2131034132;
        public static final int viewflow = 2131034141;
        public static final int viewflowindic = 2131034139;
    }

    public static final class layout {
        public static final int diff_view1 = 2130903040;
        public static final int diff_view2 = 2130903041;
        public static final int fs_result = 2130903042;
        public static final int function_view = 2130903043;
        public static final int gmbaoku_new_plugins_layout = 2130903044;
        public static final int gmbaoku_new_plugs_listview_item = 2130903045;
        public static final int gmbaoku_new_plugs_listview_item_pay = 2130903046;
        public static final int gmbaoku_remind_info = 2130903047;
        public static final int main = 2130903048;
        public static final int my_normal_spinner_item_style = 2130903049;
        public static final int qidongjiemian = 2130903050;
        public static final int shengchen_my_normal_spinner_item_style = 2130903051;
        public static final int theme_control = 2130903052;
    }

    public static final class string {
        public static final int About = 2131165226;
        public static final int Exit = 2131165227;
        public static final int I_want_to_mark = 2131165230;
        public static final int Safety_Certification = 2131165188;
        public static final int app_name = 2131165206;
        public static final int baoku_app_name = 2131165185;
        public static final int baoku_channel = 2131165204;
        public static final int baoku_language = 2131165184;
        public static final int baoku_tips = 2131165203;
        public static final int born = 2131165209;
        public static final int born_sp = 2131165213;
        public static final int btn_app_gengxin = 2131165198;
        public static final int btn_app_xiazai = 2131165197;
        public static final int btn_app_yianzhuan = 2131165199;
        public static final int cesuan = 2131165211;
        public static final int content_rate = 2131165193;
        public static final int door = 2131165210;
        public static final int door_sp = 2131165214;
        public static final int feedback = 2131165228;
        public static final int fortune_shop = 2131165232;
        public static final int free = 2131165187;
        public static final int fsxj = 2131165224;
        public static final int gaisu = 2131165222;
        public static final int gengduo = 2131165215;
        public static final int go_to_rate = 2131165191;
        public static final int goweb = 2131165234;
        public static final int hello = 2131165205;
        public static final int lingjimiaosuan_downLoad = 2131165217;
        public static final int list_title_free = 2131165201;
        public static final int list_title_pay = 2131165200;
        public static final int more = 2131165190;
        public static final int more_function = 2131165231;
        public static final int net_error = 2131165219;
        public static final int no_safety_app = 2131165189;
        public static final int noresult = 2131165220;
        public static final int p_select = 2131165216;
        public static final int pay = 2131165225;
        public static final int r_title = 2131165223;
        public static final int reload = 2131165202;
        public static final int remindText5 = 2131165195;
        public static final int remindText6 = 2131165196;
        public static final int remindText_newPlugin = 2131165194;
        public static final int sexy = 2131165208;
        public static final int sexy_sp = 2131165212;
        public static final int share = 2131165218;
        public static final int share_title = 2131165233;
        public static final int share_wb = 2131165221;
        public static final int subject_feedback_bug = 2131165229;
        public static final int text_cancel = 2131165192;
        public static final int text_network_unavailable = 2131165186;
        public static final int tip = 2131165207;
    }

    public static final class style {
        public static final int BigCodeFont = 2131296256;
        public static final int Bookmarks = 2131296272;
        public static final int Bookmarks_Title = 2131296273;
        public static final int CodeFont = 2131296257;
        public static final int FirstBottomLength = 2131296269;
        public static final int History = 2131296274;
        public static final int History_Title = 2131296275;
        public static final int History_Url = 2131296276;
        public static final int MarginsControl = 2131296263;
        public static final int MarginsPlaceControl = 2131296265;
        public static final int MarkCodeFont = 2131296258;
        public static final int MarkSmallCodeFont = 2131296260;
        public static final int NewsCodeFont = 2131296259;
        public static final int NineItem = 2131296267;
        public static final int ProgressBarSize = 2131296262;
        public static final int SecondBottomLength = 2131296270;
        public static final int SmallCodeFont = 2131296261;
        public static final int TabStyle = 2131296266;
        public static final int TitleFont = 2131296271;
        public static final int TitleLength = 2131296268;
        public static final int XingZuoFont = 2131296264;
    }

    public static final class styleable {
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_activeType = 6;
        public static final int CircleFlowIndicator_centered = 3;
        public static final int CircleFlowIndicator_fadeOut = 4;
        public static final int CircleFlowIndicator_inactiveColor = 1;
        public static final int CircleFlowIndicator_inactiveType = 5;
        public static final int CircleFlowIndicator_radius = 2;
        public static final int TitleFlowIndicator_clipPadding = 1;
        public static final int TitleFlowIndicator_footerColor = 8;
        public static final int TitleFlowIndicator_footerLineHeight = 7;
        public static final int TitleFlowIndicator_footerTriangleHeight = 9;
        public static final int TitleFlowIndicator_selectedBold = 3;
        public static final int TitleFlowIndicator_selectedColor = 2;
        public static final int TitleFlowIndicator_selectedSize = 4;
        public static final int TitleFlowIndicator_textColor = 5;
        public static final int TitleFlowIndicator_textSize = 6;
        public static final int TitleFlowIndicator_titlePadding = 0;
        public static final int ViewFlow_sidebuffer = 0;
        public static final int[] CircleFlowIndicator = {R.attr.activeColor, R.attr.inactiveColor, R.attr.radius,
                R.attr.centered, R.attr.fadeOut, R.attr.inactiveType, R.attr.activeType};
        public static final int[] TitleFlowIndicator = {R.attr.titlePadding, R.attr.clipPadding, R.attr.selectedColor,
                R.attr.selectedBold, R.attr.selectedSize, R.attr.textColor, R.attr.textSize, R.attr.footerLineHeight,
                R.attr.footerColor, R.attr.footerTriangleHeight};
        public static final int[] ViewFlow = {R.attr.sidebuffer};
    }
}
