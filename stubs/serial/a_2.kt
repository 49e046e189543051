// Stand-in for a type (not identified).
package serial


import geometry.a
interface a_2
