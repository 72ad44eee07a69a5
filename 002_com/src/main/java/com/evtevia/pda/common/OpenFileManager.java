/*
 * Sends files to a remote service through a bound binder, passing each one across as a read-only
 * file descriptor together with its file name. bind wraps the raw IBinder as an IOpenFile proxy
 * and records the bound state through BaseManager, and unbind clears both. sendFile walks a path
 * and hands each regular file to openFile, which does nothing while the manager is unbound.
 */
package com.evtevia.pda.common;

import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.File;
import java.io.FileNotFoundException;

public class OpenFileManager extends BaseManager {

    private IOpenFile iInterface;

    @Override
    public void bind(IBinder binder) {
        // A null binder leaves the earlier proxy and bound state untouched.
        if (binder != null) {
            iInterface = IOpenFile.Stub.asInterface(binder);
            setBind(iInterface != null);
        }
    }

    @Override
    public void unbind() {
        setBind(false);
        iInterface = null;
    }

    public void sendFile(String strPath) {
        File file = new File(strPath);
        // A path that does not exist is ignored without any report.
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles returns null when the directory cannot be read
                if (files != null) {
                    for (File temp : files) {
                        // Each entry goes back through sendFile, so nested directories are
                        // followed to any depth.
                        sendFile(temp.getPath());
                    }
                }
            } else {
                openFile(file);
            }
        }
    }

    private void openFile(File file) {
        // While unbound, files are skipped silently and are not queued for later.
        if (isBind()) {
            try {
                ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                iInterface.openFile(file.getName(), parcelFileDescriptor);
            } catch (FileNotFoundException e) {
                // A failure on one file is printed and does not stop the loop over its sibling
                // entries.
                e.printStackTrace();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
