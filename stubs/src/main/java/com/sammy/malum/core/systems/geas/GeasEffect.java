// Stand-in for Malum's GeasEffect (outside code that cannot be had): the effect a geas type builds.
package com.sammy.malum.core.systems.geas;

public class GeasEffect {
}
