// Stand-in for a type (not identified).
package i9

interface a_2
