package pairing;

import com.renrovia.pcbiounlock.R;

import org.json.JSONException;
import org.json.JSONObject;

/** A paired computer, as its QR code gives it and the pairing store keeps it. */
public final class PairedDevice {
    public String id;
    public String name;
    /** The icon the computer asks for, if any; shown as the computer icon. */
    public String icon;
    /** The key store key, its IV and the secret it encrypted, when the computer gave a secret. */
    public String keyName;
    public String encodedIv;
    public String encryptedSecret;

    /**
     * Any requested icon maps to the one computer drawable; null when none was asked for.
     */
    public Integer getIconRes() {
        return icon != null ? R.drawable.ic_computer : null;
    }

    public static PairedDevice fromJson(JSONObject json) throws JSONException {
        PairedDevice device = new PairedDevice();
        // id and name are required, and getString throws when either is missing.
        device.id = json.getString("id");
        device.name = json.getString("name");
        // A missing key reads back as null. put with a null value leaves the key out of toJson, so
        // absent fields stay absent.
        device.icon = json.optString("icon", null);
        device.keyName = json.optString("keyName", null);
        device.encodedIv = json.optString("encodedIv", null);
        device.encryptedSecret = json.optString("encryptedSecret", null);
        return device;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id).put("name", name).put("icon", icon).put("keyName", keyName)
                .put("encodedIv", encodedIv).put("encryptedSecret", encryptedSecret);
        } catch (JSONException e) {
            // Every value is a String or null, so put has no reason to throw here.
            throw new IllegalStateException(e);
        }
        return json;
    }
}
