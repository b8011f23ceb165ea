/*
 * The start command: runs Session under Robolectric with the commands file named as the first
 * argument, or standard input with "-" or none.
 */
package com.midevio.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Start {
    public static void main(String[] args) {
        System.setProperty("commands", args.length > 0 ? args[0] : "-");
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
