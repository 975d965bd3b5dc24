/*
 * Groups flags, small integer codes, time and size limits, and a track-processing option string
 * shared across the app. All are compile-time constants, so their values are copied into the
 * classes that read them, and changing one requires recompiling those classes.
 */
package com.calletor.driver.Utils;

public final class Constants {

    public static final boolean DEBUG = true;

    public final static int REFRESH_UP_TIME = 18;
    public final static int RESTART_REAL_TIME_LOC = 17;

    public final static int UPDATE_PLAY_BUTTON = 16;
    public final static int ZERO_TIME_STAMP = 0;
    public final static int SHOW_TRACK_DETAIL = 6;
    public final static int POPUP_STOP_DIALOG = 7;
    /**
     * 8 * 3600 * 1000 = 28,800,000 ms, which is eight hours; the product fits in int before it is
     * widened to long.
     */
    public final static long EIGHT_HOUR_MILLIONS = 8 * 3600 * 1000;
    public final static int ENTITY_LIST = 14;
    public final static int HISTORY_TRACK = 15;
    public final static int FENCE_ALARM_PUSH = 11;
    public final static int IS_PROCESSED = 1;
    public final static double DISTANCE = 0.0001;
    /**
     * Comma-separated key=value pairs, each option switched on with 1.
     */
    public final static String PROCESS_OPTION = "need_denoise=1,need_vacuate=1,need_mapmatch=1";
    public static final int PAGE_SIZE = 5000;
    public static final int TIME_INTERVAL = 20;

    public static final int REAL_TIME_LOC = 13;
    public static final int START_LOC = 12;
    public static final int KEEP_ALIVE_INTERVAL = 30;
    public static final int SCREEN_BRIGHT_DEFAULT = 20;

    public static final int TEL_NO_LEN = 11;
    public static final int COUNT_DOWN = 59;
    public static final int AFTER_SECONDS_SEND = 3;

    public static final int EXIT = 8;

    public  static final int START_TRAVEL_SUCCESS = 5;
    public  static final int TRACE_START_SUCCESS = 4;
    public static final int ENABLE_SEND_CAPTCHA = 1;
    public static final int DISABLE_SEND_CAPTCHA = 2;

    public static final int TRAVEL_NOT_START = 9;
    public static final int TRAVEL_IS_STOPPING = 10;



    }
