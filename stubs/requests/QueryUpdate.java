// Stand-in for the request-with-parameters update that is emitted.
package requests;

import java.util.List;

public class QueryUpdate {
    public final Query request;
    public final List params;

    public QueryUpdate(Query request, List params) {
        this.request = request;
        this.params = params;
    }
}
