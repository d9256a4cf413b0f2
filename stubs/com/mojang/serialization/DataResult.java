// Stand-in for the game's serialization library: a value or an error.
package com.mojang.serialization;

import java.util.function.Function;

public record DataResult<R>(R value, String error) {
    public <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E {
        if (error != null) {
            throw exceptionSupplier.apply(error);
        }
        return value;
    }
}
