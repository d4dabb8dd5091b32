package analytics

import august.fizika.MyApplication

/** The app's one event logger: each named event goes to the analytics instance MyApplication holds. */
class Analytics private constructor() {

    fun logEvent(name: String) {
        MyApplication.analytics.logEvent(name, null)
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}
