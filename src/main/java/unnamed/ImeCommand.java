/*
 * Four input-method commands, each carrying a show flag: true for StartInput and ShowKeyboard.
 */
package unnamed;

public enum ImeCommand {
    StartInput(true),
    StopInput(false),
    ShowKeyboard(true),
    HideKeyboard(false);

    public final boolean show;

    ImeCommand(boolean show) {
        this.show = show;
    }
}
