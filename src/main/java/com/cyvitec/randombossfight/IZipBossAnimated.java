package com.cyvitec.randombossfight;

/**
 * Интерфейс для сущностей, поддерживающих анимации.
 * Используется рендером для установки animation angles.
 */
public interface IZipBossAnimated {

    /** Текущая анимация. */
    ZipBossAnimState getAnimState();

    /** Текущий тик анимации. */
    float getAnimTick();

    /** Предыдущий тик анимации (для lerp). */
    float getAnimTickPrev();
}
