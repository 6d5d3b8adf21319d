package compress;

import bi.q_2;

import ei.d_2;

import app.ads.lw1;

import gi.e_2;
import gi.h_2;

import id.lanmevia.imageapp.ui.process.ProcessViewModel;

import ki.p_2;

/* compiled from: ProcessViewModel.kt */
@e_2(c = "id.lanmevia.imageapp.ui.process.ProcessViewModel$publishProgress$1", f = "ProcessViewModel.kt", l = {}, m = "invokeSuspend")
public final class PublishProgressContinuation extends h_2 implements p_2 {
    public final int $progress;
    public final ProcessViewModel viewModel;

    public PublishProgressContinuation(ProcessViewModel viewModel, int progress, d_2<? super PublishProgressContinuation> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = viewModel;
        this.$progress = progress;
    }

    @Override
    public final Object n(Object $result) {
        lw1.l($result);
        // The listener is read when this step runs, so a listener set after the step was created
        // is still used.
        CompressProcessListener compressProcessListener = this.viewModel.listener;
        // With no listener the branch ends in throw null, so onProgress is never called.
        if (compressProcessListener == null) {
            r3.a_2.m("compressProcessListener");
            throw null;
        }
        // Boxes the stored int for the listener's Integer parameter.
        compressProcessListener.onProgress(new Integer(this.$progress));
        return q_2.a;
    }

    @Override
    public final d_2<q_2> a(Object value, d_2<?> continuation) {
        return (d_2<q_2>) (d_2) new PublishProgressContinuation(this.viewModel, this.$progress, (d_2) continuation);
    }

    @Override
    public final Object m(Object p1, Object p2) {
        // Makes a fresh copy through a and runs its body at once.
        return ((PublishProgressContinuation) a(p1, (d_2) p2)).n(q_2.a);
    }
}
