/*
 * Renders the project list screen as a composable function m(composer, flags). It first calls
 * t61.e with top, bottom, host and content sections built from the fields. It then shows up to
 * three overlays: a PROJECTS-mode keep-edit dialog when menus are shown and a project is selected,
 * a DUPLICATE-mode dialog when duplicateIdState names a listed project, and an input dialog when
 * dialogIdState holds an id. Each callback lives in a composer slot and is rebuilt only when the
 * inputs it captures report a change. Each conditional branch is wrapped in its own g0/r group.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holds the callbacks and state holders that m reads; all are fixed at construction and read again
 * on each call.
 */
public final class ProjectListScreen implements zi2 {
    public final li2 onOpen;
    public final ji2 grantAccess;
    public final ProjectsViewModel viewModel;
    public final boolean showProgress;
    public final ji2 onDuplicate;
    public final li2 onSelect;
    public final r14 duplicateIdState;
    public final Resources resources;
    public final r14 dialogIdState;
    public final Set projectCards;
    public final ji2 onSignIn;
    public final r14 uiState;
    public final mr5 hostState;
    public final ProjectsScreenState screenState;
    public final ProgressState progress;
    public final r14 showProjectMenus;
    public final r14 dialogInputState;

    public ProjectListScreen(li2 onOpen, ji2 grantAccess, ProjectsViewModel viewModel, boolean showProgress, ji2 onDuplicate, li2 onSelect, r14 duplicateIdState, Resources resources, r14 dialogIdState, Set projectCards, ji2 onSignIn, r14 uiState, mr5 hostState, ProjectsScreenState screenState, ProgressState progress, r14 showProjectMenus, r14 dialogInputState) {
        this.onOpen = onOpen;
        this.grantAccess = grantAccess;
        this.viewModel = viewModel;
        this.showProgress = showProgress;
        this.onDuplicate = onDuplicate;
        this.onSelect = onSelect;
        this.duplicateIdState = duplicateIdState;
        this.resources = resources;
        this.dialogIdState = dialogIdState;
        this.projectCards = projectCards;
        this.onSignIn = onSignIn;
        this.uiState = uiState;
        this.hostState = hostState;
        this.screenState = screenState;
        this.progress = progress;
        this.showProjectMenus = showProjectMenus;
        this.dialogInputState = dialogInputState;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        kk2 composer = (kk2) obj;
        int intValue = (Integer) obj2;
        // Bit 0 of the flags, and whether bits 0-1 differ from 2, decide whether the body runs.
        // Flags of 2 give X(0, false). When X returns false, only a0() is called at the end.
        boolean shouldCompose = composer.X(intValue & 1, (intValue & 3) != 2);
        jt6 unit = jt6.a;
        if (shouldCompose) {
            // This slot checks no inputs, so the SemanticsAction is built only while the slot
            // still holds the iq0.a sentinel, and the same instance is reused afterwards.
            Object semanticsSlot = composer.S();
            gq7 empty = iq0.a;
            if (semanticsSlot == empty) {
                semanticsSlot = new SemanticsAction((byte) 16);
                composer.p0(semanticsSlot);
            }
            li2 semantics = (li2) semanticsSlot;
            pw3 baseModifier = pw3.D;
            sw3 screenModifier = mh5.b(baseModifier, false, semantics);
            // Each section lambda is wrapped by h00.j0 with its own constant key and the composer
            // before being passed to t61.e.
            ep0 topSection = h00.j0(-515471117, new ScreenLambda(projectCards, viewModel, onSignIn, uiState), composer);
            ep0 bottomSection = h00.j0(-1083443340, new BottomBarSection(projectCards, viewModel, uiState, (byte) 26), composer);
            ep0 hostSection = h00.j0(-1651415563, new SnackbarSection(hostState, (byte) 2), composer);
            WeakHashMap insetsViews = d67.w;
            t61.e(screenModifier, topSection, bottomSection, hostSection, null, 0, 0L, 0L, yx8.A(composer).e_2,
                    h00.j0(1195814206, new ContentSection(onSignIn, projectCards, screenState, viewModel, showProgress, progress, uiState), composer), composer, 805309872, 240);
            ProjectsUiState state = (ProjectsUiState) uiState.getValue();
            ArrayList stateProjects = null;
            // A null uiState value means there is no selected project, so the PROJECTS dialog is
            // skipped.
            ProjectSummary selectedProject = state != null ? state.selectedProject : null;
            boolean menusShown = (Boolean) showProjectMenus.getValue();
            List projectList = xy1.D;
            // The PROJECTS dialog needs both showProjectMenus true and a selected project. The
            // else branch still opens and closes an empty group, so both paths emit one group.
            if (menusShown && selectedProject != null) {
                composer.g0(877659460);
                li2 open = onOpen;
                boolean openChanged = composer.g(open);
                Object effectSlot = composer.S();
                // The DurationFetchTask effect is recreated when onOpen changes and is run through
                // vz0.i keyed on unit.
                if (openChanged || effectSlot == empty) {
                    effectSlot = new DurationFetchTask(open, null, (byte) 9);
                    composer.p0(effectSlot);
                }
                vz0.i((zi2) effectSlot, composer, unit);
                ProjectsUiState currentState = (ProjectsUiState) uiState.getValue();
                List projects;
                if (currentState != null) {
                    projects = currentState.projects;
                } else {
                    projects = null;
                }
                // Falls back to xy1.D when the state is null, so the dialog always receives a
                // list.
                if (projects == null) {
                    projects = projectList;
                }
                // The non-short-circuit | makes every composer.g/i call run on every pass, so the
                // sequence of composer calls is identical whatever each check returns.
                boolean confirmChanged = composer.g(open) | composer.i(viewModel);
                ji2 access = grantAccess;
                boolean confirmInputsChanged = confirmChanged | composer.g(access);
                Object confirmSlot = composer.S();
                if (confirmInputsChanged || confirmSlot == empty) {
                    // The confirm callback captures onOpen, viewModel and grantAccess, matching
                    // the three inputs checked above.
                    confirmSlot = new TaskDispatcher2(open, viewModel, access, (byte) 24);
                    composer.p0(confirmSlot);
                }
                ji2 onConfirm = (ji2) confirmSlot;
                boolean switchChanged = composer.g(open) | composer.i(viewModel) | composer.h(showProgress);
                Object switchSlot = composer.S();
                if (switchChanged || switchSlot == empty) {
                    // The switch callback also depends on showProgress, checked with composer.h
                    // because it is a boolean.
                    switchSlot = new ModeSwitchFunction(open, viewModel, showProgress);
                    composer.p0(switchSlot);
                }
                li2 onSwitch = (li2) switchSlot;
                boolean dismissChanged = composer.g(open) | composer.i(viewModel);
                Object dismissSlot = composer.S();
                if (dismissChanged || dismissSlot == empty) {
                    dismissSlot = new DeferredTask(open, viewModel, (byte) 16);
                    composer.p0(dismissSlot);
                }
                ji2 onDismiss = (ji2) dismissSlot;
                // Passes the PROJECTS mode, the project list and the three slot-backed callbacks.
                MediaUtils3.KeepEditDialog(ProjectDialogMode.PROJECTS, projects, onConfirm, onSwitch, onDismiss, composer, 6);
                composer.r(false);
            } else {
                composer.g0(878411923);
                composer.r(false);
            }
            ProjectsUiState listState = (ProjectsUiState) uiState.getValue();
            r14 duplicateState = duplicateIdState;
            // Project whose id is held in duplicateIdState, if any
            ProjectSummary duplicateTarget;
            if (listState != null) {
                ArrayList projects = listState.projects;
                int size = projects.size();
                int index = 0;
                // Linear search that skips each project whose id differs from the value of
                // duplicateIdState, re-reading that value per item. It stops at the first match,
                // and running off the end yields null. With ids 4, 7 and 9 and a value of 7, the
                // second project is chosen; with a null value, none is chosen.
                while (true) {
                    Object item;
                    if (index < size) {
                        item = projects.get(index);
                        index++;
                        long id = ((ProjectSummary) item).id;
                        Long selectedId = (Long) duplicateState.getValue();
                        if (selectedId == null || id != selectedId.longValue()) {
                            continue;
                        }
                    } else {
                        item = null;
                    }
                    duplicateTarget = (ProjectSummary) item;
                    break;
                }
            } else {
                duplicateTarget = null;
            }
            // The DUPLICATE dialog is shown only when the search found a project.
            if (duplicateTarget != null) {
                composer.g0(878540852);
                ProjectsUiState currentState = (ProjectsUiState) uiState.getValue();
                if (currentState != null) {
                    stateProjects = currentState.projects;
                }
                // Uses the current state's projects, or keeps xy1.D when the state is null.
                if (stateProjects != null) {
                    projectList = stateProjects;
                }
                li2 select = onSelect;
                boolean confirmChanged = composer.g(select) | composer.g(duplicateState);
                ji2 duplicate = onDuplicate;
                boolean confirmInputsChanged = confirmChanged | composer.g(duplicate);
                Object confirmSlot = composer.S();
                if (confirmInputsChanged || confirmSlot == empty) {
                    // The confirm callback captures onSelect, onDuplicate and duplicateIdState.
                    confirmSlot = new TaskDispatcher2(select, duplicate, duplicateState, (byte) 25);
                    composer.p0(confirmSlot);
                }
                ji2 onConfirm = (ji2) confirmSlot;
                // The action callback also checks duplicateTarget and resources, so selecting a
                // different project rebuilds the DuplicateAction around it.
                boolean actionChanged = composer.g(select) | composer.g(duplicateState) | composer.i(viewModel) | composer.i(duplicateTarget);
                Resources res = resources;
                boolean actionInputsChanged = actionChanged | composer.i(res);
                Object actionSlot = composer.S();
                if (actionInputsChanged || actionSlot == empty) {
                    DuplicateAction duplicateAction = new DuplicateAction(select, viewModel, duplicateTarget, res, duplicateState, (byte) 4);
                    composer.p0(duplicateAction);
                    actionSlot = duplicateAction;
                }
                li2 onAction = (li2) actionSlot;
                boolean dismissChanged = composer.g(select) | composer.g(duplicateState);
                Object dismissSlot = composer.S();
                if (dismissChanged || dismissSlot == empty) {
                    // Dismissing needs only onSelect and duplicateIdState, the two inputs checked
                    // above.
                    dismissSlot = new DismissAction(select, duplicateState);
                    composer.p0(dismissSlot);
                }
                ji2 onDismiss = (ji2) dismissSlot;
                MediaUtils3.KeepEditDialog(ProjectDialogMode.DUPLICATE, projectList, onConfirm, onAction, onDismiss, composer, 6);
                composer.r(false);
            } else {
                composer.g0(879247187);
                composer.r(false);
            }
            r14 dialogState = dialogIdState;
            Long dialogId = (Long) dialogState.getValue();
            // The input dialog is shown whenever dialogIdState holds a non-null id; its value is
            // passed into the content lambda.
            if (dialogId != null) {
                composer.g0(879372613);
                // The hd2 object checks no inputs, so it is created once, kept in its slot, and
                // handed to the input section.
                Object focusSlot = composer.S();
                if (focusSlot == empty) {
                    focusSlot = new hd2();
                    composer.p0(focusSlot);
                }
                hd2 focusRequester = (hd2) focusSlot;
                ToggleColors colors = (ToggleColors) composer.k(ThemeTokens.localColors);
                m50 border = ThemeTokens.dialogBorder(composer);
                // The background uses the theme's dialogBackground color with the shape from
                // cm5.a(1, composer). The same call is repeated for the border.
                sw3 backgroundModifier = yya.K(baseModifier, colors.dialogBackground, cm5.a(1, composer));
                sw3 borderModifier;
                // ThemeTokens.dialogBorder may return null. In that case baseModifier stands in
                // for the border modifier, and each case opens its own group.
                if (border != null) {
                    composer.g0(-1495643370);
                    ml5 shape = cm5.a(1, composer);
                    float width = border.a;
                    y70 brush = border.b;
                    borderModifier = new l50(width, brush, shape);
                    composer.r(false);
                } else {
                    composer.g0(-1495641961);
                    composer.r(false);
                    borderModifier = baseModifier;
                }
                sw3 dialogModifier = backgroundModifier.C(borderModifier);
                long containerColor = colors.dialogContainer;
                boolean stateChanged = composer.g(dialogState);
                Object resetSlot = composer.S();
                if (stateChanged || resetSlot == empty) {
                    // The reset action is rebuilt when dialogIdState changes, and is passed as the
                    // first argument of av8.a.
                    resetSlot = new StateResetAction(dialogState, (byte) 3);
                    composer.p0(resetSlot);
                }
                // Content, confirm and input sections are each wrapped with a distinct h00.j0 key.
                // The input section shares dialogInputState and the remembered hd2.
                av8.a((ji2) resetSlot, h00.j0(1439041274, new ScreenLambda(viewModel, dialogId, dialogInputState, dialogState, (byte) 12), composer), dialogModifier,
                        h00.j0(-337033800, new ConfirmSection(dialogState, (byte) 5), composer), ProjectDialogSingletons.dialogSlot,
                        h00.j0(1293820885, new ComposeLambda2(dialogInputState, focusRequester, (byte) 10), composer), null, containerColor, 0L, 0L, 0L, null, composer, 1772592);
                composer.r(false);
                // Returns right after the dialog. The path without a dialog id emits an empty
                // group instead.
                return unit;
            }
            composer.g0(881200435);
            composer.r(false);
            return unit;
        }
        // Reached only when X returned false; the body is not run.
        composer.a0();
        return unit;
    }
}
