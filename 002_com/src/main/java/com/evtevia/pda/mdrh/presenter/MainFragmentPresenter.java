/*
 * Loads the home screen's function entries through MainFragmentPresenterImpl and passes the
 * resulting list to the view. It is plain delegation with no state beyond the two references.
 */
package com.evtevia.pda.mdrh.presenter;

import android.content.Context;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.presenter.impl.MainFragmentPresenterImpl;
import com.evtevia.pda.mdrh.view.MainFragmentView;

import java.util.List;

public class MainFragmentPresenter {
    private MainFragmentView mainFragmentView;
    private MainFragmentPresenterImpl mainFragmentPresenter;
    public MainFragmentPresenter(MainFragmentView mainFragmentView) {

        this.mainFragmentView =mainFragmentView;

        mainFragmentPresenter = new MainFragmentPresenterImpl();
    }

    public void showFunctionView(Context context) {
        // The list always ends with the "更多" entry that getMainFunctions appends.
        List<AppBaseInfo> appbaseInfoList = mainFragmentPresenter.getMainFunctions(context);
        mainFragmentView.showFunctionView(appbaseInfoList);
    }
}
