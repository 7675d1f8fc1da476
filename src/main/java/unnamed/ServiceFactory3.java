/*
 * Builds one of many dependency values, selected by the case id fixed at construction. Each call
 * to get calls provider.get() again and casts the result to the type that case expects, so the
 * provider must match the case id. Most cases wrap the provided object together with one of three
 * shared task runners, either alone or inside a one-element set.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.nonagon.devicetier.DeviceTierManager;

import java.util.Collections;
import java.util.Set;

// Provider whose value is chosen by the case id given at construction.
public final class ServiceFactory3 implements ValueProvider {
    public final byte caseId;
    public final Provider2 provider;

    /**
     * The evaluation context is accepted but not stored, so both constructors build the same
     * object.
     */
    public ServiceFactory3(EvalContext evalContext, Provider2 provider, byte caseId) {
        this.caseId = caseId;
        this.provider = provider;
    }

    public ServiceFactory3(Provider2 provider, byte caseId) {
        this.caseId = caseId;
        this.provider = provider;
    }

    public final zzj getUtil() {
        // Uses the same provider as every case, so it must supply a ServiceComponent.
        return ((ServiceComponent) provider.get()).getUtil();
    }

    public final ComponentConfig getComponentConfig() {
        return ((ServiceComponent) provider.get()).config;
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        // Any case id from 29 upward, and any negative byte, falls through to the default branch.
        switch (caseId) {
            case 0:
                return getUtil();

            case 1: {
                SignalCollector collector = (SignalCollector) provider.get();
                TaskRunner runner = TaskRunners.primary;
                Checks.checkNotNull(runner);
                // The result depends on a flag read on every call. When the flag is on, the result
                // is a one-element set binding the collector to the primary runner. Otherwise it
                // is the shared empty set.
                Set set = (Boolean) zzba.zzc().a(Flags.bindingToggle) ? Collections.singleton(new RunnerBinding(collector, runner)) : Collections.EMPTY_SET;
                Checks.checkNotNull(set);
                return set;
            }

            case 2:
                return new ConfigListener((ConfigSource) provider.get());
            case 3:
                return new ConfigObserver((ConfigSource) provider.get());
            case 4: {
                EventSource source = (EventSource) provider.get();
                TaskRunner runner = TaskRunners.primary;
                Checks.checkNotNull(runner);
                return new EventForwarder(source, runner);
            }
            case 5:
                return getComponentConfig();
            case 6:
                return new TierSignal((TierSource) provider.get(), (byte) 0);
            case 7:
                return new TierReporter((TierSource) provider.get(), (byte) 0);
            case 8:
                return new DeviceTierSignal((DeviceTierManager) provider.get());
            case 9:
                return new ContextSignal((NetworkSource) provider.get(), (byte) 1);
            case 10:
                return new ContextSignal((Context) provider.get());
            case 11:
                return new TierSignal((TierSource) provider.get(), (byte) 1);
            case 12:
                return new ValueSignal(((ValueHolder) provider.get()).value);
            case 13: {
                ListenerSource snappingConfig = (ListenerSource) provider.get();
                // Cases 13, 28 and the default branch return a single-element compact set. Cases
                // 14 and 17 use Collections.singleton instead.
                RunnerBinding wrapper = new RunnerBinding(snappingConfig, TaskRunners.tertiary);
                int marker = CompactSet.MARKER;
                return new SingletonCompactSet(wrapper);
            }
            case 14: {
                ListenerSource secondStep = (ListenerSource) provider.get();
                Set set2 = Collections.singleton(new RunnerBinding(secondStep, TaskRunners.tertiary));
                Checks.checkNotNull(set2);
                return set2;
            }
            case 15:
                // Cases 15 and 16 build identical bindings on the secondary runner.
                return new RunnerBinding((CallbackSource) provider.get(), TaskRunners.secondary);
            case 16:
                return new RunnerBinding((CallbackSource) provider.get(), TaskRunners.secondary);
            case 17: {
                ListenerSource step2 = (ListenerSource) provider.get();
                Set set3 = Collections.singleton(new RunnerBinding(step2, TaskRunners.tertiary));
                Checks.checkNotNull(set3);
                return set3;
            }
            case 18: {
                ObserverSource source = (ObserverSource) provider.get();
                TaskRunner runner = TaskRunners.primary;
                Checks.checkNotNull(runner);
                return new RunnerBinding(source, runner);
            }

            case 19:
                return new StateListener((StateSource) provider.get());
            case 20: {
                NotifierSource source = (NotifierSource) provider.get();
                TaskRunner runner = TaskRunners.primary;
                Checks.checkNotNull(runner);
                return new RunnerBinding(source, runner);
            }
            case 21: {
                NotifierSource source = (NotifierSource) provider.get();
                TaskRunner runner = TaskRunners.primary;
                Checks.checkNotNull(runner);
                return new RunnerBinding(source, runner);
            }
            case 22:
                // Cases 22 through 27 are identical: each binds the handler to the tertiary
                // runner.
                return new RunnerBinding((EventHandler) provider.get(), TaskRunners.tertiary);
            case 23:
                return new RunnerBinding((EventHandler) provider.get(), TaskRunners.tertiary);
            case 24:
                return new RunnerBinding((EventHandler) provider.get(), TaskRunners.tertiary);
            case 25:
                return new RunnerBinding((EventHandler) provider.get(), TaskRunners.tertiary);
            case 26:
                return new RunnerBinding((EventHandler) provider.get(), TaskRunners.tertiary);
            case 27:
                return new RunnerBinding((EventHandler) provider.get(), TaskRunners.tertiary);
            case 28: {
                LayoutHandler editorLayout = (LayoutHandler) provider.get();
                RunnerBinding cellWrapper = new RunnerBinding(editorLayout, TaskRunners.tertiary);
                int marker = CompactSet.MARKER;
                return new SingletonCompactSet(cellWrapper);
            }
            default: {
                LayoutHandler cellLayout = (LayoutHandler) provider.get();
                RunnerBinding lastStepWrapper = new RunnerBinding(cellLayout, TaskRunners.tertiary);
                int marker = CompactSet.MARKER;
                return new SingletonCompactSet(lastStepWrapper);
            }
        }
    }
}
