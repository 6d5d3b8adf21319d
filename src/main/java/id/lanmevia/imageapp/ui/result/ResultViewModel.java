/*
 * Holds the callback that ResultActivity registers in onCreate, an ImageResult field, and Koin
 * lazies for FileRenamer and AppSession, each resolved on its first getValue.
 */
package id.lanmevia.imageapp.ui.result;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import file.FileRenamer;

import compress.model.ImageResult;

import org.koin.java.KoinJavaComponent;

import app.result.ResultViewCallbacks;

import session.AppSession;

public final class ResultViewModel extends ViewModel {
    public ResultViewCallbacks resultCallback;
    public final Lazy<FileRenamer> repositoryDelegate;
    public final Lazy<AppSession> prefsDelegate;
    public ImageResult imageResult;
    /**
     * Throws an uninitialized-property exception while no callback is set, so resultCallback must
     * be assigned before this is called.
     */
    public final ResultViewCallbacks getResultCallback() {
        ResultViewCallbacks resultViewCallbacks = this.resultCallback;
        if(resultViewCallbacks == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("resultCallback");
            throw null;
        }

        return resultViewCallbacks;
    }

    public final FileRenamer getRepository() {
        return (FileRenamer)this.repositoryDelegate.getValue();
    }

    public ResultViewModel() {
        super();
        // inject only builds a lazy; the FileRenamer lookup runs on the first getRepository call.
        this.repositoryDelegate = KoinJavaComponent.inject(FileRenamer.class);
        this.prefsDelegate = KoinJavaComponent.inject(AppSession.class);
    }
}
