/*
 * Builds an ActionQueue around the flow stored under "prompt" in the scope's session. The map
 * searched is mutableFlows when it contains the key, otherwise flows. When the entry found is
 * null, a flow is created from values["prompt"], which is first set to PromptMode.ASK if absent,
 * and stored back so later instances share it.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class PromptConfig extends BaseReducer {

    public final ActionQueue cache;

    public PromptConfig(CoroutineScopeHolder scope) {
        // Throws NullPointerException if scope is null.
        scope.getClass();
        ActionQueue channelResultSend;
        AppTypefaces session = scope.session;
        LinkedHashMap memoryKeys = (LinkedHashMap) session.mutableFlows;
        LinkedHashMap values = (LinkedHashMap) session.values;
        if (memoryKeys.containsKey("prompt")) {
            Object obj = memoryKeys.get("prompt");
            // A key mapped to null is treated like a missing flow.
            if (obj == null) {
                if (!values.containsKey("prompt")) {
                    values.put("prompt", PromptMode.ASK);
                }
                obj = ClampMath.flowOf(values.get("prompt"));
                memoryKeys.put("prompt", obj);
            }
            ValueFlow stateFlow = (ValueFlow) obj;
            channelResultSend = new ActionQueue(stateFlow);
        } else {
            LinkedHashMap persisted = (LinkedHashMap) session.flows;
            Object obj = persisted.get("prompt");
            if (obj == null) {
                if (!values.containsKey("prompt")) {
                    values.put("prompt", PromptMode.ASK);
                }
                obj = ClampMath.flowOf(values.get("prompt"));
                persisted.put("prompt", obj);
            }
            ValueFlow stateFlow = (ValueFlow) obj;
            channelResultSend = new ActionQueue(stateFlow);
        }
        this.scope = scope;
        this.cache = channelResultSend;
    }

    public final CoroutineScopeHolder scope;

}
