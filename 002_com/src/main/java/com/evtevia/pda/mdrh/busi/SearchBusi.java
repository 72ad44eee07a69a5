/*
 * Keeps a most-recent-first list of search texts in a private SharedPreferences file, stored as
 * one JSON array string, and runs app-name searches through ContentProviderUtil. saveSearchValue
 * reads the current list with getSearchValue, puts the new value first and copies the older values
 * after it. deleteSearchValue empties that whole preferences file.
 */
package com.evtevia.pda.mdrh.busi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBusi {

    private static SearchBusi mInstance;
    /**
     * The preferences file name, the key of the JSON string inside it, and the field name each
     * array element uses.
     */
    private static final String MARKET_SEARCH_ = "MARKET_SEARCH_";
    private static final String MARKET_SEARCH_KEY = "MARKET_SEARCH_KEY";
    private static final String JSON_KEY = "SEARCH_KEY";

    /**
     * Created on first call and reused afterwards.
     */
    public static SearchBusi getInstance() {
        if (mInstance == null) {
            mInstance = new SearchBusi();
        }
        return mInstance;
    }

    public void saveSearchValue(Context context, String searchValue) {
        String name = MARKET_SEARCH_;
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Null when nothing is stored yet or the stored JSON cannot be read; either way the new
        // array starts with only the new value.
        List<String> list = getSearchValue(context);

        JSONArray jsonArray = new JSONArray();

        if (null == list) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(JSON_KEY, searchValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        } else {
            int size = list.size();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(JSON_KEY, searchValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);

            for (int i = 0; i < size; i++) {
                String value = list.get(i);
                // Dropping equal older values keeps each text once and moves a repeated search to
                // the front. For example, stored [a, b, c] with a new "b" becomes [b, a, c].
                if (!value.equals(searchValue)) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put(JSON_KEY,value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(object);
                }
            }
        }
        String key = MARKET_SEARCH_KEY;
        editor.putString(key, jsonArray.toString());
        // The whole array replaces the previous string; apply() writes to disk asynchronously.
        editor.apply();
    }

    public List<String> getSearchValue(Context context) {
        String name = MARKET_SEARCH_;
        String key = MARKET_SEARCH_KEY;
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);

        String searchStr = sharedPreferences.getString(key, "");
        // A missing or empty string gives null rather than an empty list, so callers must check
        // for null.
        if (TextUtils.isEmpty(searchStr)) {
            return null;
        }

        List<String> list = new ArrayList<>();
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(searchStr);
            int size = jsonArray.length();

            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String value = jsonObject.getString(JSON_KEY);
                list.add(value);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON or an element without SEARCH_KEY also yields null, and the next save
            // then rewrites the list from scratch.
            return null;
        }
    }

    public void deleteSearchValue(Context context) {
        String name = MARKET_SEARCH_;
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear() removes every key in the MARKET_SEARCH_ file, not only the search list key.
        editor.clear();
        editor.apply();
    }

    public void search(Context context, String appName, OnResponseListener listener) {
        // The name is wrapped in % signs, so "map" is passed as "%map%".
        List list = ContentProviderUtil.getAppBaseInfoListBySearchAppName(context, "%" + appName + "%");

        // There is no failure path: the listener always gets the returned list with the fixed
        // success text.
        listener.getResponseList(list, "获取成功");
    }
}
