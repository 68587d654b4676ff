/*
 * Stand-in for com.google.android.gms.tasks.Task of Google Play services: the result of an
 * asynchronous call, with the listener members the app adds.
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
