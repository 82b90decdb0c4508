// Stand-in for the suspend-lambda wrapper: hands its arguments on to the block it wraps.
package app.util;

import functions.TwoArgFunction;

public class WrappedBlock implements TwoArgFunction {
  final TwoArgFunction block;
  final Object completion;

  public WrappedBlock(TwoArgFunction block, Object completion) {
    this.block = block;
    this.completion = completion;
  }

  @Override
  public Object invoke(Object value, Object ctx) { return block.invoke(value, ctx); }
}
