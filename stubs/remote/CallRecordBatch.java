// Stand-in for a service library's telemetry batch (version and its call records).
package remote;

import java.util.List;

public class CallRecordBatch {

    public final int version;
    public final List<CallRecord> records;

    public CallRecordBatch(int version, List<CallRecord> records) {
        this.version = version;
        this.records = records;
    }
}
