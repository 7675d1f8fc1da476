/*
 * Runs a BinaryAction taken from context argument 1 on the target buffer, with argument 0 as its
 * value; INSTANCE passes 0 ints, 2 objects and 1 slot to BaseOperation.
 */
package unnamed;

public final class ArgumentSetterOperation extends BaseOperation {
  public final static ArgumentSetterOperation INSTANCE = new ArgumentSetterOperation(0, 2, 1);

  @Override
  public void apply(ExecutionContext context, Buffer2 target, InsertState insertState, LayoutUtils2 layout, Options options) {
    Object arg = context.argument(0);
    // Argument 1 must be a BinaryAction, or this cast throws ClassCastException.
    BinaryAction block = (BinaryAction) context.argument(1);
    target.applyBlock(block, arg);
  }

  public ArgumentSetterOperation(int intCount, int objectCount, int slotCount) {
    super(intCount, objectCount, slotCount);
  }
}
