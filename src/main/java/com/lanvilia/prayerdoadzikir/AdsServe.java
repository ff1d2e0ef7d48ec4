/*
 * Assembles two ad unit id strings, banner and interstisial, each from the first ten characters of
 * ca, a dash, a sixteen-character segment, a slash and three joined segments. Field initializers
 * build them once per instance, and the getters return them unchanged.
 */
package com.lanvilia.prayerdoadzikir;

public class AdsServe {
    private String ca = "ca-app-pub-[0-9]{16}~[0-9]{10}$";
    private String strip = "-";
    private String garing = "/";

    //banner
    private String b1        = "0000000000000000";
    private String b2_1      = "000";
    private String b2_2      = "000";
    private String b2_3      = "0000";
    private String banner    = ca.substring(0, 10) + strip + b1 + garing + b2_1+b2_2+b2_3;

    //interstisial
    private String i1 = "0000000000000000";
    private String i2_1 = "000";
    private String i2_2 = "000";
    private String i2_3 = "0000";
    private String interstisial = ca.substring(0, 10) + strip + i1 + garing + i2_1+i2_2+i2_3;


    public String getBanner() {
        return banner;
    }

    public String getInterstisial() {
        return interstisial;
    }
}
