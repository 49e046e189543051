// Stand-in for a type under R8 name i9.a_2 (not identified).
package i9

interface a_2
