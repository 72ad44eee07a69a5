/*
 * Rejects an edit when the inserted text has any character outside the allowed set of ASCII
 * letters, digits, CJK ideographs and the listed punctuation.
 */
package com.evtevia.pda.mdrh.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入框不能输入emoji表情
 */
public class MyInputFilter implements InputFilter {
    Pattern emoji = Pattern.compile(
            "[^a-zA-Z0-9\\u4E00-\\u9FA5_," +
             ".?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` " +
             "，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．" +
             "]");


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Scans all of source, not only start to end; returning "" drops the whole insert, while
        // null keeps it as typed.
        if (emoji.matcher(source).find()) {
            return "";
        }
        return null;
    }
}
