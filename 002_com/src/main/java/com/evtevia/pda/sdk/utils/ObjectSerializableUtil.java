/*
 * Orders are found by listing the folder and read back by Java deserialization, so the SubmitOrder
 * class must stay compatible with the one that wrote each file.
 */
package com.evtevia.pda.sdk.utils;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.sdk.entity.SubmitOrder;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Work orders waiting for upload, each a serialized SubmitOrder in
 * ConstPath.SITE_WORK_PATH/&lt;workId&gt;.waitorder.
 */
public class ObjectSerializableUtil {

    private static final String WAIT_ORDER = ".waitorder";

    /** Names of the files in dirPath, sorted; empty when the folder does not exist. */
    public static List<String> getTaskNames(String dirPath) {
        List<String> names = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    // Names keep their extension; folders are skipped.
                    names.add(f.getName());
                }
            }
        }
        // Sorting is by text, so "10.waitorder" comes before "9.waitorder".
        Collections.sort(names);
        return names;
    }

    /** The order stored for workId, or null when its file is missing or unreadable. */
    public static SubmitOrder readWaitOrder(String workId) {
        File file = new File(ConstPath.SITE_WORK_PATH + workId + WAIT_ORDER);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (SubmitOrder) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
