/*
 * Carries a sound request from server to client and plays it there at full volume regardless of
 * distance. The server fills soundId, volume and pitch through the three-argument constructor and
 * sends the message. Forge rebuilds it on the client with the empty constructor and fromBytes.
 * Handler then defers playback to the client, where playFlatSound builds a one-off sound at the
 * local player's position.
 */
package com.cyvitec.randombossfight;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Сетевой пакет: клиент воспроизводит ПЛОСКИЙ 2D-звук (в позиции игрока,
 * громкость не зависит от расстояния до босса).
 */
public class BossSoundPacket implements IMessage {

    /**
     * Path under the mod's namespace, for example "zip_boss.ult" becomes "randomboss:zip_boss.ult"
     * in playFlatSound.
     */
    private String soundId;
    private float volume;
    private float pitch;

    /**
     * Empty instance that Forge creates before calling fromBytes; its fields stay null and zero
     * until then.
     */
    public BossSoundPacket() {
    }

    public BossSoundPacket(String soundId, float volume, float pitch) {
        this.soundId = soundId;
        this.volume = volume;
        this.pitch = pitch;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads in exactly the order toBytes writes: byte length, UTF-8 bytes, volume, pitch. For
        // "zip_boss.ult" that is 4 + 12 + 4 + 4 = 24 bytes.
        int len = buf.readInt();
        byte[] bytes = new byte[len];
        buf.readBytes(bytes);
        this.soundId = new String(bytes, StandardCharsets.UTF_8);
        this.volume = buf.readFloat();
        this.pitch = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // soundId must be non-null here. The length prefix counts UTF-8 bytes, not characters, so
        // non-ASCII ids still round-trip.
        byte[] bytes = soundId.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
        buf.writeFloat(volume);
        buf.writeFloat(pitch);
    }

    /** Server -> client handler. */
    public static class Handler implements IMessageHandler<BossSoundPacket, IMessage> {
        @Override
        public IMessage onMessage(BossSoundPacket message, MessageContext ctx) {
            Minecraft mc = Minecraft.func_71410_x();
            // Playback is passed to func_152344_a as a deferred task rather than run inside the
            // handler itself.
            mc.func_152344_a(() -> playFlatSound(message));
            return null; // no reply
        }

        @SideOnly(Side.CLIENT)
        private static void playFlatSound(BossSoundPacket msg) {
            // Создаём звук по имени и проигрываем его без затухания (AttenuationType.NONE).
            ResourceLocation rl = new ResourceLocation(RandomBossMod.MODID, msg.soundId);
            // A fresh SoundEvent is built from the location on each call instead of using a
            // registered instance. The anonymous subclass sets its fields in an instance
            // initializer.
            PositionedSound sound = new PositionedSound(
                    new SoundEvent(rl), SoundCategory.HOSTILE) {
                {
                    Minecraft mc = Minecraft.func_71410_x();
                    // If the local player is absent, the position fields keep their defaults and
                    // the sound still plays.
                    if (mc.field_71439_g != null) {
                        field_147660_d = (float) mc.field_71439_g.field_70165_t;
                        field_147661_e = (float) mc.field_71439_g.field_70163_u;
                        field_147658_f = (float) mc.field_71439_g.field_70161_v;
                    }
                    field_147662_b = msg.volume;
                    field_147663_c = msg.pitch;
                    field_147666_i = ISound.AttenuationType.NONE;
                    field_147659_g = false;
                }
            };
            Minecraft.func_71410_x().func_147118_V().func_147682_a(sound);
        }
    }
}
