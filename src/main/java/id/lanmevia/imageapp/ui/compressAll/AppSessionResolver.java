/*
 * Looks up AppSession in the Koin root scope of the given component and returns it, so it can
 * serve as the initializer of a Kotlin lazy.
 */
package id.lanmevia.imageapp.ui.compressAll;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import org.koin.core.qualifier.Qualifier;

import session.AppSession;

/**
 * Resolve {@link AppSession}
 */
public final class AppSessionResolver extends Lambda implements Function0 {

  @Override
  public final Object invoke() {
    // Each call repeats the root-scope lookup, passing the stored qualifier and parameters through
    // unchanged.
    return ComponentCallbackExtKt.getKoin(this.callbacks).getScopeRegistry().getRootScope()
        .get(Reflection.getOrCreateKotlinClass(AppSession.class), this.qualifier, this.parameters);
  }

  public final ComponentCallbacks callbacks;
  public final Qualifier qualifier;
  public final Function0 parameters;

  /**
   * super(0) sets the lambda's arity to zero, matching Function0.
   */
  public AppSessionResolver(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.callbacks = callbacks;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }

}
