package compress;

import bi.q_2;

import ei.d_2;

import app.ads.lw1;

import gi.e_2;
import gi.h_2;

import id.lanmevia.imageapp.domain.models.Image;
import id.lanmevia.imageapp.ui.process.ProcessViewModel;

import java.util.ArrayList;

import ki.p_2;

/* compiled from: ProcessViewModel.kt */
@e_2(c = "id.lanmevia.imageapp.ui.process.ProcessViewModel$onPostExecute$1", f = "ProcessViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProcessOnPostExecuteContinuation extends h_2 implements p_2 {
    public final ArrayList<Image>[] $lists;
    public final ProcessViewModel viewModel;

    public ProcessOnPostExecuteContinuation(ProcessViewModel viewModel, ArrayList<Image>[] lists, d_2<? super ProcessOnPostExecuteContinuation> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = viewModel;
        this.$lists = lists;
    }

    @Override
    public final Object n(Object $result) {
        lw1.l($result);
        // The listener is read when this step runs, not when it is created, so a listener set in
        // between is still used.
        CompressProcessListener compressProcessListener = this.viewModel.listener;
        // With no listener the branch ends in throw null, so onComplete is never reached.
        if (compressProcessListener == null) {
            r3.a_2.m("compressProcessListener");
            throw null;
        }
        compressProcessListener.onComplete(this.$lists);
        return q_2.a;
    }

    @Override
    public final d_2<q_2> a(Object value, d_2<?> continuation) {
        // Builds a fresh copy that carries the same view model and lists.
        return (d_2<q_2>) (d_2) new ProcessOnPostExecuteContinuation(this.viewModel, this.$lists, (d_2) continuation);
    }

    @Override
    public final Object m(Object p1, Object p2) {
        // Makes a fresh copy through a and runs its body at once.
        return ((ProcessOnPostExecuteContinuation) a(p1, (d_2) p2)).n(q_2.a);
    }
}
