package pairing;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import connection.ConnectionType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The pairing store: the paired computers, kept as JSON in shared preferences, and the switches
 * for the connection types. 13 is the only kind the app asks for.
 */
public final class PairingStore {
    public final Context context;
    public final int kind;
    public final ArrayList<PairedDevice> devices = new ArrayList<>();

    public PairingStore(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        // A missing entry reads as an empty array, so a first run starts with no pairings.
        String json = prefs().getString("devices", "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // On a malformed entry the loop stops. Pairings read before it stay in the list;
                // later ones are dropped and lost at the next save.
                devices.add(PairedDevice.fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // unreadable pairings count as none
        }
    }

    /** Saves the pairings; done, when given, runs afterwards. */
    public void save(Runnable done) {
        JSONArray array = new JSONArray();
        for (PairedDevice device : devices) {
            array.put(device.toJson());
        }
        // apply writes in the background, so done runs before the data reaches disk; later reads
        // already see the new value.
        prefs().edit().putString("devices", array.toString()).apply();
        if (done != null) {
            done.run();
        }
    }

    /** The pairing with this id, or null. */
    public PairedDevice find(String pairingId) {
        for (PairedDevice device : devices) {
            // A null pairingId matches nothing and yields null.
            if (device.id.equals(pairingId)) {
                return device;
            }
        }
        return null;
    }

    /** Whether the user has this connection type turned on (both are on by default). */
    public boolean isEnabled(ConnectionType type) {
        // Every type other than TCP uses the Bluetooth switch.
        String key = type == ConnectionType.TCP ? "enableTcp" : "enableBluetooth";
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true);
    }

    private SharedPreferences prefs() {
        // This is a separate file from the default preferences that hold the connection switches.
        return context.getSharedPreferences("pairings", Context.MODE_PRIVATE);
    }
}
