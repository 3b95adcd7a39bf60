/*
 * Times one span using static state: start stores a label and the time, and printElapsed prints
 * both times and their millisecond difference; another start overwrites them.
 */
package safe.safestore;

public class DebugTimer {
    private static long startTime = 0;
    private static String label = "";

    public static void start(String s) {
        label = s;
        startTime = System.currentTimeMillis();
    }

    public static void printElapsed() {
        long endTime = System.currentTimeMillis();
        System.out.println("[" + label + "] " + "Start T:" + startTime + ", End T:" + endTime + ", Diff: " + (endTime - startTime));
    }
}
