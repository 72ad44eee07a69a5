/*
 * Builds broadcast action names through a lazily created shared instance, either a new unique name
 * per call or one fixed name.
 */
package com.evtevia.pda.sdk.utils;

import android.content.Context;

import java.util.UUID;

public class BroadcastUtil {

    private static BroadcastUtil mInstance;

    public static BroadcastUtil getInstance(){
        if (mInstance == null){
            mInstance = new BroadcastUtil();
        }
        return mInstance;
    }



    public String getRandomBoradcastName(Context context){
        // A random UUID with its hyphens removed gives 32 hex characters. With package
        // com.example.app and an activity MainActivity, the result is
        // com.example.app_MainActivity_ followed by those characters. A null context gives two
        // underscores before them.
        String name= UUID.randomUUID().toString().replace("-","");
        StringBuilder sb = new StringBuilder();
        if (context != null){
            sb.append(context.getPackageName());
            sb.append("_");
            sb.append(context.getClass().getSimpleName());
            sb.append("_");
            sb.append(name);
        }else {
            sb.append("_");
            sb.append("_");
            sb.append(name);
        }

        return sb.toString();
    }

    public String getBoradcastName(){
        return "com.evtevia.pda.safe";
    }
}
