package com.melrivik.android.games.gnwlite53;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int grow_from_top=0x7f040000;
        public static final int rotate=0x7f040001;
        public static final int shrink_from_bottom=0x7f040002;
        public static final int slide_from_left=0x7f040003;
        public static final int slide_from_left2=0x7f040004;
        public static final int slide_left_fast=0x7f040005;
        public static final int slide_right=0x7f040006;
        public static final int slide_right_fast=0x7f040007;
    }
    public static final class attr {
        /**  Your background color 
         */
        public static final int backgroundColor=0x7f010000;
        /**  Your primary text color 
         */
        public static final int primaryTextColor=0x7f010001;
        /**  Your secondary text color 
         */
        public static final int secondaryTextColor=0x7f010002;
        /**  Keywords to be used for ad targeting, separate keywords with whitespace 
         */
        public static final int keywords=0x7f010003;
        /**  Refresh interval in seconds. 
         */
        public static final int refreshInterval=0x7f010004;
    }
    public static final class drawable {
        public static final int arrow_back=0x7f020000;
        public static final int backgroudmain=0x7f020001;
        public static final int background01=0x7f020002;
        public static final int background02=0x7f020003;
        public static final int background03=0x7f020004;
        public static final int background04=0x7f020005;
        public static final int background05=0x7f020006;
        public static final int background06=0x7f020007;
        public static final int background07=0x7f020008;
        public static final int background08=0x7f020009;
        public static final int backgroundsetting=0x7f02000a;
        public static final int buybanner=0x7f02000b;
        public static final int buyicon=0x7f02000c;
        public static final int celebration01=0x7f02000d;
        public static final int celebration02=0x7f02000e;
        public static final int celebration03=0x7f02000f;
        public static final int celebration04=0x7f020010;
        public static final int celebration05=0x7f020011;
        public static final int celebration06=0x7f020012;
        public static final int cliff01=0x7f020013;
        public static final int cliff02=0x7f020014;
        public static final int cliff03=0x7f020015;
        public static final int cliff04=0x7f020016;
        public static final int empty=0x7f020017;
        public static final int gameoverbanner=0x7f020018;
        public static final int help=0x7f020019;
        public static final int helpclick=0x7f02001a;
        public static final int highscore=0x7f02001b;
        public static final int homebutton=0x7f02001c;
        public static final int homebuttonclick=0x7f02001d;
        public static final int icon=0x7f02001e;
        public static final int iconbackup=0x7f02001f;
        public static final int left_button=0x7f020020;
        public static final int left_button_push=0x7f020021;
        public static final int lifehead=0x7f020022;
        public static final int modebackground=0x7f020023;
        public static final int modeeasy=0x7f020024;
        public static final int modehard=0x7f020025;
        public static final int modemedium=0x7f020026;
        public static final int object=0x7f020027;
        public static final int object1=0x7f020028;
        public static final int object10=0x7f020029;
        public static final int object11=0x7f02002a;
        public static final int object2=0x7f02002b;
        public static final int object3=0x7f02002c;
        public static final int object4=0x7f02002d;
        public static final int object5=0x7f02002e;
        public static final int object6=0x7f02002f;
        public static final int object7=0x7f020030;
        public static final int object8=0x7f020031;
        public static final int object9=0x7f020032;
        public static final int objectfail=0x7f020033;
        public static final int objectz=0x7f020034;
        public static final int oneup=0x7f020035;
        public static final int pausebanner=0x7f020036;
        public static final int play=0x7f020037;
        public static final int playbutton=0x7f020038;
        public static final int playbuttonclick=0x7f020039;
        public static final int playclick=0x7f02003a;
        public static final int pointchart=0x7f02003b;
        public static final int points1=0x7f02003c;
        public static final int points10=0x7f02003d;
        public static final int points2=0x7f02003e;
        public static final int points3=0x7f02003f;
        public static final int points5=0x7f020040;
        public static final int pointsminus10=0x7f020041;
        public static final int right_button=0x7f020042;
        public static final int right_button_push=0x7f020043;
        public static final int setting=0x7f020044;
        public static final int settingclick=0x7f020045;
        public static final int shortbutton=0x7f020046;
        public static final int shortbuttonclick=0x7f020047;
        public static final int stickman0=0x7f020048;
        public static final int stickman1=0x7f020049;
        public static final int stickman2=0x7f02004a;
        public static final int timebomb=0x7f02004b;
        public static final int timebombcounter01=0x7f02004c;
        public static final int timebombcounter02=0x7f02004d;
        public static final int timebombcounter03=0x7f02004e;
        public static final int timebombcounter04=0x7f02004f;
        public static final int timebombcounter05=0x7f020050;
        public static final int timebombx=0x7f020051;
        public static final int widgeticon=0x7f020052;
        public static final int yourscorebanner=0x7f020053;
    }
    public static final class id {
        public static final int View01=0x7f090037;
        public static final int ad=0x7f090025;
        public static final int back=0x7f090010;
        public static final int buttonLeft=0x7f09001e;
        public static final int buttonRight=0x7f09001f;
        public static final int buyBanner=0x7f090001;
        public static final int buyTextView01=0x7f090003;
        public static final int buyTextView02=0x7f090004;
        public static final int buyTextView03=0x7f090005;
        public static final int buybutton=0x7f090000;
        public static final int celebrationView=0x7f090024;
        public static final int cliffView01=0x7f090019;
        public static final int cliffView02=0x7f09001a;
        public static final int clockView=0x7f090020;
        public static final int consolePanel=0x7f09001d;
        public static final int dialogmenu=0x7f090008;
        public static final int dialogplayagain=0x7f09000c;
        public static final int dialogresume=0x7f090007;
        public static final int gamePanel=0x7f090011;
        public static final int gameoverBanner=0x7f090009;
        public static final int help=0x7f090034;
        public static final int helplayout=0x7f09000e;
        public static final int highScoreView=0x7f090031;
        public static final int highScorelayout=0x7f090030;
        public static final int laterbutton=0x7f090002;
        public static final int lifeHeadView=0x7f090023;
        public static final int lifeView=0x7f090022;
        public static final int mainlayout=0x7f090033;
        public static final int modeEasyButton=0x7f090028;
        public static final int modeEasyView=0x7f090027;
        public static final int modeHardButton=0x7f09002c;
        public static final int modeHardView=0x7f09002b;
        public static final int modeMediumButton=0x7f09002a;
        public static final int modeMediumView=0x7f090029;
        public static final int modelayout=0x7f090026;
        public static final int moreButton=0x7f090032;
        public static final int musicoptions=0x7f09002e;
        public static final int oneUpView=0x7f09001c;
        public static final int pauseBanner=0x7f090006;
        public static final int play=0x7f090036;
        public static final int pointchart=0x7f09000f;
        public static final int pointsView=0x7f090021;
        public static final int routeView00=0x7f090013;
        public static final int routeView01=0x7f090014;
        public static final int routeView02=0x7f090015;
        public static final int routeView03=0x7f090016;
        public static final int routeView04=0x7f090017;
        public static final int routeView05=0x7f090018;
        public static final int scrollViewHelp=0x7f09000d;
        public static final int settinglayout=0x7f09002d;
        public static final int settings=0x7f090035;
        public static final int soundoptions=0x7f09002f;
        public static final int stickmanView=0x7f090012;
        public static final int timeBombView=0x7f09001b;
        public static final int yourScoreView=0x7f09000b;
        public static final int yourScorelayout=0x7f09000a;
    }
    public static final class layout {
        public static final int buy=0x7f030000;
        public static final int dialog=0x7f030001;
        public static final int gameover=0x7f030002;
        public static final int help=0x7f030003;
        public static final int main=0x7f030004;
        public static final int mode=0x7f030005;
        public static final int setting=0x7f030006;
        public static final int splash=0x7f030007;
        public static final int widget=0x7f030008;
    }
    public static final class raw {
        public static final int bomb=0x7f060000;
        public static final int deduct=0x7f060001;
        public static final int eat=0x7f060002;
        public static final int gameover=0x7f060003;
        public static final int highscore=0x7f060004;
        public static final int lifeup=0x7f060005;
        public static final int miss=0x7f060006;
        public static final int timebomb=0x7f060007;
        public static final int wet=0x7f060008;
    }
    public static final class string {
        public static final int hello=0x7f070000;
        public static final int app_name=0x7f070001;
    }
    public static final class style {
        public static final int MyTheme=0x7f080000;
        public static final int MyThemeOther=0x7f080001;
        public static final int MyThemeTest=0x7f080002;
        public static final int MyThemeTest2=0x7f080003;
        public static final int MyThemeMode=0x7f080004;
        public static final int MyAnimation_Window=0x7f080005;
        public static final int MyAnimation2_Window=0x7f080006;
        public static final int MyAnimation3_Window=0x7f080007;
        public static final int MyAnimationSetting_Window=0x7f080008;
        public static final int MyAnimationMode_Window=0x7f080009;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com:backgroundColor}</code></td><td> Your background color </td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_primaryTextColor com:primaryTextColor}</code></td><td> Your primary text color </td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor com:secondaryTextColor}</code></td><td> Your secondary text color </td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com:keywords}</code></td><td> Keywords to be used for ad targeting, separate keywords with whitespace </td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com:refreshInterval}</code></td><td> Refresh interval in seconds.</td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_secondaryTextColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_refreshInterval
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.melrivik.android.games.gnwlite53.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Description: Your background color 

          @attr name com:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.melrivik.android.games.gnwlite53.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Description: Your primary text color 

          @attr name com:primaryTextColor
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.melrivik.android.games.gnwlite53.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Description: Your secondary text color 

          @attr name com:secondaryTextColor
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.melrivik.android.games.gnwlite53.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Description: Keywords to be used for ad targeting, separate keywords with whitespace 

          @attr name com:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link com.melrivik.android.games.gnwlite53.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Description: Refresh interval in seconds. 

          @attr name com:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
    };
    public static final class xml {
        public static final int widget=0x7f050000;
    }
}
