// Stand-in for the Pgyer SDK's PgyCrashManager: the crash-report service, which does nothing here.
package com.pgyersdk.crash;

import android.content.Context;

public final class PgyCrashManager {

    private PgyCrashManager() {
    }

    public static void register(Context context) {
    }
}
