package com.google.android.gms.b;

/**
 * Provides the extensions of a log event.
 */
interface ExtensionProvider {
}
