// Stand-in for the analytics library's log service: one writer per level and origin.
package analytics;

import android.util.Log;

public final class LogService {
    public final LogWriter verboseLog = new LogWriter(Log.VERBOSE);
    public final LogWriter debugLog = new LogWriter(Log.DEBUG);
    public final LogWriter infoLog = new LogWriter(Log.INFO);
    public final LogWriter warningLog = new LogWriter(Log.WARN);
    public final LogWriter serviceWarningLog = new LogWriter(Log.WARN);
    public final LogWriter clientWarningLog = new LogWriter(Log.WARN);
    public final LogWriter errorLog = new LogWriter(Log.ERROR);
    public final LogWriter serviceErrorLog = new LogWriter(Log.ERROR);
    public final LogWriter clientErrorLog = new LogWriter(Log.ERROR);
}
