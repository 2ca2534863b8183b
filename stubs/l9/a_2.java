// Stand-in for the game engine's generic pool (obfuscated name l9.a_2); the engine is not in the tree.
package l9;

import java.util.ArrayList;

/** Hands out recycled items, or new ones from {@code c()}. */
public abstract class a_2<T> {
    private final ArrayList<T> available = new ArrayList<>();

    /** Allocates a new item. */
    protected abstract T c();

    /** Called when an item is recycled. */
    protected void f(T item) {
    }

    /** Recycles an item. */
    public synchronized void g(T item) {
        f(item);
        available.add(item);
    }

    /** Obtains an item: a recycled one, or a new one. */
    public synchronized T e() {
        return available.isEmpty() ? c() : available.remove(available.size() - 1);
    }
}
