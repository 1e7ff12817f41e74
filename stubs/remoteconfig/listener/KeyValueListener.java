/*
 * Remote config stand-in (see stubs/remoteconfig/README.md): told of a key and the values it was
 * read from.
 */
package listener;

public interface KeyValueListener<K, V> {
    void accept(K key, V value);
}
