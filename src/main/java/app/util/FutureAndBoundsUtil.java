/*
 * Two separate helpers: an inclusive hit test of a packed position against a node's box offset by
 * its coordinator, and a read of an already-completed future that retries through interrupts.
 */
package app.util;

import java.util.concurrent.ExecutionException;

public abstract class FutureAndBoundsUtil {
    public static final boolean containsPoint(r0.f node, long position) {
        if(node.o_3.B) {
            O0.r_2 coordinator = O0.k_2.t(node).U.c;
            if(coordinator.f0.B) {
                long rootOffset = coordinator.R(0);
                // Longs pack two 32-bit halves, high then low: position and rootOffset hold float
                // bits for x and y, node.E holds integer width and height.
                float left = Float.intBitsToFloat(((int)(rootOffset >> 0x20)));
                float top = Float.intBitsToFloat(((int)(rootOffset & 0xFFFFFFFFL)));
                float bottom = ((int)(node.E & 0xFFFFFFFFL)) + top;
                float x = Float.intBitsToFloat(((int)(position >> 0x20)));
                // Edges are inclusive: left 10 and width 20 accept x from 10 to 30.
                if((left <= x && x <= ((int)(node.E >> 0x20)) + left)) {
                    float y = Float.intBitsToFloat(((int)(position & 0xFFFFFFFFL)));
                    if(top <= y && y <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void waitUninterruptibly(R3.b_2 future) throws ExecutionException {
        // Calling before completion throws IllegalStateException instead of blocking.
        if(!future.isDone()) {
            throw new IllegalStateException(MessageFormatter.format("Future was expected to be done: %s", future));
        }
        boolean interrupted = false;
        // get() is retried after each InterruptedException, and the interrupt flag is restored
        // before returning or rethrowing, so it is not lost.
        while(true) {
            try {
                future.get();
            }
            catch(InterruptedException ignored) {
                interrupted = true;
                continue;
            }
            catch(Throwable e) {
                if(interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
            if(interrupted) {
                Thread.currentThread().interrupt();
            }
            return;
        }
    }
}
