// Stub of the type of kind 2's target (type only).
package a

class a_2
