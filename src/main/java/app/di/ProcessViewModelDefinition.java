/*
 * A Koin factory lambda that ignores its scope and parameters and returns a new ProcessViewModel
 * each time Koin invokes it.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import id.lanmevia.imageapp.ui.process.ProcessViewModel;

import kotlin.jvm.internal.Lambda;

public final class ProcessViewModelDefinition extends Lambda implements Function2 {
    public static final ProcessViewModelDefinition INSTANCE = new ProcessViewModelDefinition();

    public ProcessViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return new ProcessViewModel();
    }
}
