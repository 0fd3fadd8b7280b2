package com.ralrarel.tt2013.network;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import retrofit.RequestInterceptor;

/**
 * The lock is held while sleeping, so concurrent requests queue up and start at least
 * intervalMillis apart.
 */
public class ThrottlingInterceptor implements RequestInterceptor {

    private final Lock mutex = new ReentrantLock();
    private final long intervalMillis;
    // Use the same mutex for time stamping to keep it safe
    private long lastCallMillis = 0;

    public ThrottlingInterceptor(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void intercept(RequestFacade requestFacade) {
        mutex.lock();
        try {
            // Time elapsed since the last call. On the first call lastCallMillis is 0, so nothing
            // waits. With an interval of 1000 and 300 elapsed, the sleep is 700.
            long elapsedMillis = System.currentTimeMillis() - lastCallMillis;
            if (elapsedMillis < intervalMillis) {
                try {
                    Thread.sleep(intervalMillis - elapsedMillis);
                } catch (InterruptedException e) {
                    // If interrupted, the request proceeds early and the timestamp is still
                    // updated.
                    e.printStackTrace();
                }
            }
            // Make sure the timestamp represents the call time and not the time when it finished
            lastCallMillis = System.currentTimeMillis();
        } finally {
            mutex.unlock();
        }
    }
}
