package unnamed;

public abstract class TransitionTable {
    public static final TransitionMap TABLE;

    // Keys hold the source state's code in the low six bits and the target state's code above them.
    static {
        StateCode firstState = States.FIRST;
        TransitionSkip firstSkip = new TransitionSkip(firstState, firstState, 1);
        TransitionStep firstForward = new TransitionStep(firstState, States.SECOND, 0);
        TransitionStep firstBackward = new TransitionStep(States.SECOND, firstState, 0);
        TransitionMap defaultTable = DefaultTransitions.DEFAULT;
        TransitionMap table = new TransitionMap();
        // The same code in both halves forms the self key. For example, codes 1 and 2 give keys
        // 1|64=65 and 2|64=66. Keys stay distinct only while codes fit in six bits.
        table.put(firstState.code | (firstState.code << 6), firstSkip);
        table.put(firstState.code | (States.SECOND.code << 6), firstForward);
        table.put(States.SECOND.code | (firstState.code << 6), firstBackward);
        TABLE = table;
    }
}
