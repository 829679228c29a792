/*
 * Four int constants, 0 to 3, that give the main fragments' positions names, for example when
 * indexing tabs.
 */
package com.elmedor.logistics.util;

/**  
 * 常量值 
 */
public class ConstantValues {
    public static final int HOME_FRAGMENT_INDEX = 0;
    public static final int TRACK_FRAGMENT_INDEX = 1;
    public static final int SUPPLY_FRAGMENT_INDEX = 2;
    public static final int ME_FRAGMENT_INDEX = 3;
}
