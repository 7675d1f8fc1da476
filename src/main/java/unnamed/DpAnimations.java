/*
 * Creates AnimatedDp objects inside composable code. rememberAnimationState compares each
 * composer.S() result with the empty marker. On a match it builds a coroutine scope or an
 * AnimatedDp and passes it to composer.p0. It rebuilds the AnimationEffect only when the
 * changed-bit test or an empty value calls for it. The two public wrappers fix the spec and label
 * and repack their caller's changed bits.
 */
package unnamed;

public abstract class DpAnimations {
   static {
      CommonHelpers.N(0.0F, 0.0F, null, 7);
      CommonHelpers.N(0.0F, 0.0F, new gi1(0.4F), 3);
   }

   public static final AnimatedDp rememberDpAnimation(float value, cw5 function, kk2 composer, int changed) {
      gi1 dp = new gi1(value);
      qr6 spec = ErrorLogger.J;
      // For example, changed = 0x16 keeps 0x6 in the value group and moves 0x10 to 0x80, inside
      // the function group mask 0x380.
      int shifted = changed << 6;
      // Moves the caller's changed bits into the slots of rememberAnimationState's parameters.
      return rememberAnimationState(dp, spec, function, null, "DpAnimation", composer, changed & 0xe | changed << 3 & 0x380 | 0xe000 & shifted | shifted & 0x70000, 8);
   }

   public static final AnimatedDp rememberDpAnimationLabeled(float value, ComposeFunction function, String label, kk2 composer) {
      composer.g0(1144320933);
      composer.r(false);
      // 24576 is 0x6000: in the change test 0x6000 ^ 0x6000 is 0, and 0x6000 is not 16384, so the
      // label never counts as changed.
      return rememberAnimationState(value, ErrorLogger.H, function, null, label, composer, 24576, 0);
   }

   public static final AnimatedDp rememberAnimationState(Object value, qr6 spec, ComposeFunction function, Float threshold, String label, kk2 composer, int changed, int defaults) {
      Float thresholdValue;
      // rememberDpAnimation passes defaults 8, so its threshold is always null.
      if ((defaults & 8) != 0) {
         thresholdValue = null;
      } else {
         thresholdValue = threshold;
      }

      Object remembered = composer.S();
      EmptyMarker2 empty = EmptyHolder.a;
      if (remembered == empty) {
         remembered = TitleUtils.G(composer);
         composer.p0(remembered);
      }

      CoroutineScope2 scope = (CoroutineScope2)remembered;
      Object rememberedState = composer.S();
      boolean reused;
      if (rememberedState == empty) {
         AnimatedDp created = new AnimatedDp(value, spec, function, thresholdValue, label, scope);
         composer.p0(created);
         rememberedState = created;
         reused = false;
      } else {
         reused = true;
      }

      AnimatedDp state = (AnimatedDp)rememberedState;
      if (reused) {
         // In each group below, caller bits 0 make the composer compare the input, the group's
         // upper value (4 for value) marks a change, and 2 or 6 mark none; e.g. value bits 6 give
         // 6 ^ 6 = 0, not above 4.
         composer.g0(-2111846729);
         // Recreates the effect when any input differs from the previous composition.
         boolean inputsChanged = ((changed & 0xe ^ 6) > 4 && composer.i(value) || (changed & 6) == 4)
               | ((changed & 0x70 ^ 0x30) > 32 && composer.i(spec) || (changed & 0x30) == 32)
               | ((changed & 0x380 ^ 0x180) > 256 && composer.i(function) || (changed & 0x180) == 256)
               | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.i(thresholdValue) || (changed & 0xc00) == 2048)
               | ((0xe000 & changed ^ 0x6000) > 16384 && composer.g(label) || (changed & 0x6000) == 16384)
               | ((0x70000 & changed ^ 0x30000) > 131072 && composer.g(null) || (changed & 0x30000) == 131072);

         Object effect = composer.S();
         if (inputsChanged || effect == empty) {
            AnimationEffect createdEffect = new AnimationEffect(state, value, spec, function, thresholdValue, label);
            composer.p0(createdEffect);
            effect = createdEffect;
         }

         TitleUtils.effect((ActionCallback)effect, composer);
         composer.r(false);
         return state;
      } else {
         composer.g0(-2111593986);
         composer.r(false);
         return state;
      }
   }
}
