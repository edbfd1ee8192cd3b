/* Part of the stand-in for the SelsaTec ad SDK (not rebuilt): the loaded ads. With no ad server
 * nothing loads them, so items stays empty unless a test adds some. */
package com.landavo;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public final List<AdItem> items = new ArrayList<AdItem>();

    public static AdConfig instance() {
        return INSTANCE;
    }
}
