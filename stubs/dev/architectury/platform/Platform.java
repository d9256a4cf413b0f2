// Stand-in for the cross-loader library's platform: a game client.
package dev.architectury.platform;

import dev.architectury.utils.Env;

public class Platform {
    public static Env getEnvironment() {
        // This is always CLIENT, unlike Architectury, which reports the running side.
        return Env.CLIENT;
    }
}
