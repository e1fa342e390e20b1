// Stand-in for the Flutter engine's message channel (a host, not rebuilt): the other side, the Dart
// code, is a function that answers each message it is handed.
package M1

class F_2(private val otherSide: (Any?) -> Any?) {
    // Hands the message over and its answer on to reply.
    fun v(message: Any?, reply: Q_2) {
        // The reply comes before v returns; Flutter's channel replies later.
        reply.reply(otherSide(message))
    }
}
