/*
 * Reads the main manifest with a DOM parser and registers binders with Robolectric's shadow
 * Application. For every service element, a lazily created binder is registered under each of its
 * intent-filter actions, once for each package a client may set. bindDeclaredServices must run
 * before anything binds, and StartApplication.onCreate calls it first. A service whose class is
 * not on the classpath is marked unbindable instead. ServiceBinder builds the real Service on
 * first use and forwards queryLocalInterface and onTransact to the binder that its onBind returns.
 * screenText walks an activity's view tree depth first, for tests that compare on-screen text.
 */
package com.evtevia.pda.mdrh;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The part of Android that Robolectric does not do at the program's start: binding an intent to the service that
 * the manifest declares for it. Each service with an intent filter is registered for its actions (as its clients
 * name them: with no package, the host's or the hw plugin's, which share the process); the service is created and
 * asked for its binder when a client first uses the binder, as Android creates a service on its first bind.
 */
public final class ProgramStart {
    /**
     * The path is relative to the working directory, so the tests must run from the directory that
     * holds 002_com.
     */
    static final String MANIFEST = "002_com/src/main/AndroidManifest.xml";
    /**
     * A null entry matches clients that set no package. Each action is registered once for each of
     * the three entries.
     */
    private static final String[] PACKAGES = {null, "com.evtevia.pda.mdrh", "com.evtevia.pda.hw"};

    private ProgramStart() {
    }

    public static void bindDeclaredServices(Application app) throws Exception {
        NodeList services = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(MANIFEST)).getElementsByTagName("service");
        for (int i = 0; i < services.getLength(); i++) {
            Element service = (Element) services.item(i);
            NodeList actions = service.getElementsByTagName("action");
            String name = service.getAttribute("android:name");
            // There is one binder per service, shared by all its actions and packages, so every
            // client of a service reaches the same Service instance.
            ServiceBinder binder = new ServiceBinder(name);
            // Class.forName decides this. A service named in the manifest but absent from the
            // classpath gets no binder at all.
            boolean built = isBuilt(name);
            for (int a = 0; a < actions.getLength(); a++) {
                String action = ((Element) actions.item(a)).getAttribute("android:name");
                if (!built) {
                    // a declared service that is not in the build yet: binding it fails, as on Android
                    Shadows.shadowOf(app).declareActionUnbindable(action);
                    continue;
                }
                for (String pkg : PACKAGES) {
                    Intent intent = new Intent(action);
                    intent.setPackage(pkg);
                    // The component always uses the application's own package, whatever package
                    // the intent names.
                    Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                            new ComponentName(app.getPackageName(), name), binder);
                }
            }
        }
    }

    /** The handset vendor's system service (its stand-in), which the device has installed beside the program. */
    public static void bindVendorService(Application app) {
        // The intent is matched by an explicit component: setClassName sets it, so getComponent
        // returns the same ComponentName for the registration.
        Intent intent = new Intent("com.velvotor.service.IDEVBaseInterface");
        intent.setClassName("com.velvotor.service", "com.velvotor.service.IDEVBaseServer");
        // Unlike the manifest services, this one has no isBuilt check, so a missing class only
        // fails when a client first uses the binder.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                new ServiceBinder("com.velvotor.service.IDEVBaseServer"));
    }

    /**
     * Loading the class also runs its static initialiser. Errors other than ClassNotFoundException
     * propagate to the caller.
     */
    private static boolean isBuilt(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The binder of a declared service, which is created on the first call that reaches it. */
    private static final class ServiceBinder extends Binder {
        private final String serviceClass;
        /**
         * Null until the first call. After that it holds the binder that onBind returned, which
         * every later call reuses.
         */
        private IBinder target;

        ServiceBinder(String serviceClass) {
            this.serviceClass = serviceClass;
        }

        @SuppressWarnings("unchecked")
        private synchronized IBinder target() {
            if (target == null) {
                try {
                    Service service = Robolectric.buildService(
                            (Class<? extends Service>) Class.forName(serviceClass)).create().get();
                    target = service.onBind(new Intent());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            return target;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            // Returning the target's local interface lets a client's asInterface get the service
            // object itself rather than a proxy.
            return target().queryLocalInterface(descriptor);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Transactions are forwarded unchanged to the target binder, which is built first if
            // needed.
            return target().transact(code, data, reply, flags);
        }
    }

    /** The texts that the activity's window shows, one per line, in layout order. */
    public static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no line. Buttons and other TextView subclasses are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
