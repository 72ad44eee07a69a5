/*
 * Holds one message entry for a list display: title, sender name, content, creation time, type
 * code, icon and counters, each behind a plain getter and setter. getMessages builds four sample
 * entries from parallel literal arrays, filling one new MessageInfo per index, and returns them in
 * a fresh list. It reads none of the fields of the instance it is called on, so any instance, even
 * an empty one, gives the same result.
 */
package com.evtevia.pda.mdrh.entity;

import com.evtevia.pda.mdrh.R;

import java.util.ArrayList;
import java.util.List;

public class MessageInfo {

    private String title;
    private String userName;
    private String content;
    private String createTime;
    private String type;
    private String id;
    /**
     * getMessages stores an R.drawable resource id here, so the value is an Android resource
     * reference rather than a computed number.
     */
    private int iconLoc;//图标位置
    /**
     * Primitive int, so it reads 0 until setNum is called; getMessages never sets it.
     */
    private int num;
    private String fromId;
    private String fromUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIconLoc() {
        return iconLoc;
    }

    public void setIconLoc(int iconLoc) {
        this.iconLoc = iconLoc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    // Builds a fixed list of sample messages
    public List<MessageInfo> getMessages() {
        // A new list is created on every call, so callers may change the returned list without
        // affecting later calls.
        List<MessageInfo> list = new ArrayList<>();
        // The five arrays below are parallel: index i of each describes the same message, so they
        // must stay the same length and in the same order.
        String[] sysTime = new String[]{"2017-10-26 12:00", "2017-11-02 07:52", "2017-11-03 08:57", "2017-11-04 10:15"};
        String[] title = new String[]{"系统维护", "工单信息", "普通消息", "普通消息"};
        int[] iconLoc = new int[]{R.drawable.ic_message_setting, R.drawable.ic_message_order, R.drawable.ic_message,R.drawable.ic_message};
        String[] fromUserName = new String[]{"系统今日维护", "航海西路台区工单", "来自-实施王工的消息","来自-设计李工消息"};
        // Type "0" goes with the first two entries, which use the setting and order icons, and "1"
        // goes with the two plain message entries.
        String[] type = new String[]{"0","0","1","1"};
        String[] content = new String[]{"系统今日维护,预计会在今日23:00恢复系统，请做好数据备份处理。","航海西路台区工单,请查收到消息后尽快处理。","数据逻辑这边有点问题需要请教","我需要你过来看一下问题"};
        MessageInfo messageInfo;
        // The loop bound comes from title alone, so an array shorter than title would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < title.length; i++) {
            messageInfo = new MessageInfo();
            messageInfo.setTitle(title[i]);
            // The sender text from the fromUserName array is written into userName; fromId,
            // fromUserName, id and num stay unset on these entries.
            messageInfo.setUserName(fromUserName[i]);
            messageInfo.setCreateTime(sysTime[i]);
            messageInfo.setIconLoc(iconLoc[i]);
            messageInfo.setType(type[i]);
            messageInfo.setContent(content[i]);
            list.add(messageInfo);
        }
        // With the current literals this returns exactly four entries, in the order the arrays
        // list them.
        return list;
    }

}
