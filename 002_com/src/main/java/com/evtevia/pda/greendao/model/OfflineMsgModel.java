/*
 * Stores queued messages per package. Each OfflineMsg row is keyed by package name and holds a
 * list of Msg items with topic, content and time tag. saveOfflineMsg appends to an existing row's
 * list or creates the row, and deleteOfflineMsg drops items by time tag. Both load the whole row,
 * edit its list in memory and write it back with insertOrReplace.
 */
package com.evtevia.pda.greendao.model;

import com.evtevia.pda.greendao.GreendaoManager;
import com.evtevia.pda.greendao.entity.Msg;
import com.evtevia.pda.greendao.entity.OfflineMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class OfflineMsgModel extends HZBaseSqliteModel<String, OfflineMsg> {


    @Override
    protected AbstractDao<OfflineMsg, String> initDao() {
        return GreendaoManager.getInstance().getDaoSession().getOfflineMsgDao();
    }

    public boolean isPackageExist(String packageName) {
        return queryByKey(packageName) != null;
    }

    public void saveOfflineMsg(String packageName, String topic, String content, String timeTag) {

        // For a known package the new item is appended after the stored items, keeping their
        // order, and then the row is saved again.
        if (isPackageExist(packageName)) {
            OfflineMsg offlineMsg = queryByKey(packageName);
            List<Msg> msglist = offlineMsg.getMsgList();
            Msg msgItem = new Msg();
            msgItem.setTopic(topic);
            msgItem.setContent(content);
            msgItem.setTimeTag(timeTag);
            msglist.add(msgItem);
            insertOrReplace(offlineMsg);

        } else {
            OfflineMsg offlineMsg = new OfflineMsg();
            offlineMsg.setPackageName(packageName);
            List<Msg> msglist = new ArrayList<>();
            Msg msgItem = new Msg();
            msgItem.setTopic(topic);
            msgItem.setContent(content);
            msgItem.setTimeTag(timeTag);
            msglist.add(msgItem);
            offlineMsg.setMsgList(msglist);
            insertOrReplace(offlineMsg);
        }
    }

    public void deleteOfflineMsg(String packageName, String timeTag) {
        OfflineMsg offlineMsg = queryByKey(packageName);
        if (offlineMsg == null){
            return;
        }
        List<Msg> msglist = offlineMsg.getMsgList();
        Iterator<Msg> iterator = msglist.iterator();
        // Every item whose time tag equals timeTag is removed, so several items sharing a tag all
        // go. The row is saved even when nothing matched or its list is left empty.
        while (iterator.hasNext()) {
            Msg msg = iterator.next();
            if (msg.getTimeTag().equals(timeTag)) {
                iterator.remove();
            }
        }
        insertOrReplace(offlineMsg);
    }


}
