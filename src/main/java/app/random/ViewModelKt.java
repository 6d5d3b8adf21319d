/*
 * Helpers that link Koin to Android ViewModels, fill module declaration defaults and resume
 * coroutines. getViewModel builds ViewModelParams from the root scope and a store holder, then
 * asks a ViewModelProvider for the instance. declareModule$default fills defaults from a bit mask.
 * resumeWith turns a dispatched task's state into a Result and resumes a continuation, optionally
 * inside that continuation's thread context.
 */
package app.random;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.ResultKt;

import dispatch.DispatchedTask;
import dispatch.UndispatchedCoroutine;
import dispatch.UndispatchedCoroutineFactory;

import app.viewmodel.ViewModelParams;
import app.viewmodel.ViewModelStoreHolder;

import org.koin.core.Koin;

import module.ModuleDefinition;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;

import threading.DispatchedContinuation;
import threading.ThreadContextKt;

import kotlin.jvm.JvmClassMappingKt;

import viewmodel.ScopedSavedStateViewModelFactory;
import viewmodel.ScopedViewModelFactory;

public final class ViewModelKt {


    public static <T extends ViewModel> T getViewModel(Koin owner, Qualifier qualifier, Function0<Bundle> defaultArgs, Function0<ViewModelStoreHolder> storeProvider, KClass<T> clazz, Function0<? extends DefinitionParameters> parameters) {
        ViewModelParams<T> params;
        Scope scope = owner.getScopeRegistry().getRootScope();
        // storeProvider is invoked once per call and supplies both the ViewModelStore and the
        // saved-state owner. defaultArgs is invoked only when it is non-null.
        ViewModelStoreHolder b = storeProvider.invoke();
        params = new ViewModelParams<>(clazz, qualifier, parameters, defaultArgs != null ? defaultArgs.invoke() : null, b.store, b.savedStateOwner);
        // the saved-state factory is only used when both a state owner and default arguments exist
        ViewModelProvider l0Var = new ViewModelProvider(params.store, params.savedStateOwner != null && params.defaultArgs != null ? new ScopedSavedStateViewModelFactory(scope, params) : new ScopedViewModelFactory(scope, params));
        Class<T> javaClass = JvmClassMappingKt.getJavaClass(params.modelClass);
        Qualifier q = params.qualifier;
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        String qName = String.valueOf(q);
        // With a qualifier, the provider key is the qualifier's string form, so models of one
        // class under different qualifiers are kept apart in the store. Without one, the class
        // alone is the key.
        return (params.qualifier != null ? l0Var.get(qName, javaClass) : l0Var.get(javaClass));
    }

    public static ModuleDefinition declareModule$default(final boolean override, final boolean createdAtStart, final Function1 moduleDeclaration, final int mask) {
        final ModuleDefinition moduleDefinition;
        // Bit 1 of mask resets override to false and bit 2 resets createdAtStart. For example,
        // mask 3 ignores both arguments and mask 0 keeps them.
        boolean override2 = (mask & 1) != 0 ? false : override;
        boolean createdAtStart2 = (mask & 2) != 0 ? false : createdAtStart;
        Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        moduleDefinition = new ModuleDefinition(override2, createdAtStart2);
        // The declaration runs on the new module before it is returned, so the definitions it adds
        // are in place for the caller.
        moduleDeclaration.invoke(moduleDefinition);
        return moduleDefinition;
    }

    public static boolean isActiveState(final int taskState) {
        // Only states 1 and 2 count as active; any other value, including 0 and negatives, returns
        // false.
        return taskState == 1 || taskState == 2;
    }

    public static <T> void resumeWith(DispatchedTask<? super T> task, final Continuation<? super T> continuation, final boolean useMode) {
        final Object delegate = task.takeState();
        final Throwable exception = task.getExceptionalResult(delegate);
        // An exceptional state takes precedence and is wrapped with ResultKt.createFailure;
        // otherwise the successful value is passed on unchanged.
        Object getSuccessfulResult = exception != null ? ResultKt.createFailure(exception) : task.getSuccessfulResult(delegate);
        if (useMode) {
            // With useMode true the continuation must be a DispatchedContinuation, or this cast
            // throws.
            final DispatchedContinuation continuation2 = (DispatchedContinuation) continuation;
            final Continuation<? super T> continuation3 = ((DispatchedContinuation) continuation2).delegate;
            final Object countOrElement = ((DispatchedContinuation) continuation2).countOrElement;
            final CoroutineContext context = continuation3.getContext();
            final Object updateThreadContext = ThreadContextKt.updateThreadContext(context, countOrElement);
            final UndispatchedCoroutine undispatchedCoroutine = (updateThreadContext != ThreadContextKt.NO_THREAD_ELEMENTS) ? UndispatchedCoroutineFactory.create(continuation3, context, updateThreadContext) : null;
            try {
                ((DispatchedContinuation) continuation2).delegate.resumeWith(getSuccessfulResult);
            } finally {
                // The context is restored in finally even if resumeWith throws, except when an
                // UndispatchedCoroutine exists and clearThreadContext returns false.
                if (undispatchedCoroutine == null || undispatchedCoroutine.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, updateThreadContext);
                }
            }
        } else {
            continuation.resumeWith(getSuccessfulResult);
        }
    }
}
