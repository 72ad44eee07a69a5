/*
 * Fills each row of a user list with the user's name and code, taking the two TextViews from the
 * holder and setting their text on every bind.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.table.UserInfo;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

public class UserListAdapter extends CommonRecyclerViewAdapter<UserInfo.User> {
    public UserListAdapter(Context conttext, List<UserInfo.User> Lists, int itemLayoutId) {
        super(conttext, Lists, itemLayoutId);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, UserInfo.User item, int position) {
        TextView user_name = holder.getView(R.id.nav_user_name);
        TextView user_code = holder.getView(R.id.nav_user_code);

        user_name.setText(item.getUSER_NAME());
        user_code.setText(item.getUSER_CODE());
    }
}
