/*
 * Column content of a sticker picker: a header row with the title and a close button, a search
 * field bound to searchQuery, and below them either search results or category browsing. A
 * non-blank query filters the whole catalog by sticker name or category title, then shows an
 * empty-state message or a count and a five-column grid. A blank query shows a scrollable tab row
 * and a horizontal pager over categoryPages. The selection inputs flow into the grid and the
 * pages, onClose serves the header and empty-state buttons, and each group and node opened here is
 * closed before returning.
 */
package unnamed;

import android.content.res.Resources;

import com.torvino.VidTrim.R;

import java.util.ArrayList;
import java.util.List;

public final class StickerPickerContent implements CancellationCallback {
  public final TimeMachine searchQuery;
  public final StickerItem selectedSticker;
  public final SelectionState selectionState;
  public final UnaryAction onStickerSelected;
  public final List categories;
  public final ArrayList categoryPages;
  public final String title;
  public final Action2 onClose;
  public final DragState pagerState;
  public final LaunchScope scope;

  public StickerPickerContent(TimeMachine searchQuery, StickerItem selectedSticker, SelectionState selectionState, UnaryAction onStickerSelected, List categories, ArrayList categoryPages, String title, Action2 onClose, DragState pagerState, LaunchScope scope) {
    this.searchQuery = searchQuery;
    this.selectedSticker = selectedSticker;
    this.selectionState = selectionState;
    this.onStickerSelected = onStickerSelected;
    this.categories = categories;
    this.categoryPages = categoryPages;
    this.title = title;
    this.onClose = onClose;
    this.pagerState = pagerState;
    this.scope = scope;
  }

  @Override
  public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
    NodeSetter setCompositeKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
    NodeSetter setLocals = NodeSetters.SET_LOCALS;
    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
    ColumnLayoutScope columnScope = (ColumnLayoutScope) scopeArg;
    CompositionRecorder composer = (CompositionRecorder) composerArg;
    int changed = (Integer) changedArg;
    // If the caller has not yet reported whether the scope changed, the composer is asked, and bit
    // 4 or bit 2 is set.
    if ((changed & 6) == 0) {
      changed |= composer.changed(columnScope) ? 4 : 2;
    }
    boolean shouldRun = composer.shouldExecute(changed & 1, (changed & 0x13) != 18);
    VoidResult result = VoidResult.INSTANCE;
    if (shouldRun) {
      // Header row: title and close button
      VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
      // The header row is a reusable layout node: it is created while the composer is inserting
      // and reused otherwise, then gets its measure policy, locals, key hash and modifier before
      // its children.
      RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      LocalsMap locals = composer.currentLocals();
      UiModifier rowModifier = ModifierMaterializer.materialize(composer, ColorTokens.EMPTY);
      composer.startReusableNode();
      boolean inserting = composer.inserting;
      NodeConstructor nodeConstructor = LayoutNodes.CONSTRUCTOR;
      if (inserting) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
      NodeUpdater.set(setLocals, composer, locals);
      CompositeKeyHelper.applyHash(keyHash, composer, setCompositeKeyHash, composer);
      NodeUpdater.set(setModifier, composer, rowModifier);
      TypeStyle titleStyle = ((ThemeSpec) composer.consume(ThemeLocals.THEME)).typography.titleStyle;
      // The title gets weight 1, so it takes the row space that the close button leaves.
      WeightModifier weight = new WeightModifier(1.0F, true);
      TextComposables.text(title, weight, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
      ComposableBlock closeIcon = PickerSingletons.closeIcon;
      Buttons.iconButton(onClose, null, false, null, null, null, null, closeIcon, composer, 805306368, 510);
      // end(true) closes the row node opened by startReusableNode.
      composer.end(true);

      // Search field
      TimeMachine query = searchQuery;
      String value = (String) query.getValue();
      FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
      FieldOptions fieldOptions = FieldOptionDefaults.DEFAULT;
      KeyboardSettings keyboard = new KeyboardSettings(3, 119);
      boolean queryChanged = composer.changed(query);
      Object remembered = composer.rememberedValue();
      SlotMarker empty = RememberSlots.EMPTY;
      // The change callback writes into searchQuery; it is cached and rebuilt only when that state
      // object changes.
      if (queryChanged || remembered == empty) {
        remembered = new StateSetterLambda(query, (byte) 8);
        composer.updateRememberedValue(remembered);
      }
      UnaryAction onQueryChange = (UnaryAction) remembered;
      ComposableBlock placeholder = PickerSingletons.searchPlaceholder;
      ComposableBlock leadingIcon = PickerSingletons.searchLeadingIcon;
      ComposableBlock trailingIcon = ComposableLambdas.remember(1399170141, new StateContentLambda(query, (byte) 3), composer);
      ReadableState queryState = query;
      TextFields.outlinedField(value, onQueryChange, fillWidth, false, null, null, placeholder, leadingIcon, trailingIcon, null, null, keyboard, null, true, 0, 0, fieldOptions, null, composer, 918552960,
              12779520, 6126712);
      // A blank query shows category browsing; anything else switches to search results.
      boolean blank = StringChecks.isBlank((String) queryState.getValue());
      StickerItem sticker = selectedSticker;
      SelectionState selection = selectionState;
      UnaryAction onSelected = onStickerSelected;
      if (!blank) {
        // Search results
        composer.startReplaceGroup(427089369);
        Resources resources = (Resources) composer.consume(AndroidLocals.RESOURCES);
        Iterable allStickers = StickerCatalog.ALL;
        ArrayList matches = new ArrayList<>();
        // Every catalog sticker is tested: its name and its category title are read from
        // resources, normalized, and checked for the normalized query; a hit on either keeps it,
        // in catalog order.
        for (Object entry : allStickers) {
          StickerItem candidate = (StickerItem) entry;
          String currentQuery = (String) queryState.getValue();
          String name = resources.getString(candidate.nameRes);
          String categoryName = resources.getString(candidate.category.titleRes);
          String normalizedQuery = StickerCatalog.normalize(currentQuery);
          if (StringChecks.contains(StickerCatalog.normalize(name), normalizedQuery, false) || StringChecks.contains(StickerCatalog.normalize(categoryName), normalizedQuery, false)) {
            matches.add(entry);
          }
        }
        // With no matches, a centered column shows the trimmed query in a message and a text
        // button wired to onClose.
        if (matches.isEmpty()) {
          composer.startReplaceGroup(427282933);
          FillModifier columnModifier = SizeModifiers.FILL_MAX_WIDTH;
          HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
          ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, centerHorizontally, composer, 48);
          int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
          LocalsMap columnLocals = composer.currentLocals();
          UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
          composer.startReusableNode();
          if (composer.inserting) {
            composer.createNode(nodeConstructor);
          } else {
            composer.useNode();
          }
          NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
          NodeUpdater.set(setLocals, composer, columnLocals);
          CompositeKeyHelper.applyHash(columnKeyHash, composer, setCompositeKeyHash, composer);
          NodeUpdater.set(setModifier, composer, materialized);
          TextComposables.text(ComposeResources.formattedString(R.string.sticker_none_found, new Object[]{StringChecks.trim((String) queryState.getValue()).toString()}, composer),
                  null, ((ThemeSpec) composer.consume(ThemeLocals.THEME)).colors.secondaryText, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0,
                  null, composer, 0, 0, 261114);
          Buttons.textButton(onClose, null, false, null, ButtonStyles.textColors(composer), null, PickerSingletons.emptyStateLabel, composer, 805306368, 494);
          // These three ends close the column node, the empty-state group and the search-results
          // group, in reverse order of their starts, before the early return.
          composer.end(true);
          composer.end(false);
          composer.end(false);
          return result;
        }
        composer.startReplaceGroup(427737486);
        composer.end(false);
        // The plural resource is chosen by the match count, which is also passed as the format
        // argument.
        String countText = ComposeResources.pluralString(R.plurals.sticker_count, matches.size(), new Object[]{matches.size()}, composer);
        LocalKey themeKey = ThemeLocals.THEME;
        TypeStyle labelStyle = ((ThemeSpec) composer.consume(themeKey)).typography.labelStyle;
        TextComposables.text(countText, null, ((ThemeSpec) composer.consume(themeKey)).colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                131066);
        // Results lay out in 5 fixed columns in the space that ColumnLayoutScope.fillRemaining
        // gives.
        FixedColumns columns = new FixedColumns(5);
        UiModifier gridModifier = ColumnLayoutScope.fillRemaining(columnScope);
        // The grid content is cached, and rebuilt when the match list instance, the selected
        // sticker, the selection state or the callback changes.
        boolean gridChanged = composer.changedInstance(matches) | composer.changedInstance(sticker) | composer.changed(selection) | composer.changed(onSelected);
        Object gridContent = composer.rememberedValue();
        if (gridChanged || gridContent == empty) {
          StickerGridContent content = new StickerGridContent(matches, sticker, selection, onSelected, (byte) 0);
          composer.updateRememberedValue(content);
          gridContent = content;
        }
        LazyGrids.verticalGrid(columns, gridModifier, null, null, null, null, null, false, null, null, (UnaryAction) gridContent, composer, 0, 2044);
        // Closes the search-results group opened with key 427089369.
        composer.end(false);
        return result;
      }
      // Category tabs and pages
      composer.startReplaceGroup(428155118);
      composer.end(false);
      List categoryList = categories;
      boolean categoriesChanged = composer.changed(categoryList);
      Object tabIndex = composer.rememberedValue();
      DragState pager = pagerState;
      // The selected tab index is a derived state computed from the category list and the pager,
      // and it is rebuilt only when the category list changes.
      if (categoriesChanged || tabIndex == empty) {
        tabIndex = DerivedStates.derive(new TabIndexLambda(categoryList, pager, (byte) 23));
        composer.updateRememberedValue(tabIndex);
      }
      ReadableState selectedTab = (ReadableState) tabIndex;
      ArrayList pages;
      TabRows.scrollable(((Number) selectedTab.getValue()).intValue(), null, 0L, 0L, null, null,
              ComposableLambdas.remember(-147977858, new CategoryTabsLambda(pages = categoryPages, scope, pager, categoryList, selectedTab, (byte) 6), composer), composer, 1573248);
      // Ceiling division by the 5 columns, using the last page's sticker count: 12 stickers give
      // (12 + 4) / 5 = 3 rows.
      int rowCount = (((StickerCategory) ListUtils.last(pages)).stickers.size() + 4) / 5;
      // The pager fills the remaining column space and gets the row count, the pages and the
      // selection inputs.
      Pagers.horizontal(ColumnLayoutScope.fillRemaining(columnScope), null, ComposableLambdas.remember(1268510046, new StickerPageLambda(pager, rowCount, pages, sticker, selection, onSelected), composer), composer, 3072, 6);
      return result;
    }
    composer.skipToGroupEnd();
    return result;
  }
}
