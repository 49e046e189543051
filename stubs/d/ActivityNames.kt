// Stand-in for an unidentified androidx.activity type (R8 d.l_2) that ASC id 11 waits on.
package d

class l_2
