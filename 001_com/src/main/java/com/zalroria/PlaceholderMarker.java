/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zalroria;

class PlaceholderMarker {
}
