/* Stand-in for Google Play services' client API (not on these machines): the type of an API's client. */
package com.google.android.gms.common.api;

public interface g {
}
