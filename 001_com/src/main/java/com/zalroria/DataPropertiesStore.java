/*
 * Keeps typed values in a properties file, with one store object per file path handed out by
 * getInstance. Keys are a type prefix plus the caller's id, so "ShortOf7" and "IntegerOf7" never
 * collide. Every write sets one key in memory, rewrites the whole file from memory and then
 * reloads it, so memory matches the file after each write. All instances use the single static
 * Properties object, so reload on any instance clears it and fills it from that instance's file
 * only.
 */
package com.zalroria;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Properties;

class DataPropertiesStore {

    /**
     * Default file path, used by PermanentConfiguration.Configuration.ofDefaultStore.
     */
    static String configPath = "/data2/senter/private/sdk/platform/manufacture/hardware_configuration";

    private final String filePath;

    /**
     * Set by load when reading threw. ensureLoaded retries once before any write and throws if the
     * retry also fails. Reads never check this flag and simply see an empty map.
     */
    private boolean loadFailed;

    private static final String TAG = "ConfigurationIoOnData2";
    private static Properties properties = new Properties();
    /**
     * Cache of stores keyed by file path; it is only touched inside the synchronized getInstance.
     */
    private final static HashMap<String, DataPropertiesStore> instances = new HashMap<String, DataPropertiesStore>();

    /**
     * The class-level lock means two callers with the same path get the same object. The first
     * call for a path loads that file in the constructor.
     */
    public static final synchronized DataPropertiesStore getInstance(String filePath) {
        DataPropertiesStore instance = instances.get(filePath);

        if (instance == null) {
            instance = new DataPropertiesStore(filePath);
            instances.put(filePath,instance);
        }
        return instance;
    }


    DataPropertiesStore(String filePath){
        this.filePath = filePath;
        this.reload();
    }

    /**
     * Creates the file and its parent directories first, so a missing file loads as empty instead
     * of failing. Any exception, including one from ensureFile, is caught: it is printed,
     * loadFailed is set and nothing is thrown.
     */
    private void load() {
        try {
            PathPermissions.ensureFile(new File(filePath));
            // 使用InputStream读取
            InputStream stream = new BufferedInputStream(new FileInputStream(filePath));

            properties.load(stream);
            loadFailed = false;

            // 清楚流对象
            stream.close();
        } catch (Exception e) {
            loadFailed = true;
            e.printStackTrace();

        }
    }

    /**
     * Precondition for every write. Storing after a failed load would write only what is in memory
     * over the file.
     */
    private void ensureLoaded() throws IOException {
        if (loadFailed) {
            this.reload();
            if (loadFailed) {
                throw new IOException("config not loaded: " + filePath);
            }
        }
    }

    /**
     * A missing key or empty text gives null, and text that is not a short makes Short.valueOf
     * throw NumberFormatException. Example: "ShortOf3=-2" read with configId 3 gives -2.
     */
    public synchronized Short readShort(int configId) {
        String value = null;
        value = properties.getProperty("ShortOf" + configId);
        if (value == null || value.length() == 0) {
            return null;
        } else {
            return Short.valueOf(value);
        }
    }

    public synchronized void writeShort(int configId, Short value) throws IOException {
        this.storeShort(configId, value);
    }

    public void writeString(String configId, String value) throws IOException {
        this.storeProperty("StringOf" + configId, value);
    }

    /**
     * String.valueOf turns a null Integer into the text "null", and reading that back throws
     * NumberFormatException. The same holds for writeFloat, writeDouble and writeShort.
     */
    public void writeInteger(String configId, Integer value) throws IOException {
        this.storeProperty("IntegerOf" + configId, String.valueOf(value));
    }

    public void writeFloat(String configId, Float value) throws IOException {
        this.storeProperty("FloatOf" + configId, String.valueOf(value));
    }

    public void writeDouble(String configId, Double value) throws IOException {
        this.storeProperty("DoubleOf" + configId, String.valueOf(value));
    }

    /**
     * Returns the raw text, or null when the key is absent. Unlike the numeric readers, it does no
     * empty-string check.
     */
    public String readString(String configId) {
        return properties.getProperty("StringOf" + configId);
    }

    public Integer readInteger(String configId) {
        String value = null;
        value = properties.getProperty(String.valueOf("IntegerOf" + configId));
        if (value == null || value.length() == 0) {
            return null;
        } else {
            return Integer.valueOf(value);
        }
    }

    public Float readFloat(String configId) {
        String value = null;
        value = properties.getProperty("FloatOf" + configId);
        if (value == null || value.length() == 0) {
            return null;
        } else {
            return Float.valueOf(value);
        }
    }

    public Double readDouble(String configId) {
        String value = null;
        value = properties.getProperty("DoubleOf" + configId);
        if (value == null || value.length() == 0) {
            return null;
        } else {
            return Double.valueOf(value);
        }
    }

    /**
     * Same steps as storeProperty, but with the "ShortOf" prefix and an int key; it is called only
     * from the synchronized writeShort.
     */
    private void storeShort(int key, Short value) throws IOException {
        if (properties == null) {
            throw new IllegalStateException("props not init");
        }
        ensureLoaded();
        PathPermissions.ensureFile(new File(filePath));
        OutputStream fos = new FileOutputStream(filePath);
        properties.setProperty("ShortOf" + key, String.valueOf(value));
        properties.store(fos, null);
        fos.close();
        this.reload();

    }

    /**
     * Order matters: ensureLoaded runs before the stream is opened, because new FileOutputStream
     * empties the file at once. The steps then set the key in memory, store every key, close the
     * stream and reload so memory matches what was written. A null value makes setProperty throw
     * NullPointerException, as writeString(id, null) would.
     */
    private synchronized void storeProperty(String key, String value) throws IOException {
        if (properties == null) {
            throw new IllegalStateException("props not init");
        }
        ensureLoaded();
        PathPermissions.ensureFile(new File(filePath));
        OutputStream fos = new FileOutputStream(filePath);
        properties.setProperty(key, value);
        properties.store(fos, null);
        fos.close();
        this.reload();

    }

    /**
     * Clears the shared map before reading, so keys removed from the file also disappear from
     * memory.
     */
    public synchronized void reload(){
        properties.clear();
        this.load();
    }
}
