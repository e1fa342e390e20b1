// Stub of the secure storage: b the transformation of its cipher, d that cipher once made, e what
// makes it.
package Z1

import javax.crypto.Cipher

class f_2(val b: String, val e: e_2) {
    var d: Cipher? = null
}
