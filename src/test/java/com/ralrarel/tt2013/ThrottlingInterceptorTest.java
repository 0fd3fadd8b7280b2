/*
 * Checks that ThrottlingInterceptor spaces request starts at least one interval apart on the real
 * clock. A first request passes at once and a second made straight after waits about one interval.
 * A request made after a pause longer than the interval passes at once again.
 */
package com.ralrarel.tt2013;

import static org.junit.Assert.assertTrue;

import com.ralrarel.tt2013.network.ThrottlingInterceptor;

import org.junit.Test;

/** A plain JUnit test: the interceptor runs on the real clock here. */
public class ThrottlingInterceptorTest {

    private static final long INTERVAL = 400;

    @Test
    public void requestsStartAtLeastOneIntervalApart() throws Exception {
        ThrottlingInterceptor throttle = new ThrottlingInterceptor(INTERVAL);
        double first = held(throttle);
        double second = held(throttle);
        // A pause of 1.5 intervals, 600 ms here, is longer than the gap the throttle asks for.
        Thread.sleep(INTERVAL * 3 / 2);
        double afterAPause = held(throttle);
        assertTrue("first held " + first, first < 0.5);
        assertTrue("second held " + second, second > 0.9 && second < 3);
        assertTrue("after a pause held " + afterAPause, afterAPause < 0.5);
    }

    /** How long one intercept holds its request back, in intervals. */
    private static double held(ThrottlingInterceptor throttle) {
        long start = System.nanoTime();
        throttle.intercept(null);
        // Nanoseconds divided by 1e6 give milliseconds, and divided again by INTERVAL give
        // intervals, so a 400 ms hold reads 1.0.
        return (System.nanoTime() - start) / 1e6 / INTERVAL;
    }
}
