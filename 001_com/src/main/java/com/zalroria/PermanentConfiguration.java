/*
 * Entry point for enum-valued settings that persist across restarts. The nested Configuration type
 * declares get, set, isConfigured, reset and getAllowedValues, and its static factories choose the
 * backing storage.
 */
package com.zalroria;

import java.io.IOException;
import java.util.Set;

public class PermanentConfiguration {
	private final static String configurationName = "PermanentConfiguration";

	public static abstract class Configuration<T extends Enum<T> & Configuration.UniqueValue> {

		/**
         * 基于gps property文件进行永久性存储的枚举型配置
         * @param configId 若为null则不可读写（任何针对getter的方法，都取返回“未配置”对应的默认值，任何setter方法调用都将抛出UnsupportOperationException）
         */
        public static final <T extends Enum<T> & UniqueValue> Configuration<T> ofGpsProperty(Integer configId, T defaultValue, T... enumValues) {
            // Backed by GpsPropertyShortStore records, so set succeeds only with a config id from
            // 0 to 255.
            return new EnumConfigOnGpsProperty<T>(configId, defaultValue, enumValues);
        }

		/**
         * 基于默认配置文件 {@link DataPropertiesStore#configPath} 进行永久性存储的枚举型配置
		 */
        public static final <T extends Enum<T> & UniqueValue> Configuration<T> ofDefaultStore(Integer configId, T defaultValue, T... enumValues) {
            // Same as ofNamedStore, using DataPropertiesStore.configPath as the file.
            return ofNamedStore(DataPropertiesStore.configPath, configId, defaultValue, enumValues);
        }

        public static final <T extends Enum<T> & Configuration.UniqueValue> Configuration<T> ofNamedStore(String filePath, Integer configId, T defaultValue, T... enumValues) {
            return new EnumConfigOnData2<T>(filePath, configId, defaultValue, enumValues);
        }

        public abstract T get();

        public abstract void set(T enumConstant) throws IOException;

        public abstract boolean isConfigured();

        public abstract void reset();

        public abstract Set<T> getAllowedValues();

        /**
         * Within one configuration, implementations must return distinct values that fit in a
         * signed short. Both storage classes reject any other values in their constructors.
         */
        public static interface UniqueValue {
            /**
             * 返回一个独特的 整数 能识别该配置参数的含义和意义
             */
            int uniqueConfigurationValue();
        }

	}

}
