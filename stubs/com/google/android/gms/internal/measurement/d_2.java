// Stand-in for the measurement library's script block: statements by index.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class d_2 extends o_2 {
    private final List<o_2> statements = new ArrayList<>();

    public d_2(o_2... statements) {
        for (o_2 statement : statements) {
            this.statements.add(statement);
        }
    }

    /** The statement indexes in order. */
    public Iterator<Integer> q() {
        List<Integer> indexes = new ArrayList<>();
        for (int index = 0; index < statements.size(); index++) {
            indexes.add(index);
        }
        return indexes.iterator();
    }

    public o_2 o(Integer index) {
        return statements.get(index);
    }
}
