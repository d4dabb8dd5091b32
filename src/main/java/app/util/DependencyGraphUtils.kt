package app.util

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Utility functions for working with dependency graphs.
 */
object DependencyGraphUtils {

    /**
     * Validates the provided list of dependency graph entries.
     *
     * This function checks for potential issues in the dependency graph, such as:
     * - Cycles in the dependency relationships
     * - Multiple components providing the same dependency (without allowing it)
     *
     * @param graphEntries A list of [Z3.b_2] objects representing the components.
     * @throws Z3.m_2 If a cycle is detected in the dependency graph.
     * @throws IllegalArgumentException If a dependency is provided by multiple components
     *                                 and multiple providers are not allowed.
     */
    @Throws(Z3.m_2::class, IllegalArgumentException::class)
    fun validateGraph(graphEntries: ArrayList<Z3.b_2>){
        val size = graphEntries.size
        val nodes = HashMap<Z3.k_2, HashSet<Z3.j_2>>(size)
        
        for (entry in graphEntries) {
            val provider = Z3.j_2(entry)
            
            // Collect all providers
            for (type in entry.b) {
                // The key includes whether e is non-zero, so single and multiple providers of one
                // type never share a set.
                val key = Z3.k_2(type, entry.e != 0)
                val providers = nodes.getOrPut(key) { HashSet() }
                // With e == 0, a second provider of the key throws. With e != 0, any number may
                // share it.
                if (providers.isNotEmpty() && entry.e == 0) {
                    throw IllegalArgumentException("Multiple components provide $type.")
                }
                providers += provider
            }
        }
        
        for ((_, providers) in nodes) {
            for (provider in providers) {
                for (edge in provider.a.c) {
                    // Only edges with c == 0 are linked. b == 2 selects the key flagged true.
                    if (edge.c == 0) {
                        val forward = edge.b == 2
                        val outgoing = nodes[Z3.k_2(edge.a, forward)] ?: continue
                        for (next in outgoing) {
                            // b holds outgoing links and c incoming ones.
                            provider.b += next
                            next.c += provider
                        }
                    }
                }
            }
        }
        
        val root = HashSet<Z3.j_2>()
        for (providers in nodes.values) {
            root.addAll(providers)
        }
        
        // repeatedly remove nodes that nothing depends on, counting them
        
        var counter = 0
        val start = HashSet<Z3.j_2>()
        
        for (node in root) {
            // Providers with no incoming links seed the removal.
            if (node.c.isEmpty()) {
                start += node
            }
        }
        
        // Removes nodes one by one, freeing children whose last incoming link goes. In A→B, B→A,
        // neither node starts, so counter stays 0 against 2 entries.
        while (start.isNotEmpty()) {
            val providers = start.iterator().next()
            start.remove(providers)
            counter += 1
            for (child in providers.b) {
                child.c.remove(providers)
                if (child.c.isEmpty()) {
                    start += child
                }
            }
        }
        
        // every remaining item at this point has at least one parent
        if (counter != graphEntries.size) {
            val cycle = ArrayList<Any?>()
            for (node in root) {
                // Nodes without outgoing links left cannot close a cycle, so only nodes with both
                // remain in the message.
                if (node.c.isEmpty() || node.b.isEmpty()) {
                    continue
                }
                cycle.add(node.a)
            }
            throw Z3.m_2("Dependency cycle detected: ${cycle.toTypedArray().contentToString()}")
        }
    }

    /**
     * Returns a new empty [w5.x0_2] for an empty list, the result of [F3.c5_2.b] for the single
     * element of a one-element list, and otherwise a new [w5.x0_2] holding all elements.
     */
    fun List<Any?>.toCollectionOrSingle(): w5.x0_2 {
        return when (size) {
            0 -> w5.x0_2()
            // A single element is returned through F3.c5_2.b rather than wrapped.
            1 -> F3.c5_2.b(this[0])
            else -> w5.x0_2().apply { addAll(this@toCollectionOrSingle) }
        }
    }
}
