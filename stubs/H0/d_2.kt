// Stub of the availability object kind 2 is given (type only).
package H0

class d_2
