/*
 * Persists an enum-valued setting through GpsPropertyShortStore's keyed short records instead of a
 * properties file. The constructor validates the allowed constants and indexes them by unique
 * value. set writes the constant's value as a short under the config id, and get reads the cached
 * short back and maps it to a constant, using the default when nothing is stored. All instances
 * share the store's static cache, so reset reloads that cache for every one of them.
 */
package com.zalroria;

import com.ralvivan.blueuhf.DebugLog;
import com.zalroria.PermanentConfiguration.Configuration;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

final class EnumConfigOnGpsProperty<T extends Enum<T> & Configuration.UniqueValue> extends Configuration<T> {
	private final Integer configId;
	private final T defaultValue;
	private final T[] enumValues;
	/**
	 * Maps each allowed constant's int value back to the constant, for use by readValue.
	 */
	private final HashMap<Integer,T> constantByValue = new HashMap<Integer, T>();
	private final Set<T> allowedValues;

	private static final String CONFIG_TAG = "ConfigurationAsEnumOnGpsProperty";

	/**
	 * @param configId 为null时不可读写，此时enumValues必须为空；非null时enumValues不能为空
	 * @param enumValues 允许的取值，不能含null或重复值
	 */
	EnumConfigOnGpsProperty(Integer configId, T defaultValue, T ... enumValues){
        // A null config id is accepted only with no allowed values, and a non-null one needs at
        // least one. The default is taken as given, even when it is null.
        if (enumValues == null
                || (configId == null && enumValues.length > 0) // 没configId,但有配置变量
                || (configId != null && enumValues.length == 0) // 有configId,但无任何配置变量
                ) {
            throw new IllegalArgumentException();
        }
        this.configId = configId;
        this.defaultValue = defaultValue;
        this.enumValues = enumValues.clone();

        HashSet<T> allowedValuesBuilder = new HashSet<T>();
        for (int i = 0; i < enumValues.length; i++) {
            T currentEnumValue = enumValues[i];
            if (currentEnumValue == null) {
                throw new IllegalArgumentException();
            }
            if (allowedValuesBuilder.contains(currentEnumValue)) {
                throw new IllegalArgumentException();
            }
            if (this.constantByValue.containsKey(currentEnumValue.uniqueConfigurationValue())) {
                throw new IllegalArgumentException();
            }
            // 取值须在[0x00000000，0x00007FFF]或[0xFFFF8000，0xFFFFFFFF]内，以便无损存为short
            int value = currentEnumValue.uniqueConfigurationValue();
            // Range check: the top 17 bits must be all zeros or all ones (0x1FFFF is 131071).
            // Example: 100 gives a = 0 and passes, and -5 gives 0x1FFFF and passes. 40000 gives a
            // = 1 and throws, because as a short it would come back as -25536.
            int a = (value >> 15) & 0x1ffff;
            if (!(0 == a || 131071 == a)) {
                throw new IllegalArgumentException();
            }

            allowedValuesBuilder.add(currentEnumValue);
            this.constantByValue.put(value, enumValues[i]);
        }
        this.allowedValues = Collections.unmodifiableSet(allowedValuesBuilder);
    }


	@Override
	public final T get() {
		if (this.configId == null) {
			if (DebugLog.isEnabled()) DebugLog.verbose(CONFIG_TAG, " get: getConfigId()==null,so return ", this.defaultValue);
			return defaultValue;
		}
		// Reads only the in-memory cache, which is filled from the file when the class loads and
		// after each put or reset.
		final T configedValue = readValue(this.configId);
		if (configedValue == null) {
			if (DebugLog.isEnabled()) DebugLog.verbose(CONFIG_TAG, " get: getConfiguration==null:", this.defaultValue);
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
        // The store's write accepts only ids 0 to 255 and throws IllegalArgumentException for any
        // other id. File problems surface as IOException or UnsupportedOperationException.
        writeValue(this.configId, value);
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
    	// Rereads every record from the file and replaces the cache used by all configurations on
    	// this store.
    	GpsPropertyShortStore.reload();
    }

    @Override
    public Set<T> getAllowedValues() {
        return this.allowedValues;
    }

    /**
     * Null means there is no valid record for this id. A record whose value matches no allowed
     * constant throws IllegalStateException instead of giving the default.
     */
    private T readValue(int configId) {
        Short configValue = GpsPropertyShortStore.get(configId);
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
        if (!this.allowedValues.contains(value)) {
            throw new IllegalArgumentException();
        }
        // The constructor's range check guarantees that the cast to short does not change the
        // value.
        GpsPropertyShortStore.put(configId, (short) value.uniqueConfigurationValue());
    }
}
