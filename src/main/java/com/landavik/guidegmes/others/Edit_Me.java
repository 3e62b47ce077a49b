/*
 * Holds app-wide settings as mutable static fields: two "no" string flags, a 7000 delay value, a
 * Unity test switch and two web addresses.
 */
package com.landavik.guidegmes.others;

public class Edit_Me {

    public static String toast_notification = "no";
    public static String animation_snow = "no";

    public static int menu_screen_loading = 7000;

    public static boolean testAds_unity = false; // test unity ads

    public static String GdprPolicy ="https://www.guidesite.example/privacypolicy";

    public static String file_Link = "https://www.guidesite.example/tes2/tesps.json";

}
