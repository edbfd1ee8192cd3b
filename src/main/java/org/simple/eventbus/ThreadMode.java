package org.simple.eventbus;

/**
 * The thread a subscriber receives its events on.
 */
public enum ThreadMode {
    /** the main thread */
    MAIN,
    /** the thread that posted the event */
    POST
}
