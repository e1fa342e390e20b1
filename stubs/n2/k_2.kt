// Stand-in for the Flutter engine's text input channel (a host, not rebuilt): it keeps the handler
// that gets the framework's text input calls.
package n2

class k_2 {
    var f: Any? = null
}
