/*
 * Holds the relative endpoint paths and base hosts that network calls combine; the paths are
 * constants while the hosts are mutable statics.
 */
package com.netease.nim.uikit.an_yihuxibridge;

public class ApiService {
    public static final String selectAllContact = "/API/V2.1/selectAllContact";//所有联系人
    public static final String getFriendsDoctors = "/phms/acc/friends/doctors";
    public static final String selectUserInfoByUsername = "/phms/acc/patient/info/id";
    public static final String selectDoctorInfoByUsername = "/phms/acc/doctor/info/id";
    public static final String updateInfo = "/phms/acc/patient/update";

    public static String apiurl = "https://api.service.example";
    public static String fileurl = "https://203.0.113.10:8181";//正式
    public static String testfileurl = "https://172.16.100.4:8783";//测试

    /**
     * startUrl copies apiurl once, at class initialisation, so a later change to apiurl does not
     * update it.
     */
    public  static String startUrl = apiurl;


}
