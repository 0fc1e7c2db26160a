/*
 * Abstract contract for an asynchronous outcome: it exposes the result, a success flag and the
 * exception, and registers three listener kinds, each returning a TaskImpl.
 */
package app.tasks;

import taskimpl.TaskImpl;

public abstract class Task
{
    public abstract TaskImpl addOnCompleteListener(CompleteListener onCompleteListener);

    public abstract Object getResult();

    public abstract boolean isSuccessful();

    public abstract Exception getException();

    public abstract TaskImpl addOnFailureListener(FailureListener onFailureListener);

    public abstract TaskImpl addOnResultListener(ResultListener onResultListener);
}
