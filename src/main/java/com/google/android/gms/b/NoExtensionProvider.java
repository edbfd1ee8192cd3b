package com.google.android.gms.b;

/**
 * The default extension provider: no extensions.
 */
final class NoExtensionProvider implements ExtensionProvider {
}
