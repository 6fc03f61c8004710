// Stand-in for Malum's MalumParticles (outside code that cannot be had): particle types, which
// spawn nothing here.
package com.sammy.malum.registry.common;

public class MalumParticles {
    public static final Object SLASH = new Object();
}
