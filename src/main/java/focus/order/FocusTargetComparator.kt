/*
 * Orders focus targets by their position in the layout tree. Targets eligible for focus search
 * sort before ineligible ones. For two eligible targets, it walks both root-to-node chains from
 * the root and compares the first pair of ancestors that differ by placeOrder.
 */
package focus.order

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.isEligibleForFocusSearch
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import kotlin.math.min

internal object FocusTargetComparator : Comparator<FocusTargetNode> {
    override fun compare(first: FocusTargetNode?, second: FocusTargetNode?): Int {
        // A null argument throws NullPointerException through the !! operators.
        return compareNodes(first!!, second!!)
    }

    fun compareNodes(first: FocusTargetNode, second: FocusTargetNode): Int {
        return when {
        first.isEligibleForFocusSearch && second.isEligibleForFocusSearch -> {
            val node0 = first.requireLayoutNode()
            val node1 = second.requireLayoutNode()
            // Two targets on the same LayoutNode count as equal.
            if (node0 == node1) {
                0
            } else {
                // Find common ancestor.
                // Note: The focusable modifiers do not have to be siblings.
                val ancestors0 = node0.collectAncestors()
                val ancestors1 = node1.collectAncestors()
                // Limits the walk to the shorter chain. For example, with [root, A, B] and [root,
                // A, C, D], maxSize is 2, indexes 0 and 1 match, and index 2 compares B with C.
                val maxSize = min(ancestors0.size - 1, ancestors1.size - 1)
                var index = 0

                while (index <= maxSize) {
                    val currentParent0 = ancestors0.content[index]
                    val currentParent1 = ancestors1.content[index]
                    if (currentParent0 != currentParent1) {
                        // Below the root, the first differing ancestors share a parent, so the one
                        // with the lower placeOrder sorts first.
                        return (currentParent0 as LayoutNode).placeOrder
                            .compareTo((currentParent1 as LayoutNode).placeOrder)
                    }
                    index++
                }

                // Reached only when every shared index matches, which means one chain is the start
                // of the other.
                error("Could not find a common ancestor between the two FocusModifiers.")
            }
        }
        // If only one side has isEligibleForFocusSearch true, it sorts first; neither gives 0.
        first.isEligibleForFocusSearch -> -1
        second.isEligibleForFocusSearch -> 1
        else -> 0
        }
    }

    // Builds the chain from the root down to this node.
    fun LayoutNode.collectAncestors(): MutableVector<LayoutNode> =
        MutableVector<LayoutNode>(arrayOfNulls<LayoutNode>(16), 0).apply {
            var node: LayoutNode? = this@collectAncestors
            while (node != null) {
                // Inserting at index 0 while climbing puts the root first and this node last, so
                // the same index in two chains means the same depth.
                add(0, node)
                node = node.parent
            }
        }
}
