/*
 * The geas of the pact of encroaching.
 */
package com.galderen.gaze.common.geas.pact;

import com.sammy.malum.core.systems.geas.GeasEffect;

public class EncroachingGeas extends GeasEffect {
}
