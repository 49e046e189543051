// Stand-in for a type under R8 name serial.a_2 (not identified).
package serial


import geometry.a
interface a_2
