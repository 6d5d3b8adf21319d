package app.di;

import functions.BinaryFunction;

import id.lanmevia.imageapp.ui.result.ResultViewModel;

import runtime.Lambda;

public final class ResultViewModelDefinition extends Lambda implements BinaryFunction {
    public static final ResultViewModelDefinition INSTANCE = new ResultViewModelDefinition();

    public ResultViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object $this$viewModel, Object it) {
        // A new ResultViewModel on each call; scope and parameters are ignored.
        return new ResultViewModel();
    }
}
