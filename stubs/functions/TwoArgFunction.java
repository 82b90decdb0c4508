// Stand-in for the two-argument (value, continuation) function type.
package functions;

public interface TwoArgFunction {
    Object invoke(Object value, Object ctx);
}
