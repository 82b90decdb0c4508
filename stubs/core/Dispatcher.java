// Stand-in for the dispatcher that deferred calls reach; holds the last arguments.
package core;

import app.adapter.DelegatingAdapter;
import listeners.Listener;
import metadata.Metadata;
import shared.AppSettings;
import shared.ReportSender;

public class Dispatcher {
    public Object[] handled;

    public void handleAdapters(DelegatingAdapter first, DelegatingAdapter second) {
        handled = new Object[] {first, second};
    }

    public void handleResult(ReportSender sender, Metadata metadata) {
        handled = new Object[] {sender, metadata};
    }

    public void handleSettings(AppSettings settings, Listener listener) {
        handled = new Object[] {settings, listener};
    }
}
