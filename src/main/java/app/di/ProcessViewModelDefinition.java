package app.di;

import functions.BinaryFunction;

import id.lanmevia.imageapp.ui.process.ProcessViewModel;

import runtime.Lambda;

public final class ProcessViewModelDefinition extends Lambda implements BinaryFunction {
    public static final ProcessViewModelDefinition INSTANCE = new ProcessViewModelDefinition();

    public ProcessViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object $this$viewModel, Object it) {
        // A new ProcessViewModel on each call; scope and parameters are ignored.
        return new ProcessViewModel();
    }
}
