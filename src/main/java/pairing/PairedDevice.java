package pairing;

import org.json.JSONException;
import org.json.JSONObject;

/** A paired computer, as its QR code gives it and the pairing store keeps it. */
public final class PairedDevice {
    public String id;
    public String name;

    public static PairedDevice fromJson(JSONObject json) throws JSONException {
        PairedDevice device = new PairedDevice();
        device.id = json.getString("id");
        device.name = json.getString("name");
        return device;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id).put("name", name);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
