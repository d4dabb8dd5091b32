/*
 * Holds two helpers over n0 records. filterRecords walks one record list in order, keeping frames
 * by key and letting a 100 key undo the last kept frame. handleSuppressed attaches a list it
 * builds on demand to a Throwable as a suppressed n0.f, at most once. Both reach the frame list
 * through the record's a property, cast to a list or collection at each use.
 */
package app.util

/** Frame-filtering helpers (library internals over obfuscated n0.* types): out of the build. */
object TermsRecordFilters {
    /**
     * Filters the frames of [records]: frames with one of the listed keys are skipped, a frame
     * with key 100 removes the last kept frame, or ends the filtering if the frame two positions
     * later has key 1000.
     *
     * @param records The records to filter.
     * @return The kept frames.
     */
    fun filterRecords(records: n0.a_2): ArrayList<n0.b_2> {
        // Frames with any of these keys are dropped and do not count as kept frames for a later
        // 100.
        val uselessBytes = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)

        // The size is read once, and the loop never changes the source list, so the size stays
        // valid for the whole walk.
        val listSize = (records.a as List<*>).size
        var index = 0
        val resultList = ArrayList<n0.b_2>()

        while (index < listSize) {
            val next = index + 1
            val record = (records.a as List<*>)[index] as n0.b_2
            if (uselessBytes.indexOf(record.a) < 0) {
                if (record.a == 100) {
                    // Bounds check before the look-ahead. With keys [5, 100, 7, 1000], the 100 at
                    // index 1 ends with [5]. With [5, 100, 7], the result is [7].
                    if (index + 2 < listSize && ((records.a as List<*>)[index + 2] as n0.b_2).a == 1000) {
                        // The look-ahead counts raw positions, dropped keys included, so [5, 100,
                        // 201, 1000] also ends with [5].
                        return resultList
                    }
                    // A 100 with nothing kept is dropped without effect.
                    if (resultList.isNotEmpty()) resultList.removeAt(resultList.lastIndex)
                } else {
                    // Kept frames stay in source order. A 1000 reached here, rather than two
                    // places after a 100, is kept like any other key.
                    resultList.add(record)
                }
            }
            index = next
        }

        return resultList
    }

    /**
     * Adds the records from [trace] to this exception as a suppressed [n0.f].
     *
     * Does nothing if such a suppressed exception is already attached. If [trace] throws, its
     * exception is added as suppressed instead.
     *
     * @return `true` if a non-empty record list was attached, `false` otherwise.
     */
    fun Throwable.handleSuppressed(trace: () -> n0.a_2?): Boolean {
        val suppressed = suppressedExceptions
        // Returns early if one is already attached, so repeated calls never stack.
        for (i in 0 until suppressed.size) {
            if (suppressed[i] is n0.f) return false
        }

        var attached = false
        // trace runs only after the scan finds no n0.f, so a repeated call never invokes it.
        val extra: Throwable? = try {
            val records = trace()
            // attached is set only when records is non-null, which is why the later records!!
            // cannot fail.
            if (records != null && (records.a as Collection<*>).isNotEmpty()) {
                attached = true
            }
            // A null or empty record list attaches nothing and returns false.
            if (attached) n0.f(records!!) else null
        } catch (t: Throwable) {
            // An exception from trace is attached, but the result stays false.
            t
        }
        if (extra != null) {
            addSuppressed(extra)
        }
        return attached
    }
}
