// Stub of a view-model store (type only).
package android.support.v4.media.session

class b_2
