package app.util

import android.content.Context
import kotlin.coroutines.coroutineContext

object ServiceComponents {

    /**
     * Runs the request of [requestData] asynchronously on [engine] and returns the awaited result.
     *
     * The call context is the engine's context plus a child job of the request's job and a fixed
     * call element. When the caller runs in a job, that job and the call job are tied together
     * through completion handlers.
     */
    suspend fun awaitAndLaunch(engine: R4.e_2, requestData: b5.d_2): Any? {
        // The call job is created as a child of this job, per the function's own description.
        val parentJob = requestData.e
        val callJob = n7.g0_2(parentJob)
        val callContext = engine.u.Y(callJob).Y(Q4.j_2.a)
        // This is null when the caller's context has no job; the call job then stays tied only to
        // the request's job.
        val userJob = coroutineContext.P(n7.x_2.p) as n7.e0_2?
        if (userJob != null) {
            // The handle returned here is given to the call job's handler on the next line, so
            // both sides can react to the other's completion.
            val cleanupHandle = userJob.L(true, true, A6.a_2(callJob, 9))
            callJob.y(A6.a_2(cleanupHandle, 8))
        }
        // q() awaits the launched request, so this function suspends until the result is
        // available.
        return n7.C_2.f(engine, callContext.Y(Q4.k_2(callContext)), Q4.b_2(engine, requestData, null), 2).q()
    }

    /**
     * Builds a set component whose factory always returns the same [p4.a_2] made of the two strings.
     */
     fun registerStringComponent(
        sdkName:String,
        version:String
    ): Z3.b_2 {
        val libraryVersion = p4.a_2(sdkName, version)
        // Both builders share the same e and class; only the factory differs.
        return Z3.b_2.a(p4.a_2::class.java).apply {
            e = 1
            f = E1.e_2(libraryVersion, 5)
        }.b()
    }

    /**
     * Builds a set component that depends on [Context] and creates its [p4.a_2] through [extractor].
     */
    fun registerContextComponent(
        sdkName:String,
        extractor: M0.C_2
    ): Z3.b_2 {
        return Z3.b_2.a(p4.a_2::class.java).apply {
            e = 1
            a(Z3.l_2.a(Context::class.java))
            f = D.b0_2(4, sdkName, extractor)
        }.b()
    }
}
