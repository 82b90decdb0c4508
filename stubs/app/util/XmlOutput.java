// Stand-in for the XML writer that writes one named element with the given body.
package app.util;

import actions.TaggedAction;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParserException;

public interface XmlOutput {
  void writeElement(String name, TaggedAction body) throws IOException, XmlPullParserException;
}
