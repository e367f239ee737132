/*
 * Lists the animation phases the boss model and renderer switch on.
 */
package com.cyvitec.randombossfight;

public enum ZipBossAnimState {
    IDLE,
    WALKING,
    ATTACK1,
    ATTACK2,
    ULTIMATE,
}
