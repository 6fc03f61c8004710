// Stand-in for Malum's IVoidItem (outside code that cannot be had): marks an item of the void.
package com.sammy.malum.common.item;

public interface IVoidItem {
}
