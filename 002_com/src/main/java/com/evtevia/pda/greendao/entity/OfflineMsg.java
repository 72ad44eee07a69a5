/*
 * Pairs a package name with a list of Msg objects, and supplies a greenDAO PropertyConverter that
 * stores that list as one JSON string column using Gson.
 */
package com.evtevia.pda.greendao.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class OfflineMsg {
    private String packageName;
    private List<Msg> msgList;

    public OfflineMsg(String packageName, List<Msg> msgList) {
        this.packageName = packageName;
        this.msgList = msgList;
    }


    /**
     * The no-argument constructor leaves both fields null.
     */
    public OfflineMsg() {
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public List<Msg> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<Msg> msgList) {
        this.msgList = msgList;
    }

    /**
     * Converts in both directions, with null mapped to null each way; an empty list is stored as
     * "[]" and reads back as an empty list.
     */
    public static class MsgListConverter implements PropertyConverter<List<Msg>, String> {
        @Override
        public List<Msg> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // The TypeToken keeps the generic element type, so Gson builds Msg objects for the
                // elements rather than generic maps.
                Type listType = new TypeToken<List<Msg>>() {
                }.getType();

                // A malformed stored string makes fromJson throw JsonSyntaxException, and nothing
                // here catches it.
                return new Gson().fromJson(databaseValue, listType);
            }
        }

        @Override
        public String convertToDatabaseValue(List<Msg> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                Gson gson = new Gson();

                return gson.toJson(entityProperty);
            }
        }
    }

}
