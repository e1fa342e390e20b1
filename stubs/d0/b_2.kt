// Stub of kind 23's source (type only).
package d0

class b_2
