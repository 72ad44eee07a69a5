/*
 * Stores communication settings, label-writing settings and many single tag parameters in Android
 * SharedPreferences through static get/set pairs, so any screen holding a Context can read what
 * another screen saved. The communication values share the preferences file named by
 * WEB_COMM_PARAM. The label values share the file named by LABEL_SET_PARAMS. Each _et or _sp value
 * sits alone in a file named by its key with epc_ in front. Every setter writes with apply(), and
 * every getter returns a fixed default when its key is absent: an empty string, 0, or 1 for the
 * protocol type. getDNB_COMM_MODEL also switches the infrared port through IRDAUtil and shows a
 * toast.
 */
package com.evtevia.pda.business.transformerCalibrator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hardware.util.IRDAUtil;

/**
 * des:保存web服务通信参数
 */
public class WebCommParamUtil {

    /**
     * The first constant names the preferences file and the rest are key names inside it; saved
     * data is found only by these exact strings, so renaming one hides values already stored on
     * devices. The lower group holds the same text that the _et and _sp methods below write as
     * literals for their keys.
     */
    private static final String WEB_COMM_PARAM = "webCommParam",
            COMM_IP = "comm_ip",
            COMM_BYIP = "comm_bip",
            COMM_PORT = "comm_port",
            COMM_BPORT = "comm_bport",
            COMM_APN = "comm_apn",
            COMM_TU = "comm_tcp_udp",
            COMM_MODEL = "comm_model",
            COMM_LINE = "comm_line",
            COMM_CMNET_NAME = "comm_cmnet_name",
            COMM_CMNET_PAWD = "comm_cmnet_pwd",
            CYCLE_HEART = "heart_time",
            COMM_YYS_TYPE = "comm_yys_type",//运营商类型
            COMM_PROTOCOL_TYPE = "comm_protocol_type",//通信规约类型
            COMM_WLZS_TYPE = "comm_wlzs_type",//网络制式
            COMM_TRAN_STYLE = "comm_tran_style",//透传/非透传
            DNB_COMM_MODEL = "dnbCommModel",//电能表通信模式

            PPPY_ET = "pppy_et",
            PPPY_ET2 = "pppy_et2",
            PCZQ_ET = "pczq_et",
            PCZQ_ET2 = "pczq_et2",
            PY_ET = "py_et",
            PY_ET2 = "py_et2",
            PPCD_ET = "ppcd_et",
            PPCD_ET2 = "ppcd_et2",
            PPSJ_ET = "ppsj_et",
            PPSJ_ET2 = "ppsj_et2",
            CD_ET = "cd_et",
            CD_ET2 = "cd_et2",
            MM_ET = "mm_et",
            MM_ET2 = "mm_et2",
            TIDLENTH_ET = "tidlenth_et",
            TIDLENTH_ET2 = "tidlenth_et2",
            LX_SP = "lx_sp",
            LX_SP2 = "lx_sp2",
            PCMS_SP = "pcms_sp",
            PCMS_SP2 = "pcms_sp2",
            AQBS_DATA_SP = "aqbs_data_sp",
            AQBS_DATA_SP2 = "aqbs_data_sp2",
            XZBZ_SP = "xzbz_sp",
            XZBZ_SP2 = "xzbz_sp2",
            SJQ_SP = "sjq_sp",
            SJQ_SP2 = "sjq_sp2",
            BQQY_SP = "bqqy_sp",
            BQQY_SP2 = "bqqy_sp2";

    /**
     * Returns the saved address text, or an empty string on a device where setCOMM_IP has never
     * run; it reads the same webCommParam file that setCOMM_IP writes.
     */
    public static String getCOMM_IP(Context context) {
        // MODE_PRIVATE limits the file to this app's user id, and the platform caches one instance
        // per file name, so opening it on every call does not reread the disk each time.
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        // The contains() test makes the missing-key result explicit; when the key exists the
        // default passed to getString is never used.
        if (preferences.contains(COMM_IP)) {
            // Only a String is ever written under COMM_IP in this class; a value of another type
            // under this key would make getString throw ClassCastException.
            return preferences.getString(COMM_IP, "");
        }

        return "";
    }

    /**
     * Saves the value in its own file epc_pppy_et under key pppy_et; getpppy_et must use the same
     * file name and key or it will not find the value.
     */
    public static void setpppy_et(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_pppy_et", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Text is stored as given, with no check; passing null removes the key, so the getter then
        // returns an empty string.
        editor.putString("pppy_et", value);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after in this process already sees the new value; a failed disk
        // write is not reported to the caller.
        editor.apply();
    }

    /**
     * Reads back what setpppy_et saved, or an empty string if nothing has been saved yet.
     */
    public static String getpppy_et(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_pppy_et", Context.MODE_PRIVATE);
        if (preferences.contains("pppy_et")) {
            return preferences.getString("pppy_et", "");
        }
        return "";
    }

    /**
     * Uses a separate file, epc_pppy_et2, so this value and the one from setpppy_et never
     * overwrite each other.
     */
    public static void setpppy_et2(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_pppy_et2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pppy_et2", value);
        editor.apply();
    }

    /**
     * Returns only what setpppy_et2 wrote; setpppy_et does not affect it.
     */
    public static String getpppy_et2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_pppy_et2", Context.MODE_PRIVATE);
        if (preferences.contains("pppy_et2")) {
            return preferences.getString("pppy_et2", "");
        }
        return "";
    }

    /**
     * Stores under epc_pczq_et2, apart from epc_pczq_et, so saving one leaves the other as it was.
     */
    public static void setpczq_et2(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_pczq_et2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pczq_et2", value);
        editor.apply();
    }

    /**
     * An empty string means either that nothing was saved or that an empty string was saved;
     * callers cannot tell which.
     */
    public static String getpczq_et2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_pczq_et2", Context.MODE_PRIVATE);
        if (preferences.contains("pczq_et2")) {
            return preferences.getString("pczq_et2", "");
        }
        return "";
    }

    /**
     * Writes key pczq_et in file epc_pczq_et with apply(), like the other single-value setters.
     */
    public static void setpczq_et(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_pczq_et", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pczq_et", value);
        editor.apply();
    }

    /**
     * Counterpart of setpczq_et; it reads the same file and key.
     */
    public static String getpczq_et(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_pczq_et", Context.MODE_PRIVATE);
        if (preferences.contains("pczq_et")) {
            return preferences.getString("pczq_et", "");
        }
        return "";
    }

    /**
     * The file name epc_py_et and the key py_et are spelled here and again in getpy_et, so both
     * places must change together.
     */
    public static void setpy_et(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_py_et", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("py_et", value);
        editor.apply();
    }

    /**
     * Missing key yields an empty string, never null.
     */
    public static String getpy_et(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_py_et", Context.MODE_PRIVATE);
        if (preferences.contains("py_et")) {
            return preferences.getString("py_et", "");
        }
        return "";
    }

    /**
     * Stores the second py value in its own file, epc_py_et2.
     */
    public static void setpy_et2(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_py_et2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("py_et2", value);
        editor.apply();
    }

    /**
     * Reads epc_py_et2; an empty string when unset.
     */
    public static String getpy_et2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_py_et2", Context.MODE_PRIVATE);
        if (preferences.contains("py_et2")) {
            return preferences.getString("py_et2", "");
        }
        return "";
    }

    /**
     * Saves under ppcd_et in file epc_ppcd_et; no trimming or format check is done.
     */
    public static void setppcd_et(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_ppcd_et", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ppcd_et", value);
        editor.apply();
    }

    /**
     * Returns the text from setppcd_et exactly as it was stored.
     */
    public static String getppcd_et(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_ppcd_et", Context.MODE_PRIVATE);
        if (preferences.contains("ppcd_et")) {
            return preferences.getString("ppcd_et", "");
        }
        return "";
    }

    /**
     * Separate file epc_ppcd_et2, so this value is independent of ppcd_et.
     */
    public static void setppcd_et2(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_ppcd_et2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ppcd_et2", value);
        editor.apply();
    }

    /**
     * An empty string when setppcd_et2 has never run or was given null.
     */
    public static String getppcd_et2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_ppcd_et2", Context.MODE_PRIVATE);
        if (preferences.contains("ppcd_et2")) {
            return preferences.getString("ppcd_et2", "");
        }
        return "";
    }

    /**
     * Writes ppsj_et to epc_ppsj_et; the disk write happens asynchronously through apply().
     */
    public static void setppsj_et(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_ppsj_et", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ppsj_et", value);
        editor.apply();
    }

    /**
     * Reads the value from setppsj_et, defaulting to an empty string.
     */
    public static String getppsj_et(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_ppsj_et", Context.MODE_PRIVATE);
        if (preferences.contains("ppsj_et")) {
            return preferences.getString("ppsj_et", "");
        }
        return "";
    }

    /**
     * The second ppsj value lives in epc_ppsj_et2.
     */
    public static void setppsj_et2(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_ppsj_et2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ppsj_et2", value);
        editor.apply();
    }

    /**
     * Pairs with setppsj_et2 on the same file and key.
     */
    public static String getppsj_et2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_ppsj_et2", Context.MODE_PRIVATE);
        if (preferences.contains("ppsj_et2")) {
            return preferences.getString("ppsj_et2", "");
        }
        return "";
    }

    /**
     * Stores the cd value as text, so any number is kept as entered and callers parse it
     * themselves.
     */
    public static void setcd_et(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_cd_et", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("cd_et", value);
        editor.apply();
    }

    /**
     * Returns the stored text, or an empty string, which a caller parsing a number must handle.
     */
    public static String getcd_et(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_cd_et", Context.MODE_PRIVATE);
        if (preferences.contains("cd_et")) {
            return preferences.getString("cd_et", "");
        }
        return "";
    }

    /**
     * Uses file epc_cd_et2, separate from epc_cd_et.
     */
    public static void setcd_et2(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_cd_et2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("cd_et2", value);
        editor.apply();
    }

    /**
     * Reads back only what setcd_et2 wrote.
     */
    public static String getcd_et2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_cd_et2", Context.MODE_PRIVATE);
        if (preferences.contains("cd_et2")) {
            return preferences.getString("cd_et2", "");
        }
        return "";
    }

    /**
     * Saves mm_et in its own file epc_mm_et under MODE_PRIVATE.
     */
    public static void setmm_et(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_mm_et", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("mm_et", value);
        editor.apply();
    }

    /**
     * An empty string when nothing is saved, same as the other text getters.
     */
    public static String getmm_et(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_mm_et", Context.MODE_PRIVATE);
        if (preferences.contains("mm_et")) {
            return preferences.getString("mm_et", "");
        }
        return "";
    }

    /**
     * Keeps the second mm value apart in epc_mm_et2.
     */
    public static void setmm_et2(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_mm_et2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("mm_et2", value);
        editor.apply();
    }

    /**
     * Counterpart of setmm_et2.
     */
    public static String getmm_et2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_mm_et2", Context.MODE_PRIVATE);
        if (preferences.contains("mm_et2")) {
            return preferences.getString("mm_et2", "");
        }
        return "";
    }

    /**
     * Stores tidlenth_et as text in epc_tidlenth_et; no numeric check is made here.
     */
    public static void settidlenth_et(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_tidlenth_et", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tidlenth_et", value);
        editor.apply();
    }

    /**
     * Returns the text as stored; a caller converting it to a number gets an empty string when it
     * is unset.
     */
    public static String gettidlenth_et(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_tidlenth_et", Context.MODE_PRIVATE);
        if (preferences.contains("tidlenth_et")) {
            return preferences.getString("tidlenth_et", "");
        }
        return "";
    }

    /**
     * Separate file epc_tidlenth_et2 for the second value.
     */
    public static void settidlenth_et2(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_tidlenth_et2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tidlenth_et2", value);
        editor.apply();
    }

    /**
     * Reads what settidlenth_et2 saved.
     */
    public static String gettidlenth_et2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_tidlenth_et2", Context.MODE_PRIVATE);
        if (preferences.contains("tidlenth_et2")) {
            return preferences.getString("tidlenth_et2", "");
        }
        return "";
    }

    /**
     * Unlike the _et values, _sp values are stored as ints; the key lx_sp lives alone in file
     * epc_lx_sp.
     */
    public static void setlx_sp(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_lx_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Reading this key with getString instead of getInt would throw ClassCastException, so
        // setter and getter must keep the int type.
        editor.putInt("lx_sp", value);
        editor.apply();
    }

    /**
     * Returns 0 both for a saved 0 and for a key never saved, so callers cannot tell the two
     * apart.
     */
    public static int getlx_sp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_lx_sp", Context.MODE_PRIVATE);
        if (preferences.contains("lx_sp")) {
            return preferences.getInt("lx_sp", 0);
        }
        return 0;
    }

    /**
     * The second lx value is kept in its own file, epc_lx_sp2.
     */
    public static void setlx_sp2(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_lx_sp2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("lx_sp2", value);
        editor.apply();
    }

    /**
     * 0 when setlx_sp2 has never run.
     */
    public static int getlx_sp2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_lx_sp2", Context.MODE_PRIVATE);
        if (preferences.contains("lx_sp2")) {
            return preferences.getInt("lx_sp2", 0);
        }
        return 0;
    }

    /**
     * Stores pcms_sp as an int in epc_pcms_sp; any int, including negatives, is kept unchanged.
     */
    public static void setpcms_sp(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_pcms_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("pcms_sp", value);
        editor.apply();
    }

    /**
     * Counterpart of setpcms_sp; defaults to 0.
     */
    public static int getpcms_sp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_pcms_sp", Context.MODE_PRIVATE);
        if (preferences.contains("pcms_sp")) {
            return preferences.getInt("pcms_sp", 0);
        }
        return 0;
    }

    /**
     * Separate file epc_pcms_sp2, independent of pcms_sp.
     */
    public static void setpcms_sp2(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_pcms_sp2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("pcms_sp2", value);
        editor.apply();
    }

    /**
     * Reads the int from setpcms_sp2, or 0.
     */
    public static int getpcms_sp2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_pcms_sp2", Context.MODE_PRIVATE);
        if (preferences.contains("pcms_sp2")) {
            return preferences.getInt("pcms_sp2", 0);
        }
        return 0;
    }

    /**
     * Saves aqbs_data_sp as an int in epc_aqbs_data_sp.
     */
    public static void setaqbs_data_sp(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_aqbs_data_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("aqbs_data_sp", value);
        editor.apply();
    }

    /**
     * Returns 0 when unset, the same as a saved 0.
     */
    public static int getaqbs_data_sp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_aqbs_data_sp", Context.MODE_PRIVATE);
        if (preferences.contains("aqbs_data_sp")) {
            return preferences.getInt("aqbs_data_sp", 0);
        }
        return 0;
    }

    /**
     * The second value goes to epc_aqbs_data_sp2.
     */
    public static void setaqbs_data_sp2(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_aqbs_data_sp2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("aqbs_data_sp2", value);
        editor.apply();
    }

    /**
     * Pairs with setaqbs_data_sp2.
     */
    public static int getaqbs_data_sp2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_aqbs_data_sp2", Context.MODE_PRIVATE);
        if (preferences.contains("aqbs_data_sp2")) {
            return preferences.getInt("aqbs_data_sp2", 0);
        }
        return 0;
    }

    /**
     * Stores xzbz_sp as an int in its own file.
     */
    public static void setxzbz_sp(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_xzbz_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("xzbz_sp", value);
        editor.apply();
    }

    /**
     * A missing key gives 0.
     */
    public static int getxzbz_sp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_xzbz_sp", Context.MODE_PRIVATE);
        if (preferences.contains("xzbz_sp")) {
            return preferences.getInt("xzbz_sp", 0);
        }
        return 0;
    }

    /**
     * Kept apart from xzbz_sp in file epc_xzbz_sp2.
     */
    public static void setxzbz_sp2(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_xzbz_sp2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("xzbz_sp2", value);
        editor.apply();
    }

    /**
     * Reads what setxzbz_sp2 saved, or 0.
     */
    public static int getxzbz_sp2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_xzbz_sp2", Context.MODE_PRIVATE);
        if (preferences.contains("xzbz_sp2")) {
            return preferences.getInt("xzbz_sp2", 0);
        }
        return 0;
    }

    /**
     * Saves sjq_sp as an int in epc_sjq_sp.
     */
    public static void setsjq_sp(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_sjq_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("sjq_sp", value);
        editor.apply();
    }

    /**
     * Counterpart of setsjq_sp; defaults to 0.
     */
    public static int getsjq_sp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_sjq_sp", Context.MODE_PRIVATE);
        if (preferences.contains("sjq_sp")) {
            return preferences.getInt("sjq_sp", 0);
        }
        return 0;
    }

    /**
     * The second sjq value is stored in epc_sjq_sp2.
     */
    public static void setsjq_sp2(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_sjq_sp2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("sjq_sp2", value);
        editor.apply();
    }

    /**
     * Reads epc_sjq_sp2, or 0.
     */
    public static int getsjq_sp2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_sjq_sp2", Context.MODE_PRIVATE);
        if (preferences.contains("sjq_sp2")) {
            return preferences.getInt("sjq_sp2", 0);
        }
        return 0;
    }

    /**
     * Stores bqqy_sp as an int in its own file.
     */
    public static void setbqqy_sp(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_bqqy_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("bqqy_sp", value);
        editor.apply();
    }

    /**
     * 0 when nothing has been saved.
     */
    public static int getbqqy_sp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_bqqy_sp", Context.MODE_PRIVATE);
        if (preferences.contains("bqqy_sp")) {
            return preferences.getInt("bqqy_sp", 0);
        }
        return 0;
    }

    /**
     * Separate file epc_bqqy_sp2.
     */
    public static void setbqqy_sp2(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("epc_bqqy_sp2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("bqqy_sp2", value);
        editor.apply();
    }

    /**
     * Pairs with setbqqy_sp2; defaults to 0.
     */
    public static int getbqqy_sp2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("epc_bqqy_sp2", Context.MODE_PRIVATE);
        if (preferences.contains("bqqy_sp2")) {
            return preferences.getInt("bqqy_sp2", 0);
        }
        return 0;
    }

    /**
     * Writes to the shared webCommParam file that getCOMM_IP and the other COMM_ getters read, so
     * one open instance serves them all.
     */
    public static void setCOMM_IP(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(COMM_IP, value);
        editor.apply();
    }

    /**
     * Reads the COMM_BYIP key as text, or an empty string when it is unset.
     */
    public static String getCOMM_BYIP(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(COMM_BYIP)) {
            return preferences.getString(COMM_BYIP, "");
        }

        return "";
    }

    /**
     * Stores the text unchanged; the address format is not checked.
     */
    public static void setCOMM_BYIP(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(COMM_BYIP, value);
        editor.apply();
    }

    /**
     * The port is kept as text, so callers must parse it and handle an empty string when it is
     * unset.
     */
    public static String getCOMM_PORT(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(COMM_PORT)) {
            return preferences.getString(COMM_PORT, "");
        }

        return "";
    }

    /**
     * Stores the port string as given; no range check is made.
     */
    public static void setCOMM_PORT(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(COMM_PORT, value);
        editor.apply();
    }

    /**
     * Reads COMM_BPORT as text, defaulting to an empty string.
     */
    public static String getCOMM_BPORT(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(COMM_BPORT)) {
            return preferences.getString(COMM_BPORT, "");
        }

        return "";
    }

    /**
     * Writes COMM_BPORT into webCommParam.
     */
    public static void setCOMM_BPORT(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(COMM_BPORT, value);
        editor.apply();
    }

    /**
     * Returns the saved APN text, or an empty string.
     */
    public static String getCOMM_APN(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(COMM_APN)) {
            return preferences.getString(COMM_APN, "");
        }

        return "";
    }

    /**
     * Stores the APN string in the shared communication file.
     */
    public static void setCOMM_APN(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(COMM_APN, value);
        editor.apply();
    }

    /**
     * The heartbeat period is stored as text, not as a number, so a caller must parse it and
     * handle an empty string.
     */
    public static String getCYCLE_HEART(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(CYCLE_HEART)) {
            return preferences.getString(CYCLE_HEART, "");
        }

        return "";
    }

    /**
     * Saves the heartbeat text under key heart_time.
     */
    public static void setCYCLE_HEART(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(CYCLE_HEART, value);
        editor.apply();
    }

    /**
     * COMM_TU is an int choice; 0 is returned when it was never set.
     */
    public static int getCOMM_TU(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(COMM_TU)) {
            return preferences.getInt(COMM_TU, 0);
        }
        return 0;
    }

    /**
     * Writes COMM_TU as an int; reading it as a String elsewhere would throw ClassCastException.
     */
    public static void setCOMM_TU(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(COMM_TU, value);
        editor.apply();
    }

    /**
     * Returns the stored int for COMM_MODEL, or 0.
     */
    public static int getCOMM_MODEL(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(COMM_MODEL)) {
            return preferences.getInt(COMM_MODEL, 0);
        }
        return 0;
    }

    /**
     * Stores the COMM_MODEL int in webCommParam.
     */
    public static void setCOMM_MODEL(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(COMM_MODEL, value);
        editor.apply();
    }

    /**
     * Returns the stored int for COMM_LINE, or 0.
     */
    public static int getCOMM_LINE(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(COMM_LINE)) {
            return preferences.getInt(COMM_LINE, 0);
        }
        return 0;
    }

    /**
     * Stores the COMM_LINE int.
     */
    public static void setCOMM_LINE(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(COMM_LINE, value);
        editor.apply();
    }

    /**
     * Reads the CMNET name text, or an empty string.
     */
    public static String getCOMM_CMNET_NAME(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(COMM_CMNET_NAME)) {
            return preferences.getString(COMM_CMNET_NAME, "");
        }
        return "";
    }

    /**
     * Saves the name text unchanged.
     */
    public static void setCOMM_CMNET_NAME(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(COMM_CMNET_NAME, value);
        editor.apply();
    }

    /**
     * The constant is named COMM_CMNET_PAWD while the method says PWD; both refer to the stored
     * key comm_cmnet_pwd.
     */
    public static String getCOMM_CMNET_PWD(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(COMM_CMNET_PAWD)) {
            return preferences.getString(COMM_CMNET_PAWD, "");
        }
        return "";
    }

    /**
     * Writes the password text under that same key with apply().
     */
    public static void setCOMM_CMNET_PWD(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(COMM_CMNET_PAWD, value);
        editor.apply();
    }

    /**
     * 获取运营商类型
     *
     * @param context
     * @return
     */
    public static int getCOMM_YYS_TYPE(Context context) {
        // Returns 0 when nothing is stored, which callers see the same as a stored 0.
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(COMM_YYS_TYPE)) {
            return preferences.getInt(COMM_YYS_TYPE, 0);
        }
        return 0;
    }

    /**
     * Stores the operator type as an int.
     */
    public static void setCOMM_YYS_TYPE(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(COMM_YYS_TYPE, value);
        editor.apply();
    }

    /**
     * 获取通信规约类型
     *
     * @param context
     * @return
     */
    public static int getCOMM_PROTOCOL_TYPE(Context context) {
        // This getter's default is 1, not 0, so a device where nothing is saved reads as protocol
        // type 1.
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(COMM_PROTOCOL_TYPE)) {
            // When the key exists its stored value is returned and the default 1 given to getInt
            // is unused; the return 1 below is what an unset device gets.
            return preferences.getInt(COMM_PROTOCOL_TYPE, 1);
        }
        return 1;
    }

    /**
     * Saves the protocol type; a later read returns this value instead of the default 1.
     */
    public static void setCOMM_PROTOCOL_TYPE(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(COMM_PROTOCOL_TYPE, value);
        editor.apply();
    }

    /**
     * 获取网络类型
     *
     * @param context
     * @return
     */
    public static int getCOMM_WLZS_TYPE(Context context) {
        // Defaults to 0 when the network type was never saved.
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(COMM_WLZS_TYPE)) {
            return preferences.getInt(COMM_WLZS_TYPE, 0);
        }
        return 0;
    }

    /**
     * Stores the network type as an int.
     */
    public static void setCOMM_WLZS_TYPE(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(COMM_WLZS_TYPE, value);
        editor.apply();
    }

    /**
     * 获取透传、非透传方式
     *
     * @param context
     * @return
     */
    public static int getCOMM_TRAN_STYLE(Context context) {
        // Defaults to 0 when the transfer style was never saved.
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(COMM_TRAN_STYLE)) {
            return preferences.getInt(COMM_TRAN_STYLE, 0);
        }
        return 0;
    }

    /**
     * Stores the transfer style as an int.
     */
    public static void setCOMM_TRAN_STYLE(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(COMM_TRAN_STYLE, value);
        editor.apply();
    }

    /**
     * 获取电能表通信模式，并据此开关红外；模式为2时关闭红外并返回0
     *
     * @param context
     * @return
     */
    public static int getDNB_COMM_MODEL(Context context) {
        // Unlike the other getters, this one acts on every call: it may switch infrared through
        // the IRDAUtil singleton and it always shows a toast, so reading the mode also changes
        // hardware state. Example: stored 2 turns infrared off and returns 0; stored 1 turns it on
        // and returns 1; no stored value leaves infrared as it was and returns 0.
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        if (preferences.contains(DNB_COMM_MODEL)) {
            // A stored 2 is reported as 0, so from the return value alone a caller cannot tell 2
            // from a stored 0 or from no value.
            if (preferences.getInt(DNB_COMM_MODEL, 0) == 2) {
                IRDAUtil.getInstance().setIRDA(false);
                // Each of the three branches shows its own fixed toast text through the caller's
                // Context.
                ToastUtils.showToast(context, "模式0-0");
                return 0;
            }
            // Every stored value except 2, including 0 and negative numbers, turns infrared on.
            IRDAUtil.getInstance().setIRDA(true);
            ToastUtils.showToast(context, "模式0-1");
            // The key is read a second time; it gives the value tested above unless another thread
            // wrote a new one in between.
            return preferences.getInt(DNB_COMM_MODEL, 0);
        } else {
            // With no saved mode, infrared is left in whatever state it was in.
            ToastUtils.showToast(context, "模式0-2");
            return 0;
        }
    }

    /**
     * Only stores the mode; infrared is switched later, when getDNB_COMM_MODEL next runs.
     */
    public static void setDNB_COMM_MODEL(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(WEB_COMM_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(DNB_COMM_MODEL, value);
        editor.apply();
    }

    //******************************标签写入参数***************************************//
    private static final String
            LABEL_SET_PARAMS = "label_set_params",
            //通用标签
            LABEL_WRITE_AQBS = "label_write_aqbs",
            LABEL_WRITE_SJQ = "label_write_sjq",
            LABEL_WRITE_PY = "label_write_py",
            LABEL_WRITE_LENGTH = "label_write_length",
            LABEL_WRITE_PAWD = "label_write_pwd",
            LABEL_WRITE_DATA = "label_write_data",
            //国标
            LABEL_GB_WRITE_AQBS = "label_gb_write_aqbs",
            LABEL_GB_WRITE_SJQ = "label_gb_write_sjq",
            LABEL_GB_WRITE_PY = "label_gb_write_py",
            LABEL_GB_WRITE_LENGTH = "label_gb_write_length",
            LABEL_GB_WRITE_PAWD = "label_gb_write_pwd",
            LABEL_GB_WRITE_DATA = "label_gb_write_data";

    /**
     * General label values are stored in the label_set_params file, which they share with the GB
     * values; only the key tells them apart.
     */
    public static void setLabelWriteAqbs(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LABEL_WRITE_AQBS, value);
        editor.apply();
    }

    /**
     * Returns the general aqbs int, or 0 when unset.
     */
    public static int getLabelWriteAqbs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        if (preferences.contains(LABEL_WRITE_AQBS)) {
            return preferences.getInt(LABEL_WRITE_AQBS, 0);
        }
        return 0;
    }

    /**
     * Stores the general sjq choice as an int.
     */
    public static void setLabelWriteSjq(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LABEL_WRITE_SJQ, value);
        editor.apply();
    }

    /**
     * 0 when the general sjq value was never saved.
     */
    public static int getLabelWriteSjq(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        if (preferences.contains(LABEL_WRITE_SJQ)) {
            return preferences.getInt(LABEL_WRITE_SJQ, 0);
        }
        return 0;
    }

    /**
     * The offset is kept as text, so callers parse it themselves.
     */
    public static void setLabelWritePy(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LABEL_WRITE_PY, value);
        editor.apply();
    }

    /**
     * An empty string when no general offset is saved.
     */
    public static String getLabelWritePy(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        if (preferences.contains(LABEL_WRITE_PY)) {
            return preferences.getString(LABEL_WRITE_PY, "");
        }
        return "";
    }

    /**
     * The length is stored as text as well, not as an int.
     */
    public static void setLabelWriteLength(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LABEL_WRITE_LENGTH, value);
        editor.apply();
    }

    /**
     * Returns the length text, or an empty string that a caller parsing a number must handle.
     */
    public static String getLabelWriteLength(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        if (preferences.contains(LABEL_WRITE_LENGTH)) {
            return preferences.getString(LABEL_WRITE_LENGTH, "");
        }
        return "";
    }

    /**
     * Saves the password text under key label_write_pwd.
     */
    public static void setLabelWritePwd(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LABEL_WRITE_PAWD, value);
        editor.apply();
    }

    /**
     * Reads the general password text, or an empty string.
     */
    public static String getLabelWritePwd(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        if (preferences.contains(LABEL_WRITE_PAWD)) {
            return preferences.getString(LABEL_WRITE_PAWD, "");
        }
        return "";
    }

    /**
     * Stores the data text exactly as given.
     */
    public static void setLabelWriteData(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LABEL_WRITE_DATA, value);
        editor.apply();
    }

    /**
     * Returns the general data text, or an empty string.
     */
    public static String getLabelWriteData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        if (preferences.contains(LABEL_WRITE_DATA)) {
            return preferences.getString(LABEL_WRITE_DATA, "");
        }
        return "";
    }

    //国标

    public static void setLabelGBWriteAqbs(Context context, int value) {
        // GB values use label_gb_ keys in the same file, so general and GB settings sit side by
        // side and never overwrite each other.
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LABEL_GB_WRITE_AQBS, value);
        editor.apply();
    }

    /**
     * Returns the GB aqbs int, or 0.
     */
    public static int getLabelGBWriteAqbs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        if (preferences.contains(LABEL_GB_WRITE_AQBS)) {
            return preferences.getInt(LABEL_GB_WRITE_AQBS, 0);
        }
        return 0;
    }

    /**
     * Stores the GB sjq choice as an int.
     */
    public static void setLabelGBWriteSjq(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LABEL_GB_WRITE_SJQ, value);
        editor.apply();
    }

    /**
     * 0 when the GB sjq value was never saved.
     */
    public static int getLabelGBWriteSjq(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        if (preferences.contains(LABEL_GB_WRITE_SJQ)) {
            return preferences.getInt(LABEL_GB_WRITE_SJQ, 0);
        }
        return 0;
    }

    /**
     * GB offset, stored as text.
     */
    public static void setLabelGBWritePy(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LABEL_GB_WRITE_PY, value);
        editor.apply();
    }

    /**
     * An empty string when no GB offset is saved.
     */
    public static String getLabelGBWritePy(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        if (preferences.contains(LABEL_GB_WRITE_PY)) {
            return preferences.getString(LABEL_GB_WRITE_PY, "");
        }
        return "";
    }

    /**
     * GB length, stored as text.
     */
    public static void setLabelGBWriteLength(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LABEL_GB_WRITE_LENGTH, value);
        editor.apply();
    }

    /**
     * Returns the GB length text, or an empty string.
     */
    public static String getLabelGBWriteLength(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        if (preferences.contains(LABEL_GB_WRITE_LENGTH)) {
            return preferences.getString(LABEL_GB_WRITE_LENGTH, "");
        }
        return "";
    }

    /**
     * Saves the GB password text under label_gb_write_pwd.
     */
    public static void setLabelGBWritePwd(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LABEL_GB_WRITE_PAWD, value);
        editor.apply();
    }

    /**
     * Reads the GB password text, or an empty string.
     */
    public static String getLabelGBWritePwd(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        if (preferences.contains(LABEL_GB_WRITE_PAWD)) {
            return preferences.getString(LABEL_GB_WRITE_PAWD, "");
        }
        return "";
    }

    /**
     * Stores the GB data text as given.
     */
    public static void setLabelGBWriteData(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LABEL_GB_WRITE_DATA, value);
        editor.apply();
    }

    /**
     * Returns the GB data text, or an empty string when none is saved.
     */
    public static String getLabelGBWriteData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LABEL_SET_PARAMS, Context.MODE_PRIVATE);
        if (preferences.contains(LABEL_GB_WRITE_DATA)) {
            return preferences.getString(LABEL_GB_WRITE_DATA, "");
        }
        return "";
    }
}
