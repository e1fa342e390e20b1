// Stub of a JSON library's insertion-ordered string-keyed map: Gson's own.
package S1

typealias n_2<K, V> = com.google.gson.internal.LinkedTreeMap<K, V>
