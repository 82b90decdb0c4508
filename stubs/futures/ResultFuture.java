package futures;

import java.util.concurrent.CompletableFuture;

// Stand-in for the future of a work run.
public class ResultFuture extends CompletableFuture<Object> {
}
