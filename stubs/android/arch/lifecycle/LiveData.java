/*
 * Stand-in for the android.arch.lifecycle class of the same name (lifecycle 1.1.1), which the
 * support library 28.0.0 references and no registry reached here serves. Only the members that the
 * support library calls.
 */
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {

    private final List<Observer<? super T>> observers = new ArrayList<>();
    private T value;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        observers.add(observer);
        if (observers.size() == 1) onActive();
        // Delivers at once in any owner state, unlike LiveData, which waits for STARTED.
        if (value != null) observer.onChanged(value);
    }

    public void removeObserver(Observer<? super T> observer) {
        if (observers.remove(observer) && observers.isEmpty()) onInactive();
    }

    protected void postValue(final T newValue) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setValue(newValue);
            }
        });
    }

    protected void setValue(T newValue) {
        value = newValue;
        for (Observer<? super T> observer : new ArrayList<>(observers)) observer.onChanged(newValue);
    }

    public T getValue() {
        return value;
    }

    public boolean hasActiveObservers() {
        return !observers.isEmpty();
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
