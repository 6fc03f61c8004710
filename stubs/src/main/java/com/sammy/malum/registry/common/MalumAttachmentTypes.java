// Stand-in for Malum's MalumAttachmentTypes (outside code that cannot be had).
package com.sammy.malum.registry.common;

import com.sammy.malum.common.data.attachment.SoulWardData;
import com.sammy.malum.common.data.attachment.StaffAbilityData;

import net.neoforged.neoforge.attachment.AttachmentType;

public class MalumAttachmentTypes {
    public static final AttachmentType<StaffAbilityData> STAFF_ABILITIES = AttachmentType.builder(StaffAbilityData::new);
    public static final AttachmentType<SoulWardData> SOUL_WARD = AttachmentType.builder(SoulWardData::new);
}
