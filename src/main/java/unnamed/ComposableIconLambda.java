/*
 * Draws one fixed piece of composable UI per instance. The byte given to the constructor picks one
 * branch of invoke, which emits one of these: a filled box, a bordered box, an icon with a
 * drawable and localized description, a text label, a spacer, a box holding a circular progress
 * indicator, or the app theme content. Every branch takes the composer and change flags from the
 * two arguments, asks the composer whether to run, and otherwise skips to the end of the current
 * group. invoke always returns Unit.INSTANCE, so callers get nothing back beyond the UI emitted
 * into the composer.
 */
package unnamed;

import com.torvino.VidTrim.R;

// Composable content for icons, labels and placeholders, chosen by type.
public final class ComposableIconLambda implements SuspendFunction2 {
    /**
     * Branch selector fixed at construction. Values 0 to 28 have their own cases, and any other
     * byte, including negatives, falls to the default close icon.
     */
    public final byte type;

    public ComposableIconLambda(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // shouldExecute gets bit 0 of the flags and whether the low two bits differ from
                // 2. For changed = 3 that is (1, true). For changed = 2 it is (0, false), and the
                // same holds for changed = 6 because 6 & 3 is 2. When it returns false the branch
                // skips its group instead of emitting UI.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Fills all available space with a background of a fixed packed color constant
                    // and the shared default shape. The box has no content and gets 6 as its
                    // flags.
                    BoxFactory.box(ColorModifiers.background(SizeModifiers.fillMax(ModifierCompanion.INSTANCE, 1.0F), -72057594037927936L, UiHelpers.defaultShape), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same full-size box as case 0, but with another color constant and a 1.0
                    // border. The border color is read from the theme supplied through the
                    // composer, so it follows the current theme.
                    BoxFactory.box(BackgroundModifiers.border(ColorModifiers.background(SizeModifiers.fillMax(ModifierCompanion.INSTANCE, 1.0F), -4294967296L, UiHelpers.defaultShape), 1.0F, ((ThemeHolder) composer.consume(ThemeKeys.localTheme)).colors.borderColor, BorderShapes.DEFAULT),
                            composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Back arrow icon whose description is the edit_back string, resolved through
                    // the composer. Cases 9 and 27 emit the identical icon.
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_arrow_back, 0, composer), StringResources.getString(R.string.edit_back, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Share icon labelled with the menu_share string.
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_share, 0, composer), StringResources.getString(R.string.menu_share, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Overflow menu icon labelled with chooser_more_options.
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_more_vert, 0, composer), StringResources.getString(R.string.chooser_more_options, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text label with only the remove_from_list string set; every other argument
                    // is null, zero or false. Cases 18 to 22 use the same pattern with other
                    // strings.
                    TextLabels.text(StringResources.getString(R.string.remove_from_list, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Full-size box layout node hosting a progress indicator
                    UiModifier modifier = SizeModifiers.fillMax(ModifierCompanion.INSTANCE, 1.0F);
                    LayoutPolicy policy = BoxFactory.measurePolicy(Alignments.DEFAULT, false);
                    // Long.hashCode folds the 64-bit key hash into an int as (int)(value ^ (value
                    // >>> 32)).
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = ComposedModifiers.materialize(composer, modifier);
                    composer.startReusableNode();
                    // While inserting, a new layout node is created. On recomposition the existing
                    // node is reused, and the setters below update it either way.
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer.useNode();
                    }
                    // The setters run between node start and endNode, so they apply to this node.
                    // applyKeyHash runs only after the key hash has been set.
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
                    Integer keyHash = hashCode;
                    NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    // Emitted before endNode, the indicator becomes the only child of the layout
                    // node, and endNode then closes that node.
                    ProgressIndicators.circular(null, 0L, 0.0F, 0, 0.0F, composer, 0, 63);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Wraps the ThemedContent.CONTENT lambda in the app theme, with false as the
                    // first argument.
                    ThemeTokens.appTheme(false, ThemedContent.CONTENT, composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Close icon labelled with the close string. Case 16 and the default emit the
                    // same icon, and case 17 adds a theme-derived color.
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_close, 0, composer), StringResources.getString(R.string.close, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_arrow_back, 0, composer), StringResources.getString(R.string.edit_back, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Music note icon labelled quick_save_audio.
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_music_note, 0, composer), StringResources.getString(R.string.quick_save_audio, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Camera icon labelled edit_save_frame and sized by a 22.0 size modifier. Its
                    // flag values are 392 and 8 instead of the 8 and 12 used by the plain icons.
                    // Case 28 repeats it exactly.
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_photo_camera, 0, composer), StringResources.getString(R.string.edit_save_frame, composer),
                            SizeModifiers.size(ModifierCompanion.INSTANCE, 22.0F), 0L, composer, 392, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 12: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Check icon at size 18 with no description string. Because the size modifier
                    // and the null description are passed, its flags are 440 and 8.
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_check, 0, composer), null, SizeModifiers.size(ModifierCompanion.INSTANCE, 18.0F), 0L, composer, 440, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 13: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Case 13 emits nothing. When the composer says to run, the branch just breaks
                // without UI; otherwise it skips the group. Cases 15 and 25 behave the same way.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 14: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Empty spacer whose only content is a 16.0 size modifier.
                    Spacers.spacer(composer, SizeModifiers.size(ModifierCompanion.INSTANCE, 16.0F));
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 15: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 16: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same close icon as case 8.
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_close, 0, composer), StringResources.getString(R.string.close, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Close icon tinted with the theme's content color, read from the composer
                    // when it is emitted. Its last flag is 4 rather than the 12 used when no color
                    // is passed.
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_close, 0, composer), StringResources.getString(R.string.close, composer), null,
                            ((ThemeHolder) composer.consume(ThemeKeys.localTheme)).colors.contentColor, composer, 8, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Label for the layer_in_front option. Cases 19 to 21 show layer_forward,
                    // layer_backward and layer_behind the same way.
                    TextLabels.text(StringResources.getString(R.string.layer_in_front, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 19: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLabels.text(StringResources.getString(R.string.layer_forward, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 20: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLabels.text(StringResources.getString(R.string.layer_backward, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 21: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLabels.text(StringResources.getString(R.string.layer_behind, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 22: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Label showing the sticker_search string.
                    TextLabels.text(StringResources.getString(R.string.sticker_search, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 23: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Search icon with a null description, unlike the other icons, and flags 56
                    // and 12.
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_search, 0, composer), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 24: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Close icon labelled sticker_search_clear instead of the generic close
                    // string.
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_close, 0, composer), StringResources.getString(R.string.sticker_search_clear, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 25: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 26: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Back arrow labelled settings_back rather than edit_back.
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_arrow_back, 0, composer), StringResources.getString(R.string.settings_back, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 27: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_arrow_back, 0, composer), StringResources.getString(R.string.edit_back, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 28: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Repeats the camera icon of case 11.
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_photo_camera, 0, composer), StringResources.getString(R.string.edit_save_frame, composer),
                            SizeModifiers.size(ModifierCompanion.INSTANCE, 22.0F), 0L, composer, 392, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Any byte not listed above, including negatives, lands here and shows the close icon.
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Icons.icon(ObjectUtils.painter(R.drawable.ic_close, 0, composer), StringResources.getString(R.string.close, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        // Every branch, including the skip paths and the empty cases, reaches this Unit return.
        return Unit.INSTANCE;
    }
}
