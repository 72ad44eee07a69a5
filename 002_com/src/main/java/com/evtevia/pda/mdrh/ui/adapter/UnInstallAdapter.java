/*
 * Lists package names under readable labels and gives each row an uninstall button that opens the
 * system uninstall screen for that package.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.ArrayList;

public class UnInstallAdapter extends CommonRecyclerViewAdapter<String> {

    private Context context;
    public UnInstallAdapter(Context context, ArrayList<String> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, String item, int position) {
        TextView tv = (TextView) holder.findViewById(R.id.tv);
        Button btn = (Button) holder.findViewById(R.id.btn);
        btn.setText("卸载");
        // Only the six known package names get a label; any other name leaves the text view as it
        // was, which on a recycled row is the previous item's label.
        switch (item){
            case "com.evtevia.pda.gis":
                tv.setText("GIS服务");
                break;
            case "com.evtevia.pda.hw":
                tv.setText("硬件服务");
                break;
            case "com.evtevia.pda.data":
                tv.setText("数据服务");
                break;
            case "com.evtevia.pda.web":
                tv.setText("上行通信服务");
                break;
            case "com.evtevia.pda.mdrh.knows":
                tv.setText("知识库服务");
                break;
            case "com.evtevia.pda.guide":
                tv.setText("更新引导");
                break;
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DELETE with a package: URI asks the system to uninstall that package
                // after the user confirms. FLAG_ACTIVITY_NEW_TASK lets this start from a Context
                // that is not an Activity.
                Uri uri = Uri.parse("package:"+item);
                Intent intent = new Intent(Intent.ACTION_DELETE,uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

}
}
