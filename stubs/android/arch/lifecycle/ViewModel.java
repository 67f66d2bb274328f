/*
 * Stand-in for the android.arch.lifecycle class of the same name (lifecycle 1.1.1), which the
 * support library 28.0.0 references and no registry reached here serves. Only the members that the
 * support library calls.
 */
package android.arch.lifecycle;

public abstract class ViewModel {

    protected void onCleared() {
    }
}
