// Stub of the cloud messaging RPC: a the Context it runs in.
package S0

import android.content.Context

class e_2(val a: Context)
