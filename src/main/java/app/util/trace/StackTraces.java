/*
 * Extracts the stack frame lines from a throwable's printed trace and returns them as strings.
 */
package app.util.trace;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

public final class StackTraces {


    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    // Returns the first run of "at" lines of the printed stack trace
    public static ArrayList<String> getStackTraceLines(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter, true));
        // Every character of LINE_SEPARATOR acts as a delimiter and empty tokens are skipped, so
        // blank lines and CRLF pairs never produce entries.
        StringTokenizer stringTokenizer = new StringTokenizer(stringWriter.toString(), LINE_SEPARATOR, false);
        ArrayList<String> arrayList = new ArrayList<>();
        boolean inTrace = false;
        while (stringTokenizer.hasMoreTokens()) {
            String nextToken = stringTokenizer.nextToken();
            int indexOf = nextToken.indexOf("at");
            // A line counts as a frame only when "at" appears with nothing but whitespace before
            // it, such as a tab followed by "at Foo.bar(Foo.java:1)". The first non-frame line
            // after any frames, such as "Caused by: ..." or "... 3 more", stops the scan, so only
            // the first exception's frames are returned. A trace with no frame lines gives an
            // empty list.
            if (indexOf == -1 || !nextToken.substring(0, indexOf).trim().isEmpty()) {
                if (inTrace) {
                    return arrayList;
                }
            } else {
                arrayList.add(nextToken);
                inTrace = true;
            }
        }
        return arrayList;
    }
}
