// Stand-in for Firebase Storage's StorageTask (com.google.firebase.storage): the transfer runs when the task is
// made; success and failure listeners are called on the main thread, like Firebase's default.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public abstract class StorageTask<TResult> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TResult result;
    private Exception exception;

    protected final void finish(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public StorageTask<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }

    public StorageTask<TResult> addOnFailureListener(final OnFailureListener listener) {
        if (exception != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(exception);
                }
            });
        }
        return this;
    }
}
