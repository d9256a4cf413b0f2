// Stand-in for the cross-loader library's per-platform method marker.
package dev.architectury.injectables.annotations;

public @interface ExpectPlatform {
    @interface Transformed {
    }
}
