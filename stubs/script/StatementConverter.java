// Stand-in for the measurement library's statement converter: a parsed statement gives the value it holds.
package script;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.o_2;

public final class StatementConverter {
    private StatementConverter() {
    }

    public static o_2 convert(h3_2 statement) {
        return statement.value;
    }
}
