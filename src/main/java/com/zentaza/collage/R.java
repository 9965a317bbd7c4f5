package com.zentaza.collage;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int backselect=0x7f040004;
        public static final int black=0x7f040000;
        public static final int grey=0x7f040002;
        public static final int trans=0x7f040003;
        public static final int white=0x7f040001;
    }
    public static final class dimen {
        public static final int border_padding=0x7f050004;
        public static final int lay_half_padding=0x7f050001;
        public static final int lay_padding=0x7f050000;
        public static final int patterns_margin=0x7f050003;
        public static final int patterns_size=0x7f050002;
    }
    public static final class drawable {
        public static final int backtile=0x7f020000;
        public static final int borders=0x7f020001;
        public static final int camera=0x7f020002;
        public static final int cat1=0x7f020003;
        public static final int from_gallery=0x7f020004;
        public static final int gallery=0x7f020005;
        public static final int ic_action_search=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int kids1=0x7f020008;
        public static final int kids2=0x7f020009;
        public static final int lay_1=0x7f02000a;
        public static final int lay_2=0x7f02000b;
        public static final int lay_3=0x7f02000c;
        public static final int lay_4=0x7f02000d;
        public static final int lay_5=0x7f02000e;
        public static final int lay_bg=0x7f02000f;
        public static final int lay_title=0x7f020010;
        public static final int layout_h_1_2h=0x7f020011;
        public static final int layout_h_1_2v=0x7f020012;
        public static final int layout_h_2h_2h=0x7f020013;
        public static final int layout_h_2v_2v=0x7f020014;
        public static final int layout_v_1_2=0x7f020015;
        public static final int love=0x7f020016;
        public static final int new_picture=0x7f020017;
        public static final int new_picture_dark=0x7f020018;
        public static final int p1=0x7f020019;
        public static final int p10=0x7f02001a;
        public static final int p11=0x7f02001b;
        public static final int p12=0x7f02001c;
        public static final int p13=0x7f02001d;
        public static final int p14=0x7f02001e;
        public static final int p15=0x7f02001f;
        public static final int p16=0x7f020020;
        public static final int p17=0x7f020021;
        public static final int p18=0x7f020022;
        public static final int p19=0x7f020023;
        public static final int p2=0x7f020024;
        public static final int p20=0x7f020025;
        public static final int p21=0x7f020026;
        public static final int p22=0x7f020027;
        public static final int p23=0x7f020028;
        public static final int p24=0x7f020029;
        public static final int p25=0x7f02002a;
        public static final int p3=0x7f02002b;
        public static final int p4=0x7f02002c;
        public static final int p5=0x7f02002d;
        public static final int p6=0x7f02002e;
        public static final int p7=0x7f02002f;
        public static final int p8=0x7f020030;
        public static final int p9=0x7f020031;
        public static final int rotate=0x7f020032;
        public static final int rounded=0x7f020033;
        public static final int rounded_transparent=0x7f020034;
        public static final int share=0x7f020035;
        public static final int tile_christ_1=0x7f020036;
        public static final int tile_christ_1_thumb=0x7f020037;
        public static final int tile_christ_2=0x7f020038;
        public static final int tile_christ_2_thumb=0x7f020039;
        public static final int tile_christ_3=0x7f02003a;
        public static final int tile_christ_3_thumb=0x7f02003b;
        public static final int tile_christ_4=0x7f02003c;
        public static final int tile_christ_4_thumb=0x7f02003d;
        public static final int tile_christ_5=0x7f02003e;
        public static final int tile_christ_5_thumb=0x7f02003f;
        public static final int tile_christ_6=0x7f020040;
        public static final int tile_christ_6_thumb=0x7f020041;
        public static final int tile_christ_7=0x7f020042;
        public static final int tile_christ_7_thumb=0x7f020043;
        public static final int tile_christ_8=0x7f020044;
        public static final int tile_christ_8_thumb=0x7f020045;
        public static final int tile_christ_9=0x7f020046;
        public static final int tile_christ_9_thumb=0x7f020047;
    }
    public static final class id {
        public static final int _1_border=0x7f080008;
        public static final int _1_img=0x7f080009;
        public static final int _2_border=0x7f08000b;
        public static final int _2_img=0x7f08000c;
        public static final int _3_border=0x7f08000d;
        public static final int _3_img=0x7f08000e;
        public static final int _4_border=0x7f080010;
        public static final int _4_img=0x7f080011;
        public static final int ad=0x7f08000f;
        public static final int borders=0x7f080004;
        public static final int bottomRow=0x7f08000a;
        public static final int camera=0x7f080002;
        public static final int gallery=0x7f080001;
        public static final int lay_1=0x7f080015;
        public static final int lay_2=0x7f080016;
        public static final int lay_3=0x7f080017;
        public static final int lay_4=0x7f080018;
        public static final int lay_5=0x7f080019;
        public static final int leftColumn=0x7f080012;
        public static final int list_item_layout=0x7f080000;
        public static final int mashup_container=0x7f080006;
        public static final int parent=0x7f080005;
        public static final int pattern_01=0x7f08001c;
        public static final int pattern_02=0x7f08001d;
        public static final int pattern_03=0x7f08001e;
        public static final int pattern_04=0x7f08001f;
        public static final int pattern_05=0x7f080020;
        public static final int pattern_06=0x7f080021;
        public static final int pattern_07=0x7f080022;
        public static final int pattern_08=0x7f080023;
        public static final int pattern_09=0x7f080024;
        public static final int pattern_1=0x7f080025;
        public static final int pattern_10=0x7f08002e;
        public static final int pattern_11=0x7f08002f;
        public static final int pattern_12=0x7f080030;
        public static final int pattern_13=0x7f080031;
        public static final int pattern_14=0x7f080032;
        public static final int pattern_15=0x7f080033;
        public static final int pattern_16=0x7f080034;
        public static final int pattern_17=0x7f080035;
        public static final int pattern_18=0x7f080036;
        public static final int pattern_19=0x7f080037;
        public static final int pattern_2=0x7f080026;
        public static final int pattern_20=0x7f080038;
        public static final int pattern_21=0x7f080039;
        public static final int pattern_22=0x7f08003a;
        public static final int pattern_23=0x7f08003b;
        public static final int pattern_24=0x7f08003c;
        public static final int pattern_25=0x7f08003d;
        public static final int pattern_3=0x7f080027;
        public static final int pattern_4=0x7f080028;
        public static final int pattern_5=0x7f080029;
        public static final int pattern_6=0x7f08002a;
        public static final int pattern_7=0x7f08002b;
        public static final int pattern_8=0x7f08002c;
        public static final int pattern_9=0x7f08002d;
        public static final int patterns=0x7f08001a;
        public static final int rightColumn=0x7f080013;
        public static final int rotate=0x7f080003;
        public static final int shareBtn=0x7f08001b;
        public static final int thumbnail=0x7f080014;
        public static final int topRow=0x7f080007;
    }
    public static final class layout {
        public static final int choose_dialog=0x7f030000;
        public static final int layout_h_1_2h=0x7f030001;
        public static final int layout_h_1_2v=0x7f030002;
        public static final int layout_h_2h_2h=0x7f030003;
        public static final int layout_h_2v_2v=0x7f030004;
        public static final int layout_v_1_2=0x7f030005;
        public static final int list_item=0x7f030006;
        public static final int select=0x7f030007;
        public static final int tiles=0x7f030008;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
}
