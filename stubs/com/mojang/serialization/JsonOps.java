// Stand-in for the game's serialization library: the JSON format.
package com.mojang.serialization;

public enum JsonOps {
    INSTANCE
}
