// Stand-in for Compose foundation's adapter from a legacy text field's modifier node to its input
// request.
package app.adapters

import app.ime.InputNode

class NodeAdapter(val node: InputNode)
