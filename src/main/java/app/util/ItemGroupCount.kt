/*
 * Counts an ItemGroup's entries as the size of what items() returns.
 */
package app.util

/**
 * An empty group yields 0.
 */
fun ItemGroup.itemCount(): Int {
    return items().size
}
