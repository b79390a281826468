/*
 * Reuses the whole FullModule control screen and only hides the views of channels 5 to 7. The list
 * opens it for model "3".
 */
package com.selvifen.binasmscontrol.activities;

import android.os.Bundle;
import android.view.View;

/**
 * Control screen of the four-channel module (model "3"): FullModule with relays and inputs 5 to 7
 * hidden.
 */
public class MiniModule extends FullModule {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so these are the views FullModule bound there. GONE also
        // takes them out of the layout.
        for (View channel : new View[]{rel5NcNo, rel6NcNo, rel7NcNo, input5, input6, input7}) {
            channel.setVisibility(View.GONE);
        }
    }
}
