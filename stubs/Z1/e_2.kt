// Stub of the storage cipher factory: makes the storage's cipher from an authenticated Cipher.
package Z1

import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher

class e_2 {
    // The cipher must be there, of the storage's transformation and initialised (getOutputSize
    // throws IllegalStateException before init).
    fun g(transformation: String, cipher: Cipher?): Cipher {
        if (cipher == null || !cipher.getAlgorithm().equals(transformation, ignoreCase = true)) {
            throw NoSuchAlgorithmException("Authenticated cipher is " + cipher?.getAlgorithm() + ", storage uses " + transformation)
        }
        cipher.getOutputSize(0)
        return cipher
    }
}
