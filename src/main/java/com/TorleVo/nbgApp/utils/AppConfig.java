/*
 * Holds app-wide settings as static fields. A few values can be changed (context, manager flag,
 * screen size and density), and other code sets and reads them through the accessors. The rest are
 * fixed build switches, storage paths and the key names used for shared-preference entries. Only
 * the external-storage paths are computed, and they are built once when the class is first loaded.
 * The mutable fields keep their Java defaults until a setter runs, so callers must set them before
 * reading.
 */
package com.TorleVo.nbgApp.utils;

import android.content.Context;
import android.os.Environment;

public class AppConfig {
    /**
     * Null until setContext is called; getContext returns whatever was last set.
     */
    private static Context context;
    public static final String TAG = "police.app";
    /**
     * Defaults to true until setIs_manager changes it.
     */
    private static boolean is_manager = true;
    private static String charset = "utf-8";

    public static boolean isIs_manager() {
        return is_manager;
    }

    public static void setIs_manager(boolean is_manager) {
        AppConfig.is_manager = is_manager;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppConfig.context = context;
    }

    public static String getCharset() {
        return charset;
    }

    /**
     * All three screen values stay 0 until their setters run, so any read before that returns 0.
     */
    private static float density;// 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
    private static int screenWidth;// 屏幕宽度（像素）
    private static int screenHeight;// 屏幕高度（像素）

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void setScreenWidth(int screenWidth) {
        AppConfig.screenWidth = screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void setScreenHeight(int screenHeight) {
        AppConfig.screenHeight = screenHeight;
    }

    public static float getDensity() {
        return density;
    }

    public static void setDensity(float density) {
        AppConfig.density = density;
    }
    // 更新app用到的参数
    private static String version = "1.0";

    public static String getVersion() {
        return version;
    }

    /********************************** 更改项 ********************************/
    /**
     * 是否是测试模式
     */
    private static final boolean isTest = false;
    /**
     * Returns the final switch boxed as a Boolean, so the value can change only by editing the
     * constant.
     */
    public static Boolean getIsTest() {
        return isTest;
    }
    /**
     * 数据库文件的名字
     */
    private static final String dbName = "portManage.db";
    //加载本地html资源
    private static final boolean localHtml = true;
    public static Boolean getLocalHtml() {
        return localHtml;
    }
    public static String getDbName() {
        return dbName;
    }
    private static final boolean isHY=true;
    public static boolean isIsHY() {
        return isHY;
    }

    /**
     * 心跳间隔时长
     */
    public static final int BEAT_HEART_INTERVAL = 2000;
    // ================================================================
    /*
        网络请求
     */
    public static final int HTTP_TIMEOUT = 15000; // 网络超时时间
    // ================================================================
    public static final String USER_IDENTITY = "user_identity";// 用户类别
    //缓存信息的键名
    public static final String CACHE_KEY_DATA_DEPART = "cache_key_data_depart";

    //app路径（需要sdk卡权限）
    public static final String EXTERNAL_ROOT = Environment
            .getExternalStorageDirectory().getAbsolutePath();
    /**
     * Built from EXTERNAL_ROOT when the class loads. For example, an external root of
     * /storage/emulated/0 gives /storage/emulated/0/face here and /storage/emulated/0/face/.temp
     * for the temp path.
     */
    public static final String APP_EXTERNAL_ROOT = EXTERNAL_ROOT + "/face";
    //缓存、临时路径
    public static final String APP_EXTERNAL_PATH_TEMP = APP_EXTERNAL_ROOT + "/.temp";
    //app名字
    public static final String APK_NAME = "App";
    /**
     * APK_NAME followed by this suffix gives App.apk.
     */
    public static final String APK_NAME_SUFFIX = ".apk";
    //共享首选项的各键值对键值
    public static final String USER_NAME = "user_name";                         // 用户名
    public static final String USER_PASS_WORD = "user_pass_word";               // 用户密码
    public static final String USER_ID = "user_id";                             // 用户ID
    public static final String STORAGE_ADDR = "storage_addr";                   // 物料存放地点
    public static final String LOGIN_AUTO = "login_auto";                       // 是否自动登陆
    public static final String LOGIN_REMEMBER = "login_remember";               // 是否记住密码
    /**
     * The server port, IP and full URL are stored under three separate keys.
     */
    public static final String BASE_POST_URL_PORT = "base_post_url_port";             // 服务器端口号
    public static final String BASE_POST_URL_IP = "base_post_url_ip";                 // 服务器ip地址
    public static final String BASE_POST_URL = "base_post_url";                       // 服务器url
    public static final String TASK_COMPLETE_NOTICE = "task_complete_notice";                       // 工作通知
    public static final String USER_OPEN_NOTICE = "user_open_notice";                       // 生产通知
    public static final String USER_AREA = "user_area";                       // 区属
    public static final String FIRST_NUM = "first_num";             // 未读工作通知-
    public static final String SECOND = "second";             // 未读生产通知-
    public static final String START_TIME = "start_time";                       // 开始时间
    public static final String END_TIME = "end_time";                       // 结束时间
    public static final String AREA = "area";                       // 辖区
    public static final String STREET = "street";                       // 街道
    public static final String WEB_PAGE = "web_page";                       // 网页url
    public static final String WEB_PAGE_SITE = "web_page_site";                       // 网页url
    public static final String WEB_PAGE_TROUBLE = "web_page_trouble";             // 网页url
    public static final String NEXT_USER_ID = "next_user_id";                       // 下一节点的真实用户id
    public static final String NEXT_USER_IDS = "next_user_ids";                       // 下一节点的给定的接收人们
    public static final String NEXT_USER_NAMES = "next_user_names";                       // 下一节点的给定的接收人们
    public static final String NAME = "name";                       // 用户的原始名字
    public static final String CHANNEL_NO = "channel_no";                       // 渠道号
   //GPS上传间隔
    static final String keyGpsUploadInterval = "gps_upload_interval";
    public static final String NOW_GROUP = "now_group";                       // 当前组
    public static final String LAST_GROUP = "last_group";                       // 上一组
    public static final String MEMBER_ID = "member_id";                       // 我的队员id
}
