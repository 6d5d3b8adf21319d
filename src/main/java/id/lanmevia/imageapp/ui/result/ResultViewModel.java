package id.lanmevia.imageapp.ui.result;

import androidx.lifecycle.ViewModel;

import bi.e_2;

import file.FileRenamer;

import compress.model.ImageResult;

import pk.b_2;

import app.result.ResultViewCallbacks;

import session.AppSession;

public final class ResultViewModel extends ViewModel {
    public ResultViewCallbacks resultCallback;
    public final e_2 repositoryDelegate;
    public final e_2 prefsDelegate;
    public ImageResult imageResult;
    /**
     * onCreate of the result screen sets resultCallback. Calling this before that point is not
     * supported.
     */
    public final ResultViewCallbacks getResultCallback() {
        ResultViewCallbacks resultViewCallbacks = this.resultCallback;
        if(resultViewCallbacks == null) {
            r3.a_2.m("resultCallback");
            throw null;
        }

        return resultViewCallbacks;
    }

    public final FileRenamer getRepository() {
        return (FileRenamer)this.repositoryDelegate.getValue();
    }

    /**
     * Both the repository and the session come from these delegates, created here once per view
     * model.
     */
    public ResultViewModel() {
        super();
        this.repositoryDelegate = b_2.b(FileRenamer.class, null, null, null, 14);
        this.prefsDelegate = b_2.b(AppSession.class, null, null, null, 14);
    }
}
