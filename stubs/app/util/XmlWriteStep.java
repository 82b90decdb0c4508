// Stand-in for the XML write-step callback that writes the split-install errors element.
package app.util;

import java.io.IOException;
import org.xmlpull.v1.XmlPullParserException;

public interface XmlWriteStep {
  void writeSplitInstallErrors() throws IOException, XmlPullParserException;
}
