/*
 * Keeps topic subscriptions: each SubscribeInfo row is keyed by topic and lists the package names
 * subscribed to it. save adds a package to a topic's list and creates the row if needed, deleteApp
 * removes a package, and isExist checks membership. Each change is made to the loaded list and
 * written back with insertOrReplace.
 */
package com.evtevia.pda.greendao.model;

import com.evtevia.pda.greendao.GreendaoManager;
import com.evtevia.pda.greendao.entity.SubscribeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class SubscribeInfoModel extends HZBaseSqliteModel<String, SubscribeInfo> {

    private static final String TAG = "cj";

    @Override
    protected AbstractDao<SubscribeInfo, String> initDao() {
        return GreendaoManager.getInstance().getDaoSession().getSubscribeInfoDao();
    }

    public boolean isExist(String topic, String packagename) {

        SubscribeInfo subscribeInfo = queryByKey(topic);

        if (subscribeInfo == null) {
            return false;
        }
        List<String> packagelist = subscribeInfo.getPackageList();
        // Linear scan using equals, so a topic row with an empty package list gives false.
        for (String packageItem : packagelist) {
            if (packageItem.equals(packagename)) {
                return true;
            }
        }

        return false;

    }

    private boolean isTopicExist(String topic) {
        return queryByKey(topic) != null;
    }

    public void save(String topic, String packagename) {

        if (isTopicExist(topic)) {
            SubscribeInfo subscribeInfo = queryByKey(topic);
            // There is no duplicate check: saving the same topic and package twice stores the name
            // twice, and deleteApp then removes both copies.
            subscribeInfo.getPackageList().add(packagename);
            insertOrReplace(subscribeInfo);

        } else {
            SubscribeInfo subscribeInfo = new SubscribeInfo();
            subscribeInfo.setTopic(topic);
            List<String> list = new ArrayList<>();
            list.add(packagename);
            subscribeInfo.setPackageList(list);
            insertOrReplace(subscribeInfo);
        }

    }

    public void deleteApp(String topic, String packageName) {

        SubscribeInfo info = queryByKey(topic);
        if (info == null) {
            return;
        }
        List<String> packagelist = info.getPackageList();
        Iterator<String> iterator = packagelist.iterator();
        // Every matching entry is removed, and the row is written back even if its list ends up
        // empty, so the topic still counts as existing.
        while (iterator.hasNext()) {
            String packageItem = iterator.next();
            if (packageItem.equals(packageName)) {
                iterator.remove();
            }
        }
        insertOrReplace(info);

    }

}
