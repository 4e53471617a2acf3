package com.talteza.dropclock;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int clock_icon=0x7f020000;
        public static final int clock_icon_1=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int invite_no=0x7f020003;
        public static final int invite_yes=0x7f020004;
        public static final int n0=0x7f020005;
        public static final int n1=0x7f020006;
        public static final int n2=0x7f020007;
        public static final int n3=0x7f020008;
        public static final int n4=0x7f020009;
        public static final int n5=0x7f02000a;
        public static final int n6=0x7f02000b;
        public static final int n7=0x7f02000c;
        public static final int n8=0x7f02000d;
        public static final int n9=0x7f02000e;
        public static final int s1=0x7f02000f;
        public static final int s10=0x7f020010;
        public static final int s11=0x7f020011;
        public static final int s12=0x7f020012;
        public static final int s13=0x7f020013;
        public static final int s14=0x7f020014;
        public static final int s15=0x7f020015;
        public static final int s16=0x7f020016;
        public static final int s2=0x7f020017;
        public static final int s3=0x7f020018;
        public static final int s4=0x7f020019;
        public static final int s5=0x7f02001a;
        public static final int s6=0x7f02001b;
        public static final int s7=0x7f02001c;
        public static final int s8=0x7f02001d;
        public static final int s9=0x7f02001e;
        public static final int style1=0x7f02001f;
    }
    public static final class id {
        public static final int admobLinearLy=0x7f080000;
        public static final int bannerLy=0x7f080025;
        public static final int button1=0x7f08000d;
        public static final int button2=0x7f08000e;
        public static final int check=0x7f080036;
        public static final int checkBox1=0x7f080005;
        public static final int checkImg=0x7f080037;
        public static final int colon=0x7f080014;
        public static final int colon2=0x7f080017;
        public static final int configBtn=0x7f080030;
        public static final int configFrameLy=0x7f080024;
        public static final int createAlarmBtn=0x7f08002c;
        public static final int d1=0x7f08001f;
        public static final int d2=0x7f080020;
        public static final int d3=0x7f080022;
        public static final int d4=0x7f080023;
        public static final int date=0x7f080038;
        public static final int demoImg=0x7f080032;
        public static final int dialog=0x7f08000f;
        public static final int fontList=0x7f080034;
        public static final int fontStyleBtn=0x7f08002d;
        public static final int fontToneBtn=0x7f08002e;
        public static final int h1=0x7f080026;
        public static final int h2=0x7f080027;
        public static final int hours=0x7f080008;
        public static final int hyphen=0x7f08001e;
        public static final int hyphen2=0x7f080021;
        public static final int img=0x7f080035;
        public static final int m1=0x7f080028;
        public static final int m2=0x7f080029;
        public static final int mainLinearLy=0x7f080011;
        public static final int menu_settings=0x7f080039;
        public static final int mh1=0x7f080012;
        public static final int mh2=0x7f080013;
        public static final int mm1=0x7f080015;
        public static final int mm2=0x7f080016;
        public static final int mobLinearLy=0x7f080031;
        public static final int ms1=0x7f080018;
        public static final int ms2=0x7f080019;
        public static final int repearLinearLy=0x7f080009;
        public static final int ringtone=0x7f08000c;
        public static final int ringtoneLinearLy=0x7f08000b;
        public static final int s1=0x7f08002a;
        public static final int s2=0x7f08002b;
        public static final int scrollView1=0x7f080001;
        public static final int settingsFrame=0x7f08002f;
        public static final int textView1=0x7f080003;
        public static final int textView2=0x7f080004;
        public static final int time=0x7f080007;
        public static final int timeLinearLy=0x7f080006;
        public static final int timePicker1=0x7f080010;
        public static final int toggleLinearLy=0x7f080002;
        public static final int tone_view=0x7f080033;
        public static final int week=0x7f08000a;
        public static final int y1=0x7f08001a;
        public static final int y2=0x7f08001b;
        public static final int y3=0x7f08001c;
        public static final int y4=0x7f08001d;
    }
    public static final class layout {
        public static final int admob=0x7f030000;
        public static final int alarmcreate=0x7f030001;
        public static final int alerttimesetting=0x7f030002;
        public static final int clock=0x7f030003;
        public static final int clock2=0x7f030004;
        public static final int config=0x7f030005;
        public static final int directions=0x7f030006;
        public static final int fontconfig=0x7f030007;
        public static final int fontstylelist=0x7f030008;
        public static final int fontstylelistitem=0x7f030009;
        public static final int main=0x7f03000a;
        public static final int widgetclock=0x7f03000b;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int contrast=0x7f050004;
        public static final int hello_world=0x7f050001;
        public static final int lightness=0x7f050005;
        public static final int menu_settings=0x7f050002;
        public static final int saturation=0x7f050003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
    public static final class xml {
        public static final int clock=0x7f040000;
    }
}
