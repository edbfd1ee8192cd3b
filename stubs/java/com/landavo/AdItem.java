/* Part of the stand-in for the SelsaTec ad SDK (not rebuilt): one ad. */
package com.landavo;

public class AdItem {
    public String imageUrl;
}
