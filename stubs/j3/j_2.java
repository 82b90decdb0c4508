// Stands in for the task type: a result that arrives once.
package j3;

import java.util.concurrent.CompletableFuture;

public class j_2 extends CompletableFuture<Object> {}
