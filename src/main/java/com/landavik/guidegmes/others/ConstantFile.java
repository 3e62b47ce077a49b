/*
 * Collects shared string names and numeric defaults as public static fields, none of them final.
 * The first declaration holds the base names under the existing section comments. The second
 * derives a "str"-prefixed twin for many of those names. The four int fields all start at 2.
 * Because nothing is final, any code may reassign these values at run time, and every later reader
 * in the process sees the change.
 */
package com.landavik.guidegmes.others;

/**
 * Every member is static, so callers read each value through the class name and share one copy of
 * it; there is no instance state.
 */
public class ConstantFile {

    /**
     * Some names share a value: var_rateIcon and var_guideIcon are both "icon". The Ad__ names
     * join two literals, so Constant_Ad__1 is "Ad__1__Interstitial" and Constant_Ad__xBanner is
     * "Ad__X__Banner". The second declaration below prepends "str" to a base name, so
     * string_adsCounter is "strClicksTo_showAd". This works because Java runs static initializers
     * in textual order, so each base name is set before its twin is built. A later reassignment of
     * a base name does not update its "str" twin, which was computed once when the class was
     * initialized.
     */
    public static String
            //=============for reading and writing to shared========//
            shared_pref_file_name = "GfxSharedFile",
            //====================== for ads ======================//
            trueeValue= "yes",
            var_exitArray = "Exit",
            var_rateArray = "MoreApps",
            var_rateIcon = "icon",
            var_rateName ="name",
            var_rateStars = "stars",
            var_ratepackage = "package",
            var_videoArray ="VideosList",
            var_videoImage ="vImage",
            var_videoLink = "vLink",
            var_videoTitle = "vTitle",
            var_guideArray = "GuideContent",
            var_guideTitle = "title",
            var_guideText  = "text1",
            var_guideText2 = "text2",
            var_guideText3 = "text3",
            var_guideText4 = "text4",
            var_guideText5 = "text5",
            var_guideText6 = "text6",
            var_guideText7 = "text7",
            var_guideText8 = "text8",
            var_guideIcon  = "icon",
            var_guideImage = "image",
            var_guideImage2= "image2",
            var_guideImage3= "image3",
            var_guideImage4= "image4",
            var_guideImage5= "image5",
            var_guideImage6= "image6",
            var_guideImage7= "image7",
            var_guideImage8= "image8",
            Constant_active_AdsNetwork = "Active_Ad_network",
            var_controllArray = "Json_Data",
            Constant_livePackageName = "Active_PackageName",

            Constant_json_check        = "Json_Checker",
            // Name File
            Constant_adsCounter        = "ClicksTo_showAd",
            Constant_adsCounterOnBack   = "OnBack_ClicksTo_showAd",

            // Enable
            Constant_enableInterstital = "Enable_interstitial",
            Constant_enableBanner = "Enable_banner",
            Constant_enableNative = "Enable_native",

            // IDS
            Constant_admob_interstitial_id = "Admob_interstitial",
            Constant_admob_banner_id = "Admob_banner",
            Constant_admob_native    = "Admob_native",

            adAdmob = "admob",
            adFacebook = "facebook",
            adUnity = "unity",
            Constant_facebook_interstitial_id = "Facebook_interstitial",
            Constant_facebook_banner_id = "Facebook_banner",
            Constant_facebook_native_id = "Facebook_native",
            Constant_unity_id = "Unity_id",
            Constant_unity_banner_placement = "Unity_banner_Placement",
            Constant_unity_inter_placement = "Unity_interstitial_Placement",
            Constant_newAppTitle = "NewApp_title",
            Constant_newAppMessage = "NewApp_message",
            Constant_newAppPackage = "NewApp_package",
            Constant_suspendApp = "App_suspended",

            //====================== variables for reading data ======================//
            string_json_check           = "strJson_Checker",
            // Slider
            Constant_slider_1 = "Image__1",
            Constant_slider_2 = "Image__2",
            Constant_slider_3 = "Image__3",
            Constant_slider_4 = "Image__4",
            Constant_slider_5 = "Image__5",
            Constant_slider_6 = "Image__6",
            Constant_slider_7 = "Image__7",
            Constant_slider_8 = "Image__8",
            Constant_gdprActivate = "Gdpr_activate",
            Constant_gdprId = "Gdpr_id",
            Constant_slider_9 = "Image__9",
            Constant_slider_10 = "Image__10",
            Constant_slider_11 = "Image__11",
            Constant_slider_12 = "Image__12",
            Constant_slider_13 = "Image__13",
            Constant_slider_14 = "Image__14",
            Constant_slider_15 = "Image__15",
            Constant_slider_16 = "Image__16",

            // Ad__
            Constant_Ad__1 = "Ad__1"+"__Interstitial",
            Constant_Ad__2 = "Ad__2"+"__Interstitial",
            Constant_Ad__3 = "Ad__3"+"__Interstitial",
            Constant_Ad__xBanner = "Ad__X"+"__Banner",
            Constant_Ad__xNative = "Ad__X"+"__Native";

            // String
    public static String
            string_adsCounter           = "str"+Constant_adsCounter,
            string_adsCounterOnBack     = "str"+Constant_adsCounterOnBack,
            string_enableInterstital    = "str"+Constant_enableInterstital,
            string_enableBanner         = "str"+Constant_enableBanner,
            string_enableNative         = "str"+Constant_enableNative,
            string_admob_interstitial_id = "str"+Constant_admob_interstitial_id,
            string_admob_banner_id = "str"+Constant_admob_banner_id,
            string_admob_native = "str"+Constant_admob_native,

            string_facebook_interstitial_id = "str"+Constant_facebook_interstitial_id,
            string_facebook_banner_id = "str"+Constant_facebook_banner_id,
            string_facebook_native_id = "str"+Constant_facebook_native_id,
            string_unity_id = "str"+Constant_unity_id,
            string_unity_banner_placement = "str"+Constant_unity_banner_placement,
            string_unity_inter_placement = "str"+Constant_unity_inter_placement,
            string_active_AdsNetwork = "str"+Constant_active_AdsNetwork,
            string_livePackageName   = "str"+Constant_livePackageName,
            string_newAppTitle = "str"+Constant_newAppTitle,
            string_newAppMessage = "str"+Constant_newAppMessage,
            string_newAppPackage = "str"+Constant_newAppPackage,
            string_suspendApp   = "str"+Constant_suspendApp,
            string_slider_1 = "str"+Constant_slider_1,
            string_slider_2 = "str"+Constant_slider_2,
            string_slider_3 = "str"+Constant_slider_3,
            string_slider_4 = "str"+Constant_slider_4,
            string_slider_5 = "str"+Constant_slider_5,
            string_slider_6 = "str"+Constant_slider_6,
            string_slider_7 = "str"+Constant_slider_7,
            string_slider_8 = "str"+Constant_slider_8,
            string_gdprActivate = "str"+Constant_gdprActivate,
            string_gdprId = "str"+Constant_gdprId,
            string_slider_9 = "str"+Constant_slider_9,
            string_slider_10 = "str"+Constant_slider_10,
            string_slider_11 = "str"+Constant_slider_11,
            string_slider_12 = "str"+Constant_slider_12,
            string_slider_13 = "str"+Constant_slider_13,
            string_slider_14 = "str"+Constant_slider_14,
            string_slider_15 = "str"+Constant_slider_15,
            string_slider_16 = "str"+Constant_slider_16,
            string_Ad__1 = "str"+Constant_Ad__1,
            string_Ad__2 = "str"+Constant_Ad__2,
            string_Ad__3 = "str"+Constant_Ad__3,
            string_Ad__xBanner = "str"+Constant_Ad__xBanner,
            string_Ad__xNative = "str"+Constant_Ad__xNative;

    // ad display clicks..
    public static int back_clickNot = 2;
    /**
     * Starts at the same value, 2, as back_clickNot, but the two are separate fields, so
     * reassigning one leaves the other unchanged.
     */
    public static int back_clickNotx = 2;
    /**
     * The 2 is a plain field initializer, so it holds only until some code reassigns it, and it
     * comes back only when the class is loaded again.
     */
    public static int clickNot = 2;
    /**
     * Like clickNot, it starts at 2, and like every int here it may be set to zero or a negative
     * number, because this class checks no range.
     */
    public static int clickNotx = 2;

}
