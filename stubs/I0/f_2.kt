// Stub of a remote call: accept(client, completion) runs it on the connected client.
package I0

interface f_2 {
    fun accept(client: Any?, completion: Any?)
}
