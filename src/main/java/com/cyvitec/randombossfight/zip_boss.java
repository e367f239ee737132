/*
 * Builds a humanoid model of head, body, two arms and two legs under one root part, and poses it
 * on each render from an animation state and tick that setAnimState stores beforehand. A render
 * resets the pose, then applies either limb-swing walking or one of three keyframed clips sampled
 * through kf. It then overlays head look and arm swing in idle and walking only, and draws the
 * root, which draws every other part. The pose lives in the part fields shared across frames, so
 * each frame must start from resetPose or values from earlier frames would leak into it.
 */
package com.cyvitec.randombossfight;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class zip_boss extends ModelBase {

	/**
	 * Parent of the waist and both legs, so rendering it draws the whole model, and its rotation
	 * and Y offset carry every part in the attack clips.
	 */
	private final ModelRenderer zipRoot;
	/**
	 * Carries the head, body and both arms, so tilting it bends the upper body while the legs,
	 * which hang from the root, stay put.
	 */
	private final ModelRenderer waist;
	private final ModelRenderer head;
	private final ModelRenderer body;
	private final ModelRenderer rightArm;
	private final ModelRenderer leftArm;
	private final ModelRenderer rightLeg;
	private final ModelRenderer leftLeg;

	/**
	 * Written by setAnimState and read on the next render; IDLE by default, so the model follows
	 * head look before any call.
	 */
	private ZipBossAnimState animState = ZipBossAnimState.IDLE;
	private float animTick = 0.0F;

	/**
	 * Converts the stored tick to the seconds used by keyframe times: tick 30 becomes 1.5 s.
	 */
	private static final float TICKS_PER_SECOND = 20.0F;

	/**
	 * Rest offsets that resetPose restores and that clips add to or subtract from; the leg Y value
	 * also serves as the waist pivot height.
	 */
	private static final float ZIP_ROOT_Y0 = 7.0F;
	private static final float RIGHT_LEG_Y0 = 5.0F;
	private static final float RIGHT_LEG_Z0 = 0.0F;
	private static final float LEFT_LEG_Y0 = 5.0F;
	private static final float LEFT_LEG_Z0 = 0.0F;
	private static final float RIGHT_ARM_Z0 = 0.0F;
	private static final float LEFT_ARM_Z0 = 0.0F;

	public zip_boss() {
		// Texture atlas is 64 by 64, so every UV origin below must keep its box inside it.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		this.zipRoot = new ModelRenderer(this);
		this.zipRoot.func_78793_a(0.0F, ZIP_ROOT_Y0, 0.0F);

		this.waist = new ModelRenderer(this);
		// With the root at 7 and the waist 5 below it, the waist sits level with the leg tops, and
		// its children at -12 sit 12 above that.
		this.waist.func_78793_a(0.0F, RIGHT_LEG_Y0, 0.0F);
		this.zipRoot.func_78792_a(this.waist);

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, -12.0F, 0.0F);
		this.waist.func_78792_a(this.head);
		// Each part gets a second box of the same shape, inflated by 0.5 or 0.25 and mapped to
		// another texture area, drawn as an outer layer.
		this.head.field_78804_l.add(new ModelBox(this.head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
		this.head.field_78804_l.add(new ModelBox(this.head, 32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, -12.0F, 0.0F);
		this.waist.func_78792_a(this.body);
		this.body.field_78804_l.add(new ModelBox(this.body, 16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, 0.0F, false));
		this.body.field_78804_l.add(new ModelBox(this.body, 16, 32, -4.0F, 0.0F, -2.0F, 8, 12, 4, 0.25F, false));

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-5.0F, -10.0F, RIGHT_ARM_Z0);
		this.waist.func_78792_a(this.rightArm);
		this.rightArm.field_78804_l.add(new ModelBox(this.rightArm, 40, 16, -2.0F, -2.0F, -2.0F, 3, 12, 4, 0.0F, false));
		this.rightArm.field_78804_l.add(new ModelBox(this.rightArm, 40, 32, -2.0F, -2.0F, -2.0F, 3, 12, 4, 0.25F, false));

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(5.0F, -10.0F, LEFT_ARM_Z0);
		this.waist.func_78792_a(this.leftArm);
		this.leftArm.field_78804_l.add(new ModelBox(this.leftArm, 32, 48, -1.0F, -2.0F, -2.0F, 3, 12, 4, 0.0F, false));
		this.leftArm.field_78804_l.add(new ModelBox(this.leftArm, 48, 48, -1.0F, -2.0F, -2.0F, 3, 12, 4, 0.25F, false));

		this.rightLeg = new ModelRenderer(this);
		// Legs attach to the root, not the waist, so the waist tilt in the first attack leaves
		// them in place.
		this.rightLeg.func_78793_a(-1.9F, RIGHT_LEG_Y0, RIGHT_LEG_Z0);
		this.zipRoot.func_78792_a(this.rightLeg);
		this.rightLeg.field_78804_l.add(new ModelBox(this.rightLeg, 0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));
		this.rightLeg.field_78804_l.add(new ModelBox(this.rightLeg, 0, 32, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.25F, false));

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(1.9F, LEFT_LEG_Y0, LEFT_LEG_Z0);
		this.zipRoot.func_78792_a(this.leftLeg);
		this.leftLeg.field_78804_l.add(new ModelBox(this.leftLeg, 16, 48, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));
		this.leftLeg.field_78804_l.add(new ModelBox(this.leftLeg, 0, 48, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.25F, false));
	}

	/**
	 * The tick should count from the start of the clip; clips do not loop, so once the tick passes
	 * a clip's last key the pose is held there until the state changes.
	 */
	public void setAnimState(ZipBossAnimState state, float tick) {
		this.animState = state;
		this.animTick = tick;
	}

	/**
	 * Returns the live part; rotations set on it by a caller are overwritten on the next render by
	 * resetPose.
	 */
	public ModelRenderer getRightArm() {
		return this.rightArm;
	}

	public ModelRenderer getWaist() {
		return this.waist;
	}

	public ModelRenderer getZipRoot() {
		return this.zipRoot;
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Order matters: the clip is applied first, head look and swing are added on top, and only
		// then is the root drawn.
		this.applyAnimation(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		this.zipRoot.func_78785_a(scale);
	}

	private void applyAnimation(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Each clip sets only some fields; the second attack never touches the waist, so without
		// this reset a waist tilt left by the first attack would persist.
		this.resetPose();
		float t = this.animTick / TICKS_PER_SECOND;
		switch (this.animState) {
		case WALKING:
			this.applyWalking(limbSwing, limbSwingAmount);
			break;
		case ATTACK1:
			this.applyAttack1(t);
			break;
		case ATTACK2:
			this.applyAttack2(t);
			break;
		case ULTIMATE:
			this.applyUltimate(t);
			break;
		// IDLE, and any state not listed, keeps the reset pose.
		default:
			break;
		}
	}

	/**
	 * Zeroes all three rotations of all seven parts and restores the root and leg Y and the leg
	 * and arm Z offsets; other offsets are never animated, so they are left alone.
	 */
	private void resetPose() {
		this.zipRoot.field_78795_f = 0.0F;
		this.zipRoot.field_78796_g = 0.0F;
		this.zipRoot.field_78808_h = 0.0F;
		this.waist.field_78795_f = 0.0F;
		this.waist.field_78796_g = 0.0F;
		this.waist.field_78808_h = 0.0F;
		this.head.field_78795_f = 0.0F;
		this.head.field_78796_g = 0.0F;
		this.head.field_78808_h = 0.0F;
		this.rightArm.field_78795_f = 0.0F;
		this.rightArm.field_78796_g = 0.0F;
		this.rightArm.field_78808_h = 0.0F;
		this.leftArm.field_78795_f = 0.0F;
		this.leftArm.field_78796_g = 0.0F;
		this.leftArm.field_78808_h = 0.0F;
		this.rightLeg.field_78795_f = 0.0F;
		this.rightLeg.field_78796_g = 0.0F;
		this.rightLeg.field_78808_h = 0.0F;
		this.leftLeg.field_78795_f = 0.0F;
		this.leftLeg.field_78796_g = 0.0F;
		this.leftLeg.field_78808_h = 0.0F;
		this.zipRoot.field_78797_d = ZIP_ROOT_Y0;
		this.rightLeg.field_78797_d = RIGHT_LEG_Y0;
		this.rightLeg.field_78798_e = RIGHT_LEG_Z0;
		this.leftLeg.field_78797_d = LEFT_LEG_Y0;
		this.leftLeg.field_78798_e = LEFT_LEG_Z0;
		this.rightArm.field_78798_e = RIGHT_ARM_Z0;
		this.leftArm.field_78798_e = LEFT_ARM_Z0;
	}

	// Linear interpolation over keyframes given as {time in seconds, value}
	private static float kf(float t, float[][] keys, boolean loop) {
		// No keys yields 0, and one key yields its value for any time.
		if (keys.length == 0) {
			return 0.0F;
		} else if (keys.length == 1) {
			return keys[0][1];
		}
		// Duration is the last key's time, not the span from the first key; keys must be in
		// ascending time order.
		float duration = keys[keys.length - 1][0];
		// Wraps time when looping; every call in this model passes false.
		if (loop && duration > 0.0F) {
			t = t % duration;
		}
		// Before the first key the first value is held: the first attack's head track starts at
		// 0.375 s, so before then the head pitch is 0.
		if (t <= keys[0][0]) {
			return keys[0][1];
		}
		if (t >= keys[keys.length - 1][0]) {
			return keys[keys.length - 1][1];
		}
		for (int i = 0; i < keys.length - 1; i++) {
			float t0 = keys[i][0];
			float t1 = keys[i + 1][0];
			if (t >= t0 && t <= t1) {
				// Example: t = 0.2 between waist keys {0.1667, -30} and {0.25, -70} gives alpha ≈
				// 0.4 and a value of -30 + 0.4 × -40 = -46 degrees.
				float alpha = (t - t0) / (t1 - t0);
				return keys[i][1] + alpha * (keys[i + 1][1] - keys[i][1]);
			}
		}
		// Reached only when no segment brackets t, as with a NaN time or keys out of order.
		return keys[keys.length - 1][1];
	}

	private static float rad(float deg) {
		// Multiplies by pi/180 to turn degrees into the radians the part rotations use.
		return deg * 0.017453292F;
	}

	/**
	 * Returns its input unchanged; it marks offset tracks given in model pixels, which are already
	 * the model's units.
	 */
	private static float bpx(float pixels) {
		return pixels;
	}

	private void applyWalking(float limbSwing, float limbSwingAmount) {
		// Caps the swing amount at 1 so fast movement cannot overswing the limbs.
		float amp = Math.min(limbSwingAmount, 1.0F);
		// Each arm runs half a cycle from the leg on its side; at full amount, arms peak at 1
		// radian and legs at 1.4.
		this.rightArm.field_78795_f = (float)Math.cos(limbSwing * 0.6662F + Math.PI) * 2.0F * amp * 0.5F;
		this.leftArm.field_78795_f = (float)Math.cos(limbSwing * 0.6662F) * 2.0F * amp * 0.5F;
		this.rightLeg.field_78795_f = (float)Math.cos(limbSwing * 0.6662F) * 1.4F * amp;
		this.leftLeg.field_78795_f = (float)Math.cos(limbSwing * 0.6662F + Math.PI) * 1.4F * amp;
		// Legs also slide forward and back by up to half a unit, in opposite phase to each other.
		this.rightLeg.field_78798_e = RIGHT_LEG_Z0 + (float)Math.sin(limbSwing * 0.6662F) * amp * 0.5F;
		this.leftLeg.field_78798_e = LEFT_LEG_Z0 + (float)Math.sin(limbSwing * 0.6662F + Math.PI) * amp * 0.5F;
	}

	private void applyAttack1(float t) {
		// The clip runs to 1.5833 s, about 32 ticks; waist and root keys finish earlier and their
		// last values are held after that.
		this.waist.field_78795_f = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, -30.0F }, { 0.25F, -70.0F }, { 0.375F, 0.0F } }, false));
		this.head.field_78795_f = rad(kf(t, new float[][] { { 0.375F, 0.0F }, { 0.625F, 55.0F }, { 1.4167F, 55.0F }, { 1.5833F, 0.0F } }, false));
		this.rightArm.field_78795_f = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, 46.5899F }, { 0.375F, 34.3525F }, { 1.4167F, 34.35F }, { 1.5833F, 0.0F } }, false));
		this.rightArm.field_78796_g = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, -20.715F }, { 0.375F, -38.871F }, { 1.4167F, -38.87F }, { 1.5833F, 0.0F } }, false));
		this.rightArm.field_78808_h = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, 1.001F }, { 0.375F, 25.0522F }, { 1.4167F, 25.05F }, { 1.5833F, 0.0F } }, false));
		this.leftArm.field_78795_f = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, 50.0F }, { 0.375F, 49.0191F }, { 1.4167F, 49.02F }, { 1.5833F, 0.0F } }, false));
		this.leftArm.field_78796_g = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, 0.0F }, { 0.375F, 11.4356F }, { 1.4167F, 11.44F }, { 1.5833F, 0.0F } }, false));
		this.leftArm.field_78808_h = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, -17.5F }, { 0.375F, -27.2724F }, { 1.4167F, -27.27F }, { 1.5833F, 0.0F } }, false));
		this.rightLeg.field_78795_f = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, 10.0F }, { 0.375F, 0.0F } }, false));
		this.leftLeg.field_78795_f = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, -42.5F }, { 0.375F, 0.0F }, { 0.5F, 25.0F }, { 0.625F, 25.0F }, { 1.4167F, 25.0F }, { 1.5833F, 0.0F } }, false));
		// Model Y grows downward, so subtracting 4 lifts the left leg, while Z moves it 5 units
		// forward.
		this.leftLeg.field_78797_d = LEFT_LEG_Y0 - kf(t, new float[][] { { 0.375F, 0.0F }, { 0.5F, 4.0F }, { 0.625F, 4.0F }, { 1.4167F, 4.0F }, { 1.5833F, 0.0F } }, false);
		this.leftLeg.field_78798_e = LEFT_LEG_Z0 + kf(t, new float[][] { { 0.375F, 0.0F }, { 0.5F, -5.0F }, { 0.625F, -5.0F }, { 1.4167F, -5.0F }, { 1.5833F, 0.0F } }, false);
		// The root pitch passes -395 degrees, more than a full backward turn, and interpolating
		// from -439.48 back to 0 between 1.0417 and 1.1667 s spins it more than a full turn
		// forward.
		this.zipRoot.field_78795_f = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, -57.5F }, { 0.25F, -172.5F }, { 0.375F, -395.0F }, { 0.5F, -395.0F }, { 0.625F, -395.0F }, { 0.7083F, -423.9667F }, { 0.9167F, -423.9667F }, { 1.0417F, -439.48F }, { 1.1667F, 0.0F } }, false));
		this.zipRoot.field_78796_g = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.7083F, -50.3314F }, { 0.9167F, -50.3314F }, { 1.0417F, -25.17F }, { 1.1667F, 0.0F } }, false));
		this.zipRoot.field_78808_h = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.7083F, 57.6024F }, { 0.9167F, 57.6024F }, { 1.0417F, 28.8F }, { 1.1667F, 0.0F } }, false));
		// Subtracting up to 86 raises the whole model high; it drops back by 0.7083 s, then makes
		// a 12-unit hop that peaks at 1.1667 s.
		this.zipRoot.field_78797_d = ZIP_ROOT_Y0 - kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, 80.0F }, { 0.375F, 86.0F }, { 0.625F, 86.0F }, { 0.7083F, 0.0F }, { 0.9167F, 0.0F }, { 1.1667F, 12.0F }, { 1.4167F, 0.0F } }, false);
	}

	/**
	 * Reuses the first attack's arm and leg poses with a shorter hold ending near 1.17 s, with no
	 * waist or root rotation and only the vertical lift.
	 */
	private void applyAttack2(float t) {
		this.head.field_78795_f = rad(kf(t, new float[][] { { 0.375F, 0.0F }, { 0.625F, 55.0F }, { 1.0F, 55.0F }, { 1.1667F, 0.0F } }, false));
		this.rightArm.field_78795_f = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, 46.5899F }, { 0.375F, 34.3525F }, { 1.0F, 34.35F }, { 1.1667F, 0.0F } }, false));
		this.rightArm.field_78796_g = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, -20.715F }, { 0.375F, -38.871F }, { 1.0F, -38.87F }, { 1.1667F, 0.0F } }, false));
		this.rightArm.field_78808_h = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, 1.001F }, { 0.375F, 25.0522F }, { 1.0F, 25.05F }, { 1.1667F, 0.0F } }, false));
		this.leftArm.field_78795_f = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, 50.0F }, { 0.375F, 49.0191F }, { 1.0F, 49.02F }, { 1.1667F, 0.0F } }, false));
		this.leftArm.field_78796_g = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, 0.0F }, { 0.375F, 11.4356F }, { 1.0F, 11.44F }, { 1.1667F, 0.0F } }, false));
		this.leftArm.field_78808_h = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, -17.5F }, { 0.375F, -27.2724F }, { 1.0F, -27.27F }, { 1.1667F, 0.0F } }, false));
		this.rightLeg.field_78795_f = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, 10.0F }, { 0.375F, 0.0F } }, false));
		this.leftLeg.field_78795_f = rad(kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, -42.5F }, { 0.375F, 0.0F }, { 0.5F, 25.0F }, { 0.625F, 25.0F }, { 0.9583F, 25.0F }, { 1.125F, 0.0F } }, false));
		this.leftLeg.field_78797_d = LEFT_LEG_Y0 - kf(t, new float[][] { { 0.375F, 0.0F }, { 0.5F, 4.0F }, { 0.625F, 4.0F }, { 0.9583F, 4.0F }, { 1.125F, 0.0F } }, false);
		this.leftLeg.field_78798_e = LEFT_LEG_Z0 + kf(t, new float[][] { { 0.375F, 0.0F }, { 0.5F, -5.0F }, { 0.625F, -5.0F }, { 0.9583F, -5.0F }, { 1.125F, 0.0F } }, false);
		this.zipRoot.field_78797_d = ZIP_ROOT_Y0 - kf(t, new float[][] { { 0.0F, 0.0F }, { 0.1667F, 80.0F }, { 0.375F, 86.0F }, { 0.625F, 86.0F }, { 0.7917F, 0.0F }, { 0.9583F, 0.0F } }, false);
	}

	/**
	 * The clip lasts about 23 s, with the head pitched 25 degrees from 4.17 s until the wind-down.
	 */
	private void applyUltimate(float t) {
		this.head.field_78795_f = rad(kf(t, new float[][] { { 0.7917F, 0F }, { 4.1667F, 25F }, { 21.5833F, 25F }, { 22.9583F, 0F } }, false));

		this.rightArm.field_78795_f = rad(kf(t, new float[][] { { 0F, 0F }, { 0.3333F, -92.4339F }, { 20.3333F, -92.43F }, { 20.4583F, -87.5699F }, { 21.5833F, -87.57F }, { 22.9583F, 0F } }, false));
		// Between 20.3333 and 20.4583 s the right arm's yaw flips sign and its roll swings through
		// 180 degrees, a sudden turn in an eighth of a second.
		this.rightArm.field_78796_g = rad(kf(t, new float[][] { { 0F, 0F }, { 0.3333F, -36.5028F }, { 20.3333F, -36.5F }, { 20.4583F, 36.5002F }, { 21.5833F, 36.5F }, { 22.9583F, 0F } }, false));
		this.rightArm.field_78808_h = rad(kf(t, new float[][] { { 0F, 0F }, { 0.3333F, 1.7826F }, { 20.3333F, 1.78F }, { 20.4583F, -178.22F }, { 21.5833F, -178.22F }, { 22.9583F, 0F } }, false));
		// This track ends at -2.5 rather than 0, so while the state stays ULTIMATE the right arm
		// keeps that offset, as the left arm keeps -0.9; resetPose restores them only once another
		// state is set.
		this.rightArm.field_78798_e = RIGHT_ARM_Z0 + bpx(kf(t, new float[][] { { 0F, 0F }, { 0.3333F, -2.5F }, { 21.5833F, -2.5F }, { 22.875F, -2.5F } }, false));

		this.leftArm.field_78795_f = rad(kf(t, new float[][] { { 0F, 0F }, { 0.3333F, -65.6806F }, { 20.3333F, -65.68F }, { 20.4583F, -65.68F }, { 21.5833F, -65.68F }, { 22.9583F, 0F } }, false));
		this.leftArm.field_78796_g = rad(kf(t, new float[][] { { 0F, 0F }, { 0.3333F, 27.2947F }, { 20.3333F, 27.29F }, { 20.4583F, 27.29F }, { 21.5833F, 27.29F }, { 22.9583F, 0F } }, false));
		this.leftArm.field_78808_h = rad(kf(t, new float[][] { { 0F, 0F }, { 0.3333F, 22.4844F }, { 20.3333F, 22.48F }, { 20.4583F, 22.48F }, { 21.5833F, 22.48F }, { 22.9583F, 0F } }, false));
		this.leftArm.field_78798_e = LEFT_ARM_Z0 + bpx(kf(t, new float[][] { { 0F, 0F }, { 0.3333F, -0.9F }, { 21.5833F, -0.9F } }, false));

		// The leg sway repeats in cycles of roughly 2.9 s written out as explicit keys, because
		// kf's loop would wrap the whole track, including its wind-down.
		this.rightLeg.field_78808_h = rad(kf(t, new float[][] { { 0.5F, 0F }, { 1.375F, 5F }, { 2.5833F, 2F }, { 3.5833F, 0F }, { 4.4583F, 5F }, { 5.5F, 2F }, { 6.5F, 0F }, { 7.375F, 5F }, { 8.4167F, 2F }, { 9.4167F, 0F }, { 10.2917F, 5F }, { 11.2083F, 2F }, { 12.2083F, 0F }, { 13.0833F, 5F }, { 13.9583F, 2F }, { 14.9583F, 0F }, { 15.8333F, 5F }, { 16.7917F, 2F }, { 17.8333F, 0F }, { 18.7083F, 5F }, { 19.7083F, 2F }, { 21.5833F, 2F }, { 22.9583F, 0F } }, false));
		this.leftLeg.field_78808_h = rad(kf(t, new float[][] { { 0.5F, 0F }, { 1.375F, -7.5F }, { 2.5833F, -3.5F }, { 3.5833F, 0F }, { 4.4583F, -7.5F }, { 5.5F, -3.5F }, { 6.5F, 0F }, { 7.375F, -7.5F }, { 8.4167F, -3.5F }, { 9.4167F, 0F }, { 10.2917F, -7.5F }, { 11.2083F, -3.5F }, { 12.2083F, 0F }, { 13.0833F, -7.5F }, { 13.9583F, -3.5F }, { 14.9583F, 0F }, { 15.8333F, -7.5F }, { 16.7917F, -3.5F }, { 17.8333F, 0F }, { 18.7083F, -7.5F }, { 19.7083F, -3.5F }, { 21.5833F, -3.5F }, { 22.9583F, 0F } }, false));

		// Lifts the root 90 units, bobbing between 86 and 90, then drops it to rest over about 0.2
		// s ending at 21.5833 s.
		this.zipRoot.field_78797_d = ZIP_ROOT_Y0 - kf(t, new float[][] { { 0.5417F, 0F }, { 4.1667F, 90F }, { 5.9167F, 86F }, { 7.5F, 90F }, { 9.125F, 86F }, { 10.7083F, 90F }, { 12.4167F, 86F }, { 14.0F, 90F }, { 15.8333F, 86F }, { 17.4167F, 90F }, { 19.0833F, 86F }, { 20.6667F, 90F }, { 21.375F, 90F }, { 21.5833F, 0F } }, false);
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
		// Look angles apply only in idle and walking, since the clips drive the head pitch
		// themselves.
		if (this.animState == ZipBossAnimState.IDLE || this.animState == ZipBossAnimState.WALKING) {
			this.head.field_78796_g = rad(netHeadYaw);
			this.head.field_78795_f = rad(headPitch);
		}

		if ((this.animState == ZipBossAnimState.IDLE || this.animState == ZipBossAnimState.WALKING) && entity instanceof EntityLivingBase) {
			EntityLivingBase living = (EntityLivingBase) entity;
			// The argument is ageInTicks minus the entity's whole tick count, which leaves the
			// fraction of the current tick.
			float swingProgress = living.func_70678_g(ageInTicks - living.field_70173_aa);
			if (swingProgress > 0.0F) {
				// At progress 0.25 the square root is 0.5 and the sine is 1, so the swing peaks
				// early and returns to 0 at progress 1.
				float swingAngle = (float)Math.sin(Math.sqrt(swingProgress) * Math.PI);
				// Subtracts from the walking swing rather than replacing it, so the arm swings and
				// walks at once.
				this.rightArm.field_78795_f -= swingAngle * 1.2F;
				this.rightArm.field_78796_g += swingAngle * 0.4F;
			}
		}
	}

}
