/*
 * Persists an enum-valued setting as a short in a properties file through DataPropertiesStore. The
 * constructor checks the allowed constants and builds a map from each constant's unique value to
 * the constant. set narrows that value to a short and writes it under the config id, and get reads
 * the short back and looks it up in the map. With a null config id the setting cannot be written,
 * and get always returns the default.
 */
package com.zalroria;

import com.ralvivan.blueuhf.DebugLog;
import com.zalroria.PermanentConfiguration.Configuration;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

final class EnumConfigOnData2<T extends Enum<T> & Configuration.UniqueValue> extends Configuration<T> {
	private final DataPropertiesStore store;
	private final Integer configId;
	private final T defaultValue;
	private final T[] enumValues;
	/**
	 * Reverse lookup used by readValue; its keys are the ints returned by
	 * uniqueConfigurationValue.
	 */
	private final HashMap<Integer,T> constantByValue = new HashMap<Integer, T>();
	private final Set<T> allowedValues;

	private static final String CONFIG_TAG = "ConfigurationAsEnumOnData2";

	/**
	 * @param configId 为null时不可读写，此时enumValues必须为空；非null时enumValues不能为空
	 * @param enumValues 允许的取值，不能含null或重复值
	 */
	public EnumConfigOnData2(String filePath,Integer configId, T defaultValue, T ... enumValues){
        // The default value is not checked and need not be one of enumValues. The store is fetched
        // per file path, so configurations on the same file share one store.
        if (enumValues == null
                || (configId==null && enumValues.length > 0) // 没configId,但有配置变量
                || (configId!=null && enumValues.length == 0) // 有configId,但无任何配置变量
                ) {
            throw new IllegalArgumentException();
        }
        this.configId = configId;
        this.defaultValue = defaultValue;
        this.enumValues = enumValues.clone();
        this.store =DataPropertiesStore.getInstance(filePath);

        HashSet<T> allowedValuesBuilder = new HashSet<T>();
        for (int i = 0; i < enumValues.length; i++) {
            T currentEnumValue = enumValues[i];
            if (currentEnumValue == null) {
                throw new IllegalArgumentException();
            }
            if (allowedValuesBuilder.contains(currentEnumValue)) {
                throw new IllegalArgumentException();
            }
            if (constantByValue.containsKey(currentEnumValue.uniqueConfigurationValue())) {
                throw new IllegalArgumentException();
            }
            // 取值须在[0x00000000，0x00007FFF]或[0xFFFF8000，0xFFFFFFFF]内，以便无损存为short
            int value = currentEnumValue.uniqueConfigurationValue();
            // Bits 15 to 31 must be all zeros or all ones, which means the int is a sign-extended
            // short. Examples: 0x7FFF gives a = 0 and -1 gives a = 0x1FFFF, so both are kept.
            // 32768 gives a = 1 and is rejected, because it would be written as short -32768 and
            // read back as -32768, which matches no map key.
            int a = (value >> 15) & 0x1ffff;
            if (!(0 == a || 131071 == a)) {
                throw new IllegalArgumentException();
            }

            allowedValuesBuilder.add(currentEnumValue);
            constantByValue.put(value, enumValues[i]);
        }
        this.allowedValues = Collections.unmodifiableSet(allowedValuesBuilder);
    }


	@Override
	public final T get() {
		if (configId == null) {
			if (DebugLog.isEnabled()) DebugLog.verbose(CONFIG_TAG, " get: getConfigId()==null,so return ", defaultValue);
			return defaultValue;
		}
		// readValue throws IllegalStateException when the file holds a short that maps to no
		// allowed constant.
		final T configedValue = readValue(configId);
		if (configedValue == null) {
			if (DebugLog.isEnabled()) DebugLog.verbose(CONFIG_TAG, " get: getConfiguration==null:", defaultValue);
			return defaultValue;
		} else {
			if (DebugLog.isEnabled()) DebugLog.verbose(CONFIG_TAG, " get: getConfiguration:", configedValue);
			return configedValue;
		}
	}

	@Override
	public final void set(T value) throws IOException {
		if (value == null){
			throw new IllegalArgumentException();
		}
		if (!isConfigured()){
			throw new UnsupportedOperationException();
        }
        // isConfigured has just confirmed that configId is non-null, so unboxing it cannot fail.
        writeValue(configId, value);
        if (DebugLog.isEnabled()) {
            DebugLog.verbose(CONFIG_TAG, value.getClass().getSimpleName() + " set:", value);
        }
    }

	@Override
	public final boolean isConfigured() {
		return this.configId != null;
	}

    @Override
    public final void reset() {
        store.reload();
    }

    @Override
    public Set<T> getAllowedValues() {
        return this.allowedValues;
    }

    /**
     * An absent key gives null, so get falls back to the default; a stored value outside the map
     * throws instead. Because intValue sign-extends, a stored -1 matches a constant whose value is
     * -1.
     */
    private T readValue(int configId) {
        Short configValue = store.readShort(configId);
        if (configValue == null) {
            return null;
        }

        T constant = constantByValue.get(configValue.intValue());
        if (constant == null) {
            throw new IllegalStateException("unkown configuration");
        }
        return constant;
    }

    private void writeValue(int configId, T value) throws IOException {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        if (!allowedValues.contains(value)) {
            throw new IllegalArgumentException();
        }
        // The cast keeps the value unchanged, because the constructor admitted only ints in short
        // range.
        store.writeShort(configId, (short) value.uniqueConfigurationValue());
    }
}
