/*
 * Combines a debug logger with two backends and a set of static helpers that build and compose
 * futures. An instance holds either a tag string for android.util.Log (level 0) or a
 * java.util.logging Logger (level 1). forClass chooses between them from the java.vm.name
 * property. Most helpers create a result future, register it as a listener on an input future and
 * return it, so the result reacts when the input completes. The others wrap a value or a failure
 * in a finished future, or read results out of futures that are already done.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logging class that uses Android Logs most of the times and java.util.logging Logger if running outside Dalvik.
 */
public final class TaggedLogger {
  /**
   * Holds the tag String or the Logger, depending on logLevel; debug casts it back according to
   * the same byte.
   */
  public final Object delegate;
  public final byte logLevel;

  public TaggedLogger(String tag, byte logLevel) {
    this.logLevel = logLevel;
    switch (logLevel) {
      case 1:
        this.delegate = Logger.getLogger(tag);
        return;
      default:
        this.delegate = tag;
        return;
    }
  }

  public static DoneFuture wrap(Object object) {
    // A null value maps to the shared NULL_RESULT instance, so every wrap(null) returns the same
    // object.
    return (object == null) ? DoneFuture.NULL_RESULT : new DoneFuture(object);
  }

  public static TaggedLogger forClass(Class clazz) {
    // On Dalvik the Android log backend (level 0) is used, and on any other VM java.util.logging
    // (level 1); in both cases the tag is the class's simple name.
    if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
      return new TaggedLogger(clazz.getSimpleName(), (byte) 0);
    } else {
      return new TaggedLogger(clazz.getSimpleName(), (byte) 1);
    }
  }

  public static FailedFuture immediateFailure(Throwable throwable) {
    // Calling getClass throws NullPointerException for a null throwable before any future is
    // created.
    throwable.getClass();
    FailedFuture asf = new FailedFuture();
    asf.setFailure(throwable);
    return asf;
  }

  public static Store submitCallable(Callable callable, Executor executor) {
    // The task is both handed to the executor and returned, so the caller holds the very object
    // the executor runs.
    Store task = new Store(callable);
    executor.execute(task);
    return task;
  }

  public static Store submitTask(ResultFetcher fetcher, TaskExecutor executor) {
    Store future = new Store();
    // The future is created empty and then given a task that refers back to it; the future, not
    // the task, is what the executor runs.
    future.task = new FetcherTask(future, fetcher);
    executor.execute(future);
    return future;
  }

  public static FallbackFuture transformWithFallback(
      ObservableFuture direct, Class fallbackType, FutureFunction fallback, Executor executor) {
    int i = FallbackFutureBase.INIT_TOKEN;
    FallbackFuture taf = new FallbackFuture(direct, fallbackType, fallback);
    // The new future becomes a listener of direct, so the fallback logic runs once direct
    // completes, on the executor that ConcurrencyUtils.directExecutor derives from the caller's
    // executor and the new future.
    direct.addListener(taf, ConcurrencyUtils.directExecutor(executor, taf));
    return taf;
  }

  public static AsyncFallbackFuture catchingWithFallback(
      ObservableFuture direct, Class fallbackType, AsyncFutureFunction function, Executor executor) {
    int i = FallbackFutureBase.INIT_TOKEN;
    AsyncFallbackFuture taf = new AsyncFallbackFuture(direct, fallbackType, function);
    direct.addListener(taf, ConcurrencyUtils.directExecutor(executor, taf));
    return taf;
  }

  public static ObservableFuture withTimeout(
      ObservableFuture delegate, long time, TimeUnit unit, ScheduledExecutorService scheduledExecutor) {
    // A delegate that is already finished is returned as is, and no timer is scheduled.
    if (delegate.isDone()) {
      return delegate;
    }
    DeadlineFuture output = new DeadlineFuture();
    DispatchRunnable timeoutFuture = new DispatchRunnable();
    timeoutFuture.payload = output;
    output.delegate = delegate;
    // The same DispatchRunnable is scheduled to run after the timeout and is also registered as an
    // inline listener on the delegate, so it runs on whichever comes first.
    output.timer = scheduledExecutor.schedule(timeoutFuture, time, unit);
    delegate.addListener(timeoutFuture, InlineExecutor.INSTANCE);
    return output;
  }

  public static AsyncChainedFuture transformAsync(
      ObservableFuture input, AsyncFutureFunction asyncFunction, Executor exec) {
    int i = ChainedFutureBase.INIT_TOKEN;
    AsyncChainedFuture asf = new AsyncChainedFuture(input, asyncFunction);
    // Same wiring as the fallback helpers: the chained future listens on the input and runs
    // through the derived executor.
    input.addListener(asf, ConcurrencyUtils.directExecutor(exec, asf));
    return asf;
  }

  public static ChainedFuture catchingAsync(
      ObservableFuture input, FutureFunction asyncFunction, Executor exec) {
    int i = ChainedFutureBase.INIT_TOKEN;
    ChainedFuture asf = new ChainedFuture(input, asyncFunction);
    input.addListener(asf, ConcurrencyUtils.directExecutor(exec, asf));
    return asf;
  }

  public static CombinedListFuture allAsList(ArrayList futuresIn) {
    ImmutableSequence futures = ImmutableSequence.copyOf(futuresIn);
    CombinedListFuture asf = new CombinedListFuture(futures, true);
    return asf;
  }

  public static FutureGroup successfulAsList(Iterable futures) {
    SequenceCursor emptyCursor = ImmutableSequence.EMPTY_CURSOR;
    // Calling getClass throws NullPointerException for a null argument before the copy is made.
    futures.getClass();
    ImmutableSequence futuresCopy = ImmutableSequence.copyOf((Collection) futures);
    FutureGroup wrapper = new FutureGroup();
    wrapper.strict = true;
    wrapper.futures = futuresCopy;
    return wrapper;
  }

  public static ObservableFuture nonCancellationPropagating(ObservableFuture future) {
    // A finished future is returned directly; otherwise a DetachedFuture listens inline on the
    // source and is returned in its place.
    if (future.isDone()) {
      return future;
    }
    DetachedFuture nonCancellationPropagatingFuture = new DetachedFuture();
    nonCancellationPropagatingFuture.source = future;
    future.addListener(nonCancellationPropagatingFuture, InlineExecutor.INSTANCE);
    return nonCancellationPropagatingFuture;
  }

  public static Object getDone(Future future) throws ExecutionException {
    // A finished future is read through FutureReader. For an unfinished one, a message naming the
    // future goes to IllegalStateReporter.report, and null is returned if that call returns.
    if (future.isDone()) {
      return FutureReader.read(future);
    }
    IllegalStateReporter.report(
        ComposableKeyEmitter.format("Future was expected to be done: %s", future));
    return null;
  }

  public static Object getUnchecked(AdSessionTimer future) {
    try {
      return FutureReader.read(future);
    } catch (ExecutionException e) {
      // An Error cause is rethrown wrapped in WrappedError, and any other cause goes into a
      // SpanException with byte 14. Because the method declares no checked exceptions, callers
      // only ever see unchecked ones.
      if (e.getCause() instanceof Error) {
        throw new WrappedError((Error)e.getCause());
      } else {
        throw new SpanException(e.getCause(), (byte) 14);
      }
    }
  }

  public final void debug(String str) {
    switch (logLevel) {
      case 0:
        // Android output always uses the fixed tag "isoparser" and puts the stored tag before the
        // message; for example, tag Box with message x logs "Box:x".
        Log.d(
            "isoparser", (String) delegate + ':' + str);
        return;
      default:
        Logger logger = (Logger) delegate;
        Level level = Level.FINE;
        // Logs at FINE with fixed source class and method names rather than the caller's own.
        logger.logp(level, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", str);
    }
  }
}
