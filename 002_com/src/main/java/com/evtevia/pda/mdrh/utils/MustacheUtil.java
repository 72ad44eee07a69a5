/*
 * Fills Mustache templates from JSON and shows the result as HTML in a TextView. setTextTemplate
 * flattens the JSON with json2Map, renders the compiled template against that flat map, and passes
 * the output through Html.fromHtml with a caller-supplied image getter. loadHtmlImage returns a
 * bundled marker drawable for locations starting with "R." and null for anything else.
 */
package com.evtevia.pda.mdrh.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.TextView;

import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;
import com.evtevia.pda.mdrh.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MustacheUtil {

    /**
     * Flattens nested JSON objects into one map of leaf keys by re-parsing each value and storing
     * only the values that aren't JSON objects. For {"a":"1","b":{"c":"2"}} the result is {a=1,
     * c=2}. The key argument is used only when jsonString itself isn't an object, and same-named
     * leaves at different depths overwrite one another.
     */
    public static Map<String, String> json2Map(String key, String jsonString) {

        Map<String, String> map = new HashMap<>();

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            // A parse failure happens for every leaf value and simply selects the leaf branch
            // below.
            e.printStackTrace();
        }
        if (jsonObject != null) {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String jsonKey = iterator.next();
                String value = jsonObject.optString(jsonKey);
                Map<String, String> valueMap = json2Map(jsonKey, value);
                map.putAll(valueMap);
            }
        } else {
            map.put(key, jsonString);
        }

        return map;
    }

    public static Drawable loadHtmlImage(Context context, String location) {

        if (location != null) {
            if (location.startsWith("R.")) {
                return ContextCompat.getDrawable(context, R.mipmap.green_marker);
            } else if (location.startsWith("FID_NO")) {
            }
        }

        return null;
    }

    public static void setTextTemplate(TextView mContentTextView, String template, String jsonString, Html.ImageGetter imageGetter) throws Exception {
        Template compiledTemplate = Mustache.compiler().compile(template);
        String output = compiledTemplate.execute(json2Map("data", jsonString));
        // Lifts any line limit so the whole rendered text shows.
        mContentTextView.setMaxLines(Integer.MAX_VALUE);
        mContentTextView.setText(Html.fromHtml(output, imageGetter, null));

    }

    private static void bindText(TextView mTextView, String template, String jsonString) {
        Template compiledTemplate = Mustache.compiler().compile(template);

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Map<String, String> context = new HashMap<>();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = String.valueOf(jsonObject.opt(key));
                context.put(key, value);
            }
            String output = compiledTemplate.execute(context);
            mTextView.setText(Html.fromHtml(output));
        } catch (Exception e) {
            e.printStackTrace();
            mTextView.setText(jsonString);
        }
    }


}
