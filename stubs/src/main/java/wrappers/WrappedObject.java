package wrappers;

/**
 * Stand-in for Play services' object wrapper, which hands an object across a binder.
 */
public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
