// Stand-in for DataFixerUpper's Codec: turns stored data back into a value.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<String> STRING = input -> (String) input;

    A decode(Object input);

    /** A codec that stores nothing and always gives back the one value. */
    static <A> Codec<A> unit(A value) {
        return input -> value;
    }
}
