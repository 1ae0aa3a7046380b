/*
 * Shows a text box of up to ten characters for the player's name and handles its OK and Exit
 * commands. init must run before show, because show uses the Main reference. OK stores the typed
 * name on the game canvas, and Exit puts back the text the box held when it was shown. Either way
 * the high score is saved and control returns to the current screen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import main.Main;

    public final class PlayerNameScreen implements CommandListener {

        private Main main;
        private MainCanvas game;
        private TextBox nameBox;
        private String nameText;
        private Command okCommand = new Command("OK", Command.OK, 1);
        private Command exitCommand = new Command("Exit", Command.EXIT, 1);

        public PlayerNameScreen() {
            this.nameBox = new TextBox("Player's name", null, 10, TextField.ANY);
            this.nameBox.addCommand(this.okCommand);
            this.nameBox.addCommand(this.exitCommand);
        }


        public final void init(Main main, MainCanvas game) {
            this.main = main;
            this.game = game;
        }

        public final void show() {
            this.nameBox.setCommandListener(this);
            this.main.setCurrentDisplay(this.nameBox);
            // Keeps the box text from when it was shown, so Exit can restore it.
            this.nameText = this.nameBox.getString();
        }

        public final void commandAction(Command cmd, Displayable disp) {
            if (cmd == this.okCommand || cmd == this.exitCommand) {
                if (cmd == this.exitCommand) {
                    this.nameBox.setString(this.nameText);
                } else {
                    this.game.setPlayerName(this.nameBox.getString());
                }

                // Runs for both commands, so the high score is saved even when the name entry is
                // cancelled.
                MainCanvas.saveHighScore();

                this.main.switchToCurrentScreen();
            }
        }
    }
