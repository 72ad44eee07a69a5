/*
 * Keeps one topic with a title, content and the names of the packages tied to it. A list has no
 * column type of its own, so the nested converter turns it into JSON text on write and back into a
 * list on read.
 */
package com.evtevia.pda.greendao.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 订阅信息: one MQTT topic and the packages subscribed to it; rows of SUBSCRIBE_INFO.
 */
public class SubscribeInfo {
    private String topic;
    private String title;
    private String content;
    private List<String> packageList;

    public SubscribeInfo(String topic, String title, String content, List<String> packageList) {
        this.topic = topic;
        this.title = title;
        this.content = content;
        this.packageList = packageList;
    }

    public SubscribeInfo() {
    }

    public String getTopic() {
        return this.topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPackageList() {
        return this.packageList;
    }

    public void setPackageList(List<String> packageList) {
        this.packageList = packageList;
    }

    /**
     * Stores the package list as one JSON text value.
     */
    public static class PackageListConverter implements PropertyConverter<List<String>, String> {
        /**
         * A null column gives a null list; otherwise the TypeToken supplies the full List<String>
         * type that erasure would hide, so Gson builds String elements.
         */
        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return new Gson().fromJson(databaseValue, new TypeToken<List<String>>() {
            }.getType());
        }

        /**
         * Example: a list of "a" and "b" is written as ["a","b"], an empty list as [], and null
         * stays null, so a write followed by a read gives back an equal list.
         */
        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }
}
