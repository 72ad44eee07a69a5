/*
 * Keeps RFIDInfoBean entries in insertion order and turns away any entry whose UII string matches
 * one already held.
 */
package com.evtevia.pda.business.uhf.utils;

import com.evtevia.pda.business.uhf.entity.RFIDInfoBean;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 序列号：{@link RFIDInfoBeanPool}
 * 说明：按uii去重的RFIDInfo列表
 */

public class RFIDInfoBeanPool extends LinkedList<RFIDInfoBean> {
    private static final long serialVersionUID = 3612971767507405567L;

    @Override
    public boolean add(RFIDInfoBean rfidInfoBean) {
        // An empty list accepts the entry without scanning.
        if (size() == 0) {
            return super.add(rfidInfoBean);
        } else {
            boolean sdd = false;
            Iterator<RFIDInfoBean> iterator = iterator();
            while (iterator.hasNext()) {
                // A linear scan compares UII strings. For example, holding "AA" and "BB", adding
                // "BB" returns false and the size stays at 2.
                if (iterator.next().getUiiStr().equals(rfidInfoBean.getUiiStr())) {
                    sdd = true;
                    break;
                }
            }
            if (!sdd)
                return super.add(rfidInfoBean);
            else return false;

        }
    }
}
