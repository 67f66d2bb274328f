/*
 * Stand-in for the android.arch.lifecycle class of the same name (lifecycle 1.1.1), which the
 * support library 28.0.0 references and no registry reached here serves. Only the members that the
 * support library calls.
 */
package android.arch.lifecycle;

public class ViewModelProvider {

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        // The library throws on anonymous classes; this stub accepts them.
        String key = ViewModelProvider.class.getName() + ":" + modelClass.getCanonicalName();
        ViewModel model = store.get(key);
        if (modelClass.isInstance(model)) return (T) model;
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
