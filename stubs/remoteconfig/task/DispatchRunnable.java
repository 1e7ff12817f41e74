/*
 * Remote config stand-in (see stubs/remoteconfig/README.md): tells one listener of one key read.
 */
package task;

import listener.KeyValueListener;

public final class DispatchRunnable<K, V> implements Runnable {

    private final KeyValueListener<K, V> listener;
    private final K key;
    private final V value;

    public DispatchRunnable(KeyValueListener<K, V> listener, K key, V value, int kind) {
        this.listener = listener;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        listener.accept(key, value);
    }
}
