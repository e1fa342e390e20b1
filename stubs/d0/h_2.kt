// Stub of an interface SharedHandler implements (type only).
package d0

interface h_2
