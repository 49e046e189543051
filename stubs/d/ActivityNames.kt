// Stand-in for an unidentified androidx.activity type (R8 d.l_2) that SuspendLambdaGroup id 11 waits on.
package d

class l_2
