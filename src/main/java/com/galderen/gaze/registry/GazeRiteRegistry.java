/*
 * Creates fourteen totemic rite types, a lesser and a greater one for each of seven spirit kinds,
 * and adds each one to Malum's shared rite collection while keeping a static reference to it.
 * Unlike the deferred registers elsewhere, it uses plain mutable fields filled by an explicit
 * call. Every field therefore stays null until register runs.
 */
package com.galderen.gaze.registry;

import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.registry.common.MalumSpiritRiteTypes;
import com.galderen.gaze.common.spiritrite.arcane.GazeGreaterAerialRiteType;
import com.galderen.gaze.common.spiritrite.arcane.GazeGreaterAqueousRiteType;
import com.galderen.gaze.common.spiritrite.arcane.GazeGreaterArcaneRiteType;
import com.galderen.gaze.common.spiritrite.arcane.GazeGreaterEarthenRiteType;
import com.galderen.gaze.common.spiritrite.arcane.GazeGreaterInfernalRiteType;
import com.galderen.gaze.common.spiritrite.arcane.GazeGreaterSacredRiteType;
import com.galderen.gaze.common.spiritrite.arcane.GazeGreaterWickedRiteType;
import com.galderen.gaze.common.spiritrite.arcane.GazeLesserAerialRiteType;
import com.galderen.gaze.common.spiritrite.arcane.GazeLesserAqueousRiteType;
import com.galderen.gaze.common.spiritrite.arcane.GazeLesserArcaneRiteType;
import com.galderen.gaze.common.spiritrite.arcane.GazeLesserEarthenRiteType;
import com.galderen.gaze.common.spiritrite.arcane.GazeLesserInfernalRiteType;
import com.galderen.gaze.common.spiritrite.arcane.GazeLesserSacredRiteType;
import com.galderen.gaze.common.spiritrite.arcane.GazeLesserWickedRiteType;

public class GazeRiteRegistry {
    /**
     * These fields are non-final so that register can assign them, and any code that reads them
     * before that call gets null.
     */
    public static TotemicRiteType GAZE_GREATER_SACRED_RITE;
    public static TotemicRiteType GAZE_LESSER_SACRED_RITE;
    public static TotemicRiteType GAZE_GREATER_ARCANE_RITE;
    public static TotemicRiteType GAZE_LESSER_ARCANE_RITE;
    public static TotemicRiteType GAZE_GREATER_AERIAL_RITE;
    public static TotemicRiteType GAZE_LESSER_AERIAL_RITE;
    public static TotemicRiteType GAZE_GREATER_AQUEOUS_RITE;
    public static TotemicRiteType GAZE_LESSER_AQUEOUS_RITE;
    public static TotemicRiteType GAZE_GREATER_EARTHEN_RITE;
    public static TotemicRiteType GAZE_LESSER_EARTHEN_RITE;
    public static TotemicRiteType GAZE_GREATER_INFERNAL_RITE;
    public static TotemicRiteType GAZE_LESSER_INFERNAL_RITE;
    public static TotemicRiteType GAZE_GREATER_WICKED_RITE;
    public static TotemicRiteType GAZE_LESSER_WICKED_RITE;

    /**
     * Each call builds fresh instances and create does no duplicate check, so calling register
     * again would add a second set of fourteen rites.
     */
    public static void register() {
        // Each line builds a rite, adds it to the shared collection and stores it, in this order
        // with the lesser rite before the greater one for each spirit.
        GAZE_LESSER_ARCANE_RITE = create(new GazeLesserArcaneRiteType());
        GAZE_GREATER_ARCANE_RITE = create(new GazeGreaterArcaneRiteType());
        GAZE_LESSER_SACRED_RITE = create(new GazeLesserSacredRiteType());
        GAZE_GREATER_SACRED_RITE = create(new GazeGreaterSacredRiteType());
        GAZE_LESSER_AERIAL_RITE = create(new GazeLesserAerialRiteType());
        GAZE_GREATER_AERIAL_RITE = create(new GazeGreaterAerialRiteType());
        GAZE_LESSER_AQUEOUS_RITE = create(new GazeLesserAqueousRiteType());
        GAZE_GREATER_AQUEOUS_RITE = create(new GazeGreaterAqueousRiteType());
        GAZE_LESSER_EARTHEN_RITE = create(new GazeLesserEarthenRiteType());
        GAZE_GREATER_EARTHEN_RITE = create(new GazeGreaterEarthenRiteType());
        GAZE_LESSER_INFERNAL_RITE = create(new GazeLesserInfernalRiteType());
        GAZE_GREATER_INFERNAL_RITE = create(new GazeGreaterInfernalRiteType());
        GAZE_LESSER_WICKED_RITE = create(new GazeLesserWickedRiteType());
        GAZE_GREATER_WICKED_RITE = create(new GazeGreaterWickedRiteType());
    }

    /**
     * Returns its argument unchanged so that adding a rite and assigning its field fit in one
     * expression.
     */
    private static TotemicRiteType create(TotemicRiteType rite) {
        // This writes straight into Malum's shared rite collection instead of going through a
        // deferred register, so the rite becomes visible there only from the moment register is
        // called.
        MalumSpiritRiteTypes.RITES.add(rite);
        return rite;
    }
}
