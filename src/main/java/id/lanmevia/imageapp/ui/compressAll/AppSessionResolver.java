package id.lanmevia.imageapp.ui.compressAll;

import android.content.ComponentCallbacks;

import functions.Action;

import jvminternal.Lambda;
import jvminternal.Reflection;

import injection.GlobalContext;

import qualifiers.Qualifier;

import session.AppSession;

/**
 * Resolve {@link AppSession}
 */
public final class AppSessionResolver extends Lambda implements Action {

  @Override
  public final Object invoke() {
    // Fetches AppSession from the Koin root scope. The qualifier and parameters are passed as
    // given and may be null, as they are in CompressAllActivity.
    return GlobalContext.getKoin(this.callbacks).scopeRegistry.getRootScope()
        .get(Reflection.getOrCreateKotlinClass(AppSession.class), this.qualifier, this.parameters);
  }

  public final ComponentCallbacks callbacks;
  public final Qualifier qualifier;
  public final Action parameters;

  public AppSessionResolver(ComponentCallbacks callbacks, Qualifier qualifier, Action parameters) {
    // Arity 0: invoke takes no arguments.
    super(0);
    this.callbacks = callbacks;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }

}
