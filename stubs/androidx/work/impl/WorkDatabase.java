// Stand-in for a WorkManager internal class (compile only).
package androidx.work.impl;

import workmodel.WorkSpecEntry;

public class WorkDatabase {
    public SpecDao n() {
        return null;
    }

    public static class SpecDao {
        public WorkSpecEntry h(String value) {
            return null;
        }
    }
}
