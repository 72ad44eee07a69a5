/*
 * Keeps a lookup table that maps an app package name to the full class name of the activity that
 * starts it. A static block fills the table once, when the class is first initialized, and code
 * reads it through the public static field. A get for a package that is not listed returns null,
 * so callers must handle a missing entry.
 */
package com.evtevia.pda.sdk.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName LauncherClassName
 * @Description 记录一级子应用的入口类（若新增子应用，请在此处完成记录）
 */
public class LauncherClassName {

    /**
     * Public, static and not final, and HashMap is not synchronized, so any code can add or
     * replace entries. After loading it holds 15 keys from 16 puts.
     */
    public static Map<String, String> launcherMapTask = new HashMap<>();

    static {
        launcherMapTask.put("com.evtevia.pda.mdrh.task.bclrsc","com.evtevia.pda.mdrh.task.bclrsc.ui.MainActivity");
        // The key com.evtevia.pda.mdrh.task.myxz is put again below. HashMap keeps the later value,
        // so this entry's value is replaced when the class loads.
        launcherMapTask.put("com.evtevia.pda.mdrh.task.myxz","com.evtevia.pda.mdrh.task.concentratorkeyinstall.ui.ac.MainActivity");
        // Values are stored as given and need not share the key's package prefix.
        launcherMapTask.put("com.evtevia.pda.mdrh.task.jlyc","com.sgss.pda.mdrh.task.jl.ui.ac.MainActivity");
        launcherMapTask.put("com.evtevia.pda.mdrh.task.jsall","com.evtevia.pda.mdrh.task.jsall.ui.JiaoShiActivity");
        launcherMapTask.put("com.evtevia.pda.mdrh.task.cj","com.evtevia.pda.mdrh.task.cj.ui.ac.MainActivity");
        launcherMapTask.put("com.evtevia.pda.mdrh.task.tifudian","com.evtevia.pda.mdrh.task.tifudian.ui.ac.MainActivity");
        launcherMapTask.put("com.evtevia.pda.mdrh.task.myxz","com.evtevia.pda.mdrh.task.myxz.ui.ac.MainActivity");
        launcherMapTask.put("com.evtevia.pda.mdrh.task.djtz","com.evtevia.pda.mdrh.task.djtz.ui.ac.MainActivity");
        launcherMapTask.put("com.evtevia.pda.mdrh.task.dfxf","com.evtevia.pda.mdrh.task.dfxf.ui.ac.MainActivity");
        launcherMapTask.put("com.evtevia.pda.mdrh.task.dbcd","com.evtevia.pda.mdrh.task.dbcd.ui.ac.MainActivity");
        launcherMapTask.put("com.evtevia.pda.mdrh.task.bc","com.evtevia.pda.mdrh.task.bc.ui.ac.MainActivity");
        launcherMapTask.put("com.evtevia.pda.mdrh.task.sc","com.evtevia.pda.mdrh.task.sc.ui.ac.MainActivity");
        launcherMapTask.put("com.evtevia.pda.mdrh.task.js","com.evtevia.pda.mdrh.task.js.ui.ac.MainActivity");
        launcherMapTask.put("com.evtevia.pda.wsdeviceapp","com.evtevia.pda.wsdeviceapp.ac.MainActivity");
        launcherMapTask.put("com.evtevia.pda.mdrh.task.tcps","com.evtevia.pda.mdrh.task.tcps.ui.MainActivity");
        launcherMapTask.put("com.evtevia.pda.mdrh.task.tcl","com.evtevia.pda.mdrh.task.tcl.ui.ac.MainActivity");
    }
}
