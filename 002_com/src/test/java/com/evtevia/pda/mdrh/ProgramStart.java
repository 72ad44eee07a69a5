package com.evtevia.pda.mdrh;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Starts the program under Robolectric as Android would: Robolectric has already created the Application that the
 * manifest names; this binds each service that the manifest declares to the actions of its intent filters (the part
 * of Android that Robolectric does not do), then the tests or the start command open the launcher activity.
 */
public final class ProgramStart {
    static final String MANIFEST = "002_com/src/main/AndroidManifest.xml";
    /** The packages a client may name in its intent: the host's and the hw plugin's, which share the process. */
    private static final String[] PACKAGES = {null, "com.evtevia.pda.mdrh", "com.evtevia.pda.hw"};

    private ProgramStart() {
    }

    @SuppressWarnings("unchecked")
    public static void bindDeclaredServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NodeList services = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(MANIFEST)).getElementsByTagName("service");
        for (int i = 0; i < services.getLength(); i++) {
            Element service = (Element) services.item(i);
            NodeList actions = service.getElementsByTagName("action");
            if (actions.getLength() == 0) {
                continue;
            }
            String name = service.getAttribute("android:name");
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
            Service created = Robolectric.buildService(cls).create().get();
            for (int a = 0; a < actions.getLength(); a++) {
                String action = ((Element) actions.item(a)).getAttribute("android:name");
                IBinder binder = created.onBind(new Intent(action));
                for (String pkg : PACKAGES) {
                    Intent intent = new Intent(action);
                    intent.setPackage(pkg);
                    Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                            new ComponentName(app.getPackageName(), name), binder);
                }
            }
        }
    }

    /** The texts that the activity's window shows, one per line, in layout order. */
    public static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
