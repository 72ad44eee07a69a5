/*
 * Provides the download screen's two tab titles and their fragments. The arrays line up by index:
 * update management first, then download management.
 */
package com.evtevia.pda.mdrh.busi;

import android.support.v4.app.Fragment;

import com.evtevia.pda.mdrh.ui.fragment.download.DownloadManagerFragment;
import com.evtevia.pda.mdrh.ui.fragment.download.UpdateManagerFragment;

public class DownLoadManagerBusi {

    public String[] getTabs() {
        return new String[]{"更新管理", "下载管理"};
    }

    public Fragment[] getFragments() {
        return new Fragment[]{new UpdateManagerFragment(), new DownloadManagerFragment()};
    }
}
