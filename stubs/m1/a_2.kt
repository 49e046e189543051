// Stand-in for a type under R8 name m1.a_2 (not identified).
package m1

interface a_2
