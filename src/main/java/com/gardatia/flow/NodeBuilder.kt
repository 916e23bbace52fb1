package com.gardatia.flow

import com.gardatia.graph.Action
import com.gardatia.graph.Node

/** Builds the one-step chain of a usage control service check. */
class NodeBuilder : com.s.chain.StepChain() {
    fun build(action: Action): Node {
        addHandler(action)
        return this
    }
}
