// Stand-in for the sender that is told a result; holds the last one.
package shared;

import core.EventCode;

public class ReportSender {
    public Object service;
    public EventCode code;
    public String token;

    public void onResult(EventCode code, String token) {
        this.code = code;
        this.token = token;
    }
}
