/*
 * A Koin factory lambda that ignores its scope and parameters and returns a new ResultViewModel
 * each time Koin invokes it.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import id.lanmevia.imageapp.ui.result.ResultViewModel;

import kotlin.jvm.internal.Lambda;

public final class ResultViewModelDefinition extends Lambda implements Function2 {
    public static final ResultViewModelDefinition INSTANCE = new ResultViewModelDefinition();

    public ResultViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return new ResultViewModel();
    }
}
