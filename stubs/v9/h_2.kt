// Stand-in for an unidentified session type (R8 v9.h_2) that SuspendLambdaGroup's last id passes to its block.
package v9

class h_2
