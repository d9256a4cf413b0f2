/*
 * Always returns "neoforge" as the name of the platform this build targets.
 */
package architectury_inject_quasar_companion_common_3d0fc30f89bd444a86e6c3236ae582e3_ae5806280bf39c9dd5f5ba34cf3ebc01304e80ca59f77c667829e42a527ddf13QuasarCompanion102devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
