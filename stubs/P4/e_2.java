// Stands in for the JSON writer: h writes a value to b, handing on to org.json.
package P4;

import java.io.IOException;
import java.io.Writer;
import org.json.JSONObject;

public class e_2 {
    public final Writer b;

    // the settings are held by the encoder; this writer needs none of them
    public e_2(Writer b, Object a, Object c, Object d, boolean e) {
        this.b = b;
    }

    public void h(Object value) throws IOException {
        b.write(value instanceof String ? JSONObject.quote((String) value) : String.valueOf(JSONObject.wrap(value)));
    }

    // ends the document; plain values need no closing
    public void j() {}
}
