/*
 * Stores the chosen UHF interrogator model and a Bluetooth address in a private preferences file
 * named by SP_UHF_SETTINGS. The model is kept as its enum name and turned back into an enum on
 * read. Missing or unknown names read as null.
 */
package galnerix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.ralvivan.support.openapi.StUhf;

public final class SP {

    private static final String SP_UHF_MODEL_NAME = "sp_uhf_model_name";
    private static final String SP_UHF_SETTINGS = "sp_uhf_settings";
    private static final String SP_UHF_BLUETOOTH_ADDRESS = "sp_uhf_bluetooth_address";

    private SP() {
        /* cannot be instantiated */
    }

    private static SharedPreferences getSharedPreferences(@NonNull final Context context) {
        return context.getSharedPreferences(SP_UHF_SETTINGS, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    private static void setString(@NonNull final Context context, final String key, final String value) {
        SharedPreferences sp = getSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private static String getString(@NonNull final Context context, final String key) {
        SharedPreferences sp = getSharedPreferences(context);
        // A missing key reads as an empty string.
        return sp.getString(key, "");
    }

    public static void setModel(@NonNull final Context context, final StUhf.InterrogatorModel model) {
        if (model == null) {
            // Rejected here because model.name() below needs a non-null model.
            throw new NullPointerException();
        }
        setString(context,SP_UHF_MODEL_NAME, model.name());
    }

    public static StUhf.InterrogatorModel getModel(@NonNull final Context context) {
        String model = getString(context, SP_UHF_MODEL_NAME);
        // Both a never-set and a cleared model read as empty and give null.
        if (model.length() == 0) {
            return null;
        } else {
            try {
                // valueOf throws IllegalArgumentException for a name not in the enum; it is caught
                // and null is returned.
                return StUhf.InterrogatorModel.valueOf(model);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static void clearModel(@NonNull final Context context) {
        // Uses the same key text as SP_UHF_MODEL_NAME, so getModel returns null afterwards.
        setString(context,"sp_uhf_model_name", "");
    }

    public static void setBluetoothAddress(@NonNull final Context context, final String address) {
        setString(context,SP_UHF_BLUETOOTH_ADDRESS, address);
    }

    public static String getBluetoothAddress(@NonNull final Context context) {
        return getString(context, SP_UHF_BLUETOOTH_ADDRESS);
    }
}
