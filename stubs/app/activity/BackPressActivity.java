// Stand-in for the androidx activity's back-press dispatcher owner.
package app.activity;

import java.util.function.Supplier;

public interface BackPressActivity {
    Supplier<BackHandler> getOnBackPressedDispatcher();

    interface BackHandler {
        void onBackPressed();
    }
}
