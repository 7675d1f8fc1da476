/*
 * Shows a dialog that offers the Pro upgrade and draws its sheet through direct composer calls.
 * restoreState reads two boolean UI flags from the saved bundle and closes the dialog at once for
 * users who already have Pro. It logs a shown event only when the dialog is first created, and
 * onSaveInstanceState writes the same two flags back under the same keys. Content builds three
 * rows (buy with a price suffix, open listing, cancel), remembers their click handlers, and passes
 * them with the offer and the price state to a surface whose content uses the body methods below.
 * Each body method opens a restart group, works out change bits from its arguments, skips when
 * nothing changed, and registers a block that runs it again with the same arguments. Overridable
 * hooks such as isFullHdOffer and getTemplateName choose the intro text and which benefit rows are
 * highlighted.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.Locale;

public class ProOfferFragment extends BaseDialogFragment {

    /**
     * Both keys are shared by restoreState and onSaveInstanceState, so renaming one side alone
     * would silently restore false after recreation.
     */
    private static final String KEY_PRO_ROW_OPENED = "proRowOpened";
    private static final String KEY_NO_AD_SHOWN = "noAdShown";

    /**
     * Read only by onBackPressed: back collapses the expanded offer only while this equals
     * FULL_OFFER, and otherwise falls through to default handling.
     */
    public OfferType offerType;
    /**
     * String resource id for the cancel row. Content reads it through getCancelLabel, so a
     * subclass can change the label by overriding that getter.
     */
    public final int cancelLabel;
    /**
     * Observable boolean holders that start as FALSE. Code casts them to MutableStateHolder to
     * read and write them, and they are carried across recreation through the bundle.
     */
    public final Cancelable proRowOpened;
    public final Cancelable noAdShown;

    public ProOfferFragment() {
        cancelLabel = com.torvino.VidTrim.R.string.cancel;
        Boolean initial = Boolean.FALSE;
        proRowOpened = androidx.compose.runtime.e.h(initial);
        noAdShown = androidx.compose.runtime.e.h(initial);
    }

    public int getCancelLabel() {
        return cancelLabel;
    }

    /**
     * Content calls this once and remembers the result without a key, so the returned OfferInfo
     * (null by default) stays fixed for the life of that slot.
     */
    public OfferInfo createOffer() { return null; }

    /**
     * A true "keepingEdit" argument gives the KEEP kind with the keep-editing text. A missing
     * bundle or a false flag gives CONTINUE. requireContext throws if the fragment is not
     * attached, which also holds for getOfferName when it falls back here.
     */
    public ThanksMessage buildThanksMessage() {
        if (arguments != null && arguments.getBoolean("keepingEdit")) {
            String keep = requireContext().getResources().getString(com.torvino.VidTrim.R.string.pro_thanks_keep_editing);
            return new ThanksMessage(ThanksKind.KEEP, "", keep);
        }
        String cont = requireContext().getResources().getString(com.torvino.VidTrim.R.string.pro_thanks_continue);
        return new ThanksMessage(ThanksKind.CONTINUE, "", cont);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        // A null bundle or an absent key reads as false, so a fresh dialog starts with the row
        // closed and the flag unset. Both flags are set before the Pro check, so they hold values
        // even on the early-dismiss path.
        Boolean rowOpened = savedInstanceState != null && savedInstanceState.getBoolean(KEY_PRO_ROW_OPENED);
        ((MutableStateHolder) proRowOpened).setValue(rowOpened);
        Boolean adShown = savedInstanceState != null && savedInstanceState.getBoolean(KEY_NO_AD_SHOWN);
        ((MutableStateHolder) noAdShown).setValue(adShown);

        // Users who already have Pro never see the offer: the dialog is dismissed and the method
        // returns before the event is logged, so the event counts only non-Pro openings.
        if (ProStatusStore.forContext(requireContext()).isPro()) {
            dismissInternal(true, false);
            return;
        }

        // Logging only when there is no saved bundle keeps a rotation or process restore from
        // counting the same showing twice. For example, an "offer" argument of "projects" logs
        // origin "projects", while no arguments at all log "continue".
        if (savedInstanceState == null) {
            Context context = requireContext();
            ClipPair[] pairs = new ClipPair[1];
            String origin = getOfferName();
            pairs[0] = new ClipPair("origin", origin);
            ComposeUtils.logEvent(context, "vidtrim_pro_offer_shown", pairs);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Sets the shared static flag before the hook runs. onCancel is final, so subclasses react
        // through onPurchaseCancelled instead.
        ProOfferShown.cancelled = true;
        onPurchaseCancelled();
    }

    public void onPurchaseCancelled() { }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // The holders are cast back to Boolean and unboxed. Only Boolean values are written to
        // them here, so the casts hold for values set by this class.
        super.onSaveInstanceState(bundle);
        bundle.putBoolean(KEY_PRO_ROW_OPENED, (Boolean) ((MutableStateHolder) proRowOpened).getValue());
        bundle.putBoolean(KEY_NO_AD_SHOWN, (Boolean) ((MutableStateHolder) noAdShown).getValue());
    }

    /**
     * Either source alone is enough: a true "keepingEdit" flag, or an "offer" argument equal to
     * "projects". OfferBody uses the result both for the intro text and to highlight the projects
     * benefit.
     */
    public final boolean isProjectsOffer() {
        return (arguments != null && arguments.getBoolean("keepingEdit"))
                || ImageLoader.areEqual(arguments != null ? arguments.getString("offer") : null, "projects");
    }

    /**
     * These defaults make the base offer generic. OfferBody's intro chain and the highlighted
     * BenefitRow follow whichever of these a subclass overrides.
     */
    public boolean isFullHdOffer() { return false; }
    public boolean isWatermarkOffer() { return false; }
    public boolean isCreatorColourOffer() { return false; }
    public String getTemplateName() { return null; }

    /**
     * An explicit "offer" argument wins. Otherwise the thanks kind name is lower-cased with
     * Locale.ROOT, so KEEP always becomes "keep" whatever the device language, which keeps logged
     * origins comparable.
     */
    public String getOfferName() {
        if (arguments != null) {
            String offer = arguments.getString("offer");
            if (offer != null) return offer;
        }
        return ((ThanksKind) buildThanksMessage().kind).name().toLowerCase(Locale.ROOT);
    }

    public void onBeforeDismiss() { }

    // Closes the expanded full offer instead of the dialog when it is open.
    @Override
    public final boolean onBackPressed() {
        // Returning false lets the host handle back normally. In the full-offer state the row flag
        // is cleared and true is returned, so the dialog stays open.
        if (offerType != OfferType.FULL_OFFER) {
            return false;
        }
        Boolean closed = Boolean.FALSE;
        ((MutableStateHolder) proRowOpened).setValue(closed);
        return true;
    }

    @Override
    public final void Content(int $changed, Composer $composer) {
        // This replace group is closed by the end(false) at the bottom. Every rememberedValue call
        // in between is positional, so the order of these calls must be the same on every
        // composition, or remembered handlers would land in the wrong slots.
        $composer.startReplaceGroup(637133074);

        // Looked up again on every composition and passed to the sheet content, which uses it to
        // choose between the owned body and the offer.
        boolean alreadyPro = PurchaseStatusResolver.getStatus(requireContext())
                == PurchaseStatus.ALREADY_OWNS_PRO;

        Context applicationContext = ((Context) $composer.consume(ContextLocals.localContext)).getApplicationContext();
        boolean contextChanged = $composer.changedInstance(applicationContext);
        Object priceLoader = $composer.rememberedValue();
        EmptyMarker empty = ComposerSentinels.EMPTY;
        // The loader is rebuilt when the application context instance changes or when the slot
        // still holds the EMPTY sentinel, meaning this is the first composition.
        if (contextChanged || priceLoader == empty) {
            priceLoader = new ProPriceLoader(applicationContext, null, (byte) 0);
            $composer.updateRememberedValue(priceLoader);
        }

        // Until the loader produces a price, the state value stays null.
        Cancelable price = ComposeUtils.produceState((CoroutineScope3) priceLoader, $composer, null);

        String buyLabel = ComposeResources.stringResource(com.torvino.VidTrim.R.string.buy_pro, $composer);
        String priceText = (String) price.getValue();
        // For example, a label of "Buy Pro" with a loaded price of "2.99" becomes "Buy Pro ·
        // 2.99". While the price is null, the plain label is shown.
        if (priceText != null) {
            buyLabel = buyLabel + " \u00b7 " + priceText;
        }

        boolean buyChanged = $composer.changedInstance(this);
        Object buyAction = $composer.rememberedValue();
        // The byte picks which action the shared handler class performs: 0 for buy, 1 for open
        // listing, 2 for cancel. Each handler is rebuilt only when this fragment instance changes.
        if (buyChanged || buyAction == empty) {
            buyAction = new ProOfferClickHandler(this, (byte) 0);
            $composer.updateRememberedValue(buyAction);
        }
        ListRow rowBuy = createRow(buyLabel, (ActionCallback) buyAction);

        String openListingLabel = ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_open_listing, $composer);
        boolean openChanged = $composer.changedInstance(this);
        Object openAction = $composer.rememberedValue();
        if (openChanged || openAction == empty) {
            openAction = new ProOfferClickHandler(this, (byte) 1);
            $composer.updateRememberedValue(openAction);
        }
        // rowClose carries the open-listing label and handler 1. FullOfferBody draws it in the
        // outlined action row together with rowCancel.
        ListRow rowClose = createRow(openListingLabel, (ActionCallback) openAction);

        String cancelText = ComposeResources.stringResource(getCancelLabel(), $composer);
        boolean cancelChanged = $composer.changedInstance(this);
        Object cancelAction = $composer.rememberedValue();
        if (cancelChanged || cancelAction == empty) {
            cancelAction = new ProOfferClickHandler(this, (byte) 2);
            $composer.updateRememberedValue(cancelAction);
        }
        ListRow rowCancel = createRow(cancelText, (ActionCallback) cancelAction);

        Object offerValue = $composer.rememberedValue();
        // No change key is checked here, so createOffer runs only the first time this slot is
        // filled.
        if (offerValue == empty) {
            offerValue = createOffer();
            $composer.updateRememberedValue(offerValue);
        }
        OfferInfo offer = (OfferInfo) offerValue;

        long containerColor = ((ColorScheme) $composer.consume(MaterialTheme.localColorScheme)).containerColor;
        long contentColor = ((AppTheme) $composer.consume(AppLocals.localAppTheme)).colors.contentColor;
        PaddingValues shape = DpValue.rounded(14.0F, 14.0F, 0.0F, 0.0F);
        Border border = MaterialTheme.surfaceBorder($composer);
        // The surface fills the width, uses the first two corner radii of 14 and the last two of
        // 0, and takes its colours from the theme. The remembered lambda captures every row, the
        // offer and the price state for the sheet content.
        ButtonScaffold.surface(ModifierBuilder.fillMaxWidth(ModifierFactory.baseModifier(), 1.0F), shape, containerColor, contentColor, 0.0F, 0.0F, border,
                ComposableLambda.rememberLambda(946888493, new ProOfferSheetContent(alreadyPro, this, rowClose, rowBuy, rowCancel, offer, price), $composer),
                $composer, 12582912, 48);

        $composer.end(false);
    }

    /**
     * Change bits come in pairs, one pair per argument: the upper bit means changed and the lower
     * means unchanged (rowBuy 16/32, rowClose 128/256, rowCancel 1024/2048, content 8192/16384,
     * this 65536/131072). Bit 8 of $default means no extra content was passed.
     */
    public final void FullOfferBody(ListRow rowBuy, ListRow rowClose, ListRow rowCancel, CoroutineScope3 extraContent, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(-1075332784);
        int $dirty = ($composer.changed(rowBuy) ? 32 : 16) | $changed | ($composer.changed(rowClose) ? 256 : 128) | ($composer.changed(rowCancel) ? 2048 : 1024);
        int contentDefault = $default & 8;
        CoroutineScope3 content;
        // With the content argument defaulted, both of its bits are set so it is never compared.
        // Inside the execute branch the placeholder is then replaced with emptyContent.
        if (contentDefault != 0) {
            $dirty |= 0x6000;
            content = extraContent;
        } else if (($changed & 0x6000) == 0) {
            content = extraContent;
            $dirty |= $composer.changedInstance(extraContent) ? 16384 : 8192;
        } else {
            content = extraContent;
        }
        int $dirty2 = $dirty | ($composer.changedInstance(this) ? 131072 : 65536);
        // The mask 0x12493 keeps bit 0 and the lower bit of every pair. It equals 74898 (0x12492)
        // only when each argument reports unchanged and bit 0 is clear, and only then may the body
        // be skipped.
        if ($composer.shouldExecute($dirty2 & 1, (0x12493 & $dirty2) != 74898)) {
            content = contentDefault != 0 ? ModifierPaddingModifiers.emptyContent : content;
            // Shifting by 12 moves the this-instance pair 65536/131072 down to 16/32, and the
            // content pair 8192/16384 down to 2/4. These are the slots the called methods expect.
            int shifted = $dirty2 >> 12;
            int thisFlag = shifted & 0x70;
            OfferBody(6 | thisFlag, $composer);
            // rowBuy's 16/32 pair shifted right by 3 becomes 2/4, the first slot of PrimaryButton.
            PrimaryButton(rowBuy, $composer, $dirty2 >> 3 & 0xe | thisFlag);
            String paidOnce = ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_paid_once, $composer);
            ThemeLocal themeLocal = AppLocals.localAppTheme;
            TextStyle bodyNormal = ((AppTheme) $composer.consume(themeLocal)).typography.bodyNormal;
            long secondaryText = ((AppTheme) $composer.consume(themeLocal)).colors.secondaryText;
            HorizontalAlignment end = Alignment2.end;
            // An end-aligned note in the secondary text colour sits directly under the buy button,
            // and the extra content follows below it.
            TextView2.text(paidOnce, new TextAlignmentHolder(end), secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyNormal, $composer, 0, 0, 131064);
            content.invoke($composer, shifted & 0xe);
            ComposeNodeSetter.divider(null, 0.0F, ((AppTheme) $composer.consume(themeLocal)).colors.outline, $composer, 0, 3);
            CollectionUtil.bodyText(ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_upgrade_message, $composer), $composer, 0);
            // The open-listing and cancel rows are drawn last, as outlined buttons.
            ActionRow(new ListRow[]{rowClose, rowCancel}, $composer, thisFlag);
        } else {
            $composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The stored block runs
        // FullOfferBody again with the original $changed and $default, so a defaulted content
        // argument is substituted again.
        RecomposeScope v = $composer.endRestartGroup();
        if (v != null) {
            v.updateBlock = new FullOfferBodyRestart(this, rowBuy, rowClose, rowCancel, content, $changed, $default);
        }
    }

    /**
     * The intro is chosen in priority order: creator colour, then a template name, then full HD,
     * watermark, projects, and finally the generic text. For example, an offer that is both a
     * watermark offer and has template "Retro" shows the template intro. Each branch uses its own
     * group key, so switching branches replaces groups instead of reusing slots.
     */
    public final void OfferBody(int $changed, Composer $composer) {
        $composer.startRestartGroup(1296211338);
        int $dirty;
        // When the caller has already supplied this-instance bits in 0x30, they are trusted.
        // Otherwise the instance is compared here.
        if (($changed & 0x30) == 0) {
            $dirty = ($composer.changedInstance(this) ? 32 : 16) | $changed;
        } else {
            $dirty = $changed;
        }
        // Skipping requires bit 0 clear and bit 4 (unchanged) set, with bit 5 (changed) not set.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
            Header(ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_upgrade_title, $composer), $composer, $dirty & 0x70);
            String templateName = getTemplateName();
            String intro;
            if (isCreatorColourOffer()) {
                intro = GroupedStrings.stringResourceInGroup($composer, -618799961, com.torvino.VidTrim.R.string.pro_creator_colour_intro, $composer, false);
            } else if (templateName != null) {
                $composer.startReplaceGroup(-618691709);
                intro = ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_template_intro, new Object[]{templateName}, $composer);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-618592447);
                intro = ComposeResources.stringResource(isFullHdOffer() ? com.torvino.VidTrim.R.string.full_hd_export_is_pro_only
                        : isWatermarkOffer() ? com.torvino.VidTrim.R.string.pro_mark_intro
                        : isProjectsOffer() ? com.torvino.VidTrim.R.string.pro_projects_intro
                        : com.torvino.VidTrim.R.string.pro_upgrade_intro, $composer);
                $composer.end(false);
            }
            CollectionUtil.bodyText(intro, $composer, 0);

            // Column with 12 of spacing that holds the five benefit rows. The node is created on
            // first insertion and reused afterwards, and the end(true) after the last row closes
            // it.
            ColumnLayout columnPolicy = ColumnLayoutMeasurer.columnMeasurePolicy(new SpacedArrangement(12.0F, true, new ArrangementAlignment((byte) 10)), Alignment2.start, $composer, 6);
            int hash = Long.hashCode($composer.compoundKeyHash);
            Applier applier = $composer.currentCompositionLocalMap();
            Modifier modifierE = ComposeUtils.materializeModifier($composer, ModifierCompanion.INSTANCE);
            ComposeUiNode.Companion.getClass();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(LayoutNodeState.constructor);
            } else {
                $composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.setMeasurePolicy, $composer, columnPolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.setLocalMap, $composer, applier);
            ComposeNodeSetter.set(ComposeNodeKeys.setCompositeKeyHash, $composer, Integer.valueOf(hash));
            ComposeNodeSetter.updateCompositeKeyHash($composer);
            ComposeNodeSetter.set(ComposeNodeKeys.setModifier, $composer, modifierE);

            String noAds = ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_benefit_no_ads, $composer);
            // Shifting this-instance bits 16/32 left by 6 gives 1024/2048, BenefitRow's fourth
            // slot. The first row also passes 0x1b0, which marks its constant null description and
            // false checked value as already known, so BenefitRow does not compare them.
            int safeFlag2 = $dirty << 6 & 0x1c00;
            BenefitRow(noAds, null, false, $composer, safeFlag2 | 0x1b0);
            // Each of the remaining rows is highlighted when the matching hook describes the
            // current offer. The titles row below counts both a template name and the
            // creator-colour case.
            BenefitRow(ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_benefit_projects, $composer),
                    ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_benefit_projects_body, $composer), isProjectsOffer(), $composer, safeFlag2);
            BenefitRow(ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_benefit_full_hd, $composer),
                    ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_benefit_full_hd_body, $composer), isFullHdOffer(), $composer, safeFlag2);
            BenefitRow(ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_benefit_titles, $composer),
                    ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_benefit_titles_body, $composer), templateName != null
                    || isCreatorColourOffer(), $composer, safeFlag2);
            BenefitRow(ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_benefit_no_watermark, $composer),
                    ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_benefit_no_watermark_body, $composer), isWatermarkOffer(), $composer, safeFlag2);

            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope v = $composer.endRestartGroup();
        if (v != null) {
            v.updateBlock = new ProOfferBodyRestart(this, $changed, (byte) 6);
        }
    }

    /**
     * Shows only a header and a message, with no buttons. It uses the same this-only skip rule as
     * OfferBody.
     */
    public final void AlreadyOwnedBody(int $changed, Composer $composer) {
        $composer.startRestartGroup(-727626975);
        int $dirty = ($composer.changedInstance(this) ? 32 : 16) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
            Header(ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_already_owned_title, $composer), $composer, $dirty & 0x70);
            CollectionUtil.bodyText(ComposeResources.stringResource(com.torvino.VidTrim.R.string.pro_already_owned_message, $composer), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope v = $composer.endRestartGroup();
        if (v != null) {
            v.updateBlock = new AlreadyOwnedRestart(this, $changed, (byte) 9);
        }
    }

    /**
     * The title slot uses bits 2/4. If the caller already set either of them, the comparison is
     * skipped.
     */
    public final void Header(String title, Composer $composer, int $changed) {
        int safeFlag;
        $composer.startRestartGroup(67874610);
        if (($changed & 6) == 0) {
            safeFlag = $changed | ($composer.changed(title) ? 4 : 2);
        } else {
            safeFlag = $changed;
        }
        if ($composer.shouldExecute(safeFlag & 1, (safeFlag & 3) != 2)) {
            Context context = (Context) $composer.consume(ContextLocals.localContext);
            Object iconValue = $composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // The launcher icon is loaded through PackageManager, turned into a bitmap and
            // remembered without a key, so it is decoded only once per slot and never reloaded on
            // recomposition.
            if (iconValue == empty) {
                Drawable drawable = context.getApplicationInfo().loadIcon(context.getPackageManager());
                Bitmap bitmap = ScrubSource.drawableToBitmap(drawable, 4);
                iconValue = new Image2(bitmap);
                $composer.updateRememberedValue(iconValue);
            }
            Image2 icon = (Image2) iconValue;
            VerticalAlignment centerVertically = Alignment2.centerVertically;
            MeasurePolicy measurePolicy = LayoutBuilder.rowMeasurePolicy(Arrangements.start, centerVertically, $composer, 48);
            int hash = Long.hashCode($composer.compoundKeyHash);
            Applier applier = $composer.currentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier modifierE = ComposeUtils.materializeModifier($composer, companion);
            ComposeUiNode.Companion.getClass();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(LayoutNodeState.constructor);
            } else {
                $composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.setMeasurePolicy, $composer, measurePolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.setLocalMap, $composer, applier);
            ComposeNodeSetter.set(ComposeNodeKeys.setCompositeKeyHash, $composer, Integer.valueOf(hash));
            ComposeNodeSetter.updateCompositeKeyHash($composer);
            ComposeNodeSetter.set(ComposeNodeKeys.setModifier, $composer, modifierE);
            // The icon is drawn at size 48 in a vertically centred row ahead of the
            // headline-styled title.
            ImageLoader.image(icon,
                    ModifierBuilder.size(ModifierPaddingModifiers.padding(companion, 0.0F, 0.0F, 12.0F, 0.0F, 11), 48.0F), null, $composer, 432, 248);
            TextStyle textStyle = ((AppTheme) $composer.consume(AppLocals.localAppTheme)).typography.headline;
            Object value = $composer.rememberedValue();
            if (value == empty) {
                value = new ProOwnershipDefault((byte) 27);
                $composer.updateRememberedValue(value);
            }
            TextView2.text(title, PointerModifiers.semantics(companion, false, (Callback) value), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, $composer,
                    safeFlag & 14, 0, 131068);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope v = $composer.endRestartGroup();
        if (v != null) {
            // Shares its restart class with ClickableLink, and the byte argument tells the two
            // apart (1 here, 0 there).
            v.updateBlock = new ProOfferTextLambda(this, title, $changed, (byte) 1);
        }
    }

    /**
     * When the caller has not set the row slot, bit 8 of $changed chooses the comparison: changed
     * (equality) when it is clear, changedInstance (identity) when it is set.
     */
    public final void PrimaryButton(ListRow row, Composer $composer, int $changed) {
        $composer.startRestartGroup(-737730299);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.changed(row) : $composer.changedInstance(row)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            ActionCallback onClick = row.onClick;
            PaddingValues buttonShape = ((AppTheme) $composer.consume(AppLocals.localAppTheme)).shapes.button;
            // A full-width button with a minimum height of 52 runs the row's own callback, and the
            // remembered lambda draws the row content.
            ItemWidgets.button(onClick, ModifierBuilder.minHeight(ModifierBuilder.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 52.0F, 0.0F, 2), false, buttonShape, null, null, null, null,
                    ComposableLambda.rememberLambda(-1559296779, new RowContentLambda(row, (byte) 4), $composer), $composer, 805306416, 500);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope v = $composer.endRestartGroup();
        if (v != null) {
            v.updateBlock = new ProOfferRebuildLambda(this, row, $changed, (byte) 15);
        }
    }

    /**
     * All three arguments are always compared: title 2/4, subtitle 16/32, onClick 128/256. Caller
     * bits are only ORed in. The mask 0x93 against 146 allows a skip only when all three report
     * unchanged and bit 0 is clear.
     */
    public final void OptionCard(String title, String subtitle, ActionCallback onClick, Composer $composer, int $changed) {
        $composer.startRestartGroup(1366024492);
        int $dirty = $changed | ($composer.changed(title) ? 4 : 2) | ($composer.changed(subtitle) ? 32 : 16) | ($composer.changedInstance(onClick) ? 256 : 128);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            ThemeLocal themeLocal = AppLocals.localAppTheme;
            ThemeColors themeColors = ((AppTheme) $composer.consume(themeLocal)).colors;
            PaddingValues buttonShape = ((AppTheme) $composer.consume(themeLocal)).shapes.button;
            Border border = Borders.stroke(1.0F, themeColors.outline);
            Modifier modifier = ModifierBuilder.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            Object value = $composer.rememberedValue();
            if (value == ComposerSentinels.EMPTY) {
                value = new ProOwnershipDefault((byte) 26);
                $composer.updateRememberedValue(value);
            }
            // Shifting right by 6 and masking with 0xe moves onClick's 128/256 to 2/4 for the
            // surface's click slot. The card has a 1-wide outline stroke in the theme's outline
            // colour.
            ButtonScaffold.clickableSurface(onClick, PointerModifiers.semantics(modifier, false, (Callback) value), false, buttonShape, 0L, 0L, 0.0F, border, null,
                    ComposableLambda.rememberLambda(261324535, new OptionCardContent(themeColors, subtitle, title), $composer), $composer, $dirty >> 6 & 0xe | 0x6000, 740);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope v = $composer.endRestartGroup();
        if (v != null) {
            v.updateBlock = new OptionCardRestart(this, title, subtitle, onClick, $changed, (byte) 11);
        }
    }

    /**
     * Pairs: offer 16/32, progress ordinal 128/256, bulkPrice 1024/2048, rowOpen 8192/16384, this
     * 524288/1048576. The transform argument is not compared here, so its slot bit 65536, which
     * the skip check requires, only comes from the caller's $changed.
     */
    public final void OfferSection(OfferInfo offer, OfferStatus progress, String bulkPrice, ListRow rowOpen, ClickHandler transform, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1220741339);
        int safeFlag = $changed | ($composer.changedInstance(offer) ? 32 : 16) | ($composer.changed(progress.ordinal()) ? 256 : 128) | ($composer.changed(bulkPrice) ? 2048 : 1024)
                | ($composer.changed(rowOpen) ? 16384 : 8192) | ($composer.changedInstance(this) ? 1048576 : 524288);
        boolean alwaysTrue = true;
        if ($composer.shouldExecute(safeFlag & 1, (0x92491 & safeFlag) != 599184)) {
            String text = offer.title;
            // Shifting by 15 moves the this-instance pair 524288/1048576 down to 16/32 for Header
            // and ActionRow.
            int thisFlag = safeFlag >> 15 & 0x70;
            Header(text, $composer, thisFlag);
            CollectionUtil.bodyText(ComposeResources.stringResource(offer.messageRes, $composer), $composer, 0);
            ThemeLocal themeLocal = AppLocals.localAppTheme;
            ThemeColors themeColors = ((AppTheme) $composer.consume(themeLocal)).colors;

            // The loading flag drives both the remembered click action and the button content,
            // which receives the theme colours to draw its loading state.
            boolean z2 = progress == OfferStatus.LOADING;
            PaddingValues buttonShape = ((AppTheme) $composer.consume(themeLocal)).shapes.button;

            Modifier e = ModifierBuilder.minHeight(ModifierBuilder.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 52.0F, 0.0F, 2);

            boolean loadingChanged = $composer.changed(z2);
            int offerFlag = safeFlag & 0x70;
            // The click action is rebuilt when the loading flag flips or when the offer changes,
            // detected either from its bit 32 or by an instance check.
            boolean changed1 = loadingChanged | (offerFlag == 32 || $composer.changedInstance(offer));
            Object value = $composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (changed1 || value == empty) {
                value = new OfferActionLambda(z2, offer, (byte) 4);
                $composer.updateRememberedValue(value);
            }
            ItemWidgets.button((ActionCallback) value, e, false, buttonShape, null, null, null, null,
                    ComposableLambda.rememberLambda(-1897529035, new LoadingButtonContent(z2, themeColors, (byte) 2), $composer), $composer, 805306416, 500);
            // Progress NOT_FINISHED shows the offer's not-finished label, and any other status
            // shows the action label. Both are passed to the caller-supplied transform.
            transform.invoke(ComposeResources.stringResource(progress == OfferStatus.NOT_FINISHED ? offer.notFinishedLabelRes : offer.actionLabelRes, $composer), $composer, 48);
            ComposeResources.verticalGap(0, $composer);
            String secondaryLabel = ComposeResources.stringResource(offer.secondaryActionRes, $composer);
            // The secondary action is rebuilt when either the offer or this fragment instance
            // changes.
            boolean changed2 = (offerFlag != 32 && !$composer.changedInstance(offer) ? false : alwaysTrue) | $composer.changedInstance(this);
            Object value2 = $composer.rememberedValue();
            if (changed2 || value2 == empty) {
                value2 = new OfferSecondaryAction(offer, this, (byte) 14);
                $composer.updateRememberedValue(value2);
            }
            // The secondary label becomes the card title and bulkPrice its subtitle. bulkPrice
            // bits 1024/2048 shift down to 16/32 (the subtitle slot), and this-instance bits move
            // to 1024/2048.
            OptionCard(secondaryLabel, bulkPrice, (ActionCallback) value2, $composer, safeFlag >> 6 & 0x70 | safeFlag >> 9 & 0x1c00);
            ActionRow(new ListRow[]{rowOpen}, $composer, thisFlag);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope v = $composer.endRestartGroup();
        if (v != null) {
            v.updateBlock = new ProOfferSectionLambda(this, offer, progress, bulkPrice, rowOpen, transform, $changed, (byte) 1);
        }
    }

    public final void ActionRow(ListRow[] rows, Composer $composer, int $changed) {
        $composer.startRestartGroup(805725122);

        int length = rows.length;
        // A movable group keyed by the array length wraps the per-row comparisons. Any changed row
        // or a changed length sets bit 4.
        $composer.startMovableGroup(1207729502, length);
        int safeFlag = ($composer.changed(length) ? 4 : 0) | $changed;
        for (ListRow row : rows) {
            safeFlag |= (($changed & 8) == 0 ? $composer.changed(row) : $composer.changedInstance(row)) ? 4 : 0;
        }
        $composer.end(false);
        int $dirty = safeFlag;

        // When none of the low slot bits are set, bit 2 is added as "unchanged", so an identical
        // array can be skipped. An empty array draws an empty column.
        if (($dirty & 14) == 0) {
            $dirty |= 2;
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            ColumnLayout columnPolicy = ColumnLayoutMeasurer.columnMeasurePolicy(Arrangements.top, Alignment2.start, $composer, 0);
            int hash = Long.hashCode($composer.compoundKeyHash);
            Applier applier = $composer.currentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier modifierE = ComposeUtils.materializeModifier($composer, companion);
            ComposeUiNode.Companion.getClass();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(LayoutNodeState.constructor);
            } else {
                $composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.setMeasurePolicy, $composer, columnPolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.setLocalMap, $composer, applier);
            ComposeNodeSetter.set(ComposeNodeKeys.setCompositeKeyHash, $composer, Integer.valueOf(hash));
            ComposeNodeSetter.updateCompositeKeyHash($composer);
            ComposeNodeSetter.set(ComposeNodeKeys.setModifier, $composer, modifierE);
            $composer.startReplaceGroup(928023805);

            // Each row becomes a full-width outlined button with a minimum height of 44, stacked
            // top to bottom in array order.
            for (ListRow nextItem : rows) {
                ActionCallback onClick = nextItem.onClick;
                ShapeSpec shapeSpec = MaterialTheme.outlinedButtonColors($composer);
                PaddingValues paddingValues = ((AppTheme) $composer.consume(AppLocals.localAppTheme)).shapes.button;
                ItemWidgets.outlinedButton(onClick, ModifierBuilder.minHeight(ModifierBuilder.fillMaxWidth(companion, 1.0F), 44.0F, 0.0F, 2), false, paddingValues, shapeSpec, null,
                        ComposableLambda.rememberLambda(-2081901876, new RowContentLambda(nextItem, (byte) 3), $composer), $composer, 805306416, 484);
            }
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope v = $composer.endRestartGroup();
        if (v != null) {
            // The restart block keeps the same array reference, so a recomposition redraws the
            // rows it was first given.
            v.updateBlock = new ProOfferRebuildLambda(this, rows, $changed, (byte) 16);
        }
    }

    /**
     * Slots: label 2/4, desc 16/32, checked 128/256. A slot the caller already filled is not
     * compared again. The mask 147 against 146 allows a skip only when all three report unchanged.
     */
    public final void BenefitRow(String label, String desc, boolean checked, Composer $composer, int $changed) {
        int safeFlag;
        $composer.startRestartGroup(322866254);
        if (($changed & 6) == 0) {
            safeFlag = ($composer.changed(label) ? 4 : 2) | $changed;
        } else {
            safeFlag = $changed;
        }
        if (($changed & 48) == 0) {
            safeFlag |= $composer.changed(desc) ? 32 : 16;
        }
        int $dirty = ($changed & 384) == 0 ? safeFlag | ($composer.changed(checked) ? 256 : 128) : safeFlag;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            ThemeLocal themeLocal = AppLocals.localAppTheme;
            ThemeColors themeColors = ((AppTheme) $composer.consume(themeLocal)).colors;
            // The row has 12 of spacing and centres the badge vertically against the text column.
            MeasurePolicy measurePolicy = LayoutBuilder.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new ArrangementAlignment((byte) 10)), Alignment2.centerVertically, $composer, 54);
            int hash = Long.hashCode($composer.compoundKeyHash);
            Applier applier = $composer.currentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier modifierE = ComposeUtils.materializeModifier($composer, companion);
            ComposeUiNode.Companion.getClass();
            $composer.startReusableNode();
            DefaultValueSupplier2 defaultValueSupplier = LayoutNodeState.constructor;
            if ($composer.inserting) {
                $composer.createNode(defaultValueSupplier);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposeNodeSetter.set(setMeasurePolicy, $composer, measurePolicy);
            NodeSetter setLocalMap = ComposeNodeKeys.setLocalMap;
            ComposeNodeSetter.set(setLocalMap, $composer, applier);
            NodeSetter setKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            ComposeNodeSetter.set(setKeyHash, $composer, Integer.valueOf(hash));
            ComposeNodeSetter.updateCompositeKeyHash($composer);
            NodeSetter setModifier = ComposeNodeKeys.setModifier;
            ComposeNodeSetter.set(setModifier, $composer, modifierE);

            // Round badge with the check icon, highlighted when the benefit matches this offer.
            Modifier modifierI = GlUtil.background(ModifierBuilder.size(companion, 36.0F), checked ? themeColors.accent : themeColors.muted, DpValue.CIRCLE);
            // The badge is a box that centres a 20-sized check icon. The icon uses the on-accent
            // colour when checked and the on-muted colour otherwise, matching the background
            // chosen above.
            BoxMeasurePolicy measurePolicyC = Painters.boxMeasurePolicy(Alignment2.center, false);
            int hash2 = Long.hashCode($composer.compoundKeyHash);
            Applier applier2 = $composer.currentCompositionLocalMap();
            Modifier modifierE2 = ComposeUtils.materializeModifier($composer, modifierI);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(defaultValueSupplier);
            } else {
                $composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, $composer, measurePolicyC);
            ComposeNodeSetter.set(setLocalMap, $composer, applier2);
            NodeHelpers.setCompositeKeyHash(hash2, $composer, setKeyHash, $composer);
            ComposeNodeSetter.set(setModifier, $composer, modifierE2);
            IconKt.icon(ImageLoader.painterResource(com.torvino.VidTrim.R.drawable.ic_check, 0, $composer), null, ModifierBuilder.size(companion, 20.0F),
                    checked ? themeColors.onAccent : themeColors.onMuted, $composer, 440, 0);
            $composer.end(true);

            // The column holds the bold label and the optional description.
            ColumnLayout measurePolicy2 = ColumnLayoutMeasurer.columnMeasurePolicy(Arrangements.top, Alignment2.start, $composer, 0);
            int hash3 = Long.hashCode($composer.compoundKeyHash);
            Applier applier3 = $composer.currentCompositionLocalMap();
            Modifier modifierE3 = ComposeUtils.materializeModifier($composer, companion);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(defaultValueSupplier);
            } else {
                $composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, $composer, measurePolicy2);
            ComposeNodeSetter.set(setLocalMap, $composer, applier3);
            NodeHelpers.setCompositeKeyHash(hash3, $composer, setKeyHash, $composer);
            ComposeNodeSetter.set(setModifier, $composer, modifierE3);
            TextView2.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) $composer.consume(themeLocal)).typography.bodyStrong, $composer,
                    $dirty & 14, 0, 131070);
            // The null case still opens and closes an empty group with its own key, so switching
            // desc between null and text swaps groups cleanly instead of shifting later slots.
            if (desc != null) {
                $composer.startReplaceGroup(1256130039);
                TextStyle bodyNormal = ((AppTheme) $composer.consume(themeLocal)).typography.bodyNormal;
                // desc bits 16/32 shifted right by 3 become 2/4, the text slot of the call.
                TextView2.text(desc, null, themeColors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyNormal, $composer, ($dirty >> 3) & 14, 0, 131066);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(1256231502);
                $composer.end(false);
            }
            // These two ends close the text column and then the outer row, in that order.
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope v = $composer.endRestartGroup();
        if (v != null) {
            v.updateBlock = new ProOfferBenefitsLambda(this, label, desc, checked, $changed);
        }
    }

    /**
     * Draws full-width body text in the secondary text colour with the given overflow spec and a
     * semantics callback remembered once. The text slot uses bits 2/4.
     */
    public final void ClickableLink(String text, Composer $composer, int $changed) {
        int safeFlag;
        $composer.startRestartGroup(1419906384);
        if (($changed & 6) == 0) {
            safeFlag = $changed | ($composer.changed(text) ? 4 : 2);
        } else {
            safeFlag = $changed;
        }
        int $dirty = safeFlag;

        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            ThemeLocal themeLocal = AppLocals.localAppTheme;
            TextStyle bodyNormal = ((AppTheme) $composer.consume(themeLocal)).typography.bodyNormal;
            long linkColor = ((AppTheme) $composer.consume(themeLocal)).colors.secondaryText;
            Modifier modifier = ModifierBuilder.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            Object aMarker = $composer.rememberedValue();
            if (aMarker == ComposerSentinels.EMPTY) {
                aMarker = new ProOwnershipDefault((byte) 25);
                $composer.updateRememberedValue(aMarker);
            }

            TextView2.text(text, PointerModifiers.semantics(modifier, false, (Callback) aMarker),
                    linkColor, 0L, null, null, 0L, null, new TextOverflowSpec(3), 0L, 0, false, 0, 0, bodyNormal, $composer, $dirty & 14, 0, 130040);

        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope v = $composer.endRestartGroup();
        if (v != null) {
            // The byte 0 selects the ClickableLink variant of the shared restart class.
            v.updateBlock = new ProOfferTextLambda(this, text, $changed, (byte) 0);
        }
    }
}
