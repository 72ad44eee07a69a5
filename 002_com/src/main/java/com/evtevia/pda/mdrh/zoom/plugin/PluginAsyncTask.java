/*
 * Installs a RePlugin plugin off the main thread and preloads it, showing a loading dialog that
 * cannot be cancelled while it runs. Callers use installPlugin for a file path or installAssets
 * for an asset name; the latter first copies the asset into the app's external files directory.
 * doInBackground yields the plugin name on success or null otherwise. onPostExecute hands that
 * result to the listener and then dismisses the dialog.
 */
package com.evtevia.pda.mdrh.zoom.plugin;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.evtevia.pda.baselibrary.utils.ActivityCheckUtil;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class PluginAsyncTask extends AsyncTask<String, String, String> {

    /**
     * Holds the context weakly so the running task does not keep an activity alive; get() may
     * return null once the activity is gone.
     */
    private final WeakReference<Context> weakReference;
    private ResultListener listener;
    private String path;
    private DialogLoadingFMV4 loadingFMV4;
    private boolean isAsset;

    /**
     * Private, so instances come only from installPlugin and installAssets, which set the path,
     * the asset flag and the listener before calling execute.
     */
    private PluginAsyncTask(Context context) {
        weakReference = new WeakReference<Context>(context);
    }

    @Override
    protected void onPreExecute() {
        Context context = weakReference.get();
        loadingFMV4 = DialogUtil.getProgressDialogV4(context, "正在初始化，请稍后...");
        loadingFMV4.setCancelable(false);
        DialogUtil.show(context, loadingFMV4);
    }

    @Override
    protected String doInBackground(String... params) {
        Context context = weakReference.get();
        // An empty path or an inactive context ends the task with null, so the listener still
        // receives onFinish(null).
        if (TextUtils.isEmpty(path))
            return null;

        if (!ActivityCheckUtil.isActive(context))
            return null;

        //asset里的插件先拷贝到应用外部文件目录，再安装
        if (isAsset) {
            // After the copy, path holds the absolute file path that RePlugin.install reads.
            path = copyAssets(context, path);
        }
        PluginInfo info = RePlugin.install(path);
        // Null is returned both when the install fails and when preload returns false.
        if (info != null && RePlugin.preload(info))
            return info.getName();

        return null;
    }

    @Override
    protected void onPostExecute(String name) {
        if (null != listener) {
            listener.onFinish(name);
        }
        DialogUtil.dismiss(weakReference.get(), loadingFMV4);
    }

    /**
     * 安装并预加载插件
     */
    public static void installPlugin(Context context, String path, ResultListener listener) {
        PluginAsyncTask setupTask = new PluginAsyncTask(context);
        setupTask.setPath(path);
        setupTask.setAsset(false);
        setupTask.setListener(listener);
        setupTask.execute();
    }

    /**
     * 安装asset的插件以及预加载
     */
    public static void installAssets(Context context, String path, ResultListener listener) {
        PluginAsyncTask setupTask = new PluginAsyncTask(context);
        setupTask.setPath(path);
        setupTask.setAsset(true);
        setupTask.setListener(listener);
        setupTask.execute();
    }

    private void setPath(String path) {
        this.path = path;
    }

    private void setAsset(boolean isAsset) {
        this.isAsset = isAsset;
    }

    private void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        void onFinish(String name);
    }

    /**
     * Copies the asset named filename to the same relative path under the external files
     * directory, replacing any existing file. It returns that path even when the copy fails with
     * an IOException.
     */
    private String copyAssets(Context context, String filename) {
        InputStream in = null;
        FileOutputStream out = null;
        File outFile = new File(context.getExternalFilesDir(null)+File.separator + filename);
        if (outFile.exists()) {
            outFile.delete();
        } else {
            outFile.getParentFile().mkdirs();
        }
        try {
            in = context.getAssets().open(filename);
            out = new FileOutputStream(outFile);
            outFile.createNewFile();
            int len;
            byte[] buffer = new byte[1024];
            // Reads 1024-byte chunks until read returns a count that is not positive, and writes
            // only the len bytes actually read.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != out) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outFile.getPath();
    }
}
