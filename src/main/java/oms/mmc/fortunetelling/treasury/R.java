package oms.mmc.fortunetelling.treasury;

public final class R {
    public static final class anim {
        public static final int menu_in=0x7f040000;
        public static final int menu_out=0x7f040001;
        public static final int my_scale_action=0x7f040002;
        public static final int push_left_in=0x7f040003;
        public static final int push_left_out=0x7f040004;
        public static final int push_right_in=0x7f040005;
        public static final int push_right_out=0x7f040006;
        public static final int rotate=0x7f040007;
        public static final int slide_in_bottom=0x7f040008;
        public static final int slide_in_right=0x7f040009;
        public static final int slide_out_left=0x7f04000a;
        public static final int translate_left_in=0x7f04000b;
        public static final int translate_left_out=0x7f04000c;
        public static final int translate_right_in=0x7f04000d;
        public static final int translate_right_out=0x7f04000e;
    }
    public static final class array {
        public static final int door_option=0x7f080002;
        public static final int sexy_option=0x7f080000;
        public static final int year_option=0x7f080001;
    }
    public static final class attr {
        public static final int activeColor=0x7f010001;
        public static final int activeType=0x7f010007;
        public static final int centered=0x7f010004;
        public static final int clipPadding=0x7f010009;
        public static final int fadeOut=0x7f010005;
        public static final int footerColor=0x7f010010;
        public static final int footerLineHeight=0x7f01000f;
        public static final int footerTriangleHeight=0x7f010011;
        public static final int inactiveColor=0x7f010002;
        public static final int inactiveType=0x7f010006;
        public static final int radius=0x7f010003;
        public static final int selectedBold=0x7f01000b;
        public static final int selectedColor=0x7f01000a;
        public static final int selectedSize=0x7f01000c;
        public static final int textColor=0x7f01000d;
        public static final int textSize=0x7f01000e;
        public static final int titlePadding=0x7f010008;
        public static final int sidebuffer=0x7f010000;
    }
    public static final class color {
        public static final int hit_color=0x7f060000;
        public static final int yellow2=0x7f060001;
        public static final int dialog_title_background=0x7f060002;
        public static final int lightblue=0x7f060003;
        public static final int ColorUpdata=0x7f060004;
        public static final int ColorInstall=0x7f060005;
        public static final int white=0x7f060006;
    }
    public static final class drawable {
        public static final int back_left_nor=0x7f020000;
        public static final int back_left_sel=0x7f020001;
        public static final int back_nor=0x7f020002;
        public static final int back_sel=0x7f020003;
        public static final int banner=0x7f020004;
        public static final int baoku_back_nor=0x7f020005;
        public static final int baoku_back_sel=0x7f020006;
        public static final int baoku_banner=0x7f020007;
        public static final int baoku_gengxin=0x7f020008;
        public static final int baoku_title_btn_back=0x7f020009;
        public static final int baoku_xiazai=0x7f02000a;
        public static final int baoku_yianzhuang=0x7f02000b;
        public static final int bg2=0x7f02000c;
        public static final int bg_corners=0x7f02000d;
        public static final int bottom_banner=0x7f02000e;
        public static final int bt_left_back=0x7f02000f;
        public static final int btn_nor=0x7f020010;
        public static final int btn_sel=0x7f020011;
        public static final int feedback=0x7f020012;
        public static final int fenxiang_2=0x7f020013;
        public static final int fenxiang_bt=0x7f020014;
        public static final int fenxiang_nor=0x7f020015;
        public static final int fenxiang_sel=0x7f020016;
        public static final int gongneng_2=0x7f020017;
        public static final int gongneng_bt=0x7f020018;
        public static final int gongneng_nor=0x7f020019;
        public static final int gongneng_sel=0x7f02001a;
        public static final int icon=0x7f02001b;
        public static final int jiao_girl=0x7f02001c;
        public static final int kaiyun_2=0x7f02001d;
        public static final int kaiyun_bt=0x7f02001e;
        public static final int kaiyun_nor=0x7f02001f;
        public static final int kaiyun_sel=0x7f020020;
        public static final int main=0x7f020021;
        public static final int main_bt=0x7f020022;
        public static final int main_spinner=0x7f020023;
        public static final int market_load=0x7f020024;
        public static final int menu_girl_bg=0x7f020025;
        public static final int more_window_bg=0x7f020026;
        public static final int moreapp_2=0x7f020027;
        public static final int moreapp_bt=0x7f020028;
        public static final int moreapp_nor=0x7f020029;
        public static final int pinfen_2=0x7f02002a;
        public static final int pinfen_bt=0x7f02002b;
        public static final int pinfen_nor=0x7f02002c;
        public static final int pinfen_sel=0x7f02002d;
        public static final int plugins_download=0x7f02002e;
        public static final int plugins_market=0x7f02002f;
        public static final int popup_menu_item_enable=0x7f020030;
        public static final int popup_menu_item_pressed=0x7f020031;
        public static final int popup_menu_item_status=0x7f020032;
        public static final int promotion_hot=0x7f020033;
        public static final int promotion_new=0x7f020034;
        public static final int result=0x7f020035;
        public static final int split_horizonal=0x7f020036;
        public static final int tixing_cjshengji=0x7f020037;
        public static final int zixun_2=0x7f020038;
        public static final int zixun_bt=0x7f020039;
        public static final int zixun_nor=0x7f02003a;
        public static final int zixun_sel=0x7f02003b;
        public static final int darkgray=0x7f02003c;
        public static final int white=0x7f02003d;
        public static final int blue=0x7f02003e;
        public static final int black=0x7f02003f;
        public static final int gray=0x7f020040;
        public static final int transparent=0x7f020043;
        public static final int yellow=0x7f020042;
        public static final int red=0x7f020041;
        public static final int background=0x7f020044;
        public static final int background_psychological=0x7f020045;
        public static final int darkblue=0x7f020046;
        public static final int thinblue=0x7f020047;
    }
    public static final class id {
        public static final int ListView1=0x7f050002;
        public static final int ListView2=0x7f050003;
        public static final int TextView2=0x7f050025;
        public static final int Title=0x7f050016;
        public static final int back_left_bt=0x7f05002e;
        public static final int born_result=0x7f050006;
        public static final int born_sp=0x7f050027;
        public static final int bt_function1=0x7f05000c;
        public static final int bt_function2=0x7f05000e;
        public static final int bt_function3=0x7f050010;
        public static final int bt_function4=0x7f050012;
        public static final int chushengTime=0x7f050004;
        public static final int content1_tv=0x7f050008;
        public static final int content2_tv=0x7f050009;
        public static final int door_result=0x7f050007;
        public static final int door_sp=0x7f050028;
        public static final int failureText=0x7f050018;
        public static final int fill=0x7f050001;
        public static final int fl_title=0x7f05002f;
        public static final int gengduo=0x7f05002a;
        public static final int header_layout=0x7f05001a;
        public static final int layout2=0x7f05001c;
        public static final int ll_bt_function=0x7f05000a;
        public static final int ll_function1=0x7f05000b;
        public static final int ll_function2=0x7f05000d;
        public static final int ll_function3=0x7f05000f;
        public static final int ll_function4=0x7f050011;
        public static final int mainlayout=0x7f05002d;
        public static final int operationBtn=0x7f050020;
        public static final int pay=0x7f05002b;
        public static final int pay_num=0x7f050021;
        public static final int plugsIcon=0x7f05001e;
        public static final int plugsName=0x7f05001f;
        public static final int progressBar=0x7f050017;
        public static final int reload=0x7f050019;
        public static final int remindImage=0x7f050022;
        public static final int remindText1=0x7f050023;
        public static final int remindText2=0x7f050024;
        public static final int right_bt=0x7f050015;
        public static final int rootLayout=0x7f050013;
        public static final int sexy_result=0x7f050005;
        public static final int sexy_sp=0x7f050026;
        public static final int spinnerTarget=0x7f05002c;
        public static final int stroke=0x7f050000;
        public static final int submitBt=0x7f050029;
        public static final int title_banner=0x7f050014;
        public static final int viewflow=0x7f05001d;
        public static final int viewflowindic=0x7f05001b;
    }
    public static final class layout {
        public static final int diff_view1=0x7f030000;
        public static final int diff_view2=0x7f030001;
        public static final int fs_result=0x7f030002;
        public static final int function_view=0x7f030003;
        public static final int gmbaoku_new_plugins_layout=0x7f030004;
        public static final int gmbaoku_new_plugs_listview_item=0x7f030005;
        public static final int gmbaoku_new_plugs_listview_item_pay=0x7f030006;
        public static final int gmbaoku_remind_info=0x7f030007;
        public static final int main=0x7f030008;
        public static final int my_normal_spinner_item_style=0x7f030009;
        public static final int qidongjiemian=0x7f03000a;
        public static final int shengchen_my_normal_spinner_item_style=0x7f03000b;
        public static final int theme_control=0x7f03000c;
    }
    public static final class string {
        public static final int About=0x7f07002a;
        public static final int Exit=0x7f07002b;
        public static final int I_want_to_mark=0x7f07002e;
        public static final int Safety_Certification=0x7f070004;
        public static final int app_name=0x7f070016;
        public static final int baoku_app_name=0x7f070001;
        public static final int baoku_channel=0x7f070014;
        public static final int baoku_language=0x7f070000;
        public static final int baoku_tips=0x7f070013;
        public static final int born=0x7f070019;
        public static final int born_sp=0x7f07001d;
        public static final int btn_app_gengxin=0x7f07000e;
        public static final int btn_app_xiazai=0x7f07000d;
        public static final int btn_app_yianzhuan=0x7f07000f;
        public static final int cesuan=0x7f07001b;
        public static final int content_rate=0x7f070009;
        public static final int door=0x7f07001a;
        public static final int door_sp=0x7f07001e;
        public static final int feedback=0x7f07002c;
        public static final int fortune_shop=0x7f070030;
        public static final int free=0x7f070003;
        public static final int fsxj=0x7f070028;
        public static final int gaisu=0x7f070026;
        public static final int gengduo=0x7f07001f;
        public static final int go_to_rate=0x7f070007;
        public static final int goweb=0x7f070032;
        public static final int hello=0x7f070015;
        public static final int lingjimiaosuan_downLoad=0x7f070021;
        public static final int list_title_free=0x7f070011;
        public static final int list_title_pay=0x7f070010;
        public static final int more=0x7f070006;
        public static final int more_function=0x7f07002f;
        public static final int net_error=0x7f070023;
        public static final int no_safety_app=0x7f070005;
        public static final int noresult=0x7f070024;
        public static final int p_select=0x7f070020;
        public static final int pay=0x7f070029;
        public static final int r_title=0x7f070027;
        public static final int reload=0x7f070012;
        public static final int remindText5=0x7f07000b;
        public static final int remindText6=0x7f07000c;
        public static final int remindText_newPlugin=0x7f07000a;
        public static final int sexy=0x7f070018;
        public static final int sexy_sp=0x7f07001c;
        public static final int share=0x7f070022;
        public static final int share_title=0x7f070031;
        public static final int share_wb=0x7f070025;
        public static final int subject_feedback_bug=0x7f07002d;
        public static final int text_cancel=0x7f070008;
        public static final int text_network_unavailable=0x7f070002;
        public static final int tip=0x7f070017;
    }
    public static final class style {
        public static final int BigCodeFont=0x7f090000;
        public static final int Bookmarks=0x7f090010;
        public static final int Bookmarks_Title=0x7f090011;
        public static final int CodeFont=0x7f090001;
        public static final int FirstBottomLength=0x7f09000d;
        public static final int History=0x7f090012;
        public static final int History_Title=0x7f090013;
        public static final int History_Url=0x7f090014;
        public static final int MarginsControl=0x7f090007;
        public static final int MarginsPlaceControl=0x7f090009;
        public static final int MarkCodeFont=0x7f090002;
        public static final int MarkSmallCodeFont=0x7f090004;
        public static final int NewsCodeFont=0x7f090003;
        public static final int NineItem=0x7f09000b;
        public static final int ProgressBarSize=0x7f090006;
        public static final int SecondBottomLength=0x7f09000e;
        public static final int SmallCodeFont=0x7f090005;
        public static final int TabStyle=0x7f09000a;
        public static final int TitleFont=0x7f09000f;
        public static final int TitleLength=0x7f09000c;
        public static final int XingZuoFont=0x7f090008;
    }
    public static final class styleable {
        public static final int[] CircleFlowIndicator = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 
            0x7f010005, 0x7f010006, 0x7f010007
        };
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_activeType = 6;
        public static final int CircleFlowIndicator_centered = 3;
        public static final int CircleFlowIndicator_fadeOut = 4;
        public static final int CircleFlowIndicator_inactiveColor = 1;
        public static final int CircleFlowIndicator_inactiveType = 5;
        public static final int CircleFlowIndicator_radius = 2;
        public static final int[] TitleFlowIndicator = {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 
            0x7f010010, 0x7f010011
        };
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
        public static final int[] ViewFlow = {
            0x7f010000
        };
        public static final int ViewFlow_sidebuffer = 0;
    };
}
