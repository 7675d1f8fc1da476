/*
 * Operator node that hands each operand to delegate.c and then returns that same operand.
 */
package unnamed;

public final class DelegatingOperator
extends OperatorNode {
    public li2 delegate;

    @Override
    public final Operand apply(Operand operand) {
        this.delegate.c(operand);
        return operand;
    }
}
